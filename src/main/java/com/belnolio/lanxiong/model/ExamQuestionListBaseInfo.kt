package com.belnolio.lanxiong.model

/**
 * Request body of a mock exam paper.
 */
class ExamQuestionListBaseInfo(
    val carType: Int,
    val course: Int,
    val cityCode: String
)
