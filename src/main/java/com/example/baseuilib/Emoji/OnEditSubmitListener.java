/*
 * Callbacks for a key button press and for submitting entered text.
 */
package com.example.baseuilib.Emoji;

import android.view.View;

public interface OnEditSubmitListener{
    void onKeyButtonClick(View view);
    void submitResult(String content);
}
