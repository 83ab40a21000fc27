package com.pelbevia.luoboclass.bean

/**
 * One RxBus message: commandName says what happened, msg carries its text (may be empty).
 */
data class RxBusEvent(
    val commandName: String,
    val msg: String
)
