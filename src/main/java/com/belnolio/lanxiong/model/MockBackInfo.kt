package com.belnolio.lanxiong.model

/**
 * A mock exam paper: its rule type and questions.
 */
class MockBackInfo(
    var regularType: Int = 0,
    var questionList: MutableList<MockBackTextInfo> = ArrayList()
)
