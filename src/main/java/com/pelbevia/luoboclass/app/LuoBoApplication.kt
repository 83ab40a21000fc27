/*
 * Does process-wide startup. onCreate stores the instance for the companion accessor, then sets up
 * crash reporting, the Agora manager and the HTTP helper in that order. onTerminate destroys the
 * Agora manager. attachBaseContext installs MultiDex, which happens before onCreate.
 */
package com.pelbevia.luoboclass.app

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.tencent.bugly.crashreport.CrashReport
import com.pelbevia.luoboclass.agora.AgoraManager
import com.pelbevia.luoboclass.net.HttpUtils

/**
 * 自定义Application对象，负责全局初始化
 */
class LuoBoApplication : Application() {

    companion object {
        /**
         * Set in onCreate. Reading instance before that throws, because the property is lateinit.
         */
        private lateinit var mInstance: LuoBoApplication

        val instance: LuoBoApplication
            get() {
                return mInstance
            }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before the initializers, so anything they call that reads the instance finds it
        // set.
        mInstance = this
        initBugly()//初始化bugly
        AgoraManager.getInstance().init(this)
        HttpUtils.getInstance()?.init(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate, so classes from secondary dex files can be
        // loaded during initialization.
        MultiDex.install(this)
    }

    /**
     * bugly初始化
     */
    private fun initBugly() {
        /* Bugly SDK初始化
       * 参数1：上下文对象
       * 参数2：APPID，平台注册时得到,注意替换成你的appId
       * 参数3：是否开启调试模式，调试模式下会输出‘CrashReport’tag的日志
       */
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
    }

    override fun onTerminate() {
        super.onTerminate()
        AgoraManager.getInstance().destroy()
    }
}
