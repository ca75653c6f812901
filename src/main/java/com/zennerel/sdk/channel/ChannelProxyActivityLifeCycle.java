package com.zennerel.sdk.channel;

import com.zennerel.sdk.interfaces.plugin.IActivityLifeCycle;

/**
 * Base of a channel's activity lifecycle plugin (number 9 in merge_plugin_config.xml). The merge
 * layer calls it only for the game activity (PluginActivityLifeCycle).
 */
public abstract class ChannelProxyActivityLifeCycle implements IActivityLifeCycle {
}
