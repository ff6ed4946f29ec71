package com.belnolio.lanxiong.model

/**
 * The user's exam forecast from the mock exams.
 */
class QueryExamInfo(
    var predictPassRate: Int = 0,
    var predictExamScore: Int = 0,
    var examPassCount: Int = 0,
    var examCount: Int = 0,
    var recentFiveScoreAvg: Int = 0,
    var tip: String = ""
)
