package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A list adapter with no layout of its own: subclasses create their holders in
 * onCreateDefViewHolder.
 */
abstract class BaseRecyclerAdapter<T, VH : BaseViewHolder> : BaseQuickAdapter<T, VH>(0)
