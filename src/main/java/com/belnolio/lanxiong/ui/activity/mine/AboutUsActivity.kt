/*
 * Shows the about screen: a version label built from a fixed version prefix and a fixed
 * epoch-millisecond time, plus rows that open web pages, feedback or account management. initView
 * sizes a spacer to the status-bar height and fills the label, and bindListeners attaches the row
 * actions. onResume re-reads the user info each time the screen returns, so the account row
 * matches the current login state.
 */
package com.belnolio.lanxiong.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import uiutil.StatusBarUtils
import app.user.UserManager
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.WebActivity
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityAboutusBinding
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.SingleClickListener
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 关于我们
 */
class AboutUsActivity : NovelBaseActivity<HomeViewModel<AboutUsActivity>, ActivityAboutusBinding>(R.layout.activity_aboutus) {
    override fun onInitData(savedInstanceState: Bundle?) {
    }

    override fun initListener() {

    }

    companion object {

        /**
         * Starts this screen from any Context with no extras, so everything it shows is read when
         * it is displayed.
         */
        fun start(context: Context) {
            val intent = Intent(context, AboutUsActivity::class.java)
            context.startActivity(intent)
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !isDarkMode, true)
    }

    override fun initView() {
        var height = getStatusBarHeight(activity)
        Log.e("高度", "" + height)
        // The spacer view takes the status-bar height reported by the base class, so content
        // begins below the bar.
        mBinding.bottomView.layoutParams.height = height
        // This pattern gives 12 digits, from year through minute, in the device's default time
        // zone. The same fixed timestamp can therefore render differently on devices in different
        // zones.
        val sdf = SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault())
        // 构建时间戳
        val formattedDate = sdf.format(1724755133960L)
        // The result is 1.2.3_ followed by those 12 digits and then _release, and it appears after
        // the V prefix in the label.
        val versionName: String = "1.2.3_" + formattedDate + "_release"
        mBinding.versionCodeText.text = "当前版本：V" + versionName
    }

    override fun bindListeners() {

        mBinding.beianText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Opens the filing-record page in the app's web screen with a fixed title. The
                // agreement and privacy rows below follow the same pattern.
                WebActivity.start(
                    this@AboutUsActivity,
                    "ICP/IP地址/域名信息备案管理系统", "https://beian.miit.gov.cn/"
                )
            }

        })
        mBinding.feedbackLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                FeedbackActivity.start(activity)
            }

        })
        mBinding.accountLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                AccountActivity.start(activity)
            }

        })

        mBinding.agreementLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                WebActivity.start(this@AboutUsActivity,
                    "用户协议", "https://cdn.belnolio.com/lxjk/html/yhxy-yszc/agreement.html")
            }

        })

        mBinding.privacyLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {

                WebActivity.start(this@AboutUsActivity,
                    "隐私政策", "https://cdn.belnolio.com/lxjk/html/yhxy-yszc/privacy.html")
            }

        })

    }

    override fun onResume() {
        super.onResume()
        //未登录账号隐藏
        if (UserManager.getUserInfo().tempFlag) {
            mBinding.accountLayout.visibility = View.GONE
        } else {
            mBinding.accountLayout.visibility = View.VISIBLE
        }
    }

}
