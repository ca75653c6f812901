/*
 * Static pass-through helpers, each forwarding its arguments to exactly one Android framework or
 * AppCompat call on the object passed in, with no logic of their own. None of them checks the
 * platform version, so a caller must only reach each one on a device where the wrapped method
 * exists, or the runtime throws an error for the missing method. The two trace helpers at the end
 * work as a pair and need matching arguments.
 */
package com.cynovia.project;

import android.app.Notification;
import android.app.Person;
import android.app.RemoteInput;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.graphics.Insets;
import android.os.Trace;
import android.view.WindowInsets;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SearchView;

/**
 * Declared abstract so it cannot be instantiated directly, and every member is static.
 */
public abstract class ApiCompat {
    public static void setContextualActions(final Notification.Action.Builder builder, final boolean contextual) {
        builder.setContextual(contextual);
    }

    public static void setBubbleMetadata(final Notification.Builder builder, final Notification.BubbleMetadata bubbleMetadata) {
        builder.setBubbleMetadata(bubbleMetadata);
    }

    public static void setNotificationLocusId(final Notification.Builder builder, final LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setAllowGeneratedActions(final Notification.Builder builder, final boolean allowGeneratedActions) {
        // The builder flag set here lets the system add its own contextual actions, such as
        // suggested replies, to the notification.
        builder.setAllowSystemGeneratedContextualActions(allowGeneratedActions);
    }

    public static void setEditChoicesBeforeSending(final RemoteInput.Builder builder, final int choices) {
        builder.setEditChoicesBeforeSending(choices);
    }

    public static void setShortcutLocusId(final ShortcutInfo.Builder builder, final LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setLongLived(final ShortcutInfo.Builder builder, final boolean longLived) {
        builder.setLongLived(longLived);
    }

    public static void setPersons(final ShortcutInfo.Builder builder, final Person[] persons) {
        builder.setPersons(persons);
    }

    /**
     * Keeps the soft keyboard usable while the suggestion popup is open.
     */
    public static void setAutoCompleteInputMethodMode(final SearchView.SearchAutoComplete searchAutoComplete) {
        searchAutoComplete.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    public static void setTappableElementInsets(final WindowInsets.Builder builder, final Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void setSystemWindowInsets(final WindowInsets.Builder builder, final Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    /**
     * The argument order is swapped compared with the platform call, which takes the section name
     * first. A section opened here is closed only by endAsyncTrace with the same name and cookie,
     * and the cookie lets sections with one name overlap.
     */
    public static void beginAsyncTrace(final int cookie, final String methodName) {
        Trace.beginAsyncSection(methodName, cookie);
    }

    public static void endAsyncTrace(final int cookie, final String methodName) {
        Trace.endAsyncSection(methodName, cookie);
    }
}
