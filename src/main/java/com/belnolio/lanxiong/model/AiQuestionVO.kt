package com.belnolio.lanxiong.model

/**
 * A prepared question of the AI explainer with its reply.
 */
class AiQuestionVO(
    var id: Long = 0,
    var title: String = "",
    var reply: String = ""
)
