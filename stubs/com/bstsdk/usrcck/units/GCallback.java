// Stand-in for the BstSDK channel SDK's game callback (com.bstsdk.usrcck.units.GCallback), written
// from its caller com.zennerel.channel.alenew.AileQuUser. No package registry serves the BstSDK.
package com.bstsdk.usrcck.units;

/**
 * What the channel SDK tells the game. BstSDKManager calls these with the results its third-party
 * proxy reports.
 */
public interface GCallback {
    void sdk_init_success();

    void sdk_init_fail();

    void sdk_login_fail(int code, String message);

    void sdk_login_success(String userId);

    void sdk_logout();

    void js_create_order_success_callback(String orderData);

    void sdk_recharge_success(String json);

    void sdk_recharge_fail(int code, String message);

    void close_sdk_rechargewindow();

    void relogin();

    void show_sdk_webview();

    void show_sdk_webview_width(int width);

    void exit_app();

    void show_float_view(String data);

    void hide_sdk_loginwindow();
}
