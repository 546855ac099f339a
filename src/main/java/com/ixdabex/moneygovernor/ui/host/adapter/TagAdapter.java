/*
 * Supplies a list or grid with one text tag per MarketPopupBean, showing its screen name and
 * reusing recycled rows.
 */
package com.ixdabex.moneygovernor.ui.host.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.MarketPopupBean;

import java.util.List;

/**
 * GridView adapter showing each bean's screen name as a tag.
 */
public class TagAdapter extends BaseAdapter {
    private Context context;
    private List<MarketPopupBean> data;

    public TagAdapter(Context context, List<MarketPopupBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view draws nothing instead of failing.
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
        // A row is inflated from item_tag only when there is none to recycle; the text is set
        // every time because a reused row still shows its old label.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvTag)).setText(data.get(position).getScreen_name());
        return convertView;
    }
}
