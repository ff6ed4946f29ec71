package com.belnolio.lanxiong.model

/**
 * Result of redeeming an exchange code.
 */
class CdkVO(
    var success: Boolean = false,
    var msg: String = "",
    var cdkType: Int = 0,
    var expiredTime: String? = null,
    var couponMoney: Double = 0.0
)
