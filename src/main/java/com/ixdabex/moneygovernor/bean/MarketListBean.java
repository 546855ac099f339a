/*
 * Reply for one page of loan products. It carries a page count and the product rows on that page.
 * Each row holds the product's identity, display text, contact phone, limits and annual rate, all
 * kept as received.
 */
package com.ixdabex.moneygovernor.bean;

import java.util.List;

/**
 * Paged product list.
 */
public class MarketListBean {

    private int pages;
    /**
     * Null unless the reply fills it.
     */
    private List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One product row, read-only. SearchResultBean reuses the same type for search hits.
     */
    public static class RecordsBean {

        private long id;
        /**
         * 0 自营, 1 集团系.
         */
        private int is_gather;
        /**
         * is_full and upStatus are plain integer flags passed through from the reply.
         */
        private int is_full;
        private int upStatus;
        private String cityCode;
        private String product_name;
        private String product_logo;
        private String product_url;
        private String product_feature;
        private String product_phone;
        /**
         * Limits are numeric text.
         */
        private String min_limit;
        /**
         * Text, like min_limit. Parse both before comparing, because string order differs from
         * numeric order: "900" sorts after "5000".
         */
        private String max_limit;
        /**
         * The annual rate is also text and needs parsing before any arithmetic.
         */
        private String rate_of_year;

        public long getId() {
            return id;
        }

        public int getIs_gather() {
            return is_gather;
        }

        public int getIs_full() {
            return is_full;
        }

        public int getUpStatus() {
            return upStatus;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_logo() {
            return product_logo;
        }

        public String getProduct_url() {
            return product_url;
        }

        public String getProduct_feature() {
            return product_feature;
        }

        public String getProduct_phone() {
            return product_phone;
        }

        public String getMin_limit() {
            return min_limit;
        }

        public String getMax_limit() {
            return max_limit;
        }

        public String getRate_of_year() {
            return rate_of_year;
        }
    }
}
