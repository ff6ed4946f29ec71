package com.belnolio.lanxiong.model

/**
 * How many students a coach has, in all and by whether they paid.
 */
class StudentCountVO(
    val allCount: Int = 0,
    val payCount: Int = 0,
    val unPayCount: Int = 0
)
