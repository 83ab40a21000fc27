/*
 * Parses a URL's query part into a map of names to raw, undecoded values.
 */
package com.pelbevia.luoboclass.utils

object UrlUtils {

    fun getUrlParams(url: String): MutableMap<String, String> {
        val paramsMap = mutableMapOf<String, String>()
        if (StringUtil.isNullOrEmpty(url)) return paramsMap
        // For "x?a=1&b" this takes "a=1&b" and gives {a=1}. A piece without "=" is dropped, and a
        // repeated name keeps its last value.
        val paramsStr = if (url.contains("?")) url.split("?")[1] else url
        paramsStr.split(Regex("&")).toTypedArray().forEach { str ->
            val keyVal = str.split(Regex("="), 2).toTypedArray()
            if (keyVal.size == 2) {
                paramsMap[keyVal[0]] = keyVal[1]
            }
        }
        return paramsMap
    }
}
