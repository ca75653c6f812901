/*
 * Opens the SQLite database "FawSdkGreenDao" through greenDAO's DaoMaster.OpenHelper. On a version
 * increase it first runs the base upgrade, then has DatabaseHelper migrate the gift, user-account
 * and live red-packet tables with a MigrateCallback coded 18 that is bound to this helper.
 */
package com.cynovia.project;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.faw.sdk.models.greendao.DaoMaster;
import com.faw.sdk.models.greendao.SqlGiftModelDao;
import com.faw.sdk.models.greendao.SqlLiveRedPacketModelDao;
import com.faw.sdk.models.greendao.SqlUserAccountDao;
import com.faw.sdk.utils.Logger;

public final class GreenDaoOpenHelper extends DaoMaster.OpenHelper {
    public GreenDaoOpenHelper(Context context) {
        super(context, "FawSdkGreenDao");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        Logger.debug("OrmDaoOpenHelper --> onUpgrade , Old : " + oldVersion + " , New : " + newVersion);
        // 旧版本小于新版本时迁移升级数据表
        if (oldVersion < newVersion) {
            DatabaseHelper.getInstance().migrateUpgrade(db, new MigrateCallback(18, this), new Class[]{
                    SqlGiftModelDao.class, SqlUserAccountDao.class,
                    SqlLiveRedPacketModelDao.class, SqlLiveRedPacketModelDao.class
            });
        }
    }

}
