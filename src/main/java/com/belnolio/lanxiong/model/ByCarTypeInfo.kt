package com.belnolio.lanxiong.model

/**
 * Request body of the per-city question counts of a car type.
 */
class ByCarTypeInfo(
    val carType: Int,
    val cityCode: String
)
