package com.belnolio.lanxiong.model

/**
 * A VIP goods item.
 */
class QueryGoodsListInfo(
    var id: Int = 0,
    var type: Int = 0,
    var carType: String = "",
    var course: String = "",
    var defaultSelectedFlag: Boolean = false,
    var goodsCode: String = "",
    var goodsName: String = "",
    var realPrice: Double = 0.0,
    var originalPrice: Double = 0.0,
    var priceDesc: String = "",
    var benefitsDesc: String? = null
)
