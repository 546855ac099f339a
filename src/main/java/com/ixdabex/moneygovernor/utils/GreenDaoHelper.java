/*
 * Opens the app database lazily, on the first DAO request, and then reuses one DaoSession for
 * every later call. The application instance supplies the context, so callers need none.
 */
package com.ixdabex.moneygovernor.utils;

import com.ixdabex.moneygovernor.Constants;
import com.ixdabex.moneygovernor.MyApp;

import db.DaoMaster;
import db.DaoSession;
import db.HotSearchBeanDao;

/**
 * Opens the app database (Constants.DB_NAME) on first use and hands out its DAOs.
 */
public class GreenDaoHelper {

    private static DaoSession daoSession;

    /**
     * This is synchronized so that two threads on first use cannot both open the database and
     * build two sessions.
     */
    private static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MyApp.getInstance(), Constants.DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    public static HotSearchBeanDao getHotSearchBeanDao() {
        return getDaoSession().getHotSearchBeanDao();
    }
}
