/*
 * Reply for one page of the credit-card browse log. It carries a page count and the records on
 * that page. Each record describes one viewed card with its image, links, phone and status.
 */
package com.ixdabex.moneygovernor.bean;

import java.util.List;

/**
 * Paged credit-card browse log.
 */
public class BrowseCreditBean {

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
     * One viewed card. With no setters, its fields are filled only by deserialisation.
     */
    public static class RecordsBean {

        private String bank_name;
        /**
         * Timestamps in ms; 0 when absent.
         */
        private long create_time;
        /**
         * Same unit as create_time, and also 0 when absent.
         */
        private long update_time;
        /**
         * 0 means the card is off the shelf.
         */
        private int credit_card_status;
        /**
         * The image URL, the apply link and the inquire link are separate fields; none is derived
         * from another.
         */
        private String credit_card_url;
        private String credit_card_link;
        private String credit_inquire_link;
        private String product_phone;

        public String getBank_name() {
            return bank_name;
        }

        public long getCreate_time() {
            return create_time;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public int getCredit_card_status() {
            return credit_card_status;
        }

        public String getCredit_card_url() {
            return credit_card_url;
        }

        public String getCredit_card_link() {
            return credit_card_link;
        }

        public String getCredit_inquire_link() {
            return credit_inquire_link;
        }

        public String getProduct_phone() {
            return product_phone;
        }
    }
}
