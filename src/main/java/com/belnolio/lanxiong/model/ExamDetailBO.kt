package com.belnolio.lanxiong.model

/**
 * The questions of a finished mock exam and those answered wrongly.
 */
class ExamDetailBO(
    var examQuestionList: MutableList<MockBackTextInfo> = ArrayList(),
    var errorQuestionList: MutableList<MockBackTextInfo> = ArrayList()
)
