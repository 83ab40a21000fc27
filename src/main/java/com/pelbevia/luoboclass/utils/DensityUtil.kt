/*
 * Converts dp to pixels with the display density and reads the screen's pixel size from the same
 * display metrics.
 */
package com.pelbevia.luoboclass.utils

import android.content.Context

/**
 * 描述: 尺寸工具类
 */
object DensityUtil {

    fun dp2px(context: Context, dp: Float): Int {
        // Adding 0.5 before truncating rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }
}
