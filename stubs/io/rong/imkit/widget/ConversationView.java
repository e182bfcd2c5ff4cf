// Stand-in for the RongCloud IMKit conversation screen (not the real library): a plain view for
// the chat layout, with the message list and an input row. It takes the conversation from the
// hosting activity's intent data (rong://<package>/conversation/private?targetId=..), sends
// through RongIM (so the app's send listener decides) and shows the kept messages as
// "<sender name>: <text>".
package io.rong.imkit.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ConversationView extends LinearLayout {

    private final ArrayAdapter<String> adapter;
    private final EditText input;
    private final Runnable refresher = this::refresh;
    private String targetId;

    public ConversationView(Context context) {
        this(context, null);
    }

    public ConversationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout row = new LinearLayout(context);
        input = new EditText(context);
        row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("Send");
        send.setOnClickListener(v -> send());
        row.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (Context c = context; c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            if (c instanceof Activity) {
                Uri data = ((Activity) c).getIntent().getData();
                if (data != null) targetId = data.getQueryParameter("targetId");
                break;
            }
        }
    }

    public EditText getInput() {
        return input;
    }

    public void send() {
        String text = input.getText().toString();
        if (text.trim().isEmpty() || targetId == null) return;
        Message message = new Message(Conversation.ConversationType.PRIVATE, targetId, RongIM.getInstance().getCurrentUserId(), text);
        if (RongIM.getInstance().sendMessage(message)) input.setText("");
    }

    public void refresh() {
        adapter.clear();
        for (Message m : RongIM.getInstance().getMessages(Conversation.ConversationType.PRIVATE, targetId)) {
            String sender = m.getSenderUserId();
            UserInfo info = sender == null ? null : RongIM.getInstance().getUserInfo(sender);
            adapter.add((info != null && info.getName() != null ? info.getName() : sender) + ": " + m.getText());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        RongIM.getInstance().addObserver(refresher);
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        RongIM.getInstance().removeObserver(refresher);
        super.onDetachedFromWindow();
    }
}
