/*
 * Starts a channel recharge. Timestamp, amount and sign are read from the JSON extension string of
 * the pay params, role data and an order are built from the params, and the SDK recharge screen is
 * shown on the UI thread. Two try/catch blocks are needed, because an exception thrown inside the
 * posted runnable happens later on another thread and is not caught by the outer block. The pay
 * outcome is not reported here; the recharge callbacks in the shown code are the ones registered
 * in AileQuUser.initChannelSdk.
 */
package com.zennerel.channel.alenew;

import com.bstsdk.usrcck.BstSDKManager;
import com.bstsdk.usrcck.model.GameRoleData;
import com.bstsdk.usrcck.model.OrderInfo;
import com.zennerel.sdk.channel.ChannelProxyPay;
import com.zennerel.sdk.models.MergePayParams;
import com.zennerel.sdk.utils.Logger;

import org.json.JSONObject;

public class AileQuPay extends ChannelProxyPay {
    @Override
    public void pay(MergePayParams mergePayParams) {
        Logger.debug("爱乐趣-新SDK --> pay , " + mergePayParams);
        try {
            // Text that is not a JSON object throws here, the outer catch logs it, and no recharge
            // screen is shown.
            JSONObject jsonObject = new JSONObject(mergePayParams.getUsExtension());
            // Missing keys become empty strings, so a missing amount only fails later, in
            // parseDouble on the UI thread.
            String timestamp = jsonObject.optString("timestamp","");
            String amount = jsonObject.optString("amount","");
            String sign = jsonObject.optString("sign","");
            Logger.debug("爱乐趣-新SDK --> timestamp , " + timestamp + " , sign : " + sign);

            GameRoleData data = new GameRoleData();
            data.setServerId(mergePayParams.getServerId()); // 区服id
            data.setServerName(mergePayParams.getServerName()); // 区服名字
            data.setRoleId(mergePayParams.getRoleId()); // 角色ID
            data.setRoleName(mergePayParams.getRoleName()); // 角色名称
            data.setRoleLevel(mergePayParams.getRoleLevel());   // 角色等级
            // Balance and VIP level are fixed at "0" and the other optional fields are blank; role
            // power is left empty here, unlike in submitExtraData.
            data.setRoleBalance("0");   // 角色余额
            data.setPartyRoleId("");    // 联盟角色ID
            data.setRolePower("");      // 战力
            data.setVipLevel("0"); // Vip等级
            data.setRoleGender("");         // 角色性别
            data.setPartyName("");          // 联盟
            data.setProfessionId("");   // 角色职业ID
            data.setProfession("");     // 角色职业
            data.setFriendList("[]");   // 好友列表
            data.setEventName("充值");
            // If mActivity is null, the NullPointerException is thrown inside the outer try and
            // only logged.
            mActivity.runOnUiThread(()->{
                try {
                    OrderInfo info = new OrderInfo();
                    info.setCpOrderID(mergePayParams.getMergeOrderId());
                    // The amount string is parsed as a double, so "6.00" becomes 6.0, while ""
                    // throws NumberFormatException and the SDK call is skipped.
                    info.setAmount(Double.parseDouble(amount));
                    info.setCount(mergePayParams.getBuyNum());
                    info.setGoodsID(mergePayParams.getProductId());
                    info.setGoodsName(mergePayParams.getProductName());
                    info.setGoodsDesc(mergePayParams.getProductDesc());
                    info.setExtrasParams("[]");
                    // The timestamp and sign are passed exactly as read from the extension, with
                    // nothing recomputed.
                    BstSDKManager.getInstance().SdkShowRecharge(data,info,timestamp,sign);
                }catch (Exception e){
                    Logger.error("调用渠道支付异常",e);
                }
            });
        }catch (Exception e){
            Logger.error("调用渠道支付异常",e);
        }
    }
}
