/*
 * Extends App so that MultiDex is installed after the base context and its SDK hooks are attached.
 */
package com.example.wanyu;

import android.content.Context;

import androidx.multidex.MultiDex;

public class MyApplication extends App {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
