// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.unicorn.ui.viewholder.b), written
// from its caller com.cynovia.project.ActionDispatcher. No package registry serves the Qiyu SDK.
package com.qiyukf.unicorn.ui.viewholder;

import android.view.View;

import com.qiyukf.unicorn.widget.flowlayout.FlowLayout;

/** The view holder of a message with tags; one tag at a time is picked. */
public class b {
    public com.qiyukf.unicorn.h.a.d.c.a selected;
    public int selectedPosition = -1;

    /** A tag click picks the tag; returns whether the pick changed. */
    public static boolean e(b holder, com.qiyukf.unicorn.h.a.d.c.a tag, View view, int position, FlowLayout parent) {
        boolean changed = holder.selected != tag;
        holder.selected = tag;
        holder.selectedPosition = position;
        return changed;
    }
}
