/*
 * Keeps an image view at a width-to-height ratio by deriving one measure spec from the other
 * before the standard ImageView measuring runs. The direction chooses which side is the base. With
 * mRatio at zero or below, the default measuring runs unchanged.
 */
package com.example.baseuilib;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RatioImageView extends AppCompatImageView {

    private float mRatio = -1F;//一定大于0 是有效
    private Direction direction = Direction.WidthBase;

    public RatioImageView(Context context) {
        this(context,null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        mRatio = attributes.getFloat(R.styleable.RatioImageView_w_h_ratio,-1F);
        direction = Direction.getDir(attributes.getInt(R.styleable.RatioImageView_direction, 1));
        attributes.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRatio>0F){
            if (direction==Direction.WidthBase){
                int measureWidth = widthMeasureSpec;
                // The height size is the width divided by the ratio, and it reuses the width's
                // mode: ratio 1.5 and width 300 give height 200.
                int measureHeight = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(measureWidth)/mRatio), MeasureSpec.getMode(measureWidth));
                super.onMeasure(measureWidth, measureHeight);
            } else if (direction==Direction.HeightBase){
                int measureHeight = heightMeasureSpec;
                // The width size is the height times the ratio, again in the height's mode: ratio
                // 0.5 and height 400 give width 200.
                int measureWidth = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(measureHeight)*mRatio), MeasureSpec.getMode(measureHeight));
                super.onMeasure(measureWidth,measureHeight);
            }else
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * A value at zero or below switches the ratio off.
     */
    public void setmRatio(float mRatio) {
        this.mRatio = mRatio;
        requestLayout();
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
        requestLayout();
    }

    private enum Direction{
        WidthBase(1),//根据宽度按比例设置高度
        HeightBase(2);//根据高度按比例设置宽度

        Direction(int value) {
            this.value = value;
        }

        private int value;

        public static Direction getDir(int value){
            // The attribute value 2 selects HeightBase; every other value, including the default
            // 1, falls back to WidthBase.
            if (value==2)return Direction.HeightBase;
            return Direction.WidthBase;
        }
    }
}
