// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.unicorn.widget.foldtextview.FoldSelfTextView),
// written from its caller com.cynovia.project.ClickDispatcher. No package registry serves the Qiyu SDK.
package com.qiyukf.unicorn.widget.foldtextview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** A text that shows its first lines folded and all of it unfolded. */
public class FoldSelfTextView extends TextView {
    public static final int FOLDED_LINES = 3;
    public boolean folded = true;

    public FoldSelfTextView(Context context) {
        super(context);
        setMaxLines(FOLDED_LINES);
    }

    /** A click folds or unfolds the text. */
    public static void b(FoldSelfTextView text, View view) {
        text.folded = !text.folded;
        text.setMaxLines(text.folded ? FOLDED_LINES : Integer.MAX_VALUE);
    }
}
