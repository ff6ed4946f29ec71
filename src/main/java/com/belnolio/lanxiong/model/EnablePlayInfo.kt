package com.belnolio.lanxiong.model

/**
 * A started payment kept in MMKV, to offer it again when the payment fails.
 */
class EnablePlayInfo(
    var paytype: Int = 0,
    var viptype: String = "",
    var vipid: String = "",
    var price: String = "",
    var yjprice: Int = 0,
    var originalPrice: String = "",
    var source: String = "",
    var money: Int = 0,
    var again: Boolean = false,
    var realPrice: Double = 0.0,
    var countdown_time: Long = 0
)
