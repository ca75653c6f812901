package com.cynovia.project;

/**
 * The customer-service image loader's one shared holder, created on the loader's first init.
 */
public final class SingletonHolder {
    public static SingletonHolder instance;
}
