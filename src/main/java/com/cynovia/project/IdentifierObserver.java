/*
 * Watches a content URI and reports each change to IdentifierIdClient with this observer's type.
 */
package com.cynovia.project;

import android.database.ContentObserver;
import android.util.Log;

public final class IdentifierObserver extends ContentObserver {
    public final IdentifierIdClient client;
    public final int type;
    public final String identifier = null;

    public IdentifierObserver(IdentifierIdClient identifierIdClient, int type) {
        // With a null handler, ContentObserver calls onChange directly on the thread that delivers
        // the notification.
        super(null);
        this.client = identifierIdClient;
        this.type = type;
    }

    public final void onChange(boolean selfChange) {
        if (this.client != null) {
            // The client is only checked for null; the static notifyChange gets the type and
            // identifier, and identifier is fixed at null.
            IdentifierIdClient.notifyChange(this.type, this.identifier);
        } else {
            Log.e("VMS_IDLG_SDK_Observer", "mIdentifierIdClient is null");
        }
    }
}
