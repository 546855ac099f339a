/*
 * Fee estimate reply: arrival, expense and total amounts as text, plus a fee description. The
 * description holds an explanatory text and a list of named fee items. Every level is
 * Serializable, so the whole tree can be put into one Intent extra. The setters allow the values
 * to be set or changed in code.
 */
package com.ixdabex.moneygovernor.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 费用试算. Passed to RateDetailsActivity as a Serializable extra. Amounts are text.
 */
public class ReferenceFeesBean implements Serializable {

    private String arrival_fee;
    private String expenses_fee;
    private String total_fee;
    /**
     * Null unless set, so callers must check before reading the list.
     */
    private FeeDescBean fee_desc;

    public String getArrival_fee() {
        return arrival_fee;
    }

    public void setArrival_fee(String arrival_fee) {
        this.arrival_fee = arrival_fee;
    }

    public String getExpenses_fee() {
        return expenses_fee;
    }

    public void setExpenses_fee(String expenses_fee) {
        this.expenses_fee = expenses_fee;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public FeeDescBean getFee_desc() {
        return fee_desc;
    }

    public void setFee_desc(FeeDescBean fee_desc) {
        this.fee_desc = fee_desc;
    }

    /**
     * Must stay Serializable: a non-serializable object anywhere in the tree would make writing
     * the Intent extra fail.
     */
    public static class FeeDescBean implements Serializable {

        /**
         * Null unless set; its element type is also Serializable, which the extra requires.
         */
        private List<ListBean> list;
        private String desc;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getDesc() {
            return desc;
        }

        public static class ListBean implements Serializable {

            private String fee_name;
            private String fee_amount;

            public String getFee_name() {
                return fee_name;
            }

            public void setFee_name(String fee_name) {
                this.fee_name = fee_name;
            }

            public String getFee_amount() {
                return fee_amount;
            }

            public void setFee_amount(String fee_amount) {
                this.fee_amount = fee_amount;
            }

            /**
             * fee_amount as a number (0 when blank), summed on the rate details screen.
             */
            public double getFeeAmount() {
                // TextUtils.isEmpty covers both null and "". Examples: "12.50" gives 12.5, while
                // "" or null gives 0. Text that is not a plain number, such as "1,000", throws
                // NumberFormatException.
                return TextUtils.isEmpty(fee_amount) ? 0 : Double.parseDouble(fee_amount);
            }
        }
    }
}
