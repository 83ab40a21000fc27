/*
 * Bundles a room's members with a flag and a nullable leaderboard.
 */
package com.pelbevia.luoboclass.bean

    data class RoomMemberBean(
        val roomMembers: List<RoomMember>,
        val radishGoldCoin:Boolean,
        val radishGoldCoinLeaderboard:List<RankingData>?
    ){

    }
