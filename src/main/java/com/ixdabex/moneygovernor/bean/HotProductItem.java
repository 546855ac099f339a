package com.ixdabex.moneygovernor.bean;

import java.util.List;

public class HotProductItem {

    /**
     * Stores the given lists without copying. The fields are also public, so a change made through
     * either path shows up in both.
     */
    public HotProductItem(List<MarketListBean> listBeen, List<MarketPopupBean> tag) {
        this.listBeen = listBeen;
        this.tag = tag;
    }

    public List<MarketListBean> listBeen;
    public List<MarketPopupBean> tag;

    public List<MarketListBean> getListBeen() {
        return listBeen;
    }

    /**
     * Returns this so calls can be chained. setTag returns void and cannot be chained.
     */
    public HotProductItem setListBeen(List<MarketListBean> listBeen) {
        this.listBeen = listBeen;
        return this;
    }

    public List<MarketPopupBean> getTag() {
        return tag;
    }

    public void setTag(List<MarketPopupBean> tag) {
        this.tag = tag;
    }
}
