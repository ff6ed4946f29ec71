/*
 * Shows the 精简500题 offer to users without VIP and passes the caller's source name on to
 * OpenVipActivity when 开通 is tapped. start puts the source into the intent, initView copies it
 * into the field, and the tap reads the field. The title is set in code on the shared
 * activity_precise layout, as ExamPreActivity also does.
 */
package com.belnolio.lanxiong.ui.activity.home

import uiutil.StatusBarUtils
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityPreciseBinding
import com.belnolio.lanxiong.ui.activity.mine.OpenVipActivity
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.SingleClickListener

/**
 * 精简500题 for users without VIP: what the set offers, and 开通 opens the VIP page with the
 * caller's source name.
 */
class PreciseActivity : NovelBaseActivity<HomeViewModel<PreciseActivity>, ActivityPreciseBinding>(R.layout.activity_precise) {

    companion object {
        fun start(activity: Activity, source: String) {
            val intent = Intent(activity, PreciseActivity::class.java)
            intent.putExtra("source", source)
            activity.startActivity(intent)
        }
    }

    /**
     * This default applies until initView runs. initView falls back to the same value, so a caller
     * that passes no source still sends "simplify".
     */
    var source: String = "simplify"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarStyle(this, !isImmersive, true)
    }

    override fun initView() {
        source = intent.getStringExtra("source") ?: "simplify"
        setTitleText("精简500题")
    }

    override fun setListeners() {
        findViewById<View>(R.id.item_top_back)?.setOnClickListener { finish() }

        binding.tevOpen.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                OpenVipActivity.start(getActivity(), source)
            }
        })
    }

    override fun initListener() {

    }
}
