/*
 * Converter for Set targets. a(Class) accepts any Set subtype, and a(Object, Type) turns an
 * org.json.alipay.a array into a HashSet. Each element is converted through JsonConverters.convert
 * to the set's generic element type, or to Object when the target type is raw.
 */
package com.cynovia.project;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

public final class SetTypeAdapter implements com.alipay.sdk.m.e.i {

    @Override // com.alipay.sdk.m.e.i
    public final Object a(Object source, Type type) {
        // The class must match exactly, so subclasses of the array type and every other source
        // return null. Elements that convert to equal values collapse into one set entry.
        if (source.getClass().equals(org.json.alipay.a.class)) {
            org.json.alipay.a array = (org.json.alipay.a) source;
            Set set = new HashSet();

            Type elementType = (type instanceof ParameterizedType) ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            for (int i = 0; i < array.a(); i++) {
                Object obj = array.a(i);
                set.add(JsonConverters.convert(obj, elementType));
            }
            return set;
        }
        return null;
    }

    @Override // com.alipay.sdk.m.e.i
    public final boolean a(Class clazz) {
        return Set.class.isAssignableFrom(clazz);
    }
}
