package com.belnolio.lanxiong.model

import java.math.BigDecimal

/**
 * A coach's income summary.
 */
class CoachIncomeVO(
    val balance: BigDecimal? = null,
    val totalCommissionMoney: BigDecimal? = null,
    val thisMonthCommissionMoney: BigDecimal? = null
)
