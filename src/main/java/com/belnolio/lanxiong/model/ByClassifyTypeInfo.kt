package com.belnolio.lanxiong.model

/**
 * One page of questions.
 */
class ByClassifyTypeInfo(
    var records: MutableList<BackTextInfo> = ArrayList(),
    var pageNum: Int = 0,
    var total: Int = 0
)
