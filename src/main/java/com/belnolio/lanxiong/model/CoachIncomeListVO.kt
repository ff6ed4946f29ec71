/*
 * Wraps one page of commission rows with its page size. Records start empty, and each row's
 * nullable BigDecimal amounts may be missing.
 */
package com.belnolio.lanxiong.model

import java.math.BigDecimal

/**
 * One page of a coach's commissions.
 */
class CoachIncomeListVO(
    var records: MutableList<CoachIncome> = ArrayList(),
    var pageSize: Int = 0
) {
    class CoachIncome(
        var headImgUrl: String = "",
        var studentName: String = "",
        var studentPhone: String? = null,
        var source: String = "",
        var openVipTime: String = "",
        var orderMoney: BigDecimal? = null,
        var commissionMoney: BigDecimal? = null
    )
}
