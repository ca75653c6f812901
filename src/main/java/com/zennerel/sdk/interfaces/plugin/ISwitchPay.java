package com.zennerel.sdk.interfaces.plugin;

import android.app.Activity;
import android.content.Intent;

import com.zennerel.sdk.models.MergePayParams;

/**
 * Switch-pay plugin (number 10): pays through another channel than the one the user signed in
 * with.
 */
public interface ISwitchPay {

    boolean hasInitialized();

    void init(Activity activity, MergePayParams params);

    void onActivityResult(int requestCode, int resultCode, Intent result);

    void pay(MergePayParams payParams);
}
