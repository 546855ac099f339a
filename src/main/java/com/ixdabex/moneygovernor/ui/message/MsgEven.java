package com.ixdabex.moneygovernor.ui.message;

/**
 * EventBus event about messages; status 1 means all messages were marked read.
 */
public class MsgEven {
    private int status;

    public MsgEven(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
