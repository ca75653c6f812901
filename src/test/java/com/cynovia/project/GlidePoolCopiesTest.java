/*
 * Robolectric tests of two behaviours of SdkCallbackHub. Built with 9, it pools bitmaps grouped by
 * size and config, and the test follows the groups through put, removeLast and get by reading
 * toString. Built with 11, it keeps write-lock entries per key in primary and spare entries in
 * secondary. The test puts a hand-made entry into the map and drives releaseLock on it.
 */
package com.cynovia.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;
import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlidePoolCopiesTest {

    @Test
    public void groupedMapTakesTheLeastRecentlyUsedGroupAndDropsEmptiedOnes() {
        SdkCallbackHub strategy = new SdkCallbackHub(9);
        Bitmap small1 = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Bitmap big = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        Bitmap small2 = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        strategy.put(small1);
        strategy.put(big);
        strategy.put(small2);
        // Bitmaps of equal size and config share a group, so the two 10x10 bitmaps are counted
        // together, and the groups print in the order they were created.
        assertEquals("AttributeStrategy:\n  GroupedLinkedMap( {[10x10], ARGB_8888:2}, {[20x20], ARGB_8888:1} )",
                strategy.toString());
        // removeLast takes from the last listed group. Taking its only bitmap empties it, so the
        // 20x20 group is dropped.
        assertSame(big, strategy.removeLast());
        // Within a group, the bitmap put most recently comes out first.
        assertSame(small2, strategy.removeLast());
        assertEquals("AttributeStrategy:\n  GroupedLinkedMap( {[10x10], ARGB_8888:1} )", strategy.toString());
        // get by size and config returns the remaining 10x10 bitmap and empties that group too.
        assertSame(small1, strategy.get(10, 10, Bitmap.Config.ARGB_8888));
        // With no groups left, removeLast returns null and the map prints empty.
        assertNull(strategy.removeLast());
        assertEquals("AttributeStrategy:\n  GroupedLinkedMap(  )", strategy.toString());
    }

    @Test
    public void writeLockPoolReleasesAndRecyclesTheLockOfTheKey() {
        SdkCallbackHub locks = new SdkCallbackHub(11);
        // The test fills the key-to-entry map directly instead of acquiring a lock through the
        // hub.
        Map<String, LockEntry> held = (Map<String, LockEntry>) locks.primary;
        LockEntry entry = new LockEntry();
        // The lock is taken twice and the count set to two, so two releases are needed before the
        // entry is freed.
        entry.lock.lock();
        entry.lock.lock();
        entry.interestedThreads = 2;
        held.put("key", entry);
        // The first release lowers the count but keeps the entry mapped under its key.
        locks.releaseLock("key");
        assertSame(entry, held.get("key"));
        locks.releaseLock("key");
        // The second release brings the count to zero. The entry leaves the map, goes back into
        // the secondary pool, and its lock is fully unlocked.
        assertFalse(held.containsKey("key"));
        assertSame(entry, ((LockPool) locks.secondary).pool.peek());
        assertFalse(((ReentrantLock) entry.lock).isLocked());
        try {
            // Releasing a key with no entry throws NullPointerException.
            locks.releaseLock("key");
            fail();
        } catch (NullPointerException expected) {
        }
        // A fresh entry, never counted or locked, makes releaseLock throw IllegalStateException.
        held.put("idle", new LockEntry());
        try {
            locks.releaseLock("idle");
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
