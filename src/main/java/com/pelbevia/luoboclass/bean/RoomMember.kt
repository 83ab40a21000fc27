package com.pelbevia.luoboclass.bean

/**
 * Equality and hash include every mutable field, so changing one breaks lookups in hashed
 * collections.
 */
data class RoomMember(
    var audioOpen: Boolean,//麦克风开关
    var mvp: Boolean,//是否有mvp
    var pkOpen: Boolean,
    var rewardCount: Int,//打赏数量
    var seatId: Int,//座位id
    var standUp: Boolean,//下麦
    var struggleHerd: Boolean,//是否有争夺权
    var teacherId: Int,//老师id
    val token: String,//token
    var userId: Int,//用户id
    var userName: String,//用户名
    var userType: Int,//用户类型
    var videoOpen: Boolean,//视频开关
    val ranking:Int,//排行
) {
}
