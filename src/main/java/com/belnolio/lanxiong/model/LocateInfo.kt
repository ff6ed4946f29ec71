package com.belnolio.lanxiong.model

/**
 * The city the server places the user in.
 */
class LocateInfo(
    var city: String? = null,
    var cityCode: String? = null
)
