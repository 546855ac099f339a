package com.ixdabex.moneygovernor.bean;

/**
 * 首页分类
 */
public class HomeTypeBean {

    private long id;
    private String category_name;
    private String category_url;
    /**
     * Certification type needed before the list opens; 0 or less needs none.
     */
    private int type;

    public long getId() {
        return id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_url() {
        return category_url;
    }

    public int getType() {
        return type;
    }
}
