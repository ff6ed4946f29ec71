/*
 * Binds each ClassifytypeInfo to a numbered cell that shows its 1-based position. The cell's
 * background and text color come from the item's state. Selection takes priority. Otherwise the
 * questionresults codes 0, 2 and 3 each pick their own drawable and color.
 */
package com.belnolio.lanxiong.adapter

import android.graphics.Color

import androidx.databinding.ViewDataBinding

import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.adapter.base.Adapter
import com.belnolio.lanxiong.databinding.ItemByclassifytypeBinding
import com.belnolio.lanxiong.model.ClassifytypeInfo

class BiXueByClassifyTypeDetailsAdapter(list: MutableList<ClassifytypeInfo>) :
    Adapter<ClassifytypeInfo>(1, R.layout.item_byclassifytype, list) {

    override fun bindItem(
        binding: ViewDataBinding,
        item: ClassifytypeInfo,
        position: Int
    ) {
        super.bindItem(binding, item, position)
        val itemBinding = binding as ItemByclassifytypeBinding
        itemBinding.tevPosition.text = "${position + 1}"

        // A selected item gets the grey style whatever its questionresults holds, so the current
        // cell stands out from answered ones.
        if (item.isSelected) {
            itemBinding.tevPosition.setBackgroundResource(R.drawable.oc)
            itemBinding.tevPosition.setTextColor(
                Color.parseColor("#666666")
            )
        } else {
            // A questionresults value outside 0, 2 and 3, for example 1, matches no branch.
            // Nothing is set, so the view keeps the background and color it already had.
            when (item.questionresults) {
                0 -> {
                    itemBinding.tevPosition.setBackgroundResource(R.drawable.qc)
                    itemBinding.tevPosition.setTextColor(
                        Color.parseColor("#999999")
                    )
                }

                2 -> {
                    itemBinding.tevPosition.setBackgroundResource(R.drawable.nc)
                    itemBinding.tevPosition.setTextColor(
                        Color.parseColor("#FF0606")
                    )
                }

                3 -> {
                    itemBinding.tevPosition.setBackgroundResource(R.drawable.pc)
                    itemBinding.tevPosition.setTextColor(
                        Color.parseColor("#0FC601")
                    )
                }
            }
        }
    }
    /**
     * Rebinds only this position, so bindItem runs again after that item's isSelected or
     * questionresults has changed.
     */
    fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }

}
