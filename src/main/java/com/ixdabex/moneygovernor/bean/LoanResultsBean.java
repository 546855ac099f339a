/*
 * Wraps a loan result as an int order type plus a nested OrderInfoBean holding the order's
 * details. The outer fields have setters, so a caller can build or replace the result. The nested
 * details can only be read.
 */
package com.ixdabex.moneygovernor.bean;

public class LoanResultsBean {
    private int orderType;//订单状态
    private OrderInfoBean orderInfo;//订单详情

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Returns null until setOrderInfo is called or the field is filled some other way, so check it
     * before reading nested values.
     */
    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * A static nested class, so it can be created without an outer instance. Its fields use
     * snake_case names and expose only getters.
     */
    public static class OrderInfoBean {
        private long id;//url参数
        private String mobile;
        private int order_status;//失败原因
        private long product_id;//产品id
        private String apply_no_channel;//订单号
        private String description;
        private String is_first_application;//是否首次下款
        private String loan_term;//期限
        /**
         * lending_time is a long, while loan_amount, loan_term and loan_rates are Strings, so any
         * arithmetic on those three needs parsing first.
         */
        private long lending_time;//成功时间戳
        private String loan_amount;//金额
        private String loan_rates;//利息

        public long getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public int getOrder_status() {
            return order_status;
        }

        public String getApply_no_channel() {
            return apply_no_channel;
        }

        public String getDescription() {
            return description;
        }

        public String getIs_first_application() {
            return is_first_application;
        }

        public String getLoan_term() {
            return loan_term;
        }

        public String getLoan_amount() {
            return loan_amount;
        }

        public String getLoan_rates() {
            return loan_rates;
        }

        public long getLending_time() {
            return lending_time;
        }

        public long getProduct_id() {
            return product_id;
        }
    }
}
