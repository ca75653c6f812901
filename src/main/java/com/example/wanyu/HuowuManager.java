/*
 * Connects a generic third-party proxy layer to SYSDK. Proxy calls for login, logout, account
 * switching, role submission, payment and exit are sent on to SYSDK. A single result listener,
 * registered in initSDK, turns each SYSDK outcome back into the inherited onInit, onLogin,
 * onLogout, onUpdateRole and onPay reports. Most calls pass the inherited mActivity, so they
 * depend on it being set. An account switch runs in two stages: a logout is reported at once, and
 * mRunnable reports the new login three seconds later, while isSwitchAccount holds off ordinary
 * logins in between.
 */
package com.example.wanyu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.bstsdk.proxy.ProxyLoginInfo;
import com.bstsdk.proxy.ProxyPay;
import com.bstsdk.proxy.ProxyRole;
import com.bstsdk.proxy.ThirdProxyManager;
import com.shuyou.sdk.check.CheckUtils;
import com.shuyou.sdk.core.ConfigInfo;
import com.shuyou.sdk.core.model.SYOrderInfo;
import com.shuyou.sdk.core.model.SYRoleInfo;
import com.shuyou.sdk.core.model.SYUserInfo;
import com.shuyou.sdk.core.utils.LogUtils;
import com.shuyou.sdk.core.utils.sp.SPManage;
import com.shuyou.sdk.open.ISdkResultListener;
import com.shuyou.sdk.open.SYSDK;

public class HuowuManager extends ThirdProxyManager {
    private static final String TAG = "btsdkThird";
    /**
     * Payment request saved by pay(); the pay callbacks read its order id, so they depend on pay()
     * having run first.
     */
    private ProxyPay mProxyPay;
    /**
     * Created in initSDK and cleared in onActivityDestroy; it is used only to delay mRunnable.
     */
    private Handler mHandler;
    /**
     * Token of the account switched to, held from onSwitchAccountSuccess until mRunnable reports
     * it and clears it.
     */
    private String token_;
    /**
     * Set by switchAccount() or a successful switch, and cleared when the switch is cancelled or
     * fails or when mRunnable has reported the new login; login() does nothing while it is true.
     */
    private boolean isSwitchAccount;
    /**
     * Second stage of an account switch: reports a successful login with token_ as the uid, then
     * resets the switch state so that later login() calls reach SYSDK again.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                final ProxyLoginInfo info = new ProxyLoginInfo();
                info.setUid(token_);
                Log.e(TAG, "login mActivity:" + mActivity);
                onLogin(true, info, newError(1, "login success"));
                //清除数据
                token_ = null;
                isSwitchAccount = false;
            } catch (Exception e) {
                Log.e(TAG, "login onFinish error:" + mActivity, e);
                onLogin(false, null, newError(0, "login error"));
            }

        }
    };

    /**
     * Reports agreement at once without showing anything, and returns true.
     */
    @Override
    public boolean protocol() {
        onProtocol(true);
        return true;
    }

    @Override
    public void initSDK(Context context) {
        // Handler() binds to the looper of the calling thread, so initSDK must run on a thread
        // that has one, and mRunnable later runs on that same thread.
        mHandler = new Handler();
        // The listener is set before initSdk is called, and it is the only place where SYSDK
        // results are mapped to proxy reports; most of its newError calls pass 1 with success and
        // 0 with failure.
        SYSDK.getInstance().setSdkResultListener(new ISdkResultListener() {
            @Override
            public void onInitSuccess() {
                LogUtils.i(TAG, "初始化成功");
                onInit(true, newError(1, "init success"));
            }

            @Override
            public void onInitFailed(String errMsg) {
                LogUtils.i(TAG, "初始化失败:" + errMsg);
                onInit(false, newError(0, errMsg));
            }

            @Override
            public void onLoginSuccess(String token) {
                LogUtils.i(TAG, "登录成功");
                try {
                    final ProxyLoginInfo info = new ProxyLoginInfo();
                    // The SYSDK token itself becomes the proxy uid; no separate user id is
                    // fetched.
                    info.setUid(token);
                    Log.e(TAG, "login mActivity:" + mActivity);
                    onLogin(true, info, newError(1, "login success"));
                } catch (Exception e) {
                    Log.e(TAG, "login onFinish error:" + mActivity, e);
                    onLogin(false, null, newError(0, "login error"));
                }
            }

            @Override
            public void onLoginCancel() {
                LogUtils.i(TAG, "登录取消");
                onLogin(false, null, newError(0, "登录取消"));
            }

            @Override
            public void onLoginFailed(String errMsg) {
                LogUtils.i(TAG, "登录失败:errMsg_" + errMsg);
                onLogin(false, null, newError(0, errMsg));
            }

            @Override
            public void onSwitchAccountSuccess(SYUserInfo syUserInfo) {
                LogUtils.i(TAG, "切换成功");
                try {
                    token_ = syUserInfo.getToken();
                    // 延迟后以新账号重新登录
                    mHandler.postDelayed(mRunnable, 3000);
                    isSwitchAccount = true;
                    onLogout(true, newError(1, ""));
                } catch (Exception e) {
                    Log.e(TAG, "login onFinish error:" + mActivity, e);
                    onLogin(false, null, newError(0, "login error"));
                }
            }

            @Override
            public void onSwitchAccountCancel() {
                LogUtils.i(TAG, "切换取消");
                isSwitchAccount = false;

            }

            @Override
            public void onSwitchAccountFailed(String errMsg) {
                LogUtils.i(TAG, "切换失败:errMsg_" + errMsg);
                isSwitchAccount = false;
            }

            @Override
            public void onLogoutSuccess() {
                LogUtils.i(TAG, "注销成功");
                onLogout(true, newError(1, ""));
            }

            @Override
            public void onLogoutFailed(String errMsg) {
                LogUtils.i(TAG, "注销失败:errMsg_" + errMsg);
                onLogout(false, newError(0, errMsg));
            }

            @Override
            public void onExitSuccess() {
                LogUtils.i(TAG, "退出成功");
                System.exit(0);
            }

            @Override
            public void onExitFailed(String errMsg) {
                LogUtils.i(TAG, "退出失败:errMsg_" + errMsg);
            }

            @Override
            public void onSetRoleInfoSuccess() {
                LogUtils.i(TAG, "设置角色信息成功");
                onUpdateRole(true, mProxyRole, newError(1, "update role success"));
            }

            @Override
            public void onSetRoleInfoFailed(String errMsg) {
                LogUtils.i(TAG, "设置角色信息失败:errMsg_" + errMsg);
                onUpdateRole(false, mProxyRole, newError(0, errMsg));
            }

            @Override
            public void onPaySuccess(String orderId, String cpOrderId, String extString) {
                LogUtils.i(TAG, "支付成功:orderId_" + orderId + ":cpOrderId_" + cpOrderId + ":extString_" + extString);
                onPay(true, mProxyPay.getFx_order_id(), newError(1, "pay success"));
            }

            @Override
            public void onPayCancel(String cpOrderId) {
                LogUtils.i(TAG, "支付取消:cpOrderId_" + cpOrderId);
                onPay(false, mProxyPay.getFx_order_id(), newError(1, "pay cancel"));
            }

            @Override
            public void onPayFailed(String cpOrderId, String errMsg) {
                LogUtils.i(TAG, "支付失败:cpOrderId_" + cpOrderId + ":errMsg_" + errMsg);
                onPay(false, mProxyPay.getFx_order_id(), newError(1, errMsg));
            }
        });
        // Initialisation uses the inherited mActivity rather than the context argument.
        SYSDK.getInstance().initSdk(mActivity);
    }

    @Override
    public void login() {
        Log.e(TAG, "login yyyy mActivity:" + mActivity);
        //判断是否切换账号中
        if (!isSwitchAccount) {
            SYSDK.getInstance().login(mActivity);
        }
    }

    @Override
    public void logout() {
        SYSDK.getInstance().logout(mActivity);
    }

    @Override
    public void switchAccount() {
        isSwitchAccount = true;
        SYSDK.getInstance().switchAccount(mActivity);
    }

    @Override
    public void showFloat(boolean show) {

    }

    @Override
    public void updateRole(ProxyRole proxyRole) {
        super.updateRole(proxyRole);
        Log.e(TAG, "updateRole -- proxyRole:" + proxyRole.toString());

        String serverId = proxyRole.getServerid();
        String serverName = proxyRole.getServername();
        String roleName = proxyRole.getRolename();
        String roleId = proxyRole.getRoleid();
        String roleLevel = proxyRole.getRolelevel();
        String roleBalance = proxyRole.getRolebalance();
        String vipLevel = proxyRole.getViplevel();
        // The creation time is the current time in whole seconds, taken again on every submission;
        // for example, 12345678 ms gives "12345".
        String createTime = System.currentTimeMillis() / 1000 + "";
        String rolePower = proxyRole.getRolepower();
        String partyName = proxyRole.getPartyname();
        String partyId = proxyRole.getPartyid();
        proxyRole.getProfession();
        SYRoleInfo roleInfo = new SYRoleInfo();
        roleInfo.setRoleId(roleId);  //角色Id
        roleInfo.setRoleName(roleName);  //角色名字
        roleInfo.setRoleLevel(roleLevel);  //角色等级
        roleInfo.setServerId(serverId);  //服务器id
        roleInfo.setServerName(serverName);  //服务器名
        roleInfo.setRoleCreateTime(createTime);  //10位时间戳
        roleInfo.setFightValue(rolePower);  //角色战力
        roleInfo.setMoneyNum(roleBalance);  //角色余额
        roleInfo.setVip(vipLevel);  //角色vip等级
        roleInfo.setPartyId(partyId);  //角色帮派id
        roleInfo.setPartyName(partyName);  //角色帮派名字
        SYSDK.getInstance().submitRoleInfo(roleInfo, getActivity());
    }

    @Override
    public void pay(ProxyRole proxyRole, ProxyPay proxyPay) {
        Log.e(TAG, "pay -- proxyRole:" + proxyRole.toString());
        Log.e(TAG, "pay -- proxyPay:" + proxyPay.toString());
        // Stored before the request is sent, so the later pay callbacks can read its order id.
        mProxyPay = proxyPay;
        double price = proxyPay.getOrder_amount();
        Log.e(TAG, "pay -- price:" + price);
        Log.e(TAG, "pay -- userId:" + userId);
        String productDesc = proxyPay.getGoods_desc();
        String productId = proxyPay.getGoods_id();
        String productName = proxyPay.getGoods_name();
        proxyPay.getGamecount();

        String serverId = proxyRole.getServerid();
        String serverName = proxyRole.getServername();
        String roleName = proxyRole.getRolename();
        String roleId = proxyRole.getRoleid();
        String roleLevel = proxyRole.getRolelevel();
        proxyRole.getRolebalance();
        proxyRole.getPartyid();
        proxyRole.getPartyname();
        proxyRole.getViplevel();
        proxyRole.getRolepower();
        proxyRole.getProfession();

        // Falls back to the product name when the description is empty, null, or the literal text
        // "null"; for example, a description of "null" with the name "Gems" gives "Gems".
        if (TextUtils.isEmpty(productDesc) || productDesc.equals("null")) {
            productDesc = productName;
        }
        SYOrderInfo orderInfo = new SYOrderInfo();
        orderInfo.setUid(userId); //用户ID
        // The game id is the "cp_game_id" entry of the loaded config, turned into text with
        // String.valueOf.
        orderInfo.setAppId(String.valueOf(ConfigInfo.getInstance().getConfigInfo().get("cp_game_id"))); //游戏id
        orderInfo.setServerId(serverId);  //服务器id
        orderInfo.setServerName(serverName);  //服务器名
        orderInfo.setRoleId(roleId);  //角色id
        orderInfo.setRoleName(roleName);  //角色名字
        orderInfo.setRoleLevel(roleLevel);  //角色等级
        orderInfo.setCpOrderId(proxyPay.getFx_order_id());  //cp订单号
        // The amount is the double's default text form; for example, 6.0 becomes "6.0" and 0.99
        // becomes "0.99".
        orderInfo.setMoney(price + "");  //金额
        orderInfo.setProductId(productId);  //商品id
        orderInfo.setProductName(productName);  //商品名
        orderInfo.setProductDesc(productDesc);  //商品描述
        // Count and unit are fixed, so the whole amount is sent as a single item.
        orderInfo.setCount("1");  //商品数量
        orderInfo.setQuantifier("个");  //数量单位
        orderInfo.setTime(System.currentTimeMillis() / 1000 + "");  //请求时间，10位时间戳
        orderInfo.setExtString(proxyPay.getExtrasParams());  //透传数据
        SYSDK.getInstance().pay(orderInfo, getActivity());
    }


    @Override
    public boolean exit() {
        SYSDK.getInstance().exit(mActivity);
        return true;
    }

    @Override
    public void onAppCreate(Application application) {
        super.onAppCreate(application);
        SPManage.getInstance().init(application);
        CheckUtils.getInstance().setResult("INIT");
    }

    /**
     * Base-context, configuration and terminate events for the application are accepted here but
     * not passed on to SYSDK.
     */
    @Override
    public void attachBaseContext(Application application, Context base) {

    }

    @Override
    public void onConfigurationChanged(Application application, Configuration newConfig) {

    }

    @Override
    public void onTerminate(Application application) {

    }

    @Override
    public void onActivityCreate(Activity activity) {
        super.onActivityCreate(activity);
        SYSDK.getInstance().onCreate(activity);
    }

    @Override
    public void onActivityRestart() {
        SYSDK.getInstance().onRestart(mActivity);
    }

    @Override
    public void onActivityStart() {
        SYSDK.getInstance().onStart(mActivity);
    }

    @Override
    public void onActivityPause() {
        SYSDK.getInstance().onPause(mActivity);
    }

    @Override
    public void onActivityResume() {
        SYSDK.getInstance().onResume(mActivity);
    }

    @Override
    public void onActivityStop() {
        SYSDK.getInstance().onStop(mActivity);
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler = null;
        }
        SYSDK.getInstance().onDestroy(mActivity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SYSDK.getInstance().onNewIntent(mActivity, intent);
    }

    @Override
    public void onActivityConfigurationChanged(Configuration newConfig) {
        super.onActivityConfigurationChanged(newConfig);
        SYSDK.getInstance().onConfigurationChanged(mActivity, newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        SYSDK.getInstance().onRequestPermissionsResult(mActivity, requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SYSDK.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
    }
}
