/*
 * Callback for emoji taps, which carry the view and the emoji text, and for delete taps, both
 * tagged with a tab name.
 */
package com.example.baseuilib.Emoji;

import android.view.View;

public interface IEmojiItemClickListener {
    void onEmojiClick(String tabName, View view,IEmojiCode emoji);
    void onDeleteClick(String tabName);

    interface IEmojiCode{
        CharSequence getEmojiCode();
    }
}
