package com.cynovia.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;
import android.graphics.Bitmap;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.b;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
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
        assertEquals("AttributeStrategy:\n  GroupedLinkedMap( {[10x10], ARGB_8888:2}, {[20x20], ARGB_8888:1} )",
                strategy.toString());
        assertSame(big, strategy.removeLast());
        assertSame(small2, strategy.removeLast());
        assertEquals("AttributeStrategy:\n  GroupedLinkedMap( {[10x10], ARGB_8888:1} )", strategy.toString());
        assertSame(small1, strategy.get(10, 10, Bitmap.Config.ARGB_8888));
        assertNull(strategy.removeLast());
        assertEquals("AttributeStrategy:\n  GroupedLinkedMap(  )", strategy.toString());
    }

    @Test
    public void writeLockPoolReleasesAndRecyclesTheLockOfTheKey() {
        SdkCallbackHub locks = new SdkCallbackHub(11);
        Map<String, LockEntry> held = (Map<String, LockEntry>) locks.primary;
        LockEntry entry = new LockEntry();
        entry.lock.lock();
        entry.lock.lock();
        entry.interestedThreads = 2;
        held.put("key", entry);
        locks.releaseLock("key");
        assertSame(entry, held.get("key"));
        locks.releaseLock("key");
        assertFalse(held.containsKey("key"));
        assertSame(entry, ((LockPool) locks.secondary).pool.peek());
        assertFalse(((ReentrantLock) entry.lock).isLocked());
        try {
            locks.releaseLock("key");
            fail();
        } catch (NullPointerException expected) {
        }
        held.put("idle", new LockEntry());
        try {
            locks.releaseLock("idle");
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    /** A JPEG whose only segment is an EXIF block with orientation 6. */
    static final byte[] JPEG = {
            (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 0x22, 'E', 'x', 'i', 'f', 0, 0,
            'M', 'M', 0, 0x2A, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0};

    /** Reads ahead without recognising anything, so the next parser must start from the mark. */
    static final ImageHeaderParser SKIMMING = new ImageHeaderParser() {
        public ImageType getType(InputStream is) throws java.io.IOException {
            is.read(new byte[8]);
            return ImageType.UNKNOWN;
        }
        public ImageType getType(ByteBuffer byteBuffer) { return ImageType.UNKNOWN; }
        public int getOrientation(InputStream is, ArrayPool pool) throws java.io.IOException {
            is.read(new byte[8]);
            return -1;
        }
        public int getOrientation(ByteBuffer byteBuffer, ArrayPool pool) { return -1; }
    };

    @Test
    public void orientationAndTypeComeFromTheFirstParserThatKnowsThem() throws Exception {
        ArrayPool pool = new LruArrayPool();
        List<ImageHeaderParser> parsers = Arrays.asList(SKIMMING, new DefaultImageHeaderParser());
        InputStream unmarkable = new FilterInputStream(new ByteArrayInputStream(JPEG)) {
            public boolean markSupported() { return false; }
        };
        assertEquals(6, b.a(pool, unmarkable, parsers));
        assertEquals(-1, b.a(pool, null, parsers));
        assertEquals(-1, b.a(pool, new ByteArrayInputStream(JPEG), Arrays.asList(SKIMMING)));
        assertEquals(ImageHeaderParser.ImageType.JPEG, b.c(pool, new ByteArrayInputStream(JPEG), parsers));
    }
}
