/*
 * Pairs a presenter that requests a loan apply result and product details by numeric id with a
 * view. The view supplies the product id, type and user id, and receives a LoanResultsBean or
 * ProductBean, or an ApiException.
 */
package com.ixdabex.moneygovernor.ui.project.contract;

import com.ixdabex.moneygovernor.bean.LoanResultsBean;
import com.ixdabex.moneygovernor.bean.ProductBean;

import me.melrenor.quickcore.util.ApiException;

/**
 * 借款申请结果
 */
public interface ILoanResultsContract {

    interface presenter {
        void postLoanApplyResult(long product_id, String phone, String user_id);

        void findProductInfoDetailsById(long id, int type, String userId);
    }

    interface view {
        long getProductId();

        int getType();

        String getUid();

        void onLoanApplyResult(LoanResultsBean data);

        void onLoanApplyError(ApiException data);

        void onProductDetailsResult(ProductBean data);

        void onProductDetailsFailed(ApiException data);
    }
}
