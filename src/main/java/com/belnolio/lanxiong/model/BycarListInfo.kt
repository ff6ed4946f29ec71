package com.belnolio.lanxiong.model

/**
 * Question count of one city for a car type and subject.
 */
class BycarListInfo(
    var cityShortName: String? = null,
    var cityName: String? = null,
    var cityCode: String = "",
    var course: Int = 0,
    var questionCount: Long = 0
)
