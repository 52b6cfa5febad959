/*
 * Keeps one process-wide greenDAO session open on a per-user database file and reopens it when the
 * user changes. initDatabase works out the file name, closes any open helper and session, then
 * opens a writable database. getDaoSession opens the database lazily for the current user, and
 * closeDatabase clears all three static fields. Every method is synchronized on the class, so
 * these fields change together.
 */
package com.belvavik.olinking.core;

import android.text.TextUtils;

import com.belvavik.olinking.greendao.DaoMaster;
import com.belvavik.olinking.greendao.DaoSession;

/**
 * greenDAO 数据库：每个用户一个库（olinking_用户id.db），未登录时用 olinking.db
 */
public class GreenDaoHelper {

    private static DaoMaster.DevOpenHelper helper;
    private static DaoSession daoSession;
    private static String dbName;

    /**
     * 打开用户的数据库，库名不变时不重复打开
     */
    public static synchronized void initDatabase(String userId) {
        // An empty or null id maps to "olinking.db"; for example, id "42" gives "olinking_42.db".
        String name = TextUtils.isEmpty(userId) ? "olinking.db" : "olinking_" + userId + ".db";
        // The same file with a live session is reused instead of being reopened.
        if (daoSession != null && name.equals(dbName)) {
            return;
        }
        // The previous helper is closed before the fields are overwritten, so its connection does
        // not stay open with no reference to it.
        closeDatabase();
        helper = new DaoMaster.DevOpenHelper(TApplication.getApplication(), name);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        daoSession = daoMaster.newSession();
        dbName = name;
    }

    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            // The lazy open uses the user id that GlobalInfoOA holds at that moment.
            initDatabase(GlobalInfoOA.getInstance().getUserId());
        }
        return daoSession;
    }

    public static synchronized void closeDatabase() {
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
        if (helper != null) {
            helper.close();
            helper = null;
        }
        // Clearing the name makes the next initDatabase reopen the file even for the same user.
        dbName = null;
    }
}
