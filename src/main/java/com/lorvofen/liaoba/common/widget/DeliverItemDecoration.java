/*
 * Reserves height pixels under each row in getItemOffsets, then fills that gap in onDraw with the
 * drawable from the theme's android:listDivider. Both passes skip the last item and views with no
 * adapter position.
 */
package com.lorvofen.liaoba.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider line under each row of a vertical list except the last, height pixels high, drawn with
 * the theme's list divider.
 */
public class DeliverItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int height;

    public DeliverItemDecoration(Context context, int height) {
        // The theme attribute is read once; recycle frees the TypedArray, and the drawable taken
        // before it is kept.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        // When the theme has no list divider this is null: the gaps are still reserved but stay
        // blank.
        divider = a.getDrawable(0);
        a.recycle();
        this.height = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // The divider spans the list's width inside its padding, not each child's own width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            // The bounds force the drawable to exactly height pixels, whatever its intrinsic
            // height.
            divider.setBounds(left, top, right, top + height);
            divider.draw(c);
        }
    }
}
