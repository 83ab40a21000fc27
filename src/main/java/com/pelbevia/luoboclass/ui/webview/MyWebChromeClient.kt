/*
 * Forwards each JavaScript console message to LogUtil.d, then lets the base client handle it as
 * usual.
 */
package com.pelbevia.luoboclass.ui.webview

import android.webkit.ConsoleMessage
import com.just.agentweb.WebChromeClient
import com.pelbevia.luoboclass.utils.LogUtil

/**
 * 描述: 打印js输出的log日志
 */
class MyWebChromeClient : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        LogUtil.d(consoleMessage.message())
        return super.onConsoleMessage(consoleMessage)
    }
}
