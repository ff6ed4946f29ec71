/*
 * Gives every RecyclerView item the same trailing gaps: RecyclerView asks getItemOffsets for each
 * child's insets, and addSpaces attaches one new decoration built from the two pixel values.
 */
package com.android.baselib.util.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表间距: leaves [horizontal] pixels to the right of and [vertical] pixels below every item.
 */
class SpacesItemDecoration(private val horizontal: Int, private val vertical: Int) :
    RecyclerView.ItemDecoration() {

    /**
     * Only right and bottom are set, and position is never checked, so with horizontal 8 and
     * vertical 12 every item, the last included, reserves 8 px on its right and 12 px below.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = horizontal
        outRect.bottom = vertical
    }

    companion object {
        /** Adds the spacing to [recyclerView]. */
        @JvmStatic
        fun addSpaces(recyclerView: RecyclerView, horizontal: Int, vertical: Int) {
            recyclerView.addItemDecoration(SpacesItemDecoration(horizontal, vertical))
        }
    }
}
