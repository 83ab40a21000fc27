package com.pelbevia.luoboclass.bean

/**
 * Equality and hashCode compare all five fields, including the record id.
 */
data class GoodsRecord(
    val id: Int, // 交易记录ID
    val name: String, // 商品名称
    val detail: String, // 商品详情
    val image: String, // 商品图片
    val price: Int // 商品价格
)
