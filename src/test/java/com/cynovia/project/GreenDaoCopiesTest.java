/*
 * Checks QueryBuilder and SdkCallbackHub against NoteDao, a minimal DAO whose two properties give
 * the builder its table and column names. The first test checks the SQL text that buildQuery
 * produces, the order of its bound parameters, and that a condition on a property from outside the
 * DAO is refused. The second test checks that stored entities are held through WeakReference. A
 * garbage-collected entity then reads back as null while its key stays in the map.
 */
package com.cynovia.project;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.WhereCondition;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GreenDaoCopiesTest {

    /**
     * Every read, bind and key method returns null, false or nothing; only TABLENAME and the
     * Properties fields matter, because greenDAO's DaoConfig reads the table and column names from
     * this class by reflection.
     */
    public static class NoteDao extends AbstractDao<Object, Long> {
        public static final String TABLENAME = "NOTE";

        public static class Properties {
            public static final Property Id = new Property(0, Long.class, "id", true, "_id");
            public static final Property Title = new Property(1, String.class, "title", false, "TITLE");
        }

        public NoteDao() {
            // No statement runs on the database passed here: the tests only build SQL text and
            // parameters from the DAO's properties.
            super(new DaoConfig(new SqlCipherDatabase(null), NoteDao.class));
        }

        protected Object readEntity(Cursor cursor, int offset) { return null; }
        protected Long readKey(Cursor cursor, int offset) { return null; }
        protected void readEntity(Cursor cursor, Object entity, int offset) { }
        protected void bindValues(DatabaseStatement stmt, Object entity) { }
        protected void bindValues(SQLiteStatement stmt, Object entity) { }
        protected Long updateKeyAfterInsert(Object entity, long rowId) { return rowId; }
        protected Long getKey(Object entity) { return null; }
        protected boolean hasKey(Object entity) { return false; }
        protected boolean isEntityUpdateable() { return true; }
    }

    @Test
    public void queryBuilderWritesSqlWithItsParametersInOrder() {
        QueryBuilder builder = new QueryBuilder(new NoteDao());
        // The cast is needed because gt returns the general WhereCondition type. Conditions are
        // given Id first and Title second, so their placeholders and parameters come out in that
        // order.
        builder.addWhere((WhereCondition.PropertyCondition) NoteDao.Properties.Id.gt(5),
                NoteDao.Properties.Title.like("a%"));
        // Per the expected SQL, the String column Title gets COLLATE NOCASE while the Long column
        // _id does not, and each key keeps the order given here.
        builder.appendOrderDesc(NoteDao.Properties.Title, NoteDao.Properties.Id);
        ParameterizedQuery query = builder.buildQuery();
        assertEquals("SELECT T.\"_id\",T.\"TITLE\" FROM \"NOTE\" T  WHERE T.\"_id\">? AND T.\"TITLE\" LIKE ?"
                + " ORDER BY T.'TITLE' COLLATE NOCASE DESC,T.'_id' DESC", query.sql);
        // Parameters come back as strings: the Long 5 from gt(5) becomes "5".
        assertArrayEquals(new String[]{"5", "a%"}, query.parameters);

        // This Property has the same ordinal, type and column as NoteDao.Properties.Id but is a
        // different object, so the DaoException shows that addWhere matches properties against the
        // DAO's own set, not by name.
        Property foreign = new Property(0, Long.class, "id", true, "_id");
        try {
            builder.addWhere((WhereCondition.PropertyCondition) foreign.eq(1));
            fail();
        } catch (DaoException expected) {
        }
    }

    @Test
    public void identityScopeHoldsEntitiesWeakly() throws Exception {
        SdkCallbackHub scope = new SdkCallbackHub(26);
        Object entity = new Object();
        scope.put(1L, entity);
        assertSame(entity, scope.get(1L));
        // primary is read through a raw Map cast: the stored value is a WeakReference wrapping the
        // entity, not the entity itself.
        assertTrue(((Map) scope.primary).get(1L) instanceof WeakReference);
        // detach removes an entry only when the given object is the one stored: a fresh Object
        // returns false and leaves it, the same entity returns true and removes it, so get then
        // returns null.
        assertFalse(scope.detach(1L, new Object()));
        assertTrue(scope.detach(1L, entity));
        assertNull(scope.get(1L));

        // No strong reference to this object is kept, so it can be collected; System.gc is only a
        // request, hence up to 50 rounds of gc plus 10 ms sleep until the reference clears.
        scope.putNoLock(2L, new Object());
        for (int i = 0; i < 50 && scope.getNoLock(2L) != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(scope.getNoLock(2L));
        // Clearing the reference does not remove the key: getNoLock returns null for a cleared
        // reference while the entry itself stays in primary.
        assertTrue(((Map) scope.primary).containsKey(2L));
    }
}
