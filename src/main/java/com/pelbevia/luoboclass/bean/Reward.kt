/*
 * Names the user receiving a reward or penalty, plus its type.
 */
package com.pelbevia.luoboclass.bean

data class Reward(
    //接收奖惩用户ID
    val rewardUserId: Int,
    //奖惩类型
    val rewardType: Int
)
