/*
 * Loads the current user's reward records of one type and their reward count, publishing each
 * result into its own LiveData for the view. Both requests pass through HttpUtils.applySchedulers
 * before subscribing, and the user id is read from UserUtil each time a request starts.
 */
package com.pelbevia.luoboclass.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.pelbevia.luoboclass.bean.RewardCount
import com.pelbevia.luoboclass.bean.RewardRecord
import com.pelbevia.luoboclass.net.Api
import com.pelbevia.luoboclass.net.HttpUtils
import com.pelbevia.luoboclass.utils.UserUtil

import io.reactivex.functions.Consumer

import java.util.ArrayList

open class GoodsViewModel(application: Application) :
    BaseViewModel(application) {
    var rewardCountData = MutableLiveData<RewardCount>()
    var datas = MutableLiveData<List<RewardRecord>>()

    /**
     * Sends the fixed arguments 1 and 10000 after the type and publishes the response's records; a
     * non-200 code or a request error posts an empty list instead.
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

    /**
     * Only a 200 response updates the count; other codes and errors leave the last value in place.
     */
    fun queryRewardCount() {
        Api.getApiService().queryRewardCount(
            UserUtil.getUserInfo().userId
        ).compose(HttpUtils.applySchedulers())
            .subscribe(
                Consumer { result ->
                    if (result.code == 200) {
                        rewardCountData.setValue(result.data)
                    }
                },
                Consumer { e -> })
    }
}
