/*
 * Drives the login form: bound fields hold the phone number, password and an error tip. doLogin
 * validates them, shows a progress dialog, sends a JSON body and reports the outcome through a
 * Boolean LiveData. On success the returned user is stored with the typed password attached; on
 * failure the tip carries the server message or a fixed request-failure text.
 */
package com.pelbevia.luoboclass.viewmodel

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.pelbevia.luoboclass.bean.UserInfo
import com.pelbevia.luoboclass.net.Api
import com.pelbevia.luoboclass.net.HttpUtils
import com.pelbevia.luoboclass.utils.StringUtil
import com.pelbevia.luoboclass.utils.UserUtil

import io.reactivex.functions.Consumer

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONObject

class LoginViewModel(application: Application) :
    BaseViewModel(application) {
    val username = ObservableField<String>()
    val password = ObservableField<String>()
    var tip = ObservableField<String>()
    private var data = MutableLiveData<Boolean>()

    /**
     * Returns the same LiveData on every call; it does not start a login, which only doLogin does.
     */
    fun login(): MutableLiveData<Boolean> {
        return data
    }

    /**
     * Prefills both fields from the stored user, if there is one.
     */
    fun setUsernfo() {
        val userInfo = UserUtil.getUserInfo()
        if (userInfo != null) {
            username.set(userInfo.mobile)
            password.set(userInfo.password)
        }
    }

    fun doLogin() {
        // Clears the previous tip first, so a stale message does not sit next to the new result.
        tip.set("")
        if (!verifyData()) {
            data.value = false
            return
        }
        showProgress?.setValue(true, "正在登录中...")
        val jsonObject = JSONObject()
        jsonObject.put("mobile", username.get())
        jsonObject.put("password", password.get())
        Api.getApiService().doLogin(
            RequestBody.create(
                "application/json; charset=utf-8".toMediaTypeOrNull(),
                jsonObject.toString()
            )
        )
            .compose(HttpUtils.applySchedulers())
            .subscribe(Consumer { result ->
                showProgress?.setValue(false)
                if (result.code == 200) {
                    // Stores the server's user object together with the password typed in the
                    // form, which setUsernfo later reads back.
                    saveUserInfo(result.data, password.get()!!)
                    data.value = true
                } else {
                    data.value = false
                    tip.set(result.msg)
                }
            }, Consumer { e ->
                showProgress?.setValue(false)
                data.value = false
                tip.set("请求失败")
            })
    }

    private fun saveUserInfo(userInfo: UserInfo, pwd: String) {
        userInfo.password = pwd
        UserUtil.setUserInfo(userInfo)
    }

    private fun verifyData(): Boolean {
        if (StringUtil.isNullOrEmpty(username.get())) {
            tip.set("请输入您的手机号")
            return false
        }
        if (StringUtil.isNullOrEmpty(password.get())) {
            tip.set("请输入您的密码")
            return false
        }
        return true
    }
}
