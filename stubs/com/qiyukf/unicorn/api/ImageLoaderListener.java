// Stand-in for the Qiyu customer-service SDK's image-load listener
// (com.qiyukf.unicorn.api.ImageLoaderListener), written from its callers
// com.cynovia.project.ImageLoadTarget and UnicornGlideImageLoader. No package registry serves the
// Qiyu SDK.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);
}
