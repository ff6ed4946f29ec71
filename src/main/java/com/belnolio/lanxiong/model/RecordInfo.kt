package com.belnolio.lanxiong.model

/**
 * One answer the user gave, as reported to the learn records.
 */
class RecordInfo(
    var questionId: Long,
    var youAnswer: String,
    var answer: String,
    var type: String,
    var carType: Int,
    var course: Int,
    var time: String
)
