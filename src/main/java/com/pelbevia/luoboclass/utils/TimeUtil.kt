/*
 * Formats epoch milliseconds as text, by default as yyyy-MM-dd HH:mm:ss in the default locale and
 * time zone.
 */
package com.pelbevia.luoboclass.utils

import java.text.SimpleDateFormat

/**
 * 描述:时间工具类
 */
object TimeUtil {

    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")


    fun getTimeStr(time: Long): String {
        return sdf.format(time)
    }

    fun getTimeStr(time: Long, sdf: SimpleDateFormat): String {
        return sdf.format(time)
    }


}
