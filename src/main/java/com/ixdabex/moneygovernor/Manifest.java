package com.ixdabex.moneygovernor;

public final class Manifest {
  public static final class permission {
    /**
     * Must match the permission name declared in the app manifest exactly.
     */
    public static final String JPUSH_MESSAGE = "com.ixdabex.moneygovernor.permission.JPUSH_MESSAGE";
  }
}
