/*
 * Returns true for null or a zero-length string; a string of only whitespace counts as content.
 */
package com.pelbevia.luoboclass.utils

/**
 * 描述: 字符串工具类
 */
object StringUtil {

    fun isNullOrEmpty(str: String?): Boolean {
        return str == null || str.isEmpty()
    }
}
