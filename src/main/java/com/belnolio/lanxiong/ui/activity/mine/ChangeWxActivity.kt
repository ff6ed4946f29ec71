/*
 * Binding screen for the wx account with two rows, wxText and changeText. Each row opens the same
 * confirmation dialog. Confirming runs UnbindWxCallback for the first row and
 * UnbindWxSecondCallback for the second, each given this activity. Both callbacks close this
 * screen when their view-model request calls back.
 */
package com.belnolio.lanxiong.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import uiutil.StatusBarUtils
import app.user.UserManager
import com.android.baselib.service.User
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityChangewxBinding
import com.belnolio.lanxiong.dialog.GeneralDialog
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.SingleClickListener

/**
 * 微信绑定
 */
class ChangeWxActivity : NovelBaseActivity<HomeViewModel<ChangeWxActivity>, ActivityChangewxBinding>(R.layout.activity_changewx) {
    override fun onInitData(savedInstanceState: Bundle?) {

    }

    override fun initListener() {

    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, ChangeWxActivity::class.java)
            context.startActivity(intent)
        }

    }

    var userInfo: User? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !isDarkMode, true)
    }

    override fun initView() {
        userInfo = UserManager.getUserInfo()

        var height = getStatusBarHeight(activity)
        Log.e("高度", "" + height)
        // The spacer takes the status-bar height, keeping content below the bar.
        mBinding.extraView.layoutParams.height = height

    }

    override fun bindListeners() {

        // Title, message and button text are identical for both rows; only the callback class
        // passed in differs.
        mBinding.wxText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                GeneralDialog
                    .show(
                        activity, "解绑", "确认解绑微信？", "确认解绑",
                        UnbindWxCallback(this@ChangeWxActivity)
                    )
            }

        })

        // Shows the same dialog as above, but confirming runs UnbindWxSecondCallback instead.
        mBinding.changeText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                GeneralDialog
                    .show(
                        activity, "解绑", "确认解绑微信？", "确认解绑",
                        UnbindWxSecondCallback(this@ChangeWxActivity)
                    )
            }

        })
    }

    override fun onResume() {
        super.onResume()

    }

}
