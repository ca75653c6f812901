// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.nimlib.d.c.g.a), written from
// its caller com.cynovia.project.CallbackDispatcher. No package registry serves the Qiyu SDK.
package com.qiyukf.nimlib.d.c.g;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

/** A key-value store filled from pairs. */
public class a {
    public final Map<Object, Object> values = new HashMap<>();

    /** Stores pair.second under pair.first; returns the value it replaced, or null. */
    public static Object g(a self, Pair pair) {
        return self.values.put(pair.first, pair.second);
    }
}
