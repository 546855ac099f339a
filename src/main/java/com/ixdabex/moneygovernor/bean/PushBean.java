package com.ixdabex.moneygovernor.bean;

/**
 * JPush extras. A product_id above 0 opens that product.
 */
public class PushBean {

    private long product_id;

    public long getProduct_id() {
        return product_id;
    }
}
