/*
 * Shows each String of the list as the text of one item_layouttrue1 row, set as given with no
 * formatting, after the base class has bound the item.
 */
package com.belnolio.lanxiong.adapter

import androidx.databinding.ViewDataBinding

import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.adapter.base.Adapter
import com.belnolio.lanxiong.databinding.ItemLayouttrue1Binding

class LayoutTrueExam1Adapter(list: MutableList<String>) :
    Adapter<String>(1, R.layout.item_layouttrue1, list) {

    override fun bindItem(
        binding: ViewDataBinding,
        item: String,
        position: Int
    ) {
        super.bindItem(binding, item, position)
        val itemBinding = binding as ItemLayouttrue1Binding
        itemBinding.tevString.text=item
    }
}
