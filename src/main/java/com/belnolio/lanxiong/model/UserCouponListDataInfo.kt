package com.belnolio.lanxiong.model

/**
 * A coupon of the user; allowGoods lists the goods it applies to.
 */
class UserCouponListDataInfo(
    var id: Long = 0,
    var couponMoney: Int = 0,
    var allowGoods: List<Long> = ArrayList(),
    var expireTime: String = "",
    var useTime: String? = null,
    var couponName: String = ""
)
