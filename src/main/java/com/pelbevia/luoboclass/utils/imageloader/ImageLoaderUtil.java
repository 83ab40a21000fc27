/*
 * Process-wide entry point for image loading: getInstance lazily creates one instance holding a
 * strategy, and each loadImage overload builds or forwards an ImageBaseConfig to that strategy. A
 * new instance always starts with the Glide strategy, and setLoadImgStrategy replaces it for every
 * caller sharing the singleton.
 */
package com.pelbevia.luoboclass.utils.imageloader;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoaderUtil {

    private BaseImageLoaderStrategy mStrategy;
    private static ImageLoaderUtil mInstance;

    private ImageLoaderUtil(){
        if (mStrategy == null) {
            mStrategy = new GlideImageLoaderStrategyImpl();
        }
    }

    public static ImageLoaderUtil getInstance() {
        if (mInstance == null) {
            synchronized (ImageLoaderUtil.class) {
                if (mInstance == null) {
                    // The second null check inside the lock keeps two threads that both saw null
                    // from creating two instances.
                    mInstance = new ImageLoaderUtil();
                }
            }
        }
        return mInstance;
    }


    public void loadImage(Context context, ImageBaseConfig config) {
        // mStrategy is null only after setLoadImgStrategy(null), since the constructor always
        // assigns it.
        if (mStrategy != null) {
            mStrategy.displayImage(context, config);
        } else {
            throw new NullPointerException("you should invoke setLoadImgStrategy first");
        }

    }

    public void loadImage(Context context, Object path, ImageView imageView) {
        if (mStrategy != null) {
            // Fields not set here keep their defaults, so placeholder and error are 0 and isCache
            // is false, which the Glide strategy turns into no disk caching.
            ImageBaseConfig config = new ImageBaseConfig();
            config.path = path;
            config.imageView = imageView;
            mStrategy.displayImage(context, config);
        } else {
            throw new NullPointerException("you should invoke setLoadImgStrategy first");
        }

    }

    public void loadImage(Context context, Object path,int ph, ImageView imageView) {
        if (mStrategy != null) {
            ImageBaseConfig config = new ImageBaseConfig();
            config.path = path;
            config.imageView = imageView;
            // One resource serves both as the placeholder while loading and as the image shown on
            // failure.
            config.error=ph;
            config.placeholder=ph;
            mStrategy.displayImage(context, config);
        } else {
            throw new NullPointerException("you should invoke setLoadImgStrategy first");
        }

    }

    /**
     * isCache is unboxed, so passing null throws NullPointerException.
     */
    public void loadImage(Context context, Object path, ImageView imageView, Boolean isCache) {
        if (mStrategy != null) {
            ImageBaseConfig config = new ImageBaseConfig();
            config.path = path;
            config.imageView = imageView;
            config.isCache = isCache;
            mStrategy.displayImage(context, config);
        } else {
            throw new NullPointerException("you should invoke setLoadImgStrategy first");
        }
    }

    public void setLoadImgStrategy(BaseImageLoaderStrategy loadImgStrategy) {
        mStrategy = loadImgStrategy;
    }

}
