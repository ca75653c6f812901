/*
 * Looks up resource ids by name and type in the app's own package; an unknown name gives 0.
 */
package com.sdk.common.utils;

import android.content.Context;

/** 按名称查应用资源 id , 没有时为 0 */
public final class ResourceHelper {

    public static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getDrawableId(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }
}
