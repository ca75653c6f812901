package com.zennerel.sdk.manager;

import android.content.Context;

import com.sdk.common.utils.MetaDataUtils;
import com.zennerel.sdk.models.MetaData;

/**
 * Settings the merge layer reads from the manifest.
 */
public class MergeConfigs {

    private MergeConfigs() {}

    /**
     * The backend's domain (with port when it has one), the MergeDomainName meta-data; the hosts
     * are usinit.&lt;domain&gt;, usevent.&lt;domain&gt; and so on.
     */
    public static String getDomain(Context context) {
        return MetaDataUtils.loadMetaDataValue(context, MetaData.DOMAIN_NAME, "");
    }
}
