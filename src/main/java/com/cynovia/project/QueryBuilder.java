/*
 * Builds a greenDAO select over one dao's table under the alias T. Callers first add where
 * conditions and descending sort terms, then buildQuery joins them into SELECT ... WHERE ... ORDER
 * BY and passes the SQL with its bind values to ParameterizedQuery.create. The conditions and the
 * sort text stay on the builder, so later calls extend them and each build repeats them.
 */
package com.cynovia.project;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public final class QueryBuilder {

    /**
     * Bind values in placeholder order, refilled by each buildQuery.
     */
    public final ArrayList values;
    public final ArrayList joins;
    public final ConditionCollector whereCollector;
    public final String collate = " COLLATE NOCASE";

    public final AbstractDao dao;
    /**
     * Null until the first appendOrderDesc; holds comma-separated sort terms without the ORDER BY
     * keyword.
     */
    public StringBuilder orderBy;

    public QueryBuilder(AbstractDao dao) {
        this.dao = dao;
        this.values = new ArrayList();
        this.joins = new ArrayList();
        this.whereCollector = new ConditionCollector(dao);
    }

    public final ParameterizedQuery buildQuery() {
        final String tablename = this.dao.getTablename();

        final String[] allColumns = this.dao.getAllColumns();

        final String allFieldsSelect = ShellUtils.buildSelectSql(tablename, allColumns);

        final StringBuilder queryBuilder = new StringBuilder(allFieldsSelect);

        // Without this, a second build would keep the first build's values ahead of the new ones
        // and shift every placeholder.
        this.values.clear();

        final Iterator joinIterator = this.joins.iterator();

        // Joins are not supported
        if (joinIterator.hasNext()) {
            CommonHelper.requireJoin(joinIterator.next());

            queryBuilder.append(" JOIN \"");
            throw null;
        }

        if (!this.whereCollector.conditions.isEmpty()) {
            queryBuilder.append(" WHERE ");
            final ListIterator iterator = this.whereCollector.conditions.listIterator();
            while (iterator.hasNext()) {
                // hasPrevious is false only before the first condition, so conditions A and B give
                // "A AND B" with no leading AND.
                if (iterator.hasPrevious()) {
                    queryBuilder.append(" AND ");
                }
                final WhereCondition condition = (WhereCondition) iterator.next();
                // The T alias matches the alias of the select, and each condition's values are
                // added in the order of its placeholders.
                condition.appendTo(queryBuilder, "T");
                condition.appendValuesTo(this.values);
            }
        }

        final Iterator joinIterator2 = this.joins.iterator();

        if (joinIterator2.hasNext()) {
            CommonHelper.requireJoin(joinIterator2.next());
            throw null;
        }

        if (orderBy != null && orderBy.length() > 0) {
            queryBuilder.append(" ORDER BY ");
            queryBuilder.append(orderBy);
        }

        return ParameterizedQuery.create(
                dao,
                queryBuilder.toString(),
                values.toArray()
        );
    }

    /**
     * For a String NAME and an int AGE this adds T.'NAME' COLLATE NOCASE DESC,T.'AGE' DESC.
     */
    public final void appendOrderDesc(Property... properties) {
        for (Property property : properties) {
            final StringBuilder before = orderBy;

            // A comma is added only when terms are already there, so the first term has none.
            if (before == null) {
                orderBy = new StringBuilder();
            } else if (before.length() > 0) {
                orderBy.append(",");
            }

            final StringBuilder target = orderBy;
            this.whereCollector.checkProperty(property);
            target.append("T").append('.').append('\'').append(property.columnName).append('\'');

            // Only String columns sort case-insensitively.
            if (String.class.equals(property.type) && collate != null) {
                orderBy.append(collate);
            }

            orderBy.append(" DESC");
        }
    }

    /**
     * The first condition's property is always checked. Among the rest, only property conditions
     * are checked; others are added as given.
     */
    public final void addWhere(
            WhereCondition.PropertyCondition cond,
            WhereCondition... condMore) {

        this.whereCollector.checkProperty(
                cond.property
        );

        // Conditions keep the order of the calls, which sets both the AND order and the value
        // order.
        this.whereCollector.conditions.add(cond);

        for (WhereCondition condition : condMore) {
            if (condition instanceof WhereCondition.PropertyCondition) {
                this.whereCollector.checkProperty(
                        ((WhereCondition.PropertyCondition) condition).property
                );
            }

            this.whereCollector.conditions.add(condition);
        }
    }

}
