/*
 * Generic data-binding RecyclerView adapter: onCreateViewHolder inflates layoutId into a binding,
 * and onBindViewHolder passes each item through bindItem and applies the binding at once. A click
 * reports the item at its current position. items is the caller's own list, not a copy, so setData
 * and clearData change that list in place.
 */
package com.belnolio.lanxiong.adapter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Data-binding list adapter: each item is inflated from layoutId and bound to the variable
 * variableId; subclasses style the item in bindItem. A click on an item goes to the
 * ItemClickListener.
 */
open class Adapter<T> @JvmOverloads constructor(
    private val variableId: Int,
    private val layoutId: Int,
    list: MutableList<T> = ArrayList()
) : RecyclerView.Adapter<BaseViewHolder>() {

    val items: MutableList<T> = list
    private var itemClickListener: ItemClickListener<T>? = null

    interface ItemClickListener<T> {
        fun onItemClick(view: View, data: T, position: Int)
    }

    fun setItemClickListener(listener: ItemClickListener<T>?) {
        itemClickListener = listener
    }

    fun setOnItemClickListener(listener: ItemClickListener<T>?) = setItemClickListener(listener)

    fun setData(list: List<T>) {
        // Without this identity check, passing items itself would clear the list before addAll and
        // leave it empty.
        if (list !== items) {
            items.clear()
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        bindItem(holder.binding, item, position)
        // Applies the binding now rather than on the next frame, so a recycled view does not show
        // the previous item's values at measure time.
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener { v ->
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) itemClickListener?.onItemClick(v, items[pos], pos)
        }
    }

    /**
     * Binds the item to the layout's variable; subclasses call this first, then style the views.
     */
    open fun bindItem(binding: ViewDataBinding, item: T, position: Int) {
        binding.setVariable(variableId, item)
    }
}
