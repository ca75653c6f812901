package com.cynovia.project;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;

import java.util.ArrayList;

/**
 * Where-conditions of a query builder, and the check that a property belongs to the builder's dao.
 */
public final class ConditionCollector {
    public final AbstractDao dao;
    public final ArrayList conditions = new ArrayList();

    public ConditionCollector(AbstractDao dao) {
        this.dao = dao;
    }

    /** Throws DaoException for a property that is not one of the dao's own (compared by identity). */
    public final void checkProperty(Property property) {
        if (dao != null) {
            for (Property own : dao.getProperties()) {
                if (own == property) {
                    return;
                }
            }
            throw new DaoException("Property '" + property.name + "' is not part of " + dao);
        }
    }
}
