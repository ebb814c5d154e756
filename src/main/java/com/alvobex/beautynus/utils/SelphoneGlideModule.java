/*
 * Configures Glide with a 10 MiB disk cache in a "cache" folder of the external cache directory
 * and an in-memory LRU cache of one eighth of the maximum heap.
 */
package com.alvobex.beautynus.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

public class SelphoneGlideModule implements GlideModule {
    //메모리 캐쉬 사이즈
    public final int maxMemoryKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
    /**
     * Sizes are kept in kilobytes and multiplied by 1024 in applyOptions, so a 256 MiB heap gives
     * 32768 KB here.
     */
    public final int memoryCacheSize = maxMemoryKb / 8;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache( new ExternalCacheDiskCacheFactory( context, "cache", 10 * 1024 * 1024 ))
                .setMemoryCache(new LruResourceCache( memoryCacheSize * 1024 ));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
