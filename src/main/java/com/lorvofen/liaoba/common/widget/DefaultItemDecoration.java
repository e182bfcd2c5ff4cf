/*
 * Works in two passes that the RecyclerView drives: getItemOffsets reserves the gap around each
 * item while the list is laid out, and onDraw then paints the colour into the gaps of linear lists
 * before the items are drawn over it. Both passes skip views with no adapter position and the last
 * item, judged by state.getItemCount() rather than by which children are on screen. The three
 * sizes and the paint colour are fixed at construction and shared by both passes.
 */
package com.lorvofen.liaoba.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps between the items of a list, filled with a colour (sizes in pixels).
 * In a linear list, itemSpace separates neighbouring items (rows of a vertical list, cards of a
 * horizontal one), and the colour is drawn there, inset by padding at both ends; columnSpace is
 * not used. In a grid, columnSpace separates the columns (shared so that all cells keep one
 * width) and itemSpace the rows; nothing is drawn. The last item gets no gap after it.
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Total horizontal gap shared out over one row of a grid; ignored by linear lists.
     */
    private final int columnSpace;
    private final int itemSpace;
    /**
     * Inset, in pixels, from both ends of each painted bar, across the scrolling direction.
     */
    private final int padding;
    private final Paint paint = new Paint();

    /**
     * Same as the five-argument constructor with a padding of 0, so painted bars run the full
     * width or height of the item.
     */
    public DefaultItemDecoration(Context context, @ColorRes int colorRes, int columnSpace, int itemSpace) {
        this(context, colorRes, columnSpace, itemSpace, 0);
    }

    public DefaultItemDecoration(Context context, @ColorRes int colorRes, int columnSpace, int itemSpace, int padding) {
        this.columnSpace = columnSpace;
        this.itemSpace = itemSpace;
        this.padding = padding;
        // The colour is resolved once here; a colour of 0 is fully transparent, and onDraw then
        // skips painting.
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // A view being removed or not yet bound has no position, so it gets no offsets at all.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            int spanCount = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int column = lookup.getSpanIndex(position, spanCount);
            int row = lookup.getSpanGroupIndex(position, spanCount);
            // Each cell gives up columnSpace * (spanCount - 1) / spanCount in total, so cells of
            // one span stay equally wide. With 3 spans and columnSpace 30, column 0 gets left 0
            // and right 20, column 1 gets 10 and 10, and column 2 gets 20 and 0.
            int left = column * columnSpace / spanCount;
            // Using the span size lets an item spanning several columns end where its last column
            // would: in the same grid, an item of span 2 starting at column 0 gets left 0 and
            // right 10.
            int right = columnSpace - (column + lookup.getSpanSize(position)) * columnSpace / spanCount;
            if (grid.getOrientation() == RecyclerView.VERTICAL) {
                // Only rows after the first get the row gap on top, so the first row sits flush
                // with the list's edge.
                outRect.set(left, row > 0 ? itemSpace : 0, right, 0);
            } else {
                // In a horizontal grid the roles swap: span groups run along x, so the row gap
                // goes on the left and the column shares become top and bottom.
                outRect.set(row > 0 ? itemSpace : 0, left, 0, right);
            }
        } else if (position < state.getItemCount() - 1) {
            if (manager instanceof LinearLayoutManager && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
                outRect.set(0, 0, itemSpace, 0);
            } else {
                outRect.set(0, 0, 0, itemSpace);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Grids get only offsets, never paint, and a transparent colour has nothing to paint.
        if (manager instanceof GridLayoutManager || paint.getColor() == 0) {
            return;
        }
        boolean horizontal = manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Same skip rule as getItemOffsets, so a bar is painted only where a gap was reserved.
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (horizontal) {
                // Margin and translation are added so the bar starts at the item's drawn edge and
                // moves with it during item animations.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, child.getTop() + padding, left + itemSpace, child.getBottom() - padding, paint);
            } else {
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // The bar is itemSpace high, matching the bottom offset, and inset by padding at
                // the left and right ends.
                c.drawRect(child.getLeft() + padding, top, child.getRight() - padding, top + itemSpace, paint);
            }
        }
    }
}
