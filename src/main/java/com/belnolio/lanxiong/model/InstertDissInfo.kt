package com.belnolio.lanxiong.model

/**
 * Request body of a complaint about one question.
 */
class InstertDissInfo(
    val questionId: Long,
    val carType: Int,
    val course: Int,
    val type: String,
    val description: String
)
