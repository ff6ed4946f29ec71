/*
 * Lets an adapter subclass name a single layout, from which every default view holder is inflated.
 */
package app.ui.adapter

import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import util.ViewInflater

/**
 * Fixes the holder type to BaseViewHolder, so a subclass only has to supply its layout id.
 */
abstract class BaseLayoutAdapter<T> : BaseRecyclerAdapter<T, BaseViewHolder>() {

    /**
     * Called each time a default holder is created, so it must return a valid layout resource
     * every time.
     */
    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * The viewType argument is ignored, so every view type gets the same layout.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Inflates the layout against parent through ViewInflater and wraps the result in a new
        // BaseViewHolder.
        return BaseViewHolder(ViewInflater.inflate(parent, getLayoutResId()))
    }
}
