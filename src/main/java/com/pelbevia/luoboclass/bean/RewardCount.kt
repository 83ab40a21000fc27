/*
 * Holds three separate reward tallies, each counted independently of the others.
 */
package com.pelbevia.luoboclass.bean

data class RewardCount(
    val mvpCount: Int, //MVP奖杯数量
    val radishGoldCoinCount: Int, //萝卜币奖牌数量
    val struggleHerdCount: Int //斗争不息奖牌数量
)
