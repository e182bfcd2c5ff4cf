/*
 * Shows queued items as views in a container, at most capacity at once, each for SHOW_TIME;
 * subclasses only build the view. offer fills free slots, and each view's timer removes that view,
 * frees its slot and pulls the next item. Items offered before bind wait until bind. Fields are
 * unsynchronized and the timers run on the main looper, so all calls belong on the main thread.
 */
package com.lorvofen.liaoba.view.chatRoom.animation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;

/**
 * 排队显示：同时最多显示 capacity 个，每个显示一段时间后移除，再显示下一个
 */
abstract class QueueViewDispatcher<T> implements ImmViewDispatcher {

    /**
     * Milliseconds each view stays, whatever its content.
     */
    private static final long SHOW_TIME = 3000;

    private final int capacity;
    private final LinkedList<T> queue = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private ViewGroup container;
    /**
     * Number of views currently in the container from this queue.
     */
    private int showing;

    QueueViewDispatcher(int capacity) {
        // A capacity below 1 becomes 1, so 0 or -2 still lets the queue drain.
        this.capacity = Math.max(1, capacity);
    }

    protected abstract View createView(Context context, T item);

    protected void onQueueEmpty() {
    }

    @Override
    public void bind(Context context, ViewGroup containerView) {
        this.context = context;
        this.container = containerView;
        showing = 0;
        // Shows whatever was offered while unbound.
        next();
    }

    @Override
    public void unBind() {
        // Dropping pending removals first keeps old timers from touching a detached container or
        // pushing showing below zero; queued items stay for the next bind.
        handler.removeCallbacksAndMessages(null);
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        context = null;
        showing = 0;
    }

    public void offer(T item) {
        queue.offer(item);
        next();
    }

    /**
     * Unlike unBind, this keeps container and context, so later offers show at once; onQueueEmpty
     * is not called.
     */
    public void clear() {
        queue.clear();
        handler.removeCallbacksAndMessages(null);
        if (container != null) {
            container.removeAllViews();
        }
        showing = 0;
    }

    private void next() {
        while (container != null && showing < capacity && !queue.isEmpty()) {
            // Captured so the removal acts on the container the view was added to.
            final ViewGroup group = container;
            final View view = createView(context, queue.poll());
            group.addView(view);
            showing++;
            // With capacity 2 and 5 items offered, items 1 and 2 show at 0 s, 3 and 4 at 3 s, and
            // 5 at 6 s, leaving at 9 s.
            handler.postDelayed(() -> {
                group.removeView(view);
                showing--;
                next();
                // Checked after next() so the hook fires only when the last view has left and
                // nothing refilled its slot.
                if (showing == 0 && queue.isEmpty()) {
                    onQueueEmpty();
                }
            }, SHOW_TIME);
        }
    }
}
