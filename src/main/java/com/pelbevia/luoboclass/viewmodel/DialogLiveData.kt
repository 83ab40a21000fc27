/*
 * A LiveData that reuses one DialogBean, updating its show flag and message and posting that same
 * object again on each call.
 */
package com.pelbevia.luoboclass.viewmodel

import androidx.lifecycle.MutableLiveData

import com.pelbevia.luoboclass.bean.DialogBean

class DialogLiveData<T> : MutableLiveData<T>() {
    private val dialogBean = DialogBean()
    fun setValue(isShow: Boolean) {
        dialogBean.isShow = isShow
        // Showing gets a fixed loading message, and hiding clears the message to empty.
        dialogBean.msg = if (isShow) "数据加载中" else ""
        value = dialogBean as T
    }

    fun setValue(isShow: Boolean, msg: String?) {
        dialogBean.isShow = isShow
        dialogBean.msg = msg
        value = dialogBean as T
    }
}
