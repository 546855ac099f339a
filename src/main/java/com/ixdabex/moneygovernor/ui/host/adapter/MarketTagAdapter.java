/*
 * Feeds a list view with one text tag per MarketTagBean, reusing recycled rows and colouring one
 * selected row differently.
 */
package com.ixdabex.moneygovernor.ui.host.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.MarketTagBean;

import java.util.List;

/**
 * Occupation tags of the market screen. The tag at currentPosition is drawn orange, the others
 * dark grey.
 */
public class MarketTagAdapter extends BaseAdapter {
    private Activity context;
    private List<MarketTagBean> data;
    /**
     * Starts at -1, which matches no row because positions begin at 0, so no tag is highlighted
     * until setCurrentPosition is called.
     */
    private int currentPosition = -1;

    public MarketTagAdapter(Activity context, List<MarketTagBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Only swaps the reference; the view shows the new list once the owner calls
     * notifyDataSetChanged.
     */
    public void setList(List<MarketTagBean> data) {
        this.data = data;
    }

    /**
     * The same rule applies here: the highlight moves only after notifyDataSetChanged redraws the
     * rows.
     */
    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old colour, so the colour below is set on every call, not just
        // when a row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tvTag);
        textView.setText(data.get(position).getOccupation_name());
        textView.setTextColor(context.getResources().getColor(position == currentPosition ? R.color.orange : R.color.black_333333));
        return convertView;
    }
}
