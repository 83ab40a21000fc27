/*
 * Reads and writes values in one private SharedPreferences file named by spName, opening it from
 * the passed context on every call. The first-open flag and the device string are stored through
 * the generic boolean and string helpers under the two public key constants.
 */
package com.pelbevia.luoboclass.utils

import android.content.Context
import androidx.core.content.edit

/**
 * 描述:SharedPreferences工具类
 */
object SPUtil {
    const val DEVICE_STR = "device_str"
    const val IS_FIRST_OPEN = "is_first_open"

    private const val spName = "luoboclassapp"

    fun putBoolean(context: Context, key: String, value: Boolean) {
        val sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        // The core-ktx edit extension applies the change asynchronously by default.
        sp.edit {
            putBoolean(key, value)
        }
    }

    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean {
        val sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        return sp.getBoolean(key, defaultValue)
    }

    fun putString(context: Context, key: String?, value: String) {
        val sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        sp.edit {
            putString(key, value)
        }
    }

    fun getString(context: Context, key: String): String? {
        val sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        // A missing key yields an empty string rather than null.
        return sp.getString(key, "")
    }

    fun setIsFirstOpen(context: Context, isFirstOpen: Boolean) {
        putBoolean(context, IS_FIRST_OPEN, isFirstOpen)
    }

    fun isFirstOpen(context: Context): Boolean {
        // An absent flag reads as true, so a fresh install counts as a first open until
        // setIsFirstOpen(false) is stored.
        return getBoolean(context, IS_FIRST_OPEN, true)
    }




    fun saveBieData(context: Context,deviceStr:String){
            putString(context, DEVICE_STR,deviceStr)
    }

    fun getLastedBieData(context: Context):String?{
       return getString(context,DEVICE_STR)
    }




}
