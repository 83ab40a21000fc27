package com.pelbevia.luoboclass.net

import com.pelbevia.luoboclass.app.Constants

object Api {
    /**
     * Runs on every call, so each call builds a fresh Retrofit service and client.
     */
    fun getApiService(): ApiService = HttpUtils.getService(Constants.BASE_URL, ApiService::class.java)
}
