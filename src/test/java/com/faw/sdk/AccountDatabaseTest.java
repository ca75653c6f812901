/*
 * Builds an older FawSdkGreenDao database at version 2 with one account row, using a plain
 * SQLiteOpenHelper, and then opens it through DatabaseHelper. The test checks that the old row
 * survives with a login time of zero and that the gift table exists but is empty. A second insert
 * under the same user name must update that row instead of adding one, and recording a login time
 * must make it the last login account.
 */
package com.faw.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.robolectric.RuntimeEnvironment;

import com.cynovia.project.DatabaseHelper;
import com.faw.sdk.models.sql.SqlGiftModel;
import com.faw.sdk.models.sql.SqlUserAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * GreenDaoOpenHelper's upgrade keeps the account rows of an older "FawSdkGreenDao" schema.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountDatabaseTest {

    @Test
    public void upgradeKeepsAccountsAndAddsTimeColumns() {
        Context context = RuntimeEnvironment.getApplication();
        // Version 2 and a table without any time column make up the older schema; onUpgrade is
        // empty because this helper only ever creates the file.
        SQLiteOpenHelper old = new SQLiteOpenHelper(context, "FawSdkGreenDao", null, 2) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE SQL_USER_ACCOUNT (_id INTEGER PRIMARY KEY AUTOINCREMENT, USER_NAME TEXT, PASSWORD TEXT, TOKEN TEXT)");
                db.execSQL("INSERT INTO SQL_USER_ACCOUNT (USER_NAME, PASSWORD, TOKEN) VALUES (?, ?, ?)",
                        new Object[]{"player1", "pw1", "tk1"});
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // getWritableDatabase runs onCreate and inserts the row; closing afterwards leaves the
        // file free for DatabaseHelper to open.
        old.getWritableDatabase();
        old.close();

        // Resetting the singleton makes getInstance build a new helper, so init opens this test's
        // database rather than reusing an earlier one.
        DatabaseHelper.instance = null;
        DatabaseHelper helper = DatabaseHelper.getInstance();
        helper.init(context);

        SqlUserAccount kept = helper.queryUserAccount("player1");
        assertNotNull(kept);
        assertEquals("pw1", kept.getPassword());
        // The old row had no time column, so a login time of 0 shows the upgraded row reads the
        // added column as zero.
        assertEquals(0L, kept.getLoginTime());
        // count returning at all shows the gift table exists after the upgrade; 0 shows it starts
        // empty.
        assertEquals(0L, helper.daoSession.getDao(SqlGiftModel.class).count());

        // a new login of the same name updates the row and its time is recorded on it
        helper.insertUserAccount(new SqlUserAccount("player1", "pw2", "tk2"));
        helper.recordLoginTime();
        // Still one row: the insert with the same user name replaced the fields of the existing
        // account.
        assertEquals(1L, helper.getUserAccountDao().count());
        SqlUserAccount updated = helper.queryUserAccount("player1");
        assertEquals("tk2", updated.getToken());
        // recordLoginTime marks the updated account, so queryLastLoginAccount returns that same
        // user name.
        assertEquals(updated.getUserName(), helper.queryLastLoginAccount().getUserName());
    }
}
