/*
 * Lists the agreement kinds, each with the Chinese title shown for it.
 */
package com.sdk.treaty.models;

/** 协议类型 */
public enum TreatyType {
    USER_TREATY("用户协议"),
    USER_PRIVACY("隐私政策"),
    USER_INFO_MANIFEST("个人信息收集清单"),
    DATA_SHARING("第三方信息共享清单");

    private final String title;

    TreatyType(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
