package com.ixdabex.moneygovernor.ui.loanwallet.bean;

/**
 * One entry of the local loan name list: the name and its logo resource.
 */
public class LoanName {

    private String name;
    private int image;

    public LoanName(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
