/*
 * Process-wide LRU cache of drawables keyed by string, letting AnimationView load each frame once
 * and share it across views until evicted.
 */
package com.pelbevia.luoboclass.view.anim;

import android.graphics.drawable.Drawable;
import android.util.LruCache;

/**
 * 单例模式
 */
public class BitmapLRU {

    private static BitmapLRU single = new BitmapLRU();

    /**
     * 该对象一直都只会存在一个
     */
    public static BitmapLRU getInstance() {
        return single;
    }

    private LruCache<String, Drawable> mCache;

    private int maxMemory = (int) Runtime.getRuntime().maxMemory();
    /**
     * Instance field initializers run before the constructor body, so this is ready when the cache
     * is built; sizeOf counts intrinsic pixels, so 256 MB max memory gives 14913080 pixels, about
     * 59 frames of 500×500.
     */
    private int cacheSize = maxMemory / 18;


    private BitmapLRU() {
        mCache = new LruCache<String, Drawable>(cacheSize) {
            @Override
            protected int sizeOf(String key, Drawable value) {
                int width = value.getIntrinsicWidth();
                int height = value.getIntrinsicHeight();
                return width * height;
            }
        };
    }

    public void put(String key, Drawable value) {
        mCache.put(key, value);
    }

    public Drawable get(String key) {
        return mCache.get(key);
    }
}
