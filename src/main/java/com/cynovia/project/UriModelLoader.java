/*
 * Glide model loader that turns a model into load data through a delegate loader, with loaderType
 * choosing the model kind: 0 expects a String path or URI, and any other value expects a URL.
 * Paths are normalized to a Uri first, and URLs are wrapped in CacheableUrl before reaching the
 * delegate.
 */
package com.cynovia.project;

import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.net.URL;

/**
 * URI模型加载器，支持URL或文件路径的数据加载
 */
public final class UriModelLoader implements ModelLoader {
    public final int loaderType;
    public final com.bumptech.glide.load.model.ModelLoader delegateLoader;

    public UriModelLoader(com.bumptech.glide.load.model.ModelLoader delegateLoader, int loaderType) {
        this.loaderType = loaderType;
        this.delegateLoader = delegateLoader;
    }

    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {


        switch (loaderType) {
            case (0)->{
                // The cast needs a String model for type 0 and a URL otherwise; any other type
                // throws ClassCastException.
                String path = (String) model;
                Uri uri;
                if (TextUtils.isEmpty(path)) {
                    uri = null;
                } else if (path.charAt(0) == '/') {
                    uri = Uri.fromFile(new File(path));
                } else {
                    uri = Uri.parse(path);
                    if (uri.getScheme() == null) {
                        uri = Uri.fromFile(new File(path));
                    }
                }
                com.bumptech.glide.load.model.ModelLoader uriLoader = delegateLoader;
                // Empty input, or a Uri the delegate does not handle, returns null, so Glide gets
                // no load data.
                if (uri != null && uriLoader.handles(uri)) {
                    return uriLoader.buildLoadData(uri, width, height, options);
                }
                return null;

            }default ->{

                URL url = (URL) model;
                com.bumptech.glide.load.model.ModelLoader glideUrlLoader = delegateLoader;
                return glideUrlLoader.buildLoadData(new CacheableUrl(url), width, height, options);
            }

        }
        
    }

    @Override
    public boolean handles(Object model) {
        
        // Both branches report true, so every model is accepted here whatever its type.
        boolean result = switch (loaderType) {
            case (0)-> true;
            default-> true;
        } ;
        
        return result;
    }
}
