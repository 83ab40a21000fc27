/*
 * Pairs a total with reward records; nothing keeps total equal to records.size.
 */
package com.pelbevia.luoboclass.bean

data class RewardList(
    val total: Int,
    val records: List<RewardRecord>
)
