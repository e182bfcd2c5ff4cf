// Stand-in for ChatKit (com.stfalcon.chatkit): a text field with a send button (and an attachment
// button once a listener is set); not the real library.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public class MessageInput extends RelativeLayout {

    private final EditText input;
    private final ImageButton attachment;
    private InputListener inputListener;
    private AttachmentsListener attachmentsListener;
    private TypingListener typingListener;
    private boolean typing;
    private final Runnable stopTyping = () -> {
        typing = false;
        if (typingListener != null) typingListener.onStopTyping();
    };

    public MessageInput(Context context) {
        this(context, null);
    }

    /**
     * The attributes reach only RelativeLayout; none of ChatKit's own styling attributes (icons,
     * colours, text sizes) are read here.
     */
    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        attachment = new ImageButton(context);
        attachment.setId(generateViewId());
        attachment.setImageResource(android.R.drawable.ic_input_add);
        attachment.setVisibility(GONE);
        attachment.setOnClickListener(v -> {
            if (attachmentsListener != null) attachmentsListener.onAddAttachments();
        });
        ImageButton send = new ImageButton(context);
        send.setId(generateViewId());
        send.setImageResource(android.R.drawable.ic_menu_send);
        send.setEnabled(false);
        send.setOnClickListener(v -> {
            if (inputListener != null && inputListener.onSubmit(input.getText().toString())) input.setText("");
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                send.setEnabled(s.length() > 0);
                if (typingListener == null || s.length() == 0) return;
                if (!typing) {
                    typing = true;
                    typingListener.onStartTyping();
                }
                removeCallbacks(stopTyping);
                postDelayed(stopTyping, 1500);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_START);
        addView(attachment, lp);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_END);
        addView(send, lp);
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(END_OF, attachment.getId());
        lp.addRule(START_OF, send.getId());
        addView(input, lp);
    }

    public EditText getInputEditText() {
        return input;
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setAttachmentsListener(AttachmentsListener attachmentsListener) {
        this.attachmentsListener = attachmentsListener;
        // Here the attachment button shows exactly while a listener is set; in ChatKit its
        // visibility comes from the showAttachmentButton layout attribute instead.
        attachment.setVisibility(attachmentsListener != null ? VISIBLE : GONE);
    }

    public void setTypingListener(TypingListener typingListener) {
        this.typingListener = typingListener;
    }

    public interface InputListener {
        /** Returns true when the text was taken, which clears the field. */
        boolean onSubmit(CharSequence input);
    }

    public interface AttachmentsListener {
        void onAddAttachments();
    }

    public interface TypingListener {
        void onStartTyping();

        void onStopTyping();
    }
}
