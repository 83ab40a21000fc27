/*
 * Shares one string message channel across the app.
 */
package com.pelbevia.luoboclass.utils

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * 描述: 消息总线
 */
object LiveDataBus {
    var msg: MutableLiveData<String> = MutableLiveData()

    fun notifyData(text: String) {
        // setValue is allowed only on the main thread, and postValue hands the value over to it
        // from other threads.
        if (isMainThread()) {
            msg.value = text
        } else {
            msg.postValue(text)
        }

    }

    private fun isMainThread(): Boolean {
        return (Looper.getMainLooper() == Looper.myLooper())
    }
}
