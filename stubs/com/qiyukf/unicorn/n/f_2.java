// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.unicorn.n.f, named f_2 here),
// written from its caller com.cynovia.project.SwitchRunnable. No package registry serves the Qiyu SDK.
package com.qiyukf.unicorn.n;

import android.view.View;

/** View helpers. */
public class f_2 {
    /** Swaps two views: hides the first, shows the second. */
    public static void b(View hide, View show) {
        hide.setVisibility(View.GONE);
        show.setVisibility(View.VISIBLE);
    }
}
