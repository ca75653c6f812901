// Stand-in for the BstSDK third-party proxy's login result (com.bstsdk.proxy.ProxyLoginInfo),
// written from its caller com.example.wanyu.HuowuManager. No package registry serves the BstSDK.
package com.bstsdk.proxy;

/**
 * The account a third-party proxy reports with onLogin; its uid becomes the channel user id.
 */
public class ProxyLoginInfo {
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "ProxyLoginInfo{uid='" + uid + "'}";
    }
}
