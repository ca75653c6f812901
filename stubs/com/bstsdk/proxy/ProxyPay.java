// Stand-in for the BstSDK third-party proxy's order model (com.bstsdk.proxy.ProxyPay), written
// from its caller com.example.wanyu.HuowuManager. No package registry serves the BstSDK.
package com.bstsdk.proxy;

/**
 * The order BstSDKManager hands to the proxy, built from the game's OrderInfo. fx_order_id is the
 * game's order id; the proxy reports its pay result with it.
 */
public class ProxyPay {
    private String fx_order_id;
    private double order_amount;
    private String goods_id;
    private String goods_name;
    private String goods_desc;
    private int gamecount;
    private String extrasParams;

    public String getFx_order_id() {
        return fx_order_id;
    }

    public void setFx_order_id(String fx_order_id) {
        this.fx_order_id = fx_order_id;
    }

    public double getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(double order_amount) {
        this.order_amount = order_amount;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public int getGamecount() {
        return gamecount;
    }

    public void setGamecount(int gamecount) {
        this.gamecount = gamecount;
    }

    public String getExtrasParams() {
        return extrasParams;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }

    @Override
    public String toString() {
        return "ProxyPay{fx_order_id='" + fx_order_id + "', order_amount=" + order_amount + ", goods_id='" + goods_id
                + "', goods_name='" + goods_name + "', goods_desc='" + goods_desc + "', gamecount=" + gamecount
                + ", extrasParams='" + extrasParams + "'}";
    }
}
