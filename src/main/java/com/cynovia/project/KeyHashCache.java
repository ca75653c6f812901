/*
 * Turns Glide Keys into hex digest strings and caches up to 1000 of them. On a miss, the key is
 * fed through updateDiskCacheKey into the MessageDigest of a pooled DigestContainer. The digest
 * bytes are then hex-encoded into a static char buffer while holding that buffer's lock.
 */
package com.cynovia.project;

import androidx.core.util.Pools;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.pool.FactoryPools;

public final class KeyHashCache {

    // Key 到摘要字符串的缓存
    public final LruCache lruCache = new LruCache(1000L);

    // 摘要容器对象池
    public final Pools.Pool bytesPool = FactoryPools.threadSafe(10, new DispatchCallback(6, this));

    public final String calculateHexStringDigest(Key key) {

        Object object = bytesPool.acquire();

        Preconditions.checkNotNull(object);

        DigestContainer md = (DigestContainer) object;
        String hexDigest = null;

        try {
            char[] cArray;

            // digest() below also resets the MessageDigest, which lets the container return to the
            // pool ready for reuse.
            key.updateDiskCacheKey(md.messageDigest);

            byte[] digest = md.messageDigest.digest();
            // 共享字符缓冲区, 加锁转为十六进制字符串
            synchronized (cArray = BitmapByteCounter.SHA_256_CHARS) {
                for (int i = 0; i < digest.length; ++i) {
                    int value = digest[i] & 0xFF;
                    // Each byte fills two chars: for byte 0xAB, value 171 gives HEX_CHARS[10] and
                    // then HEX_CHARS[11].
                    cArray[i * 2] = BitmapByteCounter.HEX_CHARS[value >>> 4];
                    cArray[i * 2 + 1] = BitmapByteCounter.HEX_CHARS[value & 0xF];
                }

                hexDigest = new String(cArray);
            }

        } finally {
            bytesPool.release(md);
        }

        return hexDigest;
    }

    public final String getSafeKey(Key key) {

        String oStr;

        synchronized (lruCache) {
            oStr = (String) lruCache.get(key);
        }

        // The digest is computed outside the lock so other lookups aren't blocked; concurrent
        // misses on one key may each compute it.
        if (oStr == null) {
            oStr = calculateHexStringDigest(key);
        }

        synchronized (lruCache) {
            this.lruCache.put(key, oStr);
        }

        return oStr;
    }
}
