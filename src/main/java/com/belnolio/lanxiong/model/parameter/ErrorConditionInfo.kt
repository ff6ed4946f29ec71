package com.belnolio.lanxiong.model.parameter

/**
 * Condition naming a car type and subject.
 */
class ErrorConditionInfo(
    val carType: Int,
    val course: Int
)
