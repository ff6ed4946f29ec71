package com.belnolio.lanxiong.model.parameter

/**
 * Condition of one knowledge point (test site) of a car type and subject.
 */
class SiteInfo(
    val carType: Int,
    val course: Int,
    val id: Int
)
