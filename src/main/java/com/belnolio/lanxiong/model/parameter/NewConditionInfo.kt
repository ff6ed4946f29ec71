package com.belnolio.lanxiong.model.parameter

/**
 * Condition of one classify (chapter) of a classify type.
 */
class NewConditionInfo(
    val carType: Int,
    val course: Int,
    val classifyType: String,
    val cityCode: String,
    val classifyId: Long
)
