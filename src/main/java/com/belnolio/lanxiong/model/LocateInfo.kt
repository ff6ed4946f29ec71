package com.belnolio.lanxiong.model

/**
 * The city the server places the user in.
 */
class LocateInfo(
    val city: String? = null,
    val cityCode: String? = null
)
