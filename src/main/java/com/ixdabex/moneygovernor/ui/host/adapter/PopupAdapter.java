/*
 * Supplies list rows for MarketPopupBean items, each row one TextView showing the item's screen
 * name. The row at the selected index is drawn orange and every other row white. Callers choose
 * the row with setCurrentPosition. Row views are reused through a ViewHolder kept in the view's
 * tag.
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

public class PopupAdapter extends BaseAdapter {
    private Context context;
    private List<MarketPopupBean> data;
    /**
     * -1 matches no row index, so until a position is set every row is drawn white.
     */
    private int currentPosition = -1;

    public PopupAdapter(Context context, List<MarketPopupBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder vh;
        // A null convertView means nothing can be reused, so the row is inflated and its TextView
        // lookup is cached in the tag; a reused view takes the cached holder and skips
        // findViewById.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popup, null);
            vh.textview = (TextView) convertView.findViewById(R.id.tvPopupContent);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        if (getCurrentPosition() == 0) {
            vh.textview.setTextColor(context.getResources().getColor(R.color.orange));
        }
        // The colour is set in both branches because a reused view keeps the colour of the row it
        // showed before.
        if (getCurrentPosition() == position) {
            vh.textview.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            vh.textview.setTextColor(context.getResources().getColor(R.color.white));
        }
        vh.textview.setText(data.get(position).getScreen_name());
        return convertView;
    }

    /**
     * Only the index is stored; rows already on screen keep their colours until getView runs
     * again, for example after notifyDataSetChanged.
     */
    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    private static class ViewHolder {
        TextView textview;
    }
}
