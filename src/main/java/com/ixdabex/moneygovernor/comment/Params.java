package com.ixdabex.moneygovernor.comment;

/**
 * Intent extra keys shared between screens.
 */
public class Params {
    /**
     * Whether the order may bind another card ("true"/"false"), passed to BankListActivity.
     */
    public static final String BIND_STATUS = "bind_status";
}
