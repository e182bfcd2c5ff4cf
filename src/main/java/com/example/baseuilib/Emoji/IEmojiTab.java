/*
 * Contract for one emoji tab: a header view, a content view, and the listener its cells report
 * taps to.
 */
package com.example.baseuilib.Emoji;

import android.content.Context;
import android.view.View;

public interface IEmojiTab {

    /*
    * tab view
    * */
    View getTabView(Context context);
    /*
    * show content view
    * */
    View getContainerView(Context context);

    void setOnItemClickListener(IEmojiItemClickListener listener);


}
