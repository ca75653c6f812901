/*
 * Ties the three DAO classes to one database. The static helpers create or drop all three tables
 * in a fixed order. The constructor registers each DAO class under the schema version, and
 * newSession builds a DaoSession from the registered configs. OpenHelper opens the database file
 * at the same version and creates the tables on first open.
 */
package com.faw.sdk.models.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the SDK database (greenDAO form): schema version, table creation and sessions.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passed to both the master and OpenHelper, so both agree on the version stored in the
     * database file.
     */
    public static final int SCHEMA_VERSION = 3;

    public static void createAllTables(Database db, boolean ifNotExists) {
        SqlGiftModelDao.createTable(db, ifNotExists);
        SqlLiveRedPacketModelDao.createTable(db, ifNotExists);
        SqlUserAccountDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        SqlGiftModelDao.dropTable(db, ifExists);
        SqlLiveRedPacketModelDao.dropTable(db, ifExists);
        SqlUserAccountDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform SQLiteDatabase in greenDAO's StandardDatabase and delegates to the
        // other constructor, so both paths register the same three DAOs.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(SqlGiftModelDao.class);
        registerDaoClass(SqlLiveRedPacketModelDao.class);
        registerDaoClass(SqlUserAccountDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Defaults to the Session identity scope, so repeated loads of one key within a session
        // return the same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open; an upgrade is left to the subclass.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}
