// Stand-in for ChatKit (com.stfalcon.chatkit): a RecyclerView laid out bottom-up, newest message at
// position 0; not the real library.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.stfalcon.chatkit.commons.models.IMessage;

public class MessagesList extends RecyclerView {

    public MessagesList(Context context) {
        this(context, null);
    }

    /**
     * ChatKit's styling attributes are not read here; they only reach RecyclerView.
     */
    public MessagesList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <MESSAGE extends IMessage> void setAdapter(MessagesListAdapter<MESSAGE> adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        setLayoutManager(layoutManager);
        adapter.layoutManager = layoutManager;
        super.setAdapter(adapter);
    }
}
