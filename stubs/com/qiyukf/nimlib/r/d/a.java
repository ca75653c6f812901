// Stand-in for an internal of the Qiyu customer-service SDK (com.qiyukf.nimlib.r.d.a), implemented by
// com.cynovia.project.ActionDispatcher and CallbackDispatcher. No package registry serves the Qiyu SDK.
package com.qiyukf.nimlib.r.d;

/** A function the SDK applies to each element of a collection. */
public interface a {
    Object transform(Object o);
}
