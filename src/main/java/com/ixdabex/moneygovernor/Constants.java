package com.ixdabex.moneygovernor;

public class Constants {
    /**
     * Number of items per page for paged lists.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Changing this name opens a different database and leaves existing data behind.
     */
    public static final String DB_NAME = "governor-db";
}
