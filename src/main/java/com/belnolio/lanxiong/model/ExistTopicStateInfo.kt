package com.belnolio.lanxiong.model

/**
 * Answer state of a question kept in MMKV: 0 none, 2 wrong, 3 right.
 */
class ExistTopicStateInfo(
    var questionId: Long = 0,
    var questionresults: Int = 0
)
