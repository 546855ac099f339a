/*
 * Builds each order row: product name, update date, a status label and color, amount, loan term,
 * logo, and one action button. OrderStatusUtil turns the status code into both the text and the
 * color resource. The button text is chosen from the status code and, for some statuses, the card
 * binding status, and the button is registered for child clicks.
 */
package com.ixdabex.moneygovernor.ui.project.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.OrderListBean;
import com.ixdabex.moneygovernor.utils.DateUtils;
import com.ixdabex.moneygovernor.utils.OrderStatusUtil;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.records, BaseViewHolder> {

    private Context mContext;

    public OrderListAdapter(Context context) {
        super(R.layout.item_order_list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.records data) {
        helper.setText(R.id.tv_name, data.getName());
        helper.setText(R.id.tv_time,DateUtils.getDateMonthOfDay(data.getUpdateTime()));
        // transformToColor yields a color resource id, which is resolved here through the
        // context's resources.
        helper.setTextColor(R.id.tv_progress, mContext.getResources().getColor(OrderStatusUtil.transformToColor(data.getOrderStatus())));
        helper.setText(R.id.tv_progress, OrderStatusUtil.transformToString(data.getOrderStatus()));

        helper.setText(R.id.tv_money, "金额：" + data.getLoanMoney()+"元");
        // Starts from the raw unit so an unknown code is shown as it is; only D, M and Y are
        // swapped for the day, month and year words.
        String loadUnit = data.getLoanDaysUnit();
        if ("D".equals(data.getLoanDaysUnit())) {
            loadUnit = "天";
        } else if ("M".equals(data.getLoanDaysUnit())) {
            loadUnit = "个月";
        } else if ("Y".equals(data.getLoanDaysUnit())) {
            loadUnit = "年";
        }
        // For loanDays 30 and unit "D" this shows "期限：30天"; a null unit would be appended as
        // "null".
        helper.setText(R.id.tv_deadline, "期限：" + data.getLoanDays() + loadUnit);

        Glide.with(mContext)
                .load(data.getLogo())
                .error(R.mipmap.logo)            //error
                .placeholder(R.mipmap.logo)      //placeholder
                .into((ImageView) helper.getView(R.id.profile_image));

        // Registers the button so its clicks reach the adapter's child-click listener rather than
        // the row click.
        helper.addOnClickListener(R.id.btn_check_reason);
        // Button text depends on the order status and, for some states, the card binding status
        switch (data.getOrderStatus()) {
            // Statuses 1, 2 and 3 offer card binding unless bindStatus equals 1; any other
            // bindStatus value counts as not bound.
            case 1:
            case 2:
            case 3:

                if (data.getBindStatus() != 1) {
                    helper.setText(R.id.btn_check_reason, "立即绑卡");
                } else {
                    helper.setText(R.id.btn_check_reason, "查看详情");
                }
                break;

            // Status 4 uses a different binding label, with the same bindStatus test.
            case 4:
                if (data.getBindStatus() != 1) {
                    helper.setText(R.id.btn_check_reason, "绑卡收款");
                } else {
                    helper.setText(R.id.btn_check_reason, "查看详情");
                }
                break;
            case 6:
            case 7:
            case 9:
            case 907:

                helper.setText(R.id.btn_check_reason, "立即还款");


                break;
            case 905:
                helper.setText(R.id.btn_check_reason, "重新绑卡");

                break;
            case 10:
                helper.setText(R.id.btn_check_reason, "修改金额");

                break;

            case 901:
            case 903:
                helper.setText(R.id.btn_check_reason, "查看其他产品");


                break;

            // Every status not listed above, and bound orders in statuses 1 to 4, fall back to the
            // details label.
            default:
                helper.setText(R.id.btn_check_reason, "查看详情");

        }
    }
}
