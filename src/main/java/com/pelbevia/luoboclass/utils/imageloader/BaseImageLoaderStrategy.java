/*
 * Contract for an image-loading backend that ImageLoaderUtil hands each request to.
 */
package com.pelbevia.luoboclass.utils.imageloader;

import android.content.Context;

public interface BaseImageLoaderStrategy {
    void displayImage(Context context, ImageBaseConfig config);
}
