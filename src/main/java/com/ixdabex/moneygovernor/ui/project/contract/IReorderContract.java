/*
 * Pairs a presenter that submits a reorder with a view that receives a ReOrderBean or a String
 * message. The amount limits are doubles, and term, amount, product id and term unit are strings.
 */
package com.ixdabex.moneygovernor.ui.project.contract;

import android.content.Context;

import com.ixdabex.moneygovernor.bean.ReOrderBean;

/**
 * 重新下单
 */
public interface IReorderContract {

    interface presenter {
        void applyReorder(Context context, double minLoadAmount, double maxLoadAmount, String orderNo, String userId,
                          String loanTrem, String loanMoney, String productId, String termUnit);
    }

    interface view {
        void onApplyReorder(ReOrderBean data);

        void onReorderFail(String msg);
    }
}
