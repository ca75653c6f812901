/*
 * Adapts an Android SQLiteStatement to the greenDAO DatabaseStatement interface; each call is
 * forwarded unchanged to the wrapped statement.
 */
package com.cynovia.project;

import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

public final class SQLiteStatementWrapper implements DatabaseStatement {
    public final SQLiteStatement statement;

    public SQLiteStatementWrapper(SQLiteStatement sQLiteStatement) {
        this.statement = sQLiteStatement;
    }

    public final void bindBlob(int i, byte[] bArr) {
        this.statement.bindBlob(i, bArr);
    }

    public final void bindDouble(int i, double d) {
        this.statement.bindDouble(i, d);
    }

    public final void bindLong(int i, long j) {
        this.statement.bindLong(i, j);
    }

    public final void bindNull(int i) {
        this.statement.bindNull(i);
    }

    /**
     * SQLiteStatement.bindString rejects null with IllegalArgumentException, so null values need
     * bindNull.
     */
    public final void bindString(int i, String str) {
        this.statement.bindString(i, str);
    }

    /**
     * Clears all bound values, so a reused statement must be bound again before it runs.
     */
    public final void clearBindings() {
        this.statement.clearBindings();
    }

    public final void close() {
        this.statement.close();
    }

    public final void execute() {
        this.statement.execute();
    }

    /**
     * Returns the new row id, or -1 when the insert fails.
     */
    public final long executeInsert() {
        return this.statement.executeInsert();
    }

    /**
     * Exposes the wrapped SQLiteStatement for callers that need the platform object.
     */
    public final Object getRawStatement() {
        return this.statement;
    }

    /**
     * Throws SQLiteDoneException when the query returns no rows.
     */
    public final long simpleQueryForLong() {
        return this.statement.simpleQueryForLong();
    }
}
