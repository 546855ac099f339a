/*
 * Reply listing the bound bank cards. It holds a bind flag kept as text and a list of card rows,
 * each with an icon, a bank name and a card number, all read through getters.
 */
package com.ixdabex.moneygovernor.bean;

import java.util.List;

/**
 * 已绑银行卡列表
 */
public class BankListBean {

    /**
     * "true"/"false" text, like PostOrderInfoBean.canBind; forwarded as an intent extra.
     */
    private String canBind;
    /**
     * Has no initializer, so it stays null unless deserialisation fills it.
     */
    private List<BankCardListBean> bankCardList;

    public String getCanBind() {
        return canBind;
    }

    public List<BankCardListBean> getBankCardList() {
        return bankCardList;
    }

    /**
     * Read-only: there are no setters, so values come only from deserialisation.
     */
    public static class BankCardListBean {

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
}
