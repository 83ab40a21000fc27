/*
 * Backs the home screen by fetching the user's class schedule and their reward records of one
 * type, each into its own LiveData. The two fail differently: the schedule becomes null, while the
 * records become an empty list.
 */
package com.pelbevia.luoboclass.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.pelbevia.luoboclass.bean.ClassScheduleBean
import com.pelbevia.luoboclass.bean.RewardRecord
import com.pelbevia.luoboclass.net.Api
import com.pelbevia.luoboclass.net.HttpUtils
import com.pelbevia.luoboclass.utils.UserUtil

import io.reactivex.functions.Consumer

import java.util.ArrayList

class HomeViewModel(application: Application) :
    BaseViewModel(application) {
    var data = MutableLiveData<ClassScheduleBean>()
    var datas = MutableLiveData<List<RewardRecord>>()
    /**
     * Observers of data must handle null, which is posted both for a non-200 code and for a
     * request error.
     */
    fun getClassScheduleList() {
        Api.getApiService().getClassScheduleList(UserUtil.getUserInfo().userId)
            .compose(HttpUtils.applySchedulers())
            .subscribe(
                Consumer { result ->
                    if (result.code == 200) {
                        data.setValue(result.data)
                    } else {
                        data.setValue(null)
                    }
                },
                Consumer { e -> data.setValue(null) })
    }

    /**
     * Makes the same request as GoodsViewModel, with fixed arguments 1 and 10000, and posts an
     * empty list on a non-200 code or an error.
     */
    fun getListByRewardType(type: Int) {
        Api.getApiService().getListByRewardType(
            UserUtil.getUserInfo().userId, type, 1,
            10000
        ).compose(HttpUtils.applySchedulers())
            .subscribe(
                Consumer { result ->
                    if (result.code == 200) {
                        datas.setValue(result.data.records)
                    } else {
                        datas.setValue(ArrayList())
                    }
                },
                Consumer { e -> datas.setValue(ArrayList()) })
    }
}
