// Stand-in for ChatKit (com.stfalcon.chatkit): picks a holder class and layout for each message and
// builds the holder through its (View, Object payload) constructor; not the real library.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageHolders {

    private static final Map<String, Integer> OWN_IDS = new HashMap<>();

    private static class Config {
        final Class<? extends BaseMessageViewHolder> holder;
        final int layout;
        final Object payload;
        byte type;
        ContentChecker checker;

        Config(Class<? extends BaseMessageViewHolder> holder, int layout, Object payload) {
            this.holder = holder;
            this.layout = layout;
            this.payload = payload;
        }
    }

    /** View types: 0/1 incoming/outgoing text, 2/3 incoming/outgoing image, then a pair per registered content type. */
    private final List<Config> configs = new ArrayList<>();

    public MessageHolders() {
        for (int i = 0; i < 4; i++) {
            // Slots 1 and 3 also get the incoming holder classes in this stub, while ChatKit gives
            // outgoing messages its own outgoing holders by default.
            configs.add(new Config(i < 2 ? IncomingTextMessageViewHolder.class : IncomingImageMessageViewHolder.class, 0, null));
        }
    }

    public MessageHolders setIncomingTextConfig(Class<? extends BaseMessageViewHolder> holder, int layout, Object payload) {
        configs.set(0, new Config(holder, layout, payload));
        return this;
    }

    public MessageHolders setIncomingImageConfig(Class<? extends BaseMessageViewHolder> holder, int layout, Object payload) {
        configs.set(2, new Config(holder, layout, payload));
        return this;
    }

    public MessageHolders registerContentType(byte type, Class<? extends BaseMessageViewHolder> incomingHolder, int incomingLayout,
                                              Class<? extends BaseMessageViewHolder> outgoingHolder, int outgoingLayout,
                                              ContentChecker contentChecker) {
        for (Config c : new Config[]{new Config(incomingHolder, incomingLayout, null), new Config(outgoingHolder, outgoingLayout, null)}) {
            c.type = type;
            c.checker = contentChecker;
            configs.add(c);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    int getViewType(IMessage message, String senderId) {
        int out = message.getUser() != null && senderId.equals(message.getUser().getId()) ? 1 : 0;
        for (int i = 4; i < configs.size(); i += 2) {
            Config c = configs.get(i);
            if (c.checker.hasContentFor(message, c.type)) return i + out;
        }
        boolean image = message instanceof MessageContentType.Image && ((MessageContentType.Image) message).getImageUrl() != null;
        return (image ? 2 : 0) + out;
    }

    BaseMessageViewHolder create(ViewGroup parent, int viewType) {
        Config c = configs.get(viewType);
        // When no layout is given, this stub builds a plain row in code, while ChatKit inflates
        // its own default message layouts.
        View view = c.layout != 0 ? LayoutInflater.from(parent.getContext()).inflate(c.layout, parent, false)
                : defaultView(parent.getContext(), viewType == 2 || viewType == 3);
        try {
            // This stub needs a (View, Object) constructor and throws without one, while ChatKit
            // falls back to a holder's (View) constructor.
            java.lang.reflect.Constructor<? extends BaseMessageViewHolder> k = c.holder.getDeclaredConstructor(View.class, Object.class);
            k.setAccessible(true);
            return k.newInstance(view, c.payload);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot build " + c.holder, e);
        }
    }

    /** The view id named like the library's ids (messageText, messageUserAvatar, image), taken from the app's resources. */
    static int id(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        if (id != 0) return id;
        synchronized (OWN_IDS) {
            Integer own = OWN_IDS.get(name);
            if (own == null) OWN_IDS.put(name, own = View.generateViewId());
            return own;
        }
    }

    /** Row used when the app gives no layout: avatar, then the text or the image. */
    private static View defaultView(Context context, boolean image) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int px = (int) (40 * context.getResources().getDisplayMetrics().density);
        ImageView avatar = new ImageView(context);
        avatar.setId(id(context, "messageUserAvatar"));
        row.addView(avatar, new LinearLayout.LayoutParams(px, px));
        View content = image ? new ImageView(context) : new TextView(context);
        content.setId(id(context, image ? "image" : "messageText"));
        row.addView(content, image ? new LinearLayout.LayoutParams(px * 4, px * 4)
                : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }

    public interface ContentChecker<MESSAGE extends IMessage> {
        boolean hasContentFor(MESSAGE message, byte type);
    }

    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage> extends RecyclerView.ViewHolder {
        protected Object payload;
        ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        public abstract void onBind(MESSAGE message);
    }

    public abstract static class BaseIncomingMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        protected ImageView userAvatar;

        public BaseIncomingMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            userAvatar = itemView.findViewById(id(itemView.getContext(), "messageUserAvatar"));
        }

        @Override
        public void onBind(MESSAGE message) {
            // Unlike ChatKit's incoming holder, this stub sets no message time and does not hide
            // the avatar view when the avatar url is empty; it only loads the avatar.
            if (userAvatar != null && imageLoader != null && message.getUser() != null) {
                imageLoader.loadImage(userAvatar, message.getUser().getAvatar());
            }
        }
    }

    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseIncomingMessageViewHolder<MESSAGE> {
        protected TextView text;

        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            text = itemView.findViewById(id(itemView.getContext(), "messageText"));
        }

        @Override
        public void onBind(MESSAGE message) {
            super.onBind(message);
            if (text != null) text.setText(message.getText());
        }
    }

    public static class IncomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image> extends BaseIncomingMessageViewHolder<MESSAGE> {
        protected ImageView image;

        public IncomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            image = itemView.findViewById(id(itemView.getContext(), "image"));
        }

        @Override
        public void onBind(MESSAGE message) {
            super.onBind(message);
            if (image != null && imageLoader != null) imageLoader.loadImage(image, message.getImageUrl());
        }
    }
}
