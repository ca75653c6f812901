package com.cynovia.project;

import android.Manifest;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Settings the payment module checks at start: {@link #callback} (kind 21) holds the list of
 * permissions that must be declared in the manifest (PayApi.checkSDKConfig).
 */
public final class RequiredPermissions {

    public static final DispatchCallback callback = new DispatchCallback(21, new ArrayList<String>(Arrays.asList(
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE)));

    private RequiredPermissions() {
    }
}
