package com.belnolio.lanxiong.model

/**
 * Request body asking for an SMS code; type tells login from phone change.
 */
class sendVerifyMsgInfo(
    val phone: String,
    val type: Int
)
