/*
 * Keeps an item list that only grows, through addDataList, and reports its size and items to the
 * list view. Each row is built by passing the inflater, the recycled view, the parent and
 * setItemLayout's id to ListViewHolder.create, then letting convert fill the holder.
 */
package com.ixdabex.moneygovernor.ui.project.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter base: subclasses give the row layout and bind one item through a
 * ListViewHolder.
 */
public abstract class AbsListAdapter<T> extends BaseAdapter {

    protected Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty, so getCount is 0 until the first addDataList.
     */
    private List<T> dataList = new ArrayList<>();

    public AbsListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @LayoutRes
    protected abstract int setItemLayout();

    protected abstract void convert(ListViewHolder holder, T t, int position);

    /**
     * Appends to the rows already shown and redraws.
     */
    public void addDataList(List<T> list) {
        if (list != null) {
            dataList.addAll(list);
        }
        // Runs even for a null list, so the view redraws unchanged; duplicate items are kept.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the id; since items are only appended, an item keeps its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder holder = ListViewHolder.create(inflater, convertView, parent, setItemLayout());
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
