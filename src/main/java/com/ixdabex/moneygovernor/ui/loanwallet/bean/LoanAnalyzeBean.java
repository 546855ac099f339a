/*
 * Carries two double totals, a list of per-loan entries and a list of monthly points, all exposed
 * only through getters.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.bean;

import java.util.List;

/**
 * 借贷分析
 */
public class LoanAnalyzeBean {

    /**
     * A value absent from the source data reads as 0.0, since doubles default to zero.
     */
    private double principal;
    private double interest;
    private List<Lists1Bean> lists1;
    /**
     * Monthly totals for the line chart.
     */
    private List<ListsBean> lists;

    public double getPrincipal() {
        return principal;
    }

    public double getInterest() {
        return interest;
    }

    public List<Lists1Bean> getLists1() {
        return lists1;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * Each entry keeps its amounts as text in money and moneys, so callers must parse them before
     * doing arithmetic.
     */
    public static class Lists1Bean {

        private int loans_type;
        private String loans_name;
        private String bank_name;
        /**
         * Numeric text.
         */
        private String money;
        private String moneys;

        public int getLoans_type() {
            return loans_type;
        }

        public String getLoans_name() {
            return loans_name;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getMoney() {
            return money;
        }

        public String getMoneys() {
            return moneys;
        }
    }

    /**
     * One chart point pairs a month string with an amount string; both stay null if they are
     * absent.
     */
    public static class ListsBean {

        /**
         * Month "01".."12".
         */
        private String times;
        private String money;

        public String getTimes() {
            return times;
        }

        public String getMoney() {
            return money;
        }
    }
}
