/*
 * Draws a vertical progress timeline: each row has a connector line above and below a center icon,
 * plus a title, time and detail text. Top-line visibility is set first from the row position, the
 * state code then picks line colors and the icon, and the bottom line's visibility is finally
 * decided by whether the row is last. Rows are recycled, so each visibility is set in both
 * directions.
 */
package com.ixdabex.moneygovernor.ui.project.adapter;

import android.content.Context;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.OrderProgressBean;

public class OrderProgressAdapter extends AbsListAdapter<OrderProgressBean> {

    public OrderProgressAdapter(Context context) {
        super(context);
    }

    @Override
    protected int setItemLayout() {
        return R.layout.item_order_degree;
    }

    @Override
    protected void convert(ListViewHolder holder, OrderProgressBean progressBean, int position) {
        Space space = holder.findViewById(R.id.item_order_degree_space);
        View topLine = holder.findViewById(R.id.item_order_degree_line_top);
        View bottomLine = holder.findViewById(R.id.item_order_degree_line_bottom);
        ImageView centerImg = holder.findViewById(R.id.item_order_degree_img_center);

        // The first row has nothing above it, so its spacer and top line are hidden; other rows
        // set them visible again because the view may come from a recycled first row.
        if (position == 0) {
            space.setVisibility(View.INVISIBLE);
            topLine.setVisibility(View.INVISIBLE);
        } else {
            space.setVisibility(View.VISIBLE);
            topLine.setVisibility(View.VISIBLE);
        }

        // Only states 0 to 6 are handled; any other value keeps the colors and icon left on the
        // recycled row.
        switch (progressBean.getState()) {
            case 0:
                topLine.setBackgroundResource(R.color.colorPrimary);
                centerImg.setImageResource(R.mipmap.process_01);
                bottomLine.setBackgroundResource(R.color.colorPrimary);
                break;
            case 1:
                // State 1 hides the top line even when the row is not first.
                topLine.setVisibility(View.INVISIBLE);
                centerImg.setImageResource(R.mipmap.process_01);
                bottomLine.setBackgroundResource(R.color.colorPrimary);
                break;
            case 2:
                topLine.setBackgroundResource(R.color.colorPrimary);
                centerImg.setImageResource(R.mipmap.process_01);
                bottomLine.setBackgroundResource(R.color.divider_line);
                break;
            case 3:
                topLine.setBackgroundResource(R.color.colorPrimary);
                centerImg.setImageResource(R.mipmap.process_01);
                bottomLine.setVisibility(View.INVISIBLE);
                break;
            case 4:
                topLine.setBackgroundResource(R.color.divider_line);
                centerImg.setImageResource(R.mipmap.process_02);
                bottomLine.setBackgroundResource(R.color.divider_line);
                break;
            case 5:
                topLine.setBackgroundResource(R.color.divider_line);
                centerImg.setImageResource(R.mipmap.process_02);
                bottomLine.setVisibility(View.INVISIBLE);
                break;
            case 6:
                topLine.setBackgroundResource(R.color.colorPrimary);
                centerImg.setImageResource(R.mipmap.process_03);
                bottomLine.setVisibility(View.INVISIBLE);
                break;
        }

        // This overrides any bottom-line visibility set in the switch above. With 3 rows, row 2
        // hides its bottom line and rows 0 and 1 show theirs; a list of one row keeps the line
        // visible, since getCount() > 1 is false.
        bottomLine.setVisibility(getCount() > 1 && getCount() - 1 == position ? View.INVISIBLE : View.VISIBLE);

        TextView tvTitle = holder.findViewById(R.id.item_order_degree_tv_title);
        TextView tvTime = holder.findViewById(R.id.item_order_degree_tv_time);
        TextView tvInfo = holder.findViewById(R.id.item_order_degree_tv_info);
        tvTitle.setText(progressBean.getProgressName());
        // getProgressColor is used as a color resource id, resolved through the context's
        // resources.
        tvTitle.setTextColor(context.getResources().getColor(progressBean.getProgressColor()));
        // Any time string containing "1970" is shown as empty text; every other time is shown
        // unchanged.
        tvTime.setText(progressBean.getTime().contains("1970") ? "" : progressBean.getTime());
        tvInfo.setText(progressBean.getDetail());
    }
}
