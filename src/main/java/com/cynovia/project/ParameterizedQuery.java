package com.cynovia.project;

import org.greenrobot.greendao.AbstractDao;

public final class ParameterizedQuery extends AbstractQuery {
    public ParameterizedQuery(QueryData data, AbstractDao dao, String sql, String[] parameters, int limitPosition, int offsetPosition) {
        super(dao, sql, parameters);
    }

    /**
     * Each argument becomes its toString form and null stays null; for example, {5, null} gives
     * {"5", null}. values must not be null.
     */
    public static ParameterizedQuery create(AbstractDao dao, String sql, Object[] values) {
        int length = values.length;
        String[] parameters = new String[length];
        for (int i = 0; i < length; i++) {
            Object value = values[i];
            if (value != null) {
                parameters[i] = value.toString();
            } else {
                parameters[i] = null;
            }
        }
        return (ParameterizedQuery) new QueryData(dao, sql, parameters).obtain();
    }
}
