// Stand-in for the one-click phone sign-in service (com.sdk.phoneauth.AliyunPhoneAuth), written from
// its callers com.cynovia.project.DialogManager and SwitchRunnable. No package registry serves it.
package com.sdk.phoneauth;

import android.util.Log;

/**
 * The one-click sign-in needs the carrier's network service, which is not here: the environment is
 * never available, so callers take their phone-login path.
 */
public class AliyunPhoneAuth {
    private static final String TAG = "AliyunPhoneAuth";
    private static volatile AliyunPhoneAuth instance;

    public static AliyunPhoneAuth getInstance() {
        if (instance == null) {
            synchronized (AliyunPhoneAuth.class) {
                if (instance == null) {
                    instance = new AliyunPhoneAuth();
                }
            }
        }
        return instance;
    }

    public boolean isEnvAvailable() {
        return false;
    }

    /** The service's answer to a sign-in attempt; logged. */
    public static void handleResult(AliyunPhoneAuth auth, String result) {
        Log.i(TAG, "result : " + result);
    }
}
