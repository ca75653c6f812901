// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout),
// whose click listener com.cynovia.project.ActionDispatcher implements. No package registry serves
// the Qiyu SDK.
package com.qiyukf.unicorn.widget.flowlayout;

import android.content.Context;
import android.view.View;

/** A flow layout of tags; a click on a tag goes to its listener. */
public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }
}
