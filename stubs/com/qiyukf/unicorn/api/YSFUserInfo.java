// Stand-in for the Qiyu customer-service SDK's user info (com.qiyukf.unicorn.api.YSFUserInfo),
// written from its callers com.cynovia.project.AccountTaskRunnable and SdkActionTask. No package
// registry serves the Qiyu SDK.
package com.qiyukf.unicorn.api;

/** The user the customer service talks to: an id and the CRM entries as a JSON array string. */
public class YSFUserInfo {
    public String userId;
    public String data;
}
