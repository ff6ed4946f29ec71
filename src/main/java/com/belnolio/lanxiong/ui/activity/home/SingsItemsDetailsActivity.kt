/*
 * Shows a list of sign items as swipeable pages and keeps the title in "n/total" form. The caller
 * passes the whole list plus a starting position through the Intent. initView builds the adapter
 * from that list, registers pageChangeCallback, and then jumps to the start page. On each page
 * change the callback reads singsList to rebuild the title.
 */
package com.belnolio.lanxiong.ui.activity.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.adapter.SingsDetalisAdapter
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityItemdetalisSingsBinding
import com.belnolio.lanxiong.model.SingsItemInfo
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel

/**
 * description: 标志 - 详情界面
 */
class SingsItemsDetailsActivity : NovelBaseActivity<HomeViewModel<SingsItemsDetailsActivity>,  ActivityItemdetalisSingsBinding >(R.layout.activity_itemdetalis_sings) {

    var adapter: SingsDetalisAdapter? = null

    companion object Launcher {
        /**开启界面 */
        fun start(context: Context,position: Int ,singslist :ArrayList<SingsItemInfo>) {
            val starter = Intent(context, SingsItemsDetailsActivity::class.java)
            starter.putExtra("position",position)
            // The list travels as a Serializable extra, so its SingsItemInfo entries are
            // serialized into the Intent.
            starter.putExtra("singslist",singslist)
            context.startActivity(starter)
        }
    }

    private var singsList :ArrayList<SingsItemInfo> ?=null
    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.contentView.layoutParams.height = getStatusBarHeight(getActivityInstance())
        val position = intent.getIntExtra("position",0)
        // Must be assigned before the callback is registered, since onPageSelected dereferences
        // singsList with !!.
        singsList = intent.getSerializableExtra("singslist") as ArrayList<SingsItemInfo>
        adapter = SingsDetalisAdapter(this, singsList!!)
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        binding.viewPager.isUserInputEnabled = true
        // The incoming position is treated as 1-based: position 3 opens page index 2, and it jumps
        // there without animation because smoothScroll is false.
        binding.viewPager.setCurrentItem(position - 1, false)
    }
    override fun bindListeners()  {
    }


    /**
     * ViewPager2滑动监听
     */
    val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        /**
         * 页面切换时更新标题
         */
        @SuppressLint("SetTextI18n")
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Converts the 0-based page back to 1-based for display, so page index 2 of a 10-item
            // list shows "3/10". The -1 colour argument is the int value of Color.WHITE.
            setTitleText((position + 1).toString() + "/" + singsList!!.size,-1)
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {

    }

    override fun initListener() {

    }
}
