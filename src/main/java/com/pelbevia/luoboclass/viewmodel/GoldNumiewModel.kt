/*
 * Holds a gold count as LiveData that callers can read but only this class can replace, through
 * setGoldNum on the main thread.
 */
package com.pelbevia.luoboclass.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

open class GoldNumiewModel(application: Application) :
    BaseViewModel(application) {
    var goldNum = MutableLiveData<Int>()
        private set

    fun setGoldNum(goldNum: Int) {
        this.goldNum.setValue(goldNum)
    }
}
