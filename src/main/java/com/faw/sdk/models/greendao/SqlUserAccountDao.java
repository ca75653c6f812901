/*
 * Maps SqlUserAccount objects to rows of the account table and back. createTable and dropTable
 * manage the schema. The bindValues methods fill a statement, and the readEntity methods rebuild
 * an object from a cursor row. Columns follow one order throughout: id, user name, password,
 * token, login time, notice query time, activity query time. A change to the table must be made in
 * the properties, the binds and the reads alike.
 */
package com.faw.sdk.models.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.faw.sdk.models.sql.SqlUserAccount;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "SQL_USER_ACCOUNT" (greenDAO form). The user name is unique.
 */
public class SqlUserAccountDao extends AbstractDao<SqlUserAccount, Long> {

    public static final String TABLENAME = "SQL_USER_ACCOUNT";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * USER_NAME is UNIQUE, so a second plain insert with an existing name fails. A NULL name
         * is not caught, because SQLite allows several NULLs in a unique column.
         */
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
        public final static Property Token = new Property(3, String.class, "token", false, "TOKEN");
        /**
         * The three time columns are primitive longs bound from primitive getters, so none of them
         * can be NULL.
         */
        public final static Property LoginTime = new Property(4, long.class, "loginTime", false, "LOGIN_TIME");
        public final static Property NoticeQueryTime = new Property(5, long.class, "noticeQueryTime", false, "NOTICE_QUERY_TIME");
        public final static Property ActivityQueryTime = new Property(6, long.class, "activityQueryTime", false, "ACTIVITY_QUERY_TIME");
    }

    public SqlUserAccountDao(DaoConfig config) {
        super(config);
    }

    public SqlUserAccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true an existing table is left alone; with false, an existing table
        // makes execSQL fail.
        db.execSQL("CREATE TABLE " + constraint + "\"SQL_USER_ACCOUNT\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"USER_NAME\" TEXT UNIQUE ,"
                + "\"PASSWORD\" TEXT,"
                + "\"TOKEN\" TEXT,"
                + "\"LOGIN_TIME\" INTEGER NOT NULL ,"
                + "\"NOTICE_QUERY_TIME\" INTEGER NOT NULL ,"
                + "\"ACTIVITY_QUERY_TIME\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SQL_USER_ACCOUNT\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SqlUserAccount entity) {
        // Cleared first because the statement is reused. An unset name, password or token then
        // stays NULL instead of keeping the previous row's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }
        // Bind indexes 5 to 7 match property ordinals 4 to 6. They are one higher because SQL
        // binding counts from 1, while cursor offsets count from 0.
        stmt.bindLong(5, entity.getLoginTime());
        stmt.bindLong(6, entity.getNoticeQueryTime());
        stmt.bindLong(7, entity.getActivityQueryTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SqlUserAccount entity) {
        // Same bindings as above, for the platform SQLiteStatement; keep the two methods in step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }
        stmt.bindLong(5, entity.getLoginTime());
        stmt.bindLong(6, entity.getNoticeQueryTime());
        stmt.bindLong(7, entity.getActivityQueryTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SqlUserAccount readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+6. With offset 0, token is column 3 and activity query
        // time is column 6.
        return new SqlUserAccount(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getLong(offset + 4),
                cursor.getLong(offset + 5),
                cursor.getLong(offset + 6));
    }

    @Override
    public void readEntity(Cursor cursor, SqlUserAccount entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setToken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLoginTime(cursor.getLong(offset + 4));
        entity.setNoticeQueryTime(cursor.getLong(offset + 5));
        entity.setActivityQueryTime(cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(SqlUserAccount entity, long rowId) {
        // Copies the new row id into the entity, so later updates of the same object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SqlUserAccount entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SqlUserAccount entity) {
        // An entity without an id counts as new, so greenDAO's save inserts it, and the unique
        // name may then reject it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
