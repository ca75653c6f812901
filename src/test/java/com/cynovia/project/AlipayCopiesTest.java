/*
 * Robolectric tests for three helpers. The first covers device id readers that bind a service and
 * read the id through it. The second covers JsonConverters, which turns JSON text into sets, maps
 * and scalars according to a reflected generic Type. The third covers SdkCallbackHub.trimOldLogs,
 * which uploads or deletes older log files. The device id test registers fake services with the
 * shadow application, so that bindService reaches them. It also drives the main looper so that the
 * connections get delivered. The log test uses a collector whose upload always fails, to show
 * which files are kept.
 */
package com.cynovia.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlipayCopiesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A ZUI device id service answering "zui-id". */
    static final class ZuiService extends com.alipay.sdk.m.q0.a.a {
        /**
         * Only this override returns the string the test later expects from the reader; the other
         * overrides give null or a fixed boolean.
         */
        public String a() { return "zui-id"; }
        public String b() { return null; }
        public boolean c() { return true; }
        public String b(String s) { return null; }
        public String a(String s) { return null; }
        public boolean c(String s) { return false; }
    }

    /** A Samsung device id service answering "samsung-id". */
    static final class SamsungService extends com.alipay.sdk.m.k0.a.a {
        /**
         * As with the first service, only this no-argument override returns the id the test
         * expects.
         */
        public String a() { return "samsung-id"; }
        public String b(String s) { return null; }
        public String a(String s) { return null; }
    }

    @Test
    public void deviceIdReadersReadThroughTheBoundServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Binding to this exact component name now connects to the fake service instead of finding
        // nothing.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService"), new ZuiService());
        DeviceIdProvider zui = new DeviceIdProvider(0);
        // the service connects on the main thread, after the first call
        assertNull(zui.a(app));
        // Idling the looper delivers the pending connection callback, so the next call finds the
        // service already bound.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("zui-id", zui.a(app));
        // A null context gives null instead of throwing.
        assertNull(zui.a(null));

        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService"), new SamsungService());
        // the Samsung reader blocks for the binder, so it runs off the main thread
        AtomicReference<String> id = new AtomicReference<>();
        // The reader thread waits on the binder while the connection callback needs the main
        // looper. The loop below idles the looper between 20 ms joins until the thread ends, so
        // neither side waits on the other forever.
        Thread reader = new Thread(() -> id.set(new SamsungDeviceIdProvider().a(app)));
        reader.start();
        while (reader.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            reader.join(20);
        }
        assertEquals("samsung-id", id.get());
        // By the end of the test, exactly one service connection has been unbound.
        assertTrue(shadowOf(app).getUnboundServiceConnections().size() == 1);
    }

    @Test
    public void jsonConvertersConvertArraysObjectsAndScalars() throws Exception {
        // Reflecting the field yields Set<Integer> with its element type intact, which a class
        // literal would erase.
        Type setOfInts = AlipayCopiesTest.class.getDeclaredField("setOfInts").getGenericType();
        // Duplicates collapse: the three elements 1, 2, 2 come back as the set {1, 2}.
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), JsonConverters.fromJson("[1, 2, 2]", setOfInts));
        Type mapOfStrings = AlipayCopiesTest.class.getDeclaredField("mapOfStrings").getGenericType();
        assertEquals("v", ((Map) JsonConverters.fromJson("{\"k\":\"v\"}", mapOfStrings)).get("k"));
        // Text that is not a JSON array or object comes back as a trimmed string.
        assertEquals("text", JsonConverters.fromJson(" text ", String.class));
        // Empty input gives null.
        assertNull(JsonConverters.fromJson("", Integer.class));
        assertNull(new SetTypeAdapter().a("[1]", setOfInts));
        assertFalse(new SetTypeAdapter().a(List.class));
    }

    /**
     * Never assigned; these two fields exist only so that their declared generic types can be
     * reflected.
     */
    Set<Integer> setOfInts;
    Map<String, String> mapOfStrings;

    @Test
    public void logTrimKeepsTodaysFileAndTheUploadedOneOnFailure() throws Exception {
        File dir = folder.newFolder("logs");
        // A file named after the current day in yyyyMMdd form is the live log, which the trim must
        // leave in place.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log";
        // There are three older files plus today's. Sorted by name, the last of the three older
        // files is the most recent one.
        for (String name : new String[] {"20200101.log", "20200102.log", "20200103.log", today}) {
            FileWriter writer = new FileWriter(new File(dir, name));
            writer.write("line of " + name);
            writer.close();
        }
        final List<String> uploads = new ArrayList<>();
        // The upload records what was sent and returns false, so every upload in this test fails.
        com.alipay.sdk.m.g0.a failingCollector = new com.alipay.sdk.m.g0.a() {
            public com.alipay.sdk.m.f0.c a(com.alipay.sdk.m.f0.d request) { return null; }
            public boolean logCollect(String payload) { uploads.add(payload); return false; }
        };
        // Each file that the trim sends goes through the collector given to the hub, which reads
        // the folder path passed here.
        SdkCallbackHub.trimOldLogs(new SdkCallbackHub(dir.getAbsolutePath(), failingCollector));
        // Only one file is uploaded: the newest of the older files. The two oldest are removed
        // without being sent.
        assertEquals(1, uploads.size());
        assertTrue(uploads.get(0).contains("line of 20200103.log"));
        String[] left = dir.list();
        Arrays.sort(left);
        // Because its upload failed, that file is kept alongside today's, while the two oldest are
        // gone.
        assertEquals(Arrays.asList("20200103.log", today), Arrays.asList(left));
    }
}
