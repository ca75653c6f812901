/*
 * Unit tests for two helpers that each take an int in their constructor. ActionDispatcher is built
 * once per request kind and must turn an IOException into a failure callback. MultiKeyComparator
 * orders the same objects differently depending on the number it is given.
 */
package com.cynovia.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pillow.request.interfaces.IRequestCallback;
import com.pillow.request.models.RequestCode;
import com.pillow.request.request.FormRequest;
import com.pillow.request.request.JsonPathRequest;
import com.pillow.request.request.JsonUrlRequest;
import com.qiyukf.nimlib.push.packet.b.c;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DispatchHelpersTest {

    @Test
    public void actionDispatcherReportsTheErrorOfEachRequestKindAsHandled() throws Throwable {
        // The array index doubles as the kind passed to ActionDispatcher, so kinds 0, 1 and 2 pair
        // with form, JSON path and JSON URL requests.
        Object[] requests = {FormRequest.getInstance(), JsonPathRequest.getInstance(), JsonUrlRequest.getInstance()};
        for (int kind = 0; kind < requests.length; kind++) {
            // The list is rebuilt for each kind, so each assertion sees only that dispatcher's
            // callbacks.
            List<String> failures = new ArrayList<>();
            IRequestCallback callback = new IRequestCallback() {
                public void onSuccess(RequestCode code, String msg, String data) {
                    failures.add("success");
                }

                public void onFailed(RequestCode code, String msg) {
                    failures.add(code + " " + msg);
                }
            };
            // test returns true, which marks the exception as handled. The callback gets exactly
            // one onFailed, with NETWORK_ERROR and the exception's message, and never onSuccess.
            assertTrue(new ActionDispatcher(kind, requests[kind], callback).test(new IOException("offline")));
            assertEquals(Arrays.asList("NETWORK_ERROR offline"), failures);
        }
    }

    @Test
    public void multiKeyComparatorOrdersByTheKeyItsTypeNames() {
        c early = new c(2, 10);
        c late = new c(1, 20);
        List<c> packets = new ArrayList<>(Arrays.asList(late, early));
        // Key 2 puts early first, and key 3 then puts late first, so these two keys compare the
        // same two objects by different values.
        packets.sort(new MultiKeyComparator(2));
        assertEquals(Arrays.asList(early, late), packets);
        packets.sort(new MultiKeyComparator(3));
        assertEquals(Arrays.asList(late, early), packets);
        List<String> texts = new ArrayList<>(Arrays.asList("b", "a"));
        // Key 7 sorts plain strings in their natural order.
        texts.sort(new MultiKeyComparator(7));
        assertEquals(Arrays.asList("a", "b"), texts);
    }
}
