// Stand-in for ChatKit (com.stfalcon.chatkit): the message list's adapter; the newest message sits at
// position 0. Not the real library.
package com.stfalcon.chatkit.messages;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;

import java.util.ArrayList;
import java.util.List;

public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<MessageHolders.BaseMessageViewHolder> {

    private final String senderId;
    private final MessageHolders holders;
    private final ImageLoader imageLoader;
    private final List<MESSAGE> items = new ArrayList<>();
    private final SparseArray<OnMessageViewClickListener<MESSAGE>> viewClickListeners = new SparseArray<>();
    RecyclerView.LayoutManager layoutManager;

    public MessagesListAdapter(String senderId, ImageLoader imageLoader) {
        this(senderId, new MessageHolders(), imageLoader);
    }

    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getItemViewType(int position) {
        return holders.getViewType(items.get(position), senderId);
    }

    @Override
    public MessageHolders.BaseMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return holders.create(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(MessageHolders.BaseMessageViewHolder holder, int position) {
        MESSAGE message = items.get(position);
        holder.imageLoader = imageLoader;
        for (int i = 0; i < viewClickListeners.size(); i++) {
            View view = holder.itemView.findViewById(viewClickListeners.keyAt(i));
            OnMessageViewClickListener<MESSAGE> listener = viewClickListeners.valueAt(i);
            if (view != null) view.setOnClickListener(v -> listener.onMessageViewClick(v, message));
        }
        holder.onBind(message);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addToStart(MESSAGE message, boolean scroll) {
        // No date header is added here; ChatKit's adapter inserts one ahead of a message from a
        // new day, so positions here count messages only.
        items.add(0, message);
        notifyItemInserted(0);
        if (scroll && layoutManager != null) layoutManager.scrollToPosition(0);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void registerViewClickListener(int viewId, OnMessageViewClickListener<MESSAGE> listener) {
        viewClickListeners.put(viewId, listener);
    }

    public interface OnMessageViewClickListener<MESSAGE extends IMessage> {
        void onMessageViewClick(View view, MESSAGE message);
    }
}
