/*
 * Holds one page of loan records and the total page count. Each record carries an amount, names, a
 * type, a state and a day count.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.bean;

import java.util.List;

/**
 * 借贷首页, paged.
 */
public class LoanHomeItemBean {

    /**
     * Reads 0 when the source lacks it, as does every int field in this file.
     */
    private int pages;
    private List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private long id;
        private String money;
        /**
         * 0 uses loans_name, 1 and 2 use bank_name.
         */
        private int loans_type;
        private String loans_name;
        private String bank_name;
        /**
         * Kept as a bare int with no named constants, so its values are interpreted only by
         * whoever reads it.
         */
        private int loans_state;
        /**
         * Days to the repayment date; negative when overdue.
         */
        private int times;

        public long getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public int getLoans_type() {
            return loans_type;
        }

        public String getLoans_name() {
            return loans_name;
        }

        public String getBank_name() {
            return bank_name;
        }

        public int getLoans_state() {
            return loans_state;
        }

        public int getTimes() {
            return times;
        }
    }
}
