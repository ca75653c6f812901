// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.unicorn.n.q), written from its
// caller com.cynovia.project.MultiKeyComparator. No package registry serves the Qiyu SDK.
package com.qiyukf.unicorn.n;

/** String helpers. */
public class q {
    /** Orders texts alphabetically, a null text first. */
    public static int b(String first, String second) {
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : -1) : 1;
        }
        return first.compareTo(second);
    }
}
