package com.belnolio.lanxiong.model

/**
 * Request body that collects one question of a car type and subject.
 */
class CollectQuestionInfo(
    val carType: Int,
    val course: Int,
    val questionId: Long
)
