/*
 * Declares the presenter call that records a browsing-history entry for a product, and its view
 * type.
 */
package com.ixdabex.moneygovernor.ui.product.contract;

import me.melrenor.quickcore.mvp.BaseView;

/**
 * 网页: 记录浏览历史
 */
public interface WebContract {

    interface WebPresenter {
        void insertBrowsingHistory(String userId, long productId, int recordType);
    }

    interface ProductView extends BaseView {
    }
}
