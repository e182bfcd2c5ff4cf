/*
 * Chat screen built on the ChatKit MessagesList and MessageInput widgets that echoes each
 * submitted text back into the list, switching between a text message and an image message on each
 * submit. messagesAdapter, senderId and imageLoader come from ChatRoomBaseActivity. initAdapter
 * runs after messagesList is found so the adapter can be attached to it. The attachment, typing
 * and avatar-click callbacks do nothing.
 */
package com.lorvofen.liaoba.view.chatRoom.activity;

import android.os.Bundle;
import android.view.View;

import com.lorvofen.liaoba.R;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomMessage;
import com.lorvofen.liaoba.bean.chatRoom.ChatRoomUser;
import com.lorvofen.liaoba.common.utils.Util;
import com.qiang.base.base.BaseView;
import com.qiang.base.widget.CommonToolbar;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

public class UiTestActivity extends ChatRoomBaseActivity
        implements MessageInput.InputListener, MessageInput.AttachmentsListener, MessageInput.TypingListener {

    private MessagesList messagesList;


    @Override
    protected CommonToolbar setToolbar() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        messagesList = findViewById(R.id.messagesList);
        initAdapter();

        MessageInput input = findViewById(R.id.input);
        input.setInputListener(this);
        input.setTypingListener(this);
        input.setAttachmentsListener(this);

    }


    private void initAdapter() {

        // Uses the inherited senderId and imageLoader; the adapter goes into the inherited
        // messagesAdapter field so onSubmit can add to it.
        messagesAdapter = new MessagesListAdapter<>(senderId, imageLoader);

        //点击头像
        messagesAdapter.registerViewClickListener(R.id.messageUserAvatar,
                new MessagesListAdapter.OnMessageViewClickListener<ChatRoomMessage>() {
                    @Override
                    public void onMessageViewClick(View view, ChatRoomMessage message) {

                    }
                });

        messagesList.setAdapter(messagesAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected BaseView getView() {
        return null;
    }


    @Override
    public boolean onSubmit(CharSequence input) {

        // Each submit makes a new user whose id and name are both set from Util.getId(), with a
        // fixed avatar address.
        ChatRoomUser user = new ChatRoomUser();
        user.setId(Util.getId());
        user.setName(Util.getId());
        user.setAvatar("http://i.imgur.com/R3Jm1CL.png");
        // Empty message id; the submitted input becomes the message text.
        ChatRoomMessage messages = new ChatRoomMessage("", user, input.toString());


        // isimg flips on every submit: the first submit adds text, the second clears the text and
        // adds a fixed image, the third adds text again, and so on.
        if (!isimg) {
            // The true argument makes the list scroll to the newly added message.
            messagesAdapter.addToStart(messages, true);
            isimg = true;
        } else {
            messages.setText(null);
            messages.setImage(new ChatRoomMessage.Image("https://cdn.pixabay.com/photo/2017/12/25/17/48/waters-3038803_1280.jpg"));
            messagesAdapter.addToStart(messages, true);
            isimg = false;
        }


        // Returning true tells MessageInput the input was accepted, so it clears its text field.
        return true;
    }


    @Override
    public void onAddAttachments() {

    }

    /**
     * Submit toggle read by onSubmit; it starts false so the first message is plain text.
     */
    boolean isimg = false;


    @Override
    public void onStartTyping() {
    }

    @Override
    public void onStopTyping() {
    }


}
