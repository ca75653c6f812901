package com.cynovia.project;

import org.greenrobot.greendao.AbstractDao;

/**
 * A greenDAO query: its dao, its SQL and the values bound to the SQL's parameters. A query
 * belongs to the thread that created it.
 */
public abstract class AbstractQuery {
    public final AbstractDao dao;
    public final String sql;
    public final String[] parameters;
    public final Thread ownerThread;

    protected AbstractQuery(AbstractDao dao, String sql, String[] parameters) {
        this.dao = dao;
        this.sql = sql;
        this.parameters = parameters;
        this.ownerThread = Thread.currentThread();
    }
}
