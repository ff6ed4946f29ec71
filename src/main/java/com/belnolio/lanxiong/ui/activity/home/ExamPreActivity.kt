/*
 * Shows the 考前密卷 offer to users without VIP; a tap on 开通 opens OpenVipActivity with the fixed
 * source "exam_pre". It uses the activity_precise layout, which PreciseActivity also uses, so
 * initView sets the title in code. The back arrow is looked up by id in that layout.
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
 * 考前密卷 for users without VIP: what the set offers, and 开通 opens the VIP page (source
 * "exam_pre").
 */
class ExamPreActivity : NovelBaseActivity<HomeViewModel<ExamPreActivity>, ActivityPreciseBinding>(R.layout.activity_precise) {

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, ExamPreActivity::class.java)
            activity.startActivity(intent)
        }
    }

    val source: String = "exam_pre"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarStyle(this, !isImmersive, true)
    }

    override fun initView() {
        setTitleText("考前密卷")
    }

    override fun setListeners() {
        // The arrow is looked up by id rather than through binding. The ?. means a layout without
        // that item leaves the tap unset instead of throwing.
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
