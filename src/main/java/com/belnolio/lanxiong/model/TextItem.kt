/*
 * Holds display text, a click listener, an optional tag and value, and a color resource id that
 * textInit reads.
 */
package com.belnolio.lanxiong.model

import com.belnolio.lanxiong.R
import listener.ItemClickListener

class TextItem(
    var text: String,
    val listener: ItemClickListener,
    val tag: String = "",
    var color: Int= R.color.n0,
    val value: String = ""
)
