package com.belnolio.lanxiong.model.parameter

/**
 * Condition of the classify queries: car type, subject, classify type and city.
 */
class ConditionInfo(
    val carType: Int,
    val course: Int,
    val classifyType: String,
    val cityCode: String
)
