/*
 * start carries the source into the intent, and initView copies it into source. The 开通 text and
 * the go-get row share one listener, which opens VipBenefitsActivity with that source. The
 * companion's instance is set in onCreate and cleared in onDestroy, but only while it still points
 * at this activity.
 */
package com.belnolio.lanxiong.ui.activity.home

import uiutil.StatusBarUtils
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityPreciseBBinding
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.SingleClickListener

/**
 * 精简500题 for users without VIP, second form: the benefits of VIP, and 开通 opens the VIP
 * benefits page on the caller's tab. The open instance is kept so that page can close it once
 * the purchase is done.
 */
class PreciseBActivity : NovelBaseActivity<HomeViewModel<PreciseBActivity>, ActivityPreciseBBinding>(R.layout.activity_precise_b) {

    companion object {
        /**
         * Holds at most one activity, the newest: opening a second copy overwrites it. Because of
         * the === check, the first copy's later onDestroy leaves the reference alone.
         */
        var instance: Activity? = null

        fun start(activity: Activity, source: String) {
            val intent = Intent(activity, PreciseBActivity::class.java)
            intent.putExtra("source", source)
            activity.startActivity(intent)
        }
    }

    var source: String = "simplify"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        StatusBarUtils.setStatusBarStyle(this, !isImmersive, true)
    }

    override fun initView() {
        source = intent.getStringExtra("source") ?: "simplify"
    }

    override fun setListeners() {
        binding.topBackImage.setOnClickListener { finish() }
        // One listener object serves both views. It reads source at tap time, after initView has
        // set it.
        val open = object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                VipBenefitsActivity.launch(getActivity(), source)
            }
        }
        binding.openVipText.setOnClickListener(open)
        binding.goGetLayout.setOnClickListener(open)
    }

    override fun initListener() {

    }

    override fun onDestroy() {
        super.onDestroy()
        if (instance === this) {
            instance = null
        }
    }
}
