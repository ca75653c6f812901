/*
 * Maps SqlGiftModel objects to rows of the gift table and back. createTable and dropTable manage
 * the schema. The bindValues methods fill an insert or update statement, and the readEntity
 * methods rebuild an object from a cursor row. Property ordinals, bind indexes and cursor offsets
 * all follow one column order: id, user name, gift id, gift code, receive time. A change to the
 * table must be made in all of them.
 */
package com.faw.sdk.models.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.faw.sdk.models.sql.SqlGiftModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "SQL_GIFT_MODEL" (greenDAO form).
 */
public class SqlGiftModelDao extends AbstractDao<SqlGiftModel, Long> {

    public static final String TABLENAME = "SQL_GIFT_MODEL";

    public static class Properties {
        /**
         * Ordinal 0 is the primary key: the _id column holds the Long key that greenDAO uses for
         * load, update and delete.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property GiftId = new Property(2, String.class, "giftId", false, "GIFT_ID");
        public final static Property GiftCode = new Property(3, String.class, "giftCode", false, "GIFT_CODE");
        /**
         * A primitive long, matching the NOT NULL column, so the receive time can never be stored
         * as NULL.
         */
        public final static Property ReceiveTime = new Property(4, long.class, "receiveTime", false, "RECEIVE_TIME");
    }

    public SqlGiftModelDao(DaoConfig config) {
        super(config);
    }

    public SqlGiftModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "SQL_GIFT_MODEL"
        // (...), and an existing table is left alone. With false, an existing table makes execSQL
        // fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SQL_GIFT_MODEL\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"USER_NAME\" TEXT,"
                + "\"GIFT_ID\" TEXT,"
                + "\"GIFT_CODE\" TEXT,"
                + "\"RECEIVE_TIME\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SQL_GIFT_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SqlGiftModel entity) {
        // Clearing first matters because greenDAO reuses the statement. A null field then stays
        // unbound, which SQLite stores as NULL, instead of keeping the previous row's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Binding index 1 is _id. It is left unbound for a new entity, so AUTOINCREMENT
            // assigns the next row id.
            stmt.bindLong(1, id);
        }
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
        String giftId = entity.getGiftId();
        if (giftId != null) {
            stmt.bindString(3, giftId);
        }
        String giftCode = entity.getGiftCode();
        if (giftCode != null) {
            stmt.bindString(4, giftCode);
        }
        stmt.bindLong(5, entity.getReceiveTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SqlGiftModel entity) {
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
        String giftId = entity.getGiftId();
        if (giftId != null) {
            stmt.bindString(3, giftId);
        }
        String giftCode = entity.getGiftCode();
        if (giftCode != null) {
            stmt.bindString(4, giftCode);
        }
        stmt.bindLong(5, entity.getReceiveTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SqlGiftModel readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+4 in property order. With offset 0, user name is column 1
        // and receive time is column 4.
        return new SqlGiftModel(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getLong(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, SqlGiftModel entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGiftId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGiftCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReceiveTime(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(SqlGiftModel entity, long rowId) {
        // Copies the new row id into the entity, so a later update or delete of the same object
        // finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SqlGiftModel entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SqlGiftModel entity) {
        // An entity without an id counts as new, so greenDAO's save inserts it rather than
        // updating it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
