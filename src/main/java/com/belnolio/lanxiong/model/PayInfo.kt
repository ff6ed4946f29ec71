package com.belnolio.lanxiong.model

/**
 * Request body of a new order: the goods, for which car type and subject, and the coupon if one is used.
 */
class PayInfo(
    val carType: Int,
    val course: Int,
    val goodsId: Long,
    val couponId: Long? = null
)
