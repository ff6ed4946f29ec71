package com.belnolio.lanxiong.model

/**
 * A free knack view used on a question, with the free views left.
 */
class FreeTimesInfo(
    var questionId: Long = 0,
    var times: Int = 0
)
