package com.cynovia.project.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.Log;

import com.cynovia.project.models.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoggerTest {

    @Test
    public void logsUnderShellTagAtEachLevel() {
        ShadowLog.clear();
        IllegalStateException failure = new IllegalStateException("boom");
        Logger.debug("d");
        Logger.warn("w");
        Logger.error("pay failed", failure);

        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(Constants.LOG_TAG);
        assertEquals(3, items.size());
        assertEquals(Log.DEBUG, items.get(0).type);
        assertEquals("d", items.get(0).msg);
        assertEquals(Log.WARN, items.get(1).type);
        assertEquals(Log.ERROR, items.get(2).type);
        assertEquals("pay failed", items.get(2).msg);
        assertSame(failure, items.get(2).throwable);
    }
}
