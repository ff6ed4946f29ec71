package com.belnolio.lanxiong.model

/**
 * State of the user's refund application.
 */
class QueryRefundStateInfo(
    var state: Int = 0,
    var tip: String? = null,
    var opDate: String = ""
)
