/*
 * Holds the result of posting an order: whether a card can be bound, the order number, an order
 * flag, the product name and the user's bank cards. Every field has a setter except hasOrder,
 * which has only a getter.
 */
package com.ixdabex.moneygovernor.bean;

import java.util.List;

public class PostOrderInfoBean {

    /**
     * canBind holds the text true or false rather than a boolean, so test it with equals. A null
     * value means it was never set.
     */
    private String canBind;//true/false; true:可以绑卡, false:不可绑卡
    private String orderNo;//orderNo
    private int hasOrder;//是否有订单
    private String productName;//产品名称
    private List<BankInfoBean> bankCardList;//用户的银行卡列表

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCanBind() {
        return canBind;
    }

    public void setCanBind(String canBind) {
        this.canBind = canBind;
    }

    public List<BankInfoBean> getBankCardList() {
        return bankCardList;
    }

    public void setBankCardList(List<BankInfoBean> bankCardList) {
        this.bankCardList = bankCardList;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getHasOrder() {
        return hasOrder;
    }

}
