/*
 * Turns text or an already-parsed value into an object of a requested Type by trying a fixed,
 * ordered list of converter instances. fromJson trims the text, wraps bracketed or braced text in
 * a parser object and passes anything else on as the trimmed string. convert then resolves the raw
 * Class of the target type and returns the first non-null result from a converter whose a(Class)
 * call returns true.
 */
package com.cynovia.project;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

public abstract class JsonConverters {

    /**
     * Order matters here: convert stops at the first non-null result, so an entry added earlier
     * shadows later ones for the same class.
     */
    public static final ArrayList converters = new ArrayList();

    static {
        converters.add(new com.alipay.sdk.m.e.l());
        converters.add(new com.alipay.sdk.m.e.d());
        converters.add(new com.alipay.sdk.m.e.c());
        converters.add(new com.alipay.sdk.m.e.h());
        converters.add(new SetTypeAdapter());
        converters.add(new com.alipay.sdk.m.e.b());
        converters.add(new com.alipay.sdk.m.e.a());
        converters.add(new com.alipay.sdk.m.e.g());
    }

    public static final Object convert(Object params, Type type) {
        for (com.alipay.sdk.m.e.i converter : (ArrayList<com.alipay.sdk.m.e.i>) converters) {
            // resolve the raw class behind a parameterized type
            Type rawType = type;
            // Unwraps nested parameterized types, e.g. List<String> resolves to List.class, while
            // the converter still receives the full type.
            while (!(rawType instanceof Class)) {
                if (rawType instanceof ParameterizedType) {
                    rawType = ((ParameterizedType) rawType).getRawType();
                } else {
                    throw new IllegalArgumentException("TODO");
                }
            }
            if (converter.a((Class) rawType)) {
                Object result = converter.a(params, type);
                // A null result lets the next converter try; when none yields a value the method
                // returns null.
                if (result != null) {
                    return result;
                }
            }
        }

        return null;
    }

    public static final Object fromJson(String s, Type type) {
        if (s != null && s.length() != 0) {
            String trimmed = s.trim();
            Object params;
            // Example: "  [1,2] " trims to "[1,2]" and goes to the a constructor, while "42" or a
            // whitespace-only string reaches convert as the trimmed string itself.
            if (trimmed.startsWith("[") && trimmed.endsWith("]")) {
                params = new org.json.alipay.a(trimmed);
            } else {
                if (!trimmed.startsWith("{") || !trimmed.endsWith("}")) {
                    return convert(trimmed, type);
                }
                params = new org.json.alipay.b(trimmed);
            }
            return convert(params, type);
        }
        return null;
    }
}
