/*
 * Pairs a ranking list with its type; check the list for null first.
 */
package com.pelbevia.luoboclass.bean

data class Ranking(
    val data: List<RankingData>?,
    val type: Int //排行榜类型
)
