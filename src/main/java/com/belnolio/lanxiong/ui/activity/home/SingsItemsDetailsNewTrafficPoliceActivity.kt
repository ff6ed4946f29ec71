/*
 * Shows one sign entry as HTML text rather than as pages, reusing the layout of the pager-based
 * details screen. The title and HTML body arrive as Intent extras. initView hides the ViewPager,
 * shows the content view, and loads the body into it.
 */
package com.belnolio.lanxiong.ui.activity.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityItemdetalisSingsBinding
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel

/**
 * description: 标志 - 详情界面
 */
class SingsItemsDetailsNewTrafficPoliceActivity : NovelBaseActivity<HomeViewModel<SingsItemsDetailsNewTrafficPoliceActivity>,  ActivityItemdetalisSingsBinding >(R.layout.activity_itemdetalis_sings) {

    companion object Launcher {
        /**开启界面 */
        fun start(context: Context,title: String ,content :String) {
            val starter = Intent(context, SingsItemsDetailsNewTrafficPoliceActivity::class.java)
            starter.putExtra("title",title)
            starter.putExtra("content",content)
            context.startActivity(starter)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.contentView.layoutParams.height = getStatusBarHeight(getActivityInstance())
        val title = intent.getStringExtra("title")
        val content = intent.getStringExtra("content")
        // The title is drawn in Color.WHITE, the same int value the pager screen passes as -1.
        setTitleText(title!!,Color.WHITE)
        binding.viewPager.visibility = GONE
        binding.content.visibility = VISIBLE
        // The body is wrapped in html tags and loaded with an asset-folder base URL, so relative
        // paths in the content, such as image sources, resolve against files in that assets
        // directory.
        binding.content.loadDataWithBaseURL("file:///android_asset/signs/signs_jjss/", "<html>$content</html>", "text/html", "utf-8", null)
    }
    override fun bindListeners()  {
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {

    }

    override fun initListener() {


    }
}
