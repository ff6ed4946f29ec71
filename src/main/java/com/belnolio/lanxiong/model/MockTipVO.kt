package com.belnolio.lanxiong.model

/**
 * Pass rates of a city shown before a mock exam.
 */
class MockTipVO(
    var cityName: String = "",
    var cityCode: String = "",
    var k1PassRate: Double? = null,
    var k4PassRate: Double? = null,
    var source: String = ""
)
