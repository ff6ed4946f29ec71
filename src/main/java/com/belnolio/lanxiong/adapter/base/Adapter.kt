package com.belnolio.lanxiong.adapter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表适配器: each item is a data-binding layout with the item bound to one variable; a click on an
 * item goes to the [ItemClickListener].
 * @param variableId the layout's variable (BR id) that receives the item
 * @param layoutRes the item layout
 */
open class Adapter<T> @JvmOverloads constructor(
    private val variableId: Int,
    @LayoutRes private val layoutRes: Int,
    val items: MutableList<T> = ArrayList()
) : RecyclerView.Adapter<BaseViewHolder>() {

    private var itemClickListener: ItemClickListener<T>? = null

    interface ItemClickListener<T> {
        fun onItemClick(view: View, data: T, position: Int)
    }

    fun setItemClickListener(listener: ItemClickListener<T>?) {
        itemClickListener = listener
    }

    /** Replaces the items with [data] (a copy is taken, so [data] may be [items] itself). */
    fun setData(data: List<T>) {
        val copy = ArrayList(data)
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), layoutRes, parent, false
        )
        return BaseViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        bindItem(holder.binding, item, position)
        holder.itemView.setOnClickListener { view ->
            itemClickListener?.onItemClick(view, item, position)
        }
    }

    /** Binds the item to the layout's variable; subclasses fill in the rest. */
    open fun bindItem(binding: ViewDataBinding, item: T, position: Int) {
        binding.setVariable(variableId, item)
        binding.executePendingBindings()
    }
}
