/*
 * Wraps an SQLCipher statement so greenDAO can run it through its DatabaseStatement interface;
 * each method forwards to the wrapped statement with the same arguments and result.
 */
package com.cynovia.project;

import net.sqlcipher.database.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Adapts an SQLCipher statement to greenDAO's DatabaseStatement; every call goes to the wrapped
 * statement.
 */
public final class SqlCipherStatement implements DatabaseStatement {
    public final SQLiteStatement statement;

    public SqlCipherStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    @Override
    public void execute() {
        statement.execute();
    }

    @Override
    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    /**
     * Bind indexes start at 1, as in SQLite, and pass through unchanged.
     */
    @Override
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public void clearBindings() {
        statement.clearBindings();
    }

    @Override
    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    /**
     * Closes the wrapped statement; the adapter holds nothing else to release.
     */
    @Override
    public void close() {
        statement.close();
    }

    /**
     * Hands back the SQLCipher statement itself, for callers that need the native type.
     */
    @Override
    public Object getRawStatement() {
        return statement;
    }
}
