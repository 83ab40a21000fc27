/*
 * Lists purchasable goods and places purchases for the current user. The goods list falls back to
 * an empty list on any failure, while a purchase posts the server result as it is, or null if the
 * request fails.
 */
package com.pelbevia.luoboclass.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.pelbevia.luoboclass.bean.BaseResult
import com.pelbevia.luoboclass.bean.GoodsRecord
import com.pelbevia.luoboclass.net.Api
import com.pelbevia.luoboclass.net.HttpUtils
import com.pelbevia.luoboclass.utils.UserUtil

import java.util.ArrayList

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class ShopViewModel(application: Application) :
    BaseViewModel(application) {
    var datas = MutableLiveData<List<GoodsRecord>>()
    val purchaseResult = MutableLiveData<BaseResult<Int>>()

    fun getGoods(){
        // Passes the fixed arguments 1 and 10000 and publishes the records from the response's
        // data.
        Api.getApiService().getGoods(1,10000)
            .compose(HttpUtils.applySchedulers())
            .subscribe({result->
            if (result.code==200){
                datas.value = result.data.records
            }else{
                datas.value = ArrayList()
            }
        },{
            datas.value = ArrayList()
        })
    }

    /**
     * Sends userId and goodsId as a JSON body; observers must check the result code themselves and
     * read null as a failed request.
     */
    fun purchase(goodsId:Int){
        val jsonObject = JSONObject()
        jsonObject.put("userId",UserUtil.getUserInfo().userId)
        jsonObject.put("goodsId",goodsId)
        Api.getApiService().purchase(jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
            .compose(HttpUtils.applySchedulers())
            .subscribe({result->
                purchaseResult.value = result
            },{
                purchaseResult.value = null
            })
    }
}
