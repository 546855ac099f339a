/*
 * An AdapterView that creates one child per adapter item and arranges the children in rows, left
 * to right. A new row starts when the next child would pass the right padding edge. A
 * DataSetObserver on the current adapter rebuilds all children on any change. Each child gets a
 * click listener that forwards its position and item id. onMeasure and onLayout walk the children
 * with the same row rules, so the measured height and the laid-out positions agree. Views are
 * never recycled, and selection is not supported.
 */
package com.ixdabex.moneygovernor.widget.customList;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 标签列表: 按适配器生成子项，从左到右排列，放不下时换行。
 * dividerWidth 是同一行子项间距，dividerHeight 是行间距。
 * The listener type is written in full: AdapterView's nested OnItemClickListener would hide it.
 */
public class CustomListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * The horizontal gap placed after each child in a row, in pixels. It is set only through the
     * setter and not read from XML attributes.
     */
    private int dividerWidth;
    private int dividerHeight;
    private com.ixdabex.moneygovernor.widget.customList.OnItemClickListener onItemClickListener;

    /**
     * Both a change and an invalidation rebuild every child from the adapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillChildren();
        }

        @Override
        public void onInvalidated() {
            fillChildren();
        }
    };

    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering from the old adapter stops its changes from rebuilding this view after a
        // switch.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A null adapter leaves the view with no children.
        fillChildren();
    }

    public void setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
        // Spacing only affects measuring and positions, so a relayout is enough and the children
        // are not rebuilt.
        requestLayout();
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
        requestLayout();
    }

    public void setOnItemClickListener(com.ixdabex.moneygovernor.widget.customList.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private void fillChildren() {
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                final int position = i;
                // Passing null as convertView makes the adapter create a new view each time.
                // Previous children are discarded, not reused.
                final View child = adapter.getView(i, null, this);
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // The item id is read when the click happens, so it reflects the
                            // adapter at that moment.
                            onItemClickListener.onItemClick(CustomListView.this, child, position, adapter.getItemId(position));
                        }
                    }
                });
                // A child without layout params gets wrap-content ones, which measureChild needs.
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                // AdapterView rejects addView, so children go in through addViewInLayout without a
                // layout request for each one. The single requestLayout below covers all of them.
                addViewInLayout(child, -1, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The full width offered is taken as this view's width, whatever the spec mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int maxRight = width - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A child wraps when it would pass the right edge, unless it is first in its row. For
            // example, with width 300, padding 10, children 100 wide and a divider of 10, left
            // runs 10, 120, 230. The third child (230+100 > 290) starts a new row.
            if (left + child.getMeasuredWidth() > maxRight && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += rowHeight + dividerHeight;
                rowHeight = 0;
            }
            // The divider is added after every child, even the last in a row, but it only affects
            // where the next child goes.
            left += child.getMeasuredWidth() + dividerWidth;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The height is the top of the last row, plus its tallest child, plus the bottom padding.
        // With no children it is just the two paddings.
        int height = top + rowHeight + getPaddingBottom();
        // resolveSize lets an exact or at-most spec override or cap the measured height.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge is computed in this view's own coordinates, because children are placed
        // relative to it.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // This is the same wrap test as onMeasure, so children land in the rows the height was
            // measured for.
            if (left + w > maxRight && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += rowHeight + dividerHeight;
                rowHeight = 0;
            }
            child.layout(left, top, left + w, top + h);
            left += w + dividerWidth;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    /**
     * Selection is not supported: no child is reported as selected, and setSelection does nothing.
     */
    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }
}
