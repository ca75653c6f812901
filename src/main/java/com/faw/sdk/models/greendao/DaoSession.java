/*
 * Builds one DAO per table for a session. Each DaoConfig from the master's map is cloned and given
 * the requested identity scope. The clone is then handed to its DAO, and the DAO is registered
 * under its entity class. clear empties the three identity caches, and only the account DAO has a
 * getter here.
 */
package com.faw.sdk.models.greendao;

import com.faw.sdk.models.sql.SqlGiftModel;
import com.faw.sdk.models.sql.SqlUserAccount;
import com.faw.sdk.models.sql.redPacket.SqlLiveRedPacketModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The session over the SDK database's three DAOs (greenDAO form).
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig sqlUserAccountDaoConfig;
    private final DaoConfig sqlGiftModelDaoConfig;
    private final DaoConfig sqlLiveRedPacketModelDaoConfig;

    private final SqlUserAccountDao sqlUserAccountDao;
    private final SqlGiftModelDao sqlGiftModelDao;
    private final SqlLiveRedPacketModelDao sqlLiveRedPacketModelDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope off the master's shared config, so two
        // sessions never share cached entities.
        sqlUserAccountDaoConfig = daoConfigMap.get(SqlUserAccountDao.class).clone();
        sqlUserAccountDaoConfig.initIdentityScope(type);
        sqlGiftModelDaoConfig = daoConfigMap.get(SqlGiftModelDao.class).clone();
        sqlGiftModelDaoConfig.initIdentityScope(type);
        sqlLiveRedPacketModelDaoConfig = daoConfigMap.get(SqlLiveRedPacketModelDao.class).clone();
        sqlLiveRedPacketModelDaoConfig.initIdentityScope(type);

        sqlUserAccountDao = new SqlUserAccountDao(sqlUserAccountDaoConfig, this);
        sqlGiftModelDao = new SqlGiftModelDao(sqlGiftModelDaoConfig, this);
        sqlLiveRedPacketModelDao = new SqlLiveRedPacketModelDao(sqlLiveRedPacketModelDaoConfig, this);

        // Registration maps each entity class to its DAO, so the session's generic insert, load
        // and delete calls reach the right table.
        registerDao(SqlUserAccount.class, sqlUserAccountDao);
        registerDao(SqlGiftModel.class, sqlGiftModelDao);
        registerDao(SqlLiveRedPacketModel.class, sqlLiveRedPacketModelDao);
    }

    public void clear() {
        // Drops cached objects only; the rows in the database are untouched, and later loads read
        // them fresh.
        sqlUserAccountDaoConfig.clearIdentityScope();
        sqlGiftModelDaoConfig.clearIdentityScope();
        sqlLiveRedPacketModelDaoConfig.clearIdentityScope();
    }

    public SqlUserAccountDao getSqlUserAccountDao() {
        return sqlUserAccountDao;
    }
}
