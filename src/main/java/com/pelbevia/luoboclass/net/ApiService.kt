/*
 * Declares the backend endpoints as a Retrofit interface. Each relative path is resolved against
 * the base URL given to HttpUtils.getService. Every call returns an RxJava Observable of a
 * BaseResult wrapper, which works because of the Gson converter and RxJava2 call adapter set up
 * there.
 */
package com.pelbevia.luoboclass.net

import com.pelbevia.luoboclass.bean.BaseResult
import com.pelbevia.luoboclass.bean.ClassScheduleBean
import com.pelbevia.luoboclass.bean.Goods
import com.pelbevia.luoboclass.bean.RewardCount
import com.pelbevia.luoboclass.bean.RewardList
import com.pelbevia.luoboclass.bean.UserInfo
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {
    /**
     * The body is a prebuilt RequestBody, so the caller picks its content type and encoding.
     */
    @POST("user/login")
    fun doLogin(@Body body: RequestBody): Observable<BaseResult<UserInfo>>

    @GET("classSchedule/listClassScheduleByUserId")
    fun getClassScheduleList(@Query("userId") userId: Int): Observable<BaseResult<ClassScheduleBean>>

    @GET("goods")
    fun getGoods(
        @Query("current") current: Int,
        @Query("size") size: Int
    ): Observable<BaseResult<Goods>>

    /**
     * Paged like getGoods, with current and size sent as query parameters.
     */
    @GET("user/reward/listByRewardType")
    fun getListByRewardType(
        @Query("userId") userId: Int,
        @Query("rewardType") rewardType: Int,
        @Query("current") current: Int,
        @Query("size") size: Int
    ): Observable<BaseResult<RewardList>>

    /**
     * 购买商品
     */
    @POST("goods/purchase")
    fun purchase(@Body body: RequestBody): Observable<BaseResult<Int>>

    /**
     * 查询获得奖励数量
     */
    @GET("user/reward/queryRewardCount")
    fun queryRewardCount(@Query("userId") userId: Int): Observable<BaseResult<RewardCount>>
}
