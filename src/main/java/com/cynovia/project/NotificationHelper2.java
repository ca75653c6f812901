/*
 * Static pass-through helpers for Android framework APIs. Each builds or configures an Icon, a
 * Notification.Action.Builder, a Notification.Builder or a FingerprintManager.CryptoObject by
 * forwarding its arguments to a single framework call.
 */
package com.cynovia.project;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.hardware.fingerprint.FingerprintManager;

import java.security.Signature;

import javax.crypto.Cipher;

/**
 * Abstract with only static members, so it is used without instances.
 */
public abstract class NotificationHelper2 {

    // Notification.Action.Builder
    public static Notification.Action.Builder createActionBuilder(
            Icon icon,
            CharSequence title,
            PendingIntent pendingIntent
    ) {
        return new Notification.Action.Builder(icon, title, pendingIntent);
    }

    // Drawable
    public static Drawable loadIconDrawable(Context context, Icon icon) {
        return icon.loadDrawable(context);
    }

    // Icon
    public static Icon createIconWithResource(int resId, String packageName) {
        // The parameter order here is resource id then package, and it is swapped to the
        // framework's package-then-id order when forwarded.
        return Icon.createWithResource(packageName, resId);
    }

    // FingerprintManager.CryptoObject
    public static FingerprintManager.CryptoObject newCryptoObjectFromSignature(
            Signature signature
    ) {
        // Both CryptoObject helpers wrap one crypto primitive, a Signature here and a Cipher
        // below.
        return new FingerprintManager.CryptoObject(signature);
    }

    // FingerprintManager.CryptoObject
    public static FingerprintManager.CryptoObject newCryptoObjectFromCipher(
            Cipher cipher
    ) {
        return new FingerprintManager.CryptoObject(cipher);
    }

    // Notification.Builder
    public static void setSmallIcon(Notification.Builder builder, Icon icon) {
        // The builder is changed in place; the builder returned by setSmallIcon is not passed
        // back.
        builder.setSmallIcon(icon);
    }

    // Icon
    public static void setIconTintList(Icon icon, ColorStateList colorStateList) {
        icon.setTintList(colorStateList);
    }

    // Icon
    public static void setIconTintMode(Icon icon, PorterDuff.Mode mode) {
        icon.setTintMode(mode);
    }

}
