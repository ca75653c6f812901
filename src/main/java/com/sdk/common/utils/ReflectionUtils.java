/*
 * Reads a static field declared on the given class itself, even a private one, and casts it to the
 * requested type. A null class is reported as ClassNotFoundException carrying the field name, and
 * a value of another type throws ClassCastException.
 */
package com.sdk.common.utils;

import java.lang.reflect.Field;

public final class ReflectionUtils {

    /** 读类的静态字段 , 按 type 返回 */
    public static <T> T getClassStaticFiledWithType(Class<?> clazz, Class<T> type, String fieldName)
            throws ClassNotFoundException, NoSuchFieldException, IllegalAccessException {
        if (clazz == null) {
            throw new ClassNotFoundException(fieldName);
        }
        Field field = clazz.getDeclaredField(fieldName);
        field.setAccessible(true);
        return type.cast(field.get(null));
    }
}
