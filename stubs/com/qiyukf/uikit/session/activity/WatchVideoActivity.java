// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.uikit.session.activity.WatchVideoActivity),
// written from its caller com.cynovia.project.ClickDispatcher. No package registry serves the Qiyu SDK.
package com.qiyukf.uikit.session.activity;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

/** The video player screen; its menu is a popup. */
public class WatchVideoActivity extends Activity {
    /** A click in the popup menu closes it. */
    public static void a(PopupWindow popup, View view) {
        popup.dismiss();
    }
}
