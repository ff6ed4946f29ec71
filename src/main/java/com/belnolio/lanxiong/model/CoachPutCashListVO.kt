/*
 * Wraps one page of withdrawal rows and its page size; records start empty and amounts are
 * nullable BigDecimal.
 */
package com.belnolio.lanxiong.model

import java.math.BigDecimal

/**
 * One page of a coach's withdrawals.
 */
class CoachPutCashListVO(
    var records: MutableList<CoachPutCash> = ArrayList(),
    var pageSize: Int = 0
) {
    class CoachPutCash(
        var putCashTime: String = "",
        var putCashMoney: BigDecimal? = null,
        var putCashState: Int = 0,
        var receiveTime: String = ""
    )
}
