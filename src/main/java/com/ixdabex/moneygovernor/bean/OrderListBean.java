/*
 * Holds one page of an order list. It has the paging counters total, size, pages and current, an
 * extra customs String, and a list of records entries. Each entry is a read-only summary of one
 * order with product, loan and bank card fields. Nothing here sets values, so all of them stay at
 * their defaults until filled from outside.
 */
package com.ixdabex.moneygovernor.bean;

import java.util.List;

public class OrderListBean {
    private int total;
    private int size;
    private int pages;
    private int current;
    private String customs;
    /**
     * Holds null until it is filled, so check it before iterating.
     */
    private List<records> records;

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

    public String getCustoms() {
        return customs;
    }

    public List<records> getRecords() {
        return records;
    }

    /**
     * A static nested class with a lower-case name. It is the element type of the records list, so
     * the field and the type share one name.
     */
    public static class records {
        private long orderId;
        private String orderNo;
        private String outOrderNo;
        private int orderStatus;
        private int bindStatus;
        private long userId;
        private double loanMoney;
        private int loanDays;
        private String loanDaysUnit;
        private long updateTime;
        private String logo;
        private String name;
        /**
         * These are snake_case doubles among camelCase fields. The class does not check that
         * min_amount is not above max_amount.
         */
        private double max_amount;
        private double min_amount;
        private String loan_term;//期限
        private long productId;

        private String bankName;//银行
        private String bankCardNo;//银行卡号

        public long getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        /**
         * Returns the String field typed as Object, so callers need a cast or toString() to treat
         * it as text. Calling toString() on a null value throws.
         */
        public Object getOutOrderNo() {
            return outOrderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getBindStatus() {
            return bindStatus;
        }

        public long getUserId() {
            return userId;
        }

        public double getLoanMoney() {
            return loanMoney;
        }

        public int getLoanDays() {
            return loanDays;
        }

        public String getLoanDaysUnit() {
            return loanDaysUnit;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public double getMax_amount() {
            return max_amount;
        }

        public double getMin_amount() {
            return min_amount;
        }

        public String getLoan_term() {
            return loan_term;
        }

        public long getProductId() {
            return productId;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }
    }
}
