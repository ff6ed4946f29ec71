package com.belnolio.lanxiong.model

/**
 * Condition of the wrong-question and collection counts and lists.
 */
class ErrorCollectInfo(
    val carType: Int,
    val course: Int
)
