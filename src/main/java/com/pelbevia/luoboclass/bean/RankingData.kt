/*
 * One leaderboard row giving a user's rank, name and medal count.
 */
package com.pelbevia.luoboclass.bean

data class RankingData(
    val ranking: Int, //排名
    val rewardCount: Int, //奖章数量
    val userId: Int,
    val userName: String
)
