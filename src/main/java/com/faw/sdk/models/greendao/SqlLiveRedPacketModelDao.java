/*
 * Maps SqlLiveRedPacketModel objects to rows of the live red packet table and back. createTable
 * and dropTable manage the schema. The bindValues methods fill a statement, and the readEntity
 * methods rebuild an object from a cursor row. Property ordinals, bind indexes and cursor offsets
 * all follow one order: id, user name, packet id, reward type, amount, receive time. A change to
 * the table must be made in all of them.
 */
package com.faw.sdk.models.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.faw.sdk.models.sql.redPacket.SqlLiveRedPacketModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "SQL_LIVE_RED_PACKET_MODEL" (greenDAO form).
 */
public class SqlLiveRedPacketModelDao extends AbstractDao<SqlLiveRedPacketModel, Long> {

    public static final String TABLENAME = "SQL_LIVE_RED_PACKET_MODEL";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property PacketId = new Property(2, String.class, "packetId", false, "PACKET_ID");
        /**
         * A boxed Integer over a nullable column, so a packet without a reward type is stored as
         * NULL and read back as null, unlike receiveTime.
         */
        public final static Property RewardType = new Property(3, Integer.class, "rewardType", false, "REWARD_TYPE");
        /**
         * The amount is kept as TEXT; no numeric format is checked on the way in or out.
         */
        public final static Property Amount = new Property(4, String.class, "amount", false, "AMOUNT");
        public final static Property ReceiveTime = new Property(5, long.class, "receiveTime", false, "RECEIVE_TIME");
    }

    public SqlLiveRedPacketModelDao(DaoConfig config) {
        super(config);
    }

    public SqlLiveRedPacketModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true an existing table is left alone; with false, an existing table
        // makes execSQL fail.
        db.execSQL("CREATE TABLE " + constraint + "\"SQL_LIVE_RED_PACKET_MODEL\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"USER_NAME\" TEXT,"
                + "\"PACKET_ID\" TEXT,"
                + "\"REWARD_TYPE\" INTEGER,"
                + "\"AMOUNT\" TEXT,"
                + "\"RECEIVE_TIME\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SQL_LIVE_RED_PACKET_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SqlLiveRedPacketModel entity) {
        // Cleared first because the statement is reused. A null field stays unbound, and SQLite
        // stores it as NULL instead of keeping the previous row's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
        String packetId = entity.getPacketId();
        if (packetId != null) {
            stmt.bindString(3, packetId);
        }
        Integer rewardType = entity.getRewardType();
        if (rewardType != null) {
            // bindLong widens the Integer, and readEntity narrows it back with getInt, so the
            // value round-trips unchanged within int range.
            stmt.bindLong(4, rewardType);
        }
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(5, amount);
        }
        stmt.bindLong(6, entity.getReceiveTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SqlLiveRedPacketModel entity) {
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
        String packetId = entity.getPacketId();
        if (packetId != null) {
            stmt.bindString(3, packetId);
        }
        Integer rewardType = entity.getRewardType();
        if (rewardType != null) {
            stmt.bindLong(4, rewardType);
        }
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(5, amount);
        }
        stmt.bindLong(6, entity.getReceiveTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SqlLiveRedPacketModel readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+5. With offset 0, reward type is column 3, amount is
        // column 4 and receive time is column 5.
        return new SqlLiveRedPacketModel(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.getLong(offset + 5));
    }

    @Override
    public void readEntity(Cursor cursor, SqlLiveRedPacketModel entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPacketId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // isNull is checked before getInt, so a NULL reward type comes back as null and not as a
        // number that looks like a real type.
        entity.setRewardType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setAmount(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReceiveTime(cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(SqlLiveRedPacketModel entity, long rowId) {
        // Copies the new row id into the entity, so later updates of the same object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SqlLiveRedPacketModel entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SqlLiveRedPacketModel entity) {
        // An entity without an id counts as new, so greenDAO's save inserts it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
