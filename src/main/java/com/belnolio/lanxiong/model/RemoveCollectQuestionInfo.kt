package com.belnolio.lanxiong.model

/**
 * Request body removing wrong or collected questions; without a questionId every question of the type goes.
 */
class RemoveCollectQuestionInfo(
    val carType: Int,
    val course: Int,
    val collectType: Int,
    val questionId: Long? = null
)
