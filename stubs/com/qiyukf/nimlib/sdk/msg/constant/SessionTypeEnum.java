// Stand-in for the Qiyu customer-service SDK's session kind (com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum),
// named by com.cynovia.project.ActionDispatcher. No package registry serves the Qiyu SDK.
package com.qiyukf.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P,
    Team
}
