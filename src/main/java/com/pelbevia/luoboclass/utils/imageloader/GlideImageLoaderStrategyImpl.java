/*
 * Glide-backed loader that turns one ImageBaseConfig into a single Glide request drawn into the
 * config's ImageView.
 */
package com.pelbevia.luoboclass.utils.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideImageLoaderStrategyImpl implements BaseImageLoaderStrategy{
    @Override
    public void displayImage(Context context, ImageBaseConfig config) {
        // isCache false, its default, selects DiskCacheStrategy.NONE so nothing is written to
        // disk; true caches with DiskCacheStrategy.ALL.
        Glide.with(context)
                .load(config.path)
                .placeholder(config.placeholder)
                .error(config.error)
                .diskCacheStrategy(config.isCache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE)
                .into(config.imageView);
    }
}
