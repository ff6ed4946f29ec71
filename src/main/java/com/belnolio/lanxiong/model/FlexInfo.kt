package com.belnolio.lanxiong.model

/**
 * A knowledge point tag of a question.
 */
class FlexInfo(
    var knowledgeId: String,
    var knowledgeName: String
)
