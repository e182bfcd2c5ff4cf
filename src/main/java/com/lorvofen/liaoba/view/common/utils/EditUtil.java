/*
 * Ties an icon's visibility to whether a text field holds any text.
 */
package com.lorvofen.liaoba.view.common.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class EditUtil {
    public static void setOnTextChangeListener(TextView editText, final ImageView imageView) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change: any character shows the icon, and empty text hides it
                // with GONE so it frees its layout space. Text already present when the watcher is
                // attached leaves the icon as it is until the next edit.
                if (s.length() > 0) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
