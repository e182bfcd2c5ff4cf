/*
 * A small badge text view that shows an age next to a sex icon on a tinted background. Until
 * setValue is called it shows "**" with the secret icon and the accent tint. When inflated from
 * XML, an attribute picks one of two size variants. Those variants set padding, background and
 * text size before the shared init applies gravity, color, tint, icon and placeholder text.
 */
package com.lorvofen.liaoba.view.common.wedget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.lorvofen.liaoba.R;

public class SexAgeView extends AppCompatTextView {


    /**
     * Built from code, it skips the variant setup, so padding, background and text size keep
     * TextView defaults.
     */
    public SexAgeView(Context context) {
        super(context);
        init();
    }


    public SexAgeView(
            Context context,
            AttributeSet attrs) {
        super(context,attrs);

        TypedArray styleTypedArray = context.obtainStyledAttributes(attrs, R.styleable.SexAgeView);
        // Reads index 0 of the SexAgeView styleable; a missing attribute yields 0 and the smaller
        // first variant.
        int typeIndex = styleTypedArray.getInt(0, 0);

        if (typeIndex ==0){
            // setPadding takes raw pixels, while setTextSize with a plain number uses sp, so only
            // the text scales with font settings.
            setPadding(2,0,7,
                    0);
            setBackgroundResource(R.drawable.circular_rectangle);
            setTextSize(8);
        }else {
            setPadding(9,0,9,
                    0);
            setBackgroundResource(R.drawable.circular_rectangle_2);
            setTextSize(11);
        }

        // The typed array is recycled once read, and init runs last so its settings apply on top
        // of the variant.
        styleTypedArray.recycle();
        init();

    }

    @SuppressLint("RestrictedApi")
    private void init() {
        setGravity(Gravity.CENTER_VERTICAL);
        setCompoundDrawablePadding(2);
        setTextColor(getResources().getColor(R.color.white));
        // The tint colors the variant's background drawable and is later replaced by setValue.
        setSupportBackgroundTintList(getResources().getColorStateList(R.color.colorAccent));
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.secrect_icon, 0, 0, 0);
        setText("**");
    }


    @SuppressLint("RestrictedApi")
    public void setValue(int age, int sex){
        // The age is shown as given, with no range check.
        setText(age + "");
        // Only 1, 2 and 0 are mapped; any other sex value changes the text but keeps the previous
        // tint and icon.
        if (sex == 1){
            setSupportBackgroundTintList(getResources().getColorStateList(R.color.sex_man));
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.man_icon, 0, 0, 0);
        }else  if (sex == 2){
            setSupportBackgroundTintList(getResources().getColorStateList(R.color.sex_woman_color));
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.woman_icon, 0, 0, 0);
        }else if (sex == 0){
            setSupportBackgroundTintList(getResources().getColorStateList(R.color.sex_secret));
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.secrect_icon, 0, 0, 0);
        }
    }
}
