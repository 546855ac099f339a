package com.ixdabex.moneygovernor.bean;

import java.util.List;

/**
 * Paging wrapper with getters only. The counts read 0 when absent, and records may be null, so
 * check it before iterating.
 */
public class BrowseLogBean {

    private int total;
    private int size;
    private int pages;
    private int current;
    private List<Records> records;

    public int getTotal() {
        return total;
    }

    public int getSize() {
        return size;
    }

    public int getPages() {
        return pages;
    }

    public int getCurrent() {
        return current;
    }

    public List<Records> getRecords() {
        return records;
    }


    /**
     * This uses product_url where AreaProductDetailsBean uses product_urlLink. The two records do
     * not share key names.
     */
    public static class Records {

        private long id;
        private String product_name;
        private String product_logo;
        private int is_full;
        private int upStatus;
        /**
         * Reads 0 when the timestamp is absent.
         */
        private long create_time;
        private String product_phone;
        private String product_feature;
        private String product_url;
        private String product_applications;

        public String getProduct_phone() {
            return product_phone;
        }

        public String getProduct_feature() {
            return product_feature;
        }

        public String getProduct_url() {
            return product_url;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getProduct_applications() {
            return product_applications;
        }

        public long getId() {
            return id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_logo() {
            return product_logo;
        }

        public int getIs_full() {
            return is_full;
        }

        public int getUpStatus() {
            return upStatus;
        }
    }
}
