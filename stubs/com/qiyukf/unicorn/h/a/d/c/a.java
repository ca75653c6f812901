// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.unicorn.h.a.d.c.a), named by
// com.cynovia.project.ActionDispatcher. No package registry serves the Qiyu SDK.
package com.qiyukf.unicorn.h.a.d.c;

/** One tag a message offers: its label and the value sent when it is picked. */
public class a {
    public final String label;
    public final String value;

    public a(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
