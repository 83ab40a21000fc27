/*
 * Wraps a list of GoodsRecord entries under records.
 */
package com.pelbevia.luoboclass.bean

data class Goods(
    val records: List<GoodsRecord>
)
