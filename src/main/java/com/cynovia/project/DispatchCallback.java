package com.cynovia.project;

/**
 * One small callback class serving several jobs; {@code kind} says which, {@code value} is what
 * the job works on (its owner, a holder or a parameter).
 */
public final class DispatchCallback implements com.pillow.request.interfaces.IRequestCallback,
        com.qiyukf.nimlib.sdk.RequestCallback<Void>,
        com.bumptech.glide.util.pool.FactoryPools.Factory {

    public final int kind;

    public Object value;

    public DispatchCallback(int kind) {
        this(kind, null);
    }

    public DispatchCallback(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Kind 16: the result of reporting a VIP button click ({@code sdk.vip.clickVipBtn}), only
     * logged.
     */
    @Override
    public void onSuccess(com.pillow.request.models.RequestCode code, String msg, String data) {
        com.faw.sdk.utils.Logger.debug("VIP按钮点击上报成功 --> " + data);
    }

    @Override
    public void onFailed(com.pillow.request.models.RequestCode code, String msg) {
        com.faw.sdk.utils.Logger.warn("VIP按钮点击上报失败 --> " + msg);
    }

    /**
     * Kind 17: the customer service took the user info (CustomerServiceManager's) that opening
     * its screen sends; the screen opens, its source the game's name.
     */
    @Override
    public void onSuccess(Void result) {
        com.faw.sdk.utils.Logger.debug("七鱼 --> 设置用户信息成功 , UserId : " + ((CustomerServiceManager) value).userInfo.userId);
        FawSdkManager manager = FawSdkManager.getInstance();
        com.qiyukf.unicorn.api.Unicorn.openService(manager.activity, manager.sdkConfig.getGameName());
    }

    @Override
    public void onFailed(int code) {
        com.faw.sdk.utils.Logger.error("七鱼 --> 设置用户信息失败 , Code : " + code);
    }

    @Override
    public void onException(Throwable exception) {
        com.faw.sdk.utils.Logger.error("七鱼 --> 设置用户信息异常 , " + exception);
    }

    /**
     * Kind 21: the pay result holder. {@code value} is the PayResultListener
     * (SharedHelpers.helper; nothing is told while it is null) or, for RequiredPermissions.callback,
     * the list of permissions the pay module needs.
     */
    public void notifySuccess() {
        com.torvovio.api.dto.RespParams result = new com.torvovio.api.dto.RespParams();
        result.payStatus = com.torvovio.api.enums.PayStatus.SUCCESS;
        deliverPayResult(result);
    }

    /** Kind 21: a failure with only a message. */
    public void notifyFailure(String message) {
        com.torvovio.api.dto.RespParams result = new com.torvovio.api.dto.RespParams();
        result.payStatus = com.torvovio.api.enums.PayStatus.FAIL;
        result.errorMsg = message;
        deliverPayResult(result);
    }

    /** Kind 21: a failure with its error code. */
    public void notifyError(com.torvovio.api.enums.ErrorCode code, String message) {
        com.torvovio.api.dto.RespParams result = new com.torvovio.api.dto.RespParams();
        result.payStatus = com.torvovio.api.enums.PayStatus.FAIL;
        result.errorCode = code;
        result.errorMsg = message;
        deliverPayResult(result);
    }

    /** Kind 21: drops the listener, so no result is delivered until one is set again. */
    public void reset() {
        value = null;
    }

    private void deliverPayResult(com.torvovio.api.dto.RespParams result) {
        if (value instanceof com.torvovio.api.listener.PayResultListener) {
            ((com.torvovio.api.listener.PayResultListener) value).onPayResult(result);
        }
    }

    /**
     * Kind 6: the factory of KeyHashCache's digest pool, a new SHA-256 container each time.
     */
    @Override
    public Object create() {
        try {
            return new DigestContainer(java.security.MessageDigest.getInstance("SHA-256"));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
