package com.cynovia.project;

import org.greenrobot.greendao.AbstractDao;

public final class ParameterizedQuery extends AbstractQuery {
    public ParameterizedQuery(QueryBuilder builder, AbstractDao abstractDao, String str, String[] strArr, int i, int i1) {
        super(abstractDao, str, strArr);
    }

    /**
     * Each argument becomes its toString form and null stays null; for example, {5, null} gives
     * {"5", null}. objArr must not be null.
     */
    public static ParameterizedQuery create(AbstractDao abstractDao, String str, Object[] objArr) {
        int length = objArr.length;
        String[] strArr = new String[length];
        for (int i = 0; i < length; i++) {
            Object obj = objArr[i];
            if (obj != null) {
                strArr[i] = obj.toString();
            } else {
                strArr[i] = null;
            }
        }
        return (ParameterizedQuery) new QueryBuilder(abstractDao, str, strArr).obtain();
    }
}
