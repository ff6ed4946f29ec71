package com.belnolio.lanxiong.model.parameter

/**
 * Condition of one knowledge point.
 */
class QueryKnowledgeByIdInfo(
    val carType: Int,
    val course: Int,
    val knowledgeId: Int
)
