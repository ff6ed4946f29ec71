/*
 * Binds each background drawable name in the list to the image in item_coach_qrcode_list, looking
 * up the drawable id by name on every bind.
 */
package com.belnolio.lanxiong.ui.activity.mine

import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnolio.lanxiong.R

class CoachQrcodeListAdapter(list: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_coach_qrcode_list, list) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setImageResource(R.id.img_coach_poster,ResourceUtils.getDrawableIdByName(item))
    }
}
