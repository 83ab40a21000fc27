/*
 * Builds Retrofit service proxies over OkHttp and supplies an RxJava threading transformer.
 * getService takes a lazily created singleton and asks it for a Retrofit.Builder set up with the
 * base URL, Gson conversion and RxJava2 call adaptation, then builds it and creates the proxy.
 * Nothing is cached, so each call makes a new Retrofit, and the two-argument form also makes a new
 * OkHttpClient.
 */
package com.pelbevia.luoboclass.net

import android.content.Context
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class HttpUtils {
    private var context: Context? = null

    fun init(context: Context) {
        this.context = context
    }

    /**
     * Returns the builder unbuilt; both getService overloads call build() themselves.
     */
    private fun initRetrofit(
        apiUrl: String,
        okHttpClient: OkHttpClient
    ): Retrofit.Builder {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }


    companion object {
        @Volatile
        private var instance: HttpUtils? = null

        fun getInstance(): HttpUtils? {
            // Double-checked locking: the unlocked check skips the monitor once the instance
            // exists, the locked check stops two threads from both constructing it, and @Volatile
            // makes the write visible to other threads.
            if (instance == null) {
                synchronized(HttpUtils::class.java) {
                    if (instance == null) {
                        instance = HttpUtils()
                    }
                }
            }
            return instance
        }

        private fun setInstance(utils: HttpUtils) {
            instance = utils
        }

        /**
         * 配置公用的请求
         */
        fun getDefaultClient(): OkHttpClient {
            val builder = OkHttpClient.Builder()
            val loggingInterceptor =
                HttpLoggingInterceptor()
            // BASIC logs request and response lines with timing and size, but not headers or
            // bodies.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
            builder.addInterceptor(loggingInterceptor)
            return builder.build()
        }

        fun <T> getService(
            apiUrl: String,
            service: Class<T>
        ): T {
            return getInstance()!!.initRetrofit(apiUrl, getDefaultClient()).build()
                .create(service)
        }

        /**
         * 使用指定的OkHttpClient创建服务，通常用于添加header之类的
         *
         * @param apiUrl
         * @param service
         * @param <T>
         * @return
         */
        fun <T> getService(
            apiUrl: String,
            service: Class<T>,
            okHttpClient: OkHttpClient
        ): T {
            return getInstance()!!.initRetrofit(
                apiUrl,
                okHttpClient
            ).build()
                .create(service)
        }

        /**
         * 在IO线程订阅，在主线程观察
         *
         * @param <T>
         * @return
         */
        fun <T> applySchedulers(): ObservableTransformer<T, T> {
            // subscribeOn(io) runs the subscription, and so the network call, on the IO pool;
            // observeOn moves emissions to the Android main thread so subscribers can update
            // views.
            return ObservableTransformer { upstream ->
                upstream.subscribeOn(Schedulers.io())
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    )
            }
        }
    }
}
