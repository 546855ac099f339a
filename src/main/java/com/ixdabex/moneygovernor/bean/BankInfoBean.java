package com.ixdabex.moneygovernor.bean;

/**
 * Bank card row of PostOrderInfoBean.bankCardList, with the same keys as
 * BankListBean.BankCardListBean.
 */
public class BankInfoBean {

    private String bank_ico;
    private String open_bank_name;
    private String bank_card;

    public String getBank_ico() {
        return bank_ico;
    }

    public String getOpen_bank_name() {
        return open_bank_name;
    }

    public String getBank_card() {
        return bank_card;
    }
}
