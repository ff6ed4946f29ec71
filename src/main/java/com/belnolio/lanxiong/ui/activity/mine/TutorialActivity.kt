/*
 * Shows a static tutorial screen that start() launches with a plain intent. The only setup is the
 * status bar styling in onCreate and the spacer sizing in initView. The data, listener and click
 * hooks are left empty, so the screen reacts to no taps of its own.
 */
package com.belnolio.lanxiong.ui.activity.mine

import uiutil.StatusBarUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityTutorialBinding
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel

class TutorialActivity : NovelBaseActivity<HomeViewModel<TutorialActivity>,ActivityTutorialBinding>(R.layout.activity_tutorial) {
    companion object{
        /**
         * No extras are added to the intent, so the screen needs no input data.
         */
        fun start(context: Context) {
            val intent = Intent(context,TutorialActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !isImmersive, true)

    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView() {
        var statusBarHeight = getStatusBarHeight(activity)
        Log.e("高度", "$statusBarHeight")
        // Matches the spacer view's height to the status bar so the layout begins below it.
        binding.contentView.layoutParams.height = statusBarHeight
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
    }

    override fun initClick() {

    }

}
