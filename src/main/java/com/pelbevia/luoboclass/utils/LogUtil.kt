/*
 * Debug logging that writes under one fixed tag, and only while isDebug is true, which defaults to
 * false. Each message is prefixed with the class name of the first non-native stack frame that is
 * outside Thread and LogUtil, found by walking the current thread's stack trace.
 */
package com.pelbevia.luoboclass.utils

import android.util.Log

/**
 * 描述: 日志类
 */

object LogUtil {

    var isDebug: Boolean = false

    private const val APP_TAG = "LogUtil"
    // 获取调用者的类名
    private fun getFunctionName(): String? {
        val st = Thread.currentThread().stackTrace ?: return null
        for (stackTraceElement in st) {
            if (!stackTraceElement.isNativeMethod &&
                    stackTraceElement.className != Thread::class.java.name &&
                    stackTraceElement.className != LogUtil::class.java.name) {
                return "[" + stackTraceElement.className + " ]"
            }
        }
        return null
    }



    fun v(msg: String) {
        if (isDebug) {
            Log.v(APP_TAG, getMsgFormat(msg))
        }

    }

    fun d(msg: String) {
        if (isDebug) {
            Log.d(APP_TAG, getMsgFormat(msg))
        }
    }

    fun i(msg: String) {
        if (isDebug) {
            Log.i(APP_TAG, getMsgFormat(msg))
        }
    }

    fun w(msg: String) {
        if (isDebug) {
            Log.w(APP_TAG, getMsgFormat(msg))
        }
    }

    fun e(msg: String) {
        if (isDebug) {
            Log.e(APP_TAG, getMsgFormat(msg))
        }
    }

    private fun getMsgFormat(msg: String): String {
        // When getFunctionName finds no matching frame it returns null, and the template prints
        // that as text, giving "null-msg".
        return "${getFunctionName()}-$msg"
    }
}
