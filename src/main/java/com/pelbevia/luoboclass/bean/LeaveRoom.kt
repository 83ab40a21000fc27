/*
 * Immutable value holding a room, its state flag, a command and a user.
 */
package com.pelbevia.luoboclass.bean

data class LeaveRoom(
    val roomId: String, //教室ID
    val roomState: Boolean,
    val commandId: Int,
    val userId: Int
)
