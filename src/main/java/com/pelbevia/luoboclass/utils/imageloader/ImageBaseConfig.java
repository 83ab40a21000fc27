/*
 * Mutable request description filled by ImageLoaderUtil and read by the strategy; unset ints stay
 * 0 and booleans false.
 */
package com.pelbevia.luoboclass.utils.imageloader;

import android.widget.ImageView;

public class ImageBaseConfig {
     public Object path;
     public ImageView imageView;
     public int error;
     public int placeholder;
     public boolean isCache;
     public boolean isGif;

}
