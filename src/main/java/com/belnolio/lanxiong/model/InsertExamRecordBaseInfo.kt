package com.belnolio.lanxiong.model

/**
 * Request body recording one finished mock exam; costTime is the time taken as text.
 */
class InsertExamRecordBaseInfo(
    val carType: Int,
    val course: Int,
    val costTime: String,
    val score: Int,
    val count: Int,
    val right: Int,
    val wrong: Int
)
