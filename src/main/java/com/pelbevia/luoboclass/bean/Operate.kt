/*
 * One action aimed at a user; only the target user can be reassigned.
 */
package com.pelbevia.luoboclass.bean

data class Operate(
    var operateToUserId: Int, //操作对象（userId）
    val operateType: Int, //操作类型
    val operateState: Boolean,
    val commandId: Int, // 指令ID
    val userId: Int //操作发起人
)
