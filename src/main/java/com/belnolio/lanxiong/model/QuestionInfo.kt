package com.belnolio.lanxiong.model

/**
 * Request body of a wrongly answered question with the answer chosen.
 */
class QuestionInfo(
    val carType: Int,
    val course: Int,
    val questionId: Long,
    val chooseAnswer: String
)
