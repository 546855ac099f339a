/*
 * Holder for ListView-style adapters: it inflates a row layout once, stores itself as the row
 * view's tag, and caches child views by id in a SparseArray. create either inflates a new row or
 * takes the holder back from a recycled view's tag. The setters look up children through the cache
 * and return this, so calls can be chained.
 */
package com.ixdabex.moneygovernor.ui.project.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.Dimension;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Function: ListViewHolder创建
 */

public final class ListViewHolder {

    private Context context;
    /**
     * Cache of child views keyed by view id, filled lazily by findViewById.
     */
    private SparseArray<View> widgetView;
    private View convertView;

    private ListViewHolder(Context context, View convertView) {
        this.context = context;
        widgetView = new SparseArray<>();
        this.convertView = convertView;
        // create relies on this tag to get the holder back from a recycled row.
        this.convertView.setTag(this);
    }

    /**
     * A non-null convertView must have been built by this class, or the tag cast fails; rows are
     * inflated with attachToRoot false so the caller adds them to the list.
     */
    static ListViewHolder create(LayoutInflater inflater, View convertView, ViewGroup parent, @LayoutRes int layoutId) {

        ListViewHolder holder;
        if (convertView == null) {
            View view = inflater.inflate(layoutId, parent, false);
            holder = new ListViewHolder(inflater.getContext(), view);
        } else {
            holder = (ListViewHolder) convertView.getTag();
        }

        return holder;
    }

    View getConvertView() {
        return convertView;
    }

    /**
     * The first lookup of an id searches the row and caches the result, and later calls reuse it.
     * The cast is unchecked, so a wrong target type fails with ClassCastException where the result
     * is assigned.
     */
    public <T extends View> T findViewById(@IdRes int viewId) {
        View view = widgetView.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            widgetView.put(viewId, view);
        }

        return (T) view;
    }

    /**
     * Finds the view, sets its click listener and returns the view itself rather than the holder.
     */
    public <T extends View> T $C(@IdRes int viewId, View.OnClickListener listener) {
        View view = findViewById(viewId);
        view.setOnClickListener(listener);
        return (T) view;
    }

    public ListViewHolder tvText(@IdRes int viewId, CharSequence text) {
        TextView textView = findViewById(viewId);
        textView.setText(text);
        return this;
    }

    public ListViewHolder tvTextAndDrawable2Top(@IdRes int viewId, CharSequence text, Drawable res) {
        TextView textView = findViewById(viewId);
        textView.setText(text);
        // The relative variant places the drawable above the text, using the drawable's own
        // bounds.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, res, null, null);
        return this;
    }

    public ListViewHolder tvTextAndDrawable2Top(@IdRes int viewId, CharSequence text, int resId) {
        TextView textView = findViewById(viewId);
        textView.setText(text);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        return this;
    }

    public ListViewHolder tvTextColor(@IdRes int viewId, @ColorRes int color) {
        TextView textView = findViewById(viewId);
        // The color argument is a color resource id resolved through the holder's context, not a
        // packed color value.
        textView.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    public ListViewHolder tvTextSize(@IdRes int viewId, @Dimension float size) {
        TextView textView = findViewById(viewId);
        // TextView.setTextSize(float) takes the value in scaled pixels.
        textView.setTextSize(size);
        return this;
    }

    public ListViewHolder imgResource(@IdRes int viewId, int res) {
        ImageView imageView = findViewById(viewId);
        imageView.setImageResource(res);
        return this;
    }

    public ListViewHolder imgBackGround(@IdRes int viewId, String url) {
        ImageView view = findViewById(viewId);
        return this;
    }

    public ListViewHolder imgSrc(@IdRes int viewId, String url) {
        ImageView view = findViewById(viewId);
        return this;
    }

    /**
     * Takes one of the View visibility constants, such as View.GONE.
     */
    public ListViewHolder viewVisibility(@IdRes int viewId, int visibility) {
        View view = findViewById(viewId);
        view.setVisibility(visibility);
        return this;
    }
}
