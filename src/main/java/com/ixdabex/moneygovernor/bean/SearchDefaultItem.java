/*
 * A list item for a multi-type adapter. The constructor fixes itemType as TITLE or DATA, and
 * getItemType returns it so the adapter can pick a layout for each row.
 */
package com.ixdabex.moneygovernor.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SearchDefaultItem extends SearchNoneItems<HotSearchBean> implements MultiItemEntity {
    public static final int TITLE = 1;
    public static final int DATA = 2;

    private int itemType;

    public SearchDefaultItem(int itemType) {
        this.itemType = itemType;
    }
    @Override
    public int getItemType() {
        return itemType;
    }
}
