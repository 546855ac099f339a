/*
 * Places RecyclerView items left to right and starts a new row when the next item would pass the
 * right padding edge. Each layout pass scraps every view and places all items again from position
 * 0. Auto-measure lets the RecyclerView size itself to the rows. No scrolling methods are
 * overridden.
 */
package com.ixdabex.moneygovernor.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局: 子项从左到右排列，一行放不下时换行。不滚动，高度随内容。
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Detaching everything first lets each pass start from position 0 and reuse the scrapped
        // views.
        detachAndScrapAttachedViews(recycler);
        int maxRight = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            // The left > padding test keeps an item wider than the row on its empty row, instead
            // of leaving a blank row above it. For example, with padding 0, a row width of 200 and
            // an item width of 300, the item at left 0 is drawn from 0 to 300.
            if (left + width > maxRight && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top, left + width, top + height);
            left += width;
            // The row height is the tallest item so far, so the next row starts below it.
            rowHeight = Math.max(rowHeight, height);
        }
    }
}
