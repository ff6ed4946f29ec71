/*
 * Account management screen whose single action asks for confirmation before deregistering and
 * hands the confirmed work to AccountLogoutCallback. The oaid field is public so that callback can
 * store the value it reads before making its requests.
 */
package com.belnolio.lanxiong.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import uiutil.StatusBarUtils
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityAccountBinding
import com.belnolio.lanxiong.dialog.GeneralDialog
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.SingleClickListener

/**
 * 账号管理
 */
class AccountActivity : NovelBaseActivity<HomeViewModel<AccountActivity>, ActivityAccountBinding>(R.layout.activity_account) {
    override fun onInitData(savedInstanceState: Bundle?) {
    }

    override fun initListener() {

    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, AccountActivity::class.java)
            context.startActivity(intent)
        }

    }

    /**
     * AccountLogoutCallback fills this from the stored oaid. It stays empty until the dialog is
     * confirmed.
     */
    var oaid: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !isDarkMode, true)
    }

    override fun initView() {
        var height = getStatusBarHeight(activity)
        Log.e("高度", "" + height)
        mBinding.bottomView.layoutParams.height = height
    }

    override fun bindListeners() {

        // This only shows the dialog. Nothing else happens unless the user confirms, which runs
        // AccountLogoutCallback.onConfirm with this activity.
        mBinding.logoText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                GeneralDialog
                    .show(
                        activity, "提示", "确认注销账号？", "确认注销",
                        AccountLogoutCallback(this@AccountActivity)
                    )
            }
        })


    }

    override fun onResume() {
        super.onResume()
    }

}
