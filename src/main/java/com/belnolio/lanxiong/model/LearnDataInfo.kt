package com.belnolio.lanxiong.model

/**
 * The user's learning figures for a car type and subject.
 */
class LearnDataInfo(
    var doneCount: Long = 0,
    var rightCount: Long = 0,
    var errorCount: Long = 0,
    var examCount: Long = 0
)
