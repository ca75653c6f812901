package com.cynovia.project;

import android.content.Context;
import android.util.Xml;

import com.zennerel.sdk.channel.ChannelProxyApplication;
import com.zennerel.sdk.models.Constants;
import com.zennerel.sdk.utils.Logger;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * The merge layer's plugins by number (1 user, 2 pay, 3 share, 4 ads, 9 activity lifecycle, 10
 * switch pay, 13 update) and the channel's application proxy, as assets/merge_plugin_config.xml
 * names them:
 * <pre>
 * &lt;plugin type="1" name="class name"/&gt;
 * &lt;application name="class name"/&gt;
 * </pre>
 * A class with a static getInstance() is taken from it, any other is created with its no-argument
 * constructor.
 */
public final class PluginRegistry {

    private static volatile PluginRegistry instance;

    /**
     * 0 for the merge layer's registry that getInstance holds; GlideComponents keeps a registry of
     * kind 1 of its own, which nothing loads.
     */
    public final int kind;

    public final Map<Integer, Object> plugins = new HashMap<>();

    public ChannelProxyApplication channelApplication;

    private boolean loaded;

    public PluginRegistry(int kind) {
        this.kind = kind;
    }

    /**
     * Loaded from the application's assets on first use, so that whatever asks first (a window
     * focus before init, say) finds the plugins.
     */
    public static PluginRegistry getInstance() {
        if (instance == null) {
            synchronized (PluginRegistry.class) {
                if (instance == null) {
                    PluginRegistry registry = new PluginRegistry(0);
                    registry.init(AppContext.getApplication());
                    instance = registry;
                }
            }
        }
        return instance;
    }

    /**
     * Reads the config file once; a plugin that cannot be created is logged and left out.
     */
    private synchronized void init(Context context) {
        if (loaded) {
            return;
        }
        loaded = true;
        try (InputStream stream = context.getAssets().open(Constants.CONFIG_XML_FILE)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stream, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String className = parser.getAttributeValue(null, "name");
                try {
                    if ("plugin".equals(parser.getName())) {
                        int type = Integer.parseInt(parser.getAttributeValue(null, "type"));
                        plugins.put(type, create(className));
                        Logger.debug("Plugin " + type + " : " + className);
                    } else if ("application".equals(parser.getName())) {
                        channelApplication = (ChannelProxyApplication) create(className);
                        Logger.debug("Plugin Application : " + className);
                    }
                } catch (Exception e) {
                    Logger.error("插件创建失败 : " + className, e);
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private static Object create(String className) throws Exception {
        Class<?> pluginClass = Class.forName(className);
        try {
            Method getInstance = pluginClass.getMethod("getInstance");
            if (Modifier.isStatic(getInstance.getModifiers())) {
                return getInstance.invoke(null);
            }
        } catch (NoSuchMethodException e) {
            // no singleton accessor
        }
        return pluginClass.getDeclaredConstructor().newInstance();
    }

    public Object getPlugin(int type) {
        return plugins.get(type);
    }

    public boolean hasPlugin(int type) {
        return plugins.containsKey(type);
    }
}
