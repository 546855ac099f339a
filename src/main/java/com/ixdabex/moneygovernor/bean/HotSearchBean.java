package com.ixdabex.moneygovernor.bean;

public class HotSearchBean {
    /**
     * id is a boxed Long and may be null, unlike hotCount, which defaults to 0. Unboxing a null id
     * into a long throws NullPointerException.
     */
    private Long id;
    private String product_name;
    private int hotCount;
    private String app_key;

    public HotSearchBean(Long id, String product_name, int hotCount, String app_key) {
        this.id = id;
        this.product_name = product_name;
        this.hotCount = hotCount;
        this.app_key = app_key;
    }

    /**
     * Leaves id, product_name and app_key null and hotCount 0.
     */
    public HotSearchBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getHotCount() {
        return hotCount;
    }

    public void setHotCount(int hotCount) {
        this.hotCount = hotCount;
    }

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }
}
