/*
 * Adapts a SQLCipher SQLiteDatabase to greenDAO's Database interface so greenDAO can work on an
 * encrypted database. Each method forwards to the wrapped instance, and compiled statements are
 * wrapped in SqlCipherStatement.
 */
package com.cynovia.project;

import android.database.Cursor;

import net.sqlcipher.database.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

public final class SqlCipherDatabase implements Database {
    public final SQLiteDatabase sqliteDatabase;

    public SqlCipherDatabase(SQLiteDatabase database) {
        this.sqliteDatabase = database;
    }

    @Override
    public final void beginTransaction() {
        this.sqliteDatabase.beginTransaction();
    }

    @Override
    public final void close() {
        this.sqliteDatabase.close();
    }

    @Override
    public final DatabaseStatement compileStatement(String sql) {
        // greenDAO expects its own DatabaseStatement type, so the SQLCipher statement is wrapped
        // rather than returned directly.
        return new SqlCipherStatement(this.sqliteDatabase.compileStatement(sql));
    }

    @Override
    public final void endTransaction() {
        this.sqliteDatabase.endTransaction();
    }

    @Override
    public final void execSQL(String sql) {
        this.sqliteDatabase.execSQL(sql);
    }

    @Override
    public final Object getRawDatabase() {
        // Exposes the wrapped SQLCipher object to callers that need operations the interface does
        // not cover.
        return this.sqliteDatabase;
    }

    @Override
    public final boolean inTransaction() {
        return this.sqliteDatabase.inTransaction();
    }

    @Override
    public final boolean isDbLockedByCurrentThread() {
        return this.sqliteDatabase.isDbLockedByCurrentThread();
    }

    @Override
    public final boolean isOpen() {
        return this.sqliteDatabase.isOpen();
    }

    @Override
    public final Cursor rawQuery(String sql, String[] selectionArgs) {
        return this.sqliteDatabase.rawQuery(sql, selectionArgs);
    }

    @Override
    public final void setTransactionSuccessful() {
        // As with SQLite, changes made since beginTransaction are committed by endTransaction only
        // if this was called first; otherwise they are rolled back.
        this.sqliteDatabase.setTransactionSuccessful();
    }

    @Override
    public final void execSQL(String sql, Object[] bindArgs) {
        this.sqliteDatabase.execSQL(sql, bindArgs);
    }
}
