package com.pelbevia.luoboclass.bean

/**
 * createTime is Long, so values above Int.MAX_VALUE fit without overflow.
 */
data class RewardRecord(
    val userId: Int, //用户ID
    val type: Int, //变更分类
    val detail: String, //详情描述
    val createTime: Long //时间戳
)
