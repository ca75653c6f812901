package com.sdk.common.utils;

import java.lang.reflect.Field;

public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /**
     * 读取类的静态字段 , 并按给定类型返回
     *
     * @param clazz     字段所在类
     * @param type      期望的字段值类型
     * @param fieldName 字段名
     */
    public static <T> T getClassStaticFiledWithType(Class<?> clazz, Class<T> type, String fieldName)
            throws ClassNotFoundException, NoSuchFieldException, IllegalAccessException {
        if (clazz == null) {
            throw new ClassNotFoundException("Class is null , field : " + fieldName);
        }
        Field field = clazz.getDeclaredField(fieldName);
        field.setAccessible(true);
        return type.cast(field.get(null));
    }
}
