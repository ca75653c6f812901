/*
 * Part of the backend servers' stand-in (see BackendServer): the answer envelope shared by
 * MergeRoutes and FawRoutes.
 */
package com.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * The envelope com.pillow.request parses (BaseResponse), as JSON:
 * <pre>
 *   {"code": 0, "msg": "success", "data": {...}}   success: the caller gets msg and data, data as a
 *                                                 JSON string (an object, an array or a string)
 *   {"code": 1, "msg": "why it failed"}           failure (any non-zero code): the caller gets msg
 * </pre>
 */
public final class Envelope {
    public static final int SUCCESS = 0;
    public static final int FAILED = 1;

    private static final Gson GSON = new Gson();

    private Envelope() {
    }

    /** Success with data (a JsonElement, a Map, a String, any object Gson can write). */
    public static String ok(Object data) {
        return ok("success", data);
    }

    public static String ok(String msg, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", SUCCESS);
        envelope.addProperty("msg", msg);
        envelope.add("data", GSON.toJsonTree(data));
        return envelope.toString();
    }

    public static String fail(String msg) {
        return fail(FAILED, msg);
    }

    public static String fail(int code, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        return envelope.toString();
    }
}
