/*
 * Reports whether the active network is connected; with no active network, the null-safe
 * comparison yields false.
 */
package com.pelbevia.luoboclass.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * 描述: 网络工具类
 */
object NetUtils {

    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
