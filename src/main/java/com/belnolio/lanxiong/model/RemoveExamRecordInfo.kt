package com.belnolio.lanxiong.model

/**
 * Request body removing one mock exam record.
 */
class RemoveExamRecordInfo(
    val recordId: Long
)
