/*
 * Holds two progress integers for the user's profile. They are read-only and filled only by
 * deserialisation.
 */
package com.ixdabex.moneygovernor.bean;

public class OneProjectUserBean {

    private int infoProgress;
    private int appInfoProgress;

    public int getInfoProgress() {
        return infoProgress;
    }

    public int getAppInfoProgress() {
        return appInfoProgress;
    }
}
