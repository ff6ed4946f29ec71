package com.belnolio.lanxiong.model

/**
 * One message of the AI explainer chat; type 0 is the user, 1 the teacher.
 */
class ChatMsgVO(
    var content: String?,
    var type: Int,
    var showAnimation: Boolean,
    var aiQuestionId: Long? = null
)
