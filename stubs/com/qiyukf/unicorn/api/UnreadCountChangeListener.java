// Stand-in for the Qiyu customer-service SDK's unread-count listener
// (com.qiyukf.unicorn.api.UnreadCountChangeListener), registered through
// Unicorn.addUnreadCountChangeListener by com.cynovia.project.AccountTaskRunnable. No package
// registry serves the Qiyu SDK.
package com.qiyukf.unicorn.api;

public interface UnreadCountChangeListener {
    void onUnreadCountChange(int count);
}
