/*
 * Loads a key-value asset once, in the constructor, and answers lookups against it. getValue
 * returns null for a key that is absent.
 */
package com.zennerel.sdk.models.params;

import android.content.Context;

import com.zennerel.sdk.models.Constants;
import com.zennerel.sdk.utils.Logger;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The packaging values of assets/merge_developer_config.properties. A missing or unreadable file
 * leaves no keys.
 */
public class PropertiesParams {

    private final Properties properties = new Properties();

    public PropertiesParams(Context context) {
        // The reader decodes the asset as UTF-8, not the ISO-8859-1 that
        // Properties.load(InputStream) assumes. Try-with-resources closes the stream even when
        // load throws.
        try (InputStream stream = context.getAssets().open(Constants.PROPERTIES_FILE)) {
            properties.load(new InputStreamReader(stream, StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Any failure, a missing asset included, is only logged, and the object stays usable
            // with whatever keys were loaded, possibly none.
            Logger.error(e);
        }
    }

    public boolean containsKey(String key) {
        return properties.containsKey(key);
    }

    public String getValue(String key) {
        return properties.getProperty(key);
    }

    @Override
    public String toString() {
        return "PropertiesParams" + properties;
    }
}
