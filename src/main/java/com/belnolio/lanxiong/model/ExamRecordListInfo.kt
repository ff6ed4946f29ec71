package com.belnolio.lanxiong.model

/**
 * One finished mock exam.
 */
class ExamRecordListInfo(
    var id: Long = 0,
    var examScore: Int = 0,
    var source: Int = 0,
    var createTime: String = "",
    var costTime: String = ""
)
