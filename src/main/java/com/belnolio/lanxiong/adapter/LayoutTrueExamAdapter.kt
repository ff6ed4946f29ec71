/*
 * Shows each String of the list as the text of one item_layouttrue row, set as given with no
 * formatting, after the base class has bound the item.
 */
package com.belnolio.lanxiong.adapter

import androidx.databinding.ViewDataBinding

import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.adapter.base.Adapter
import com.belnolio.lanxiong.databinding.ItemLayouttrueBinding

class LayoutTrueExamAdapter(list: MutableList<String>) :
    Adapter<String>(1, R.layout.item_layouttrue, list) {

    override fun bindItem(
        binding: ViewDataBinding,
        item: String,
        position: Int
    ) {
        super.bindItem(binding, item, position)
        val itemBinding = binding as ItemLayouttrueBinding
        itemBinding.tevString.text=item
    }
}
