// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.unicorn.ui.worksheet.WorkSheetAttachPreviewLayout),
// written from its caller com.cynovia.project.ClickDispatcher. No package registry serves the Qiyu SDK.
package com.qiyukf.unicorn.ui.worksheet;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The full-screen preview of a work-sheet attachment. */
public class WorkSheetAttachPreviewLayout extends FrameLayout {
    public WorkSheetAttachPreviewLayout(Context context) {
        super(context);
    }

    /** A click closes the preview. */
    public static void a(WorkSheetAttachPreviewLayout layout, View view) {
        layout.setVisibility(View.GONE);
    }
}
