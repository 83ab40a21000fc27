package com.pelbevia.luoboclass.net

import com.pelbevia.luoboclass.app.Constants

object Api {
    /**
     * Getter runs on every read, so each access builds a fresh Retrofit service and client.
     */
    val apiService: ApiService
        get() = HttpUtils.getService(Constants.BASE_URL, ApiService::class.java)
}
