// Stand-in for BaseRecyclerViewAdapterHelper 2.x: com.chad.library.adapter.base.BaseQuickAdapter.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, one row layout, convert() binding each row.
 * Header views are stacked in one extra first row; the empty view is shown as a row while the
 * data is empty (below the header row only if setHeaderAndEmpty(true)).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int HEADER_ROW = 1000;
    private static final int EMPTY_ROW = 1001;

    protected Context mContext;
    private final int layoutId;
    List<T> items;

    private LinearLayout headerRow;
    private FrameLayout emptyRow;
    private boolean headerAboveEmpty;
    private RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;
    OnItemChildClickListener itemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.items = data == null ? new ArrayList<T>() : data;
        this.layoutId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return items;
    }

    /**
     * The item at a data position, or null outside the data.
     */
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void setNewData(List<T> data) {
        this.items = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void replaceData(Collection<? extends T> data) {
        if (data != items) {
            items.clear();
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        items.addAll(newData);
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        if (headerRow == null) {
            headerRow = new LinearLayout(header.getContext());
            headerRow.setOrientation(LinearLayout.VERTICAL);
            headerRow.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerRow.addView(header);
        notifyDataSetChanged();
    }

    /**
     * 1 while at least one header view was added, else 0.
     */
    public int getHeaderLayoutCount() {
        return headerRow == null || headerRow.getChildCount() == 0 ? 0 : 1;
    }

    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        View emptyView = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        if (emptyRow == null) {
            emptyRow = new FrameLayout(emptyView.getContext());
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams emptyLp = emptyView.getLayoutParams();
            if (emptyLp != null) {
                lp.width = emptyLp.width;
                lp.height = emptyLp.height;
            }
            emptyRow.setLayoutParams(lp);
        }
        emptyRow.removeAllViews();
        emptyRow.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setHeaderAndEmpty(boolean above) {
        headerAboveEmpty = above;
        notifyDataSetChanged();
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    /**
     * A view of the row at this adapter position, or null when that row is not laid out
     * (needs bindToRecyclerView).
     */
    public View getViewByPosition(int position, int viewId) {
        if (recyclerView == null) {
            return null;
        }
        BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        return holder == null ? null : holder.getView(viewId);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    private boolean showsEmpty() {
        return emptyRow != null && emptyRow.getChildCount() > 0 && items.isEmpty();
    }

    private boolean showsHeader() {
        return getHeaderLayoutCount() == 1 && (!showsEmpty() || headerAboveEmpty);
    }

    @Override
    public int getItemCount() {
        if (showsEmpty()) {
            return showsHeader() ? 2 : 1;
        }
        return getHeaderLayoutCount() + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsHeader() && position == 0) {
            return HEADER_ROW;
        }
        if (showsEmpty()) {
            return EMPTY_ROW;
        }
        return typeAt(position - getHeaderLayoutCount());
    }

    int typeAt(int position) {
        return 0;
    }

    /**
     * The row layout for an item view type.
     */
    int layoutOf(int viewType) {
        return layoutId;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == HEADER_ROW || viewType == EMPTY_ROW) {
            view = viewType == HEADER_ROW ? headerRow : emptyRow;
            // The one header (or empty) layout moves to the new holder.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else {
            view = LayoutInflater.from(mContext).inflate(layoutOf(viewType), parent, false);
        }
        @SuppressWarnings("unchecked")
        final K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        if (viewType != HEADER_ROW && viewType != EMPTY_ROW) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(BaseQuickAdapter.this, v,
                                holder.getLayoutPosition() - getHeaderLayoutCount());
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType != HEADER_ROW && viewType != EMPTY_ROW) {
            convert(holder, items.get(position - getHeaderLayoutCount()));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
