package com.cynovia.project;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.faw.sdk.models.greendao.DaoMaster;
import com.faw.sdk.models.greendao.DaoSession;
import com.faw.sdk.models.greendao.SqlUserAccountDao;
import com.faw.sdk.models.sql.SqlUserAccount;
import com.faw.sdk.utils.Logger;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The faw SDK's account database ("FawSdkGreenDao" through GreenDaoOpenHelper): one row per user
 * name with the last login's password and token and the times of the last login, notice query and
 * activity query. The times are recorded on the row that the last login stored. Also migrates the
 * tables when the schema version rises.
 */
public final class DatabaseHelper {

    public static volatile DatabaseHelper instance;

    public DaoSession daoSession;
    /** the user name of the account the last login stored */
    public String loginUserName;

    public static DatabaseHelper getInstance() {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the database; an older schema is migrated while it opens.
     */
    public final void init(Context context) {
        if (daoSession == null) {
            GreenDaoOpenHelper openHelper = new GreenDaoOpenHelper(context.getApplicationContext());
            daoSession = new DaoMaster(openHelper.getWritableDb()).newSession();
        }
    }

    public final SqlUserAccountDao getUserAccountDao() {
        return daoSession.getSqlUserAccountDao();
    }

    public final SqlUserAccount queryUserAccount(String userName) {
        return getUserAccountDao().queryBuilder()
                .where(SqlUserAccountDao.Properties.UserName.eq(userName))
                .unique();
    }

    /**
     * The account that logged in last on this device, or null when none did.
     */
    public final SqlUserAccount queryLastLoginAccount() {
        List<SqlUserAccount> accounts = getUserAccountDao().queryBuilder()
                .orderDesc(SqlUserAccountDao.Properties.LoginTime)
                .limit(1)
                .list();
        return accounts.isEmpty() ? null : accounts.get(0);
    }

    /**
     * Stores the account of a login: a known user name gets the new password and token and keeps
     * its recorded times.
     */
    public final void insertUserAccount(SqlUserAccount account) {
        SqlUserAccount stored = queryUserAccount(account.getUserName());
        if (stored == null) {
            getUserAccountDao().insert(account);
        } else {
            stored.setPassword(account.getPassword());
            stored.setToken(account.getToken());
            getUserAccountDao().update(stored);
        }
        loginUserName = account.getUserName();
        Logger.debug("Insert User Account : " + account.getUserName());
    }

    public final void recordLoginTime() {
        SqlUserAccount account = currentAccount();
        if (account != null) {
            account.setLoginTime(System.currentTimeMillis());
            getUserAccountDao().update(account);
        }
    }

    public final void recordNoticeQueryTime() {
        SqlUserAccount account = currentAccount();
        if (account != null) {
            account.setNoticeQueryTime(System.currentTimeMillis());
            getUserAccountDao().update(account);
        }
    }

    public final void recordActivityQueryTime() {
        SqlUserAccount account = currentAccount();
        if (account != null) {
            account.setActivityQueryTime(System.currentTimeMillis());
            getUserAccountDao().update(account);
        }
    }

    /**
     * The row of the last login's account, or null when no login stored one.
     */
    private SqlUserAccount currentAccount() {
        if (loginUserName == null) {
            Logger.warn("记录时间失败，尚未保存登录的用户");
            return null;
        }
        return queryUserAccount(loginUserName);
    }

    /**
     * Keeps the rows of the given tables across a schema change: each existing table is copied to
     * a temporary table, all tables are dropped and created anew through the callback, and the
     * columns that both versions have are copied back (new non-null number columns get 0).
     */
    @SafeVarargs
    public final void migrateUpgrade(SQLiteDatabase sqLiteDatabase, MigrateCallback callback,
                                     Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqLiteDatabase);
        Logger.debug("Migrate Upgrade , Tables : " + daoClasses.length);
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            if (!tableExists(db, false, table)) {
                continue;
            }
            String tempTable = table + "_TEMP";
            db.execSQL("DROP TABLE IF EXISTS \"" + tempTable + "\"");
            db.execSQL("CREATE TEMPORARY TABLE \"" + tempTable + "\" AS SELECT * FROM \"" + table + "\"");
        }
        callback.onDropAllTables(db, true);
        callback.onCreateAllTables(db, false);
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            String tempTable = table + "_TEMP";
            if (!tableExists(db, true, tempTable)) {
                continue;
            }
            List<String> oldColumns = columnsOf(db, tempTable);
            StringBuilder columns = new StringBuilder();
            StringBuilder values = new StringBuilder();
            for (Property property : config.properties) {
                String select;
                if (oldColumns.contains(property.columnName)) {
                    select = "\"" + property.columnName + "\"";
                } else if (property.type.isPrimitive()) {
                    select = "0";
                } else {
                    continue;
                }
                if (columns.length() > 0) {
                    columns.append(',');
                    values.append(',');
                }
                columns.append('"').append(property.columnName).append('"');
                values.append(select);
            }
            if (columns.length() > 0) {
                db.execSQL("INSERT INTO \"" + table + "\" (" + columns + ") SELECT " + values
                        + " FROM \"" + tempTable + "\"");
            }
            db.execSQL("DROP TABLE \"" + tempTable + "\"");
        }
    }

    private static boolean tableExists(Database db, boolean temporary, String table) {
        String master = temporary ? "sqlite_temp_master" : "sqlite_master";
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = ? AND name = ?",
                new String[]{"table", table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columnsOf(Database db, String table) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            for (String name : cursor.getColumnNames()) {
                columns.add(name);
            }
        } finally {
            cursor.close();
        }
        return columns;
    }
}
