/*
 * Adds nothing to BaseViewModel, for screens that need only the dialog LiveData.
 */
package com.pelbevia.luoboclass.viewmodel

import android.app.Application

class NoViewModel(application: Application) :
    BaseViewModel(application) {
}
