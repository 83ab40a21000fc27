/*
 * Carries the show or hide flag and message that BaseActivity's progress observer reads.
 */
package com.pelbevia.luoboclass.bean

class DialogBean {
    var isShow: Boolean = false
    var msg: String? = null
}
