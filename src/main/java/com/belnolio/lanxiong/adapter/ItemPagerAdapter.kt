/*
 * Supplies VideoListInfo items to the item_video_play layout. bindItem adds nothing beyond the
 * base Adapter's binding, so what each page shows rests on that base class and the layout.
 */
package com.belnolio.lanxiong.adapter

import androidx.databinding.ViewDataBinding

import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.adapter.base.Adapter
import com.belnolio.lanxiong.model.VideoListInfo

class ItemPagerAdapter(list: MutableList<VideoListInfo>) :
    Adapter<VideoListInfo>(1, R.layout.item_video_play, list) {

    override fun bindItem(
        binding: ViewDataBinding,
        item: VideoListInfo,
        position: Int
    ) {
        super.bindItem(binding, item, position)

    }

}
