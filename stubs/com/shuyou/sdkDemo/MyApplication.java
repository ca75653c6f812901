// Stand-in for the SYSDK demo application (com.shuyou.sdkDemo.MyApplication), which
// com.example.wanyu.App extends, written from that caller. No package registry serves the SYSDK.
package com.shuyou.sdkDemo;

import android.app.Application;

/** The demo's application; the constructor argument is a mode its subclass picks (App passes 0). */
public class MyApplication extends Application {
    protected final int mode;

    public MyApplication(int mode) {
        this.mode = mode;
    }
}
