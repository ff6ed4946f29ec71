/*
 * Data-binding adapter for the textInit attribute: it sets only the TextView's text color, taken
 * from the item's color resource id.
 */
package com.belnolio.lanxiong.model

import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["textInit"])
fun textInit(view: TextView, item: TextItem) {
    view.setTextColor(view.resources.getColor(item.color))
}
