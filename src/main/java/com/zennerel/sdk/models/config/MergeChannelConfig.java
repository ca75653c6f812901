package com.zennerel.sdk.models.config;

/**
 * The channel ids of this package. Local ids are the package's own (events are counted under
 * them); the SDK ids are the channel the user signs in with and the pay ids the channel that
 * takes payments. Both start as the local ids until usinit and the order answer set them.
 */
public class MergeChannelConfig {

    private final int localChannelId;
    private final String localSubChannelId;
    private int sdkChannelId;
    private String sdkSubChannelId;
    private int payChannelId;
    private String paySubChannelId;
    private String configData;

    public MergeChannelConfig(int localChannelId, String localSubChannelId) {
        this.localChannelId = localChannelId;
        this.localSubChannelId = localSubChannelId;
        this.sdkChannelId = localChannelId;
        this.sdkSubChannelId = localSubChannelId;
        this.payChannelId = localChannelId;
        this.paySubChannelId = localSubChannelId;
    }

    public int getLocalChannelId() {
        return localChannelId;
    }

    public String getLocalSubChannelId() {
        return localSubChannelId;
    }

    public int getEventChannelId() {
        return localChannelId;
    }

    public String getEventSubChannelId() {
        return localSubChannelId;
    }

    public int getSdkChannelId() {
        return sdkChannelId;
    }

    public void setSdkChannelId(int sdkChannelId) {
        this.sdkChannelId = sdkChannelId;
    }

    public String getSdkSubChannelId() {
        return sdkSubChannelId;
    }

    public void setSdkSubChannelId(String sdkSubChannelId) {
        this.sdkSubChannelId = sdkSubChannelId;
    }

    /**
     * The sign-in channel, as getSdkChannelId.
     */
    public int getChannelId() {
        return sdkChannelId;
    }

    /**
     * The sign-in sub channel, as getSdkSubChannelId.
     */
    public String getSubChannelId() {
        return sdkSubChannelId;
    }

    public int getPayChannelId() {
        return payChannelId;
    }

    public void setPayChannelId(int payChannelId) {
        this.payChannelId = payChannelId;
    }

    public String getPaySubChannelId() {
        return paySubChannelId;
    }

    public void setPaySubChannelId(String paySubChannelId) {
        this.paySubChannelId = paySubChannelId;
    }

    public String getConfigData() {
        return configData;
    }

    public void setConfigData(String configData) {
        this.configData = configData;
    }
}
