package com.belnolio.lanxiong.model

/**
 * Request body recording where a VIP purchase started.
 */
class VipSourceInfo(
    val source: String
)
