// Stand-in for the Qiyu customer-service SDK's image-loader hook
// (com.qiyukf.unicorn.api.UnicornImageLoader), written from its implementation
// com.cynovia.project.UnicornGlideImageLoader. No package registry serves the Qiyu SDK.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/** How the customer service loads images: the app supplies one. */
public interface UnicornImageLoader {
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
