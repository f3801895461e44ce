/*
 * Lays out every adapter item in a single pass, left to right, and starts a new row when the next
 * item would pass the right padding. Each row sits below the tallest item of the row above,
 * margins included. It does not scroll, so auto-measure sizes the RecyclerView to fit all the
 * rows.
 */
package master.ppk.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays labels out left to right, wrapping to a new line when one is full; all rows are laid out.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scraps the current children first, so every pass adds each item once from position 0.
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            // With zero padding and width 300, an item 80 wide at left 250 moves to a new row. An
            // item 400 wide that is first in its row stays there and overflows, because the left >
            // padding check stops it from wrapping again.
            if (left + w > width && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(view, left, top, left + w, top + h);
            left += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
