package com.cynovia.project;

/**
 * One registered conversion from a source class to a target class.
 */
public final class TypeMapping {
    public final Class fromClass;
    public final Class toClass;

    public TypeMapping(Class fromClass, Class toClass) {
        this.fromClass = fromClass;
        this.toClass = toClass;
    }
}
