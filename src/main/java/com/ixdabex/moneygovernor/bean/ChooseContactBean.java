package com.ixdabex.moneygovernor.bean;

public class ChooseContactBean {
    private String contactName;
    private String telephone;

    /**
     * The name and phone parameters are stored in contactName and telephone.
     */
    public ChooseContactBean(String name, String phone) {
        this.contactName = name;
        this.telephone = phone;
    }


    public String getPhone() {
        return telephone;
    }

    /**
     * Despite its plural name, this replaces the single telephone String.
     */
    public void setPhones(String phones) {
        this.telephone = phones;
    }

    public String getName() {
        return contactName;
    }

    public void setName(String name) {
        this.contactName = name;
    }
}
