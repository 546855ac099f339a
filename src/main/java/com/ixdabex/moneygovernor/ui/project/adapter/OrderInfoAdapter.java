/*
 * Shows order details as rows of a hint label on the left and its value on the right, each
 * OrderInfoBean filling one row of item_left_right_info.
 */
package com.ixdabex.moneygovernor.ui.project.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.OrderInfoBean;

public class OrderInfoAdapter extends AbsListAdapter<OrderInfoBean> {

    public OrderInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int setItemLayout() {
        return R.layout.item_left_right_info;
    }

    @Override
    protected void convert(ListViewHolder holder, OrderInfoBean orderInfoBean, int position) {
        // Both text views come from the holder's id cache, so repeat binds of a recycled row skip
        // the view search.
        TextView itemHintTV = holder.findViewById(R.id.item_hint_tv);
        TextView itemValueTV = holder.findViewById(R.id.item_value_tv);

        itemHintTV.setText(orderInfoBean.getHint());
        itemValueTV.setText(orderInfoBean.getValue());
    }
}
