package com.belnolio.lanxiong.model

/**
 * A tab of the main screen with its icons.
 */
class TabInfo(
    var title: String,
    var selimage_src: Int,
    var nolimage_src: Int,
    var select: Boolean
)
