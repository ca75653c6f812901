/*
 * Drives ApiManager.post against a locally started BackendServer and checks which callback fires,
 * on which thread, and with what text. The post helper clears the shared results list and sends a
 * fixed udid body. It then idles Robolectric's paused main looper every 10 ms for up to 20 s until
 * a callback has recorded something, and returns the first entry. A callback running off the main
 * looper records "off main:" in place of "ok:" or "fail:", so each assertion also checks that
 * delivery happened on the main thread.
 */
package com.pillow.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.stub.server.BackendServer;
import com.zennerel.sdk.interfaces.api.IApiCallback;
import com.zennerel.sdk.manager.ApiManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * ApiManager.post through the request library (JsonUrlRequest, RequestResultConsumer,
 * ActionDispatcher, RequestCallbackAdapter) to the backend stand-in over HTTPS at its test domain.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackendRequestTest {
    /**
     * Written by the callbacks and read by the polling loop; cleared at the start of each post so
     * a result from the previous call cannot be returned.
     */
    private final List<String> results = new ArrayList<>();

    private String post(String url) throws Exception {
        results.clear();
        ApiManager.getInstance().post(url, "test", new JSONObject().put("udid", "device-7"), new IApiCallback() {
            @Override
            public void onSuccess(String message, String data) {
                results.add((Looper.myLooper() == Looper.getMainLooper() ? "ok:" : "off main:") + data);
            }

            @Override
            public void onFailed(String error) {
                results.add((Looper.myLooper() == Looper.getMainLooper() ? "fail:" : "off main:") + error);
            }
        });
        // The deadline bounds the wait: if no callback ever arrives, the loop ends and
        // results.get(0) throws IndexOutOfBoundsException instead of the test hanging.
        long end = System.currentTimeMillis() + 20000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            // Callbacks posted to the main thread only run when the paused looper is idled here;
            // the sleep gives the request threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return results.get(0);
    }

    @Test
    public void postDeliversEnvelopeDataServerMessageAndNetworkError() throws Exception {
        // The server must be running before the first post; the last call aims at a host the test
        // expects to fail, with that host name carried in the error text.
        BackendServer.start();

        String ok = post("https://usinit.merge.test:8443/usinit/1001/2/0");
        // A success prefix followed by "{" means onSuccess ran on the main thread and its data is
        // a JSON object.
        assertTrue(ok, ok.startsWith("ok:{"));

        // The heartbeat without a user id is refused by the server: its message reaches the caller.
        assertEquals("fail:用户未登录", post("https://usevent.merge.test:8443/pong/1001/2/0"));

        String down = post("https://nowhere.test:8443/usinit/1001/2/0");
        assertTrue(down, down.startsWith("fail:") && down.contains("nowhere.test"));
    }
}
