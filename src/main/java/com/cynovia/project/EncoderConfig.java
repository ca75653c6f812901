/*
 * Fields are public and mutable with no constructor, so callers fill and read key, encoder and
 * resource directly, and nothing here checks them.
 */
package com.cynovia.project;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.ResourceEncoder;

/**
 * 编码器配置类，包含缓存键、编码器和待编码的资源
 */
public final class EncoderConfig {
    public Key key;
    public ResourceEncoder encoder;
    public EncodeResource resource;
}
