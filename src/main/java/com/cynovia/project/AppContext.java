/*
 * Resolves the process's Application, first from the static application field and otherwise
 * reflectively through android.app.ActivityThread's currentActivityThread and getApplication, then
 * caches what it finds. A caller gets either a non-null Application or a NullPointerException.
 */
package com.cynovia.project;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executors;

public abstract class AppContext {

    public  static Application application;

    static {
        Executors.newFixedThreadPool(3);
        new Handler(Looper.getMainLooper());
    }


    public static Application getApplication() {

        Application app = application;

        if (app != null) {
            return app;
        }

        try {
            Class<?> activityThreadCls = Class.forName("android.app.ActivityThread");

            Method currentActivityThread = activityThreadCls.getMethod("currentActivityThread");

            Object at = currentActivityThread.invoke(null);

            Method getApplication = activityThreadCls.getMethod("getApplication");

            Object invoke = getApplication.invoke(at);

            if (invoke == null) {
                throw new NullPointerException("u should init first");
            }

            app = (Application) invoke;

            // The cache is replaced only when it is empty or when the resolved object is of a
            // different class, so an instance of the same class leaves the cached one in place.
            if (application == null) {
                application = app;
            } else {
                if (app.getClass() != application.getClass()) { // not the same app
                    application = app;
                }
            }

            return app;

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Reached only after a reflective failure, which is printed and then reported with the
        // same exception as a null result.
        throw new NullPointerException("u should init first");
    }
}
