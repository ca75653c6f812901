package com.cynovia.project;

import com.faw.sdk.models.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Drops and re-creates the tables during a migration. Kind 18 is the one GreenDaoOpenHelper
 * passes with itself as owner: the tables of the SDK's DaoMaster.
 */
public final class MigrateCallback {

    public final int kind;
    public final Object owner;

    public MigrateCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onCreateAllTables(Database db, boolean ifNotExists) {
        DaoMaster.createAllTables(db, ifNotExists);
    }

    public final void onDropAllTables(Database db, boolean ifExists) {
        DaoMaster.dropAllTables(db, ifExists);
    }
}
