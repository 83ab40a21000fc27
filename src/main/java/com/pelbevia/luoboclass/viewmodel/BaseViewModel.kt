/*
 * Base for the app's view models: holds a dialog-state LiveData that subclasses post to and views
 * subscribe to through showProgress.
 */
package com.pelbevia.luoboclass.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.pelbevia.luoboclass.bean.DialogBean

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    protected var showProgress: DialogLiveData<DialogBean>? = DialogLiveData()

    fun showProgress(owner: LifecycleOwner, observer: Observer<DialogBean>) {
        showProgress?.observe(owner, observer)
    }

    override fun onCleared() {
        super.onCleared()
        // After this, the ?. calls skip any later observing or posting.
        showProgress = null
    }

}
