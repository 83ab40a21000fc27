/*
 * Holds a command record whose fields default to empty, zero or true, and only body can be
 * reassigned.
 */
package com.pelbevia.luoboclass.bean

class CommondBean {
    var body: String = ""
    val commandId: Int = 0
    val commandType: Int = 0
    val msg: String = ""
    val status: Boolean = true
    val userId: Int = 0
}
