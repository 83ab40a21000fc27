package com.pelbevia.luoboclass.bean

/**
 * The envelope of every REST answer: code 200 means success, and data then holds the result.
 */
class BaseResult<T>(
    val code: Int,
    val msg: String?,
    val data: T
)
