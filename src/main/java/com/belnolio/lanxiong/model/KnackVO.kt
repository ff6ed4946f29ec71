package com.belnolio.lanxiong.model

import java.io.Serializable

/**
 * A knack (answering trick) group with its children.
 */
class KnackVO(
    var id: Long = 0,
    var title: String = "",
    var knackText: String? = null,
    var knackTextKeyword: String? = null,
    var knackExplain: String? = null,
    var questionCount: Int = 0,
    var knackCount: Int = 0,
    var vipFlag: Boolean = false,
    var childrenList: MutableList<KnackVO>? = null
) : Serializable
