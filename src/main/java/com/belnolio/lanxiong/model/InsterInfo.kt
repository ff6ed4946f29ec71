package com.belnolio.lanxiong.model

/**
 * Request body of a feedback message.
 */
class InsterInfo(
    val content: String
)
