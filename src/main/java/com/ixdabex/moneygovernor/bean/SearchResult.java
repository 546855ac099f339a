/*
 * Data for the search result list: matched product rows followed by hot product rows. Both lists
 * have getters only.
 */
package com.ixdabex.moneygovernor.bean;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Rows of SearchResultAdapter: the matched products, then the hot products.
 */
public class SearchResult {

    private List<Data> data;
    /**
     * Null unless filled.
     */
    private List<HotProductItem> hotProductItems;

    public List<Data> getData() {
        return data;
    }

    public List<HotProductItem> getHotProductItems() {
        return hotProductItems;
    }

    /**
     * One matched product row. The icon is an in-memory Bitmap rather than a URL, and the tags
     * reuse MarketPopupBean.
     */
    public static class Data {

        private Bitmap icon;
        private String title;
        private String people;
        private List<MarketPopupBean> tags;

        public Bitmap getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getPeople() {
            return people;
        }

        public List<MarketPopupBean> getTags() {
            return tags;
        }
    }
}
