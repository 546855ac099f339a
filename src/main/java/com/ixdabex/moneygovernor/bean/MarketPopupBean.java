/*
 * Holds one screening entry that can be changed. Every field has a plain getter and setter with no
 * checks, so any value is stored exactly as given, including null names or a screen_type outside 1
 * to 3.
 */
package com.ixdabex.moneygovernor.bean;

public class MarketPopupBean {
    private long id;
    private String screen_name;//机构名
    private String product_field;//产品区域
    private String field_name;//区域名称
    private int screen_type;//筛选类型（1-最热产品，2-不查征信，3-身份证可贷）
    private long create_time;//创建时间

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }

    public String getProduct_field() {
        return product_field;
    }

    public void setProduct_field(String product_field) {
        this.product_field = product_field;
    }

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public int getScreen_type() {
        return screen_type;
    }

    /**
     * The setter accepts any int, so code that switches on the type must handle values other than
     * the three listed.
     */
    public void setScreen_type(int screen_type) {
        this.screen_type = screen_type;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
