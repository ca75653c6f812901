/*
 * A single Comparator class whose type field, fixed at construction, selects which of five static
 * comparison methods orders the two arguments.
 */
package com.cynovia.project;

import com.qiyukf.nimlib.sdk.msg.model.MsgDeleteSelfOption;
import com.qiyukf.nimlib.sdk.msg.model.SessionMsgDeleteOption;

import java.util.Comparator;

public final class MultiKeyComparator implements Comparator {
    public final int type;

    public MultiKeyComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Each branch casts both arguments to the type its method expects, so a pair of any other
        // type raises ClassCastException; every type other than 0 to 3 compares the arguments as
        // Strings.
        switch (this.type) {
            case 0:
                return com.qiyukf.nimlib.d.b.h.c.c((MsgDeleteSelfOption) first, (MsgDeleteSelfOption) second);
            case 1:
                return com.qiyukf.nimlib.d.b.h.e.b((SessionMsgDeleteOption) first, (SessionMsgDeleteOption) second);
            case 2:
                return com.qiyukf.nimlib.d.d.e.i.i((com.qiyukf.nimlib.push.packet.b.c) first,
                        (com.qiyukf.nimlib.push.packet.b.c) second);
            case 3:
                return com.qiyukf.nimlib.d.d.e.j.i((com.qiyukf.nimlib.push.packet.b.c) first,
                        (com.qiyukf.nimlib.push.packet.b.c) second);
            default:
                return com.qiyukf.unicorn.n.q.b((String) first, (String) second);
        }
    }
}
