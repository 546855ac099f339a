/*
 * Search reply holding product rows of the same type as MarketListBean, but with no page count.
 */
package com.ixdabex.moneygovernor.bean;

import java.util.List;

public class SearchResultBean {

    private List<MarketListBean.RecordsBean> records;

    public List<MarketListBean.RecordsBean> getRecords() {
        return records;
    }
}
