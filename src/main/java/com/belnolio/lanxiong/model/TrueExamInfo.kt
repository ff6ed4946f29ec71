package com.belnolio.lanxiong.model

/**
 * A cell of the mock exam answer card.
 */
class TrueExamInfo(
    var isSel: Boolean = false,
    var questionType: Int = 0,
    var answer: Int = 0,
    var youanswer: Int? = null
)
