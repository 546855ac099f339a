/*
 * Builds each row of the authentication step list, showing the step's icon and title and a colored
 * status label. A bound step always shows as verified in blue. For an unbound step,
 * AppUtil.checkInfoProgress is given the step type and its progress value, and its answer picks
 * between an in-progress label in orange and a prompt to start verification.
 */
package com.ixdabex.moneygovernor.ui.project.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixdabex.moneygovernor.R;
import com.ixdabex.moneygovernor.bean.AuthenFlow;
import com.ixdabex.moneygovernor.utils.AppUtil;

public class AuthenFlowAdapter extends BaseQuickAdapter<AuthenFlow, BaseViewHolder> {

    private Context mContext;

    /**
     * The context is kept only to resolve the status color resources when rows are bound.
     */
    public AuthenFlowAdapter(Context context) {
        super(R.layout.item_product_info_accreditation);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthenFlow item) {
        helper.setImageBitmap(R.id.imAuthFlowLogo, item.getIcon());
        helper.setText(R.id.imAuthFlowName, item.getTitle());
        if (item.isBind()) {
            helper.setText(R.id.imAuthFlowStatus, "已认证");
            helper.setTextColor(R.id.imAuthFlowStatus, mContext.getResources().getColor(R.color.blue));
        } else {
            // This is asked only when the step is not bound, so a bound step never reaches this
            // check.
            boolean status = AppUtil.checkInfoProgress(item.getType(), item.getAppInfoProgress());
            if (status){
                helper.setText(R.id.imAuthFlowStatus, "认证中...");
                helper.setTextColor(R.id.imAuthFlowStatus, mContext.getResources().getColor(R.color.orange));
            }else {
                helper.setText(R.id.imAuthFlowStatus, "去认证");
                helper.setTextColor(R.id.imAuthFlowStatus, mContext.getResources().getColor(R.color.read));
            }
        }
    }
}
