package com.cynovia.project;

import org.greenrobot.greendao.AbstractDao;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The data of one built query: dao, SQL and initial parameter values. Each thread gets its own
 * query object, reused while it lives and reset to the initial values on reuse.
 */
public final class QueryData {
    public final AbstractDao dao;
    public final String sql;
    public final String[] initialValues;
    public final Map queriesForThreads = new HashMap();

    public QueryData(AbstractDao dao, String sql, String[] initialValues) {
        this.dao = dao;
        this.sql = sql;
        this.initialValues = initialValues;
    }

    public final AbstractQuery obtain() {
        Long threadId = Thread.currentThread().getId();
        synchronized (queriesForThreads) {
            WeakReference ref = (WeakReference) queriesForThreads.get(threadId);
            AbstractQuery query = ref != null ? (AbstractQuery) ref.get() : null;
            if (query == null) {
                query = new ParameterizedQuery(this, dao, sql, initialValues.clone(), -1, -1);
                queriesForThreads.put(threadId, new WeakReference(query));
            } else {
                System.arraycopy(initialValues, 0, query.parameters, 0, initialValues.length);
            }
            return query;
        }
    }
}
