/*
 * Account and security screen holding a spacer sized to the status bar and one row that opens
 * AccountActivity. It keeps no state of its own, and its data and resume hooks add nothing beyond
 * the base class.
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
import com.belnolio.lanxiong.databinding.ActivityAccountSecurityBinding
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.SingleClickListener

/**
 * 账号与安全
 */
class AccountSecurityActivity : NovelBaseActivity<HomeViewModel<AccountSecurityActivity>, ActivityAccountSecurityBinding>(R.layout.activity_account_security) {

    override fun onInitData(savedInstanceState: Bundle?) {

    }

    override fun initListener() {

    }
    companion object{

        fun start(context: Context){
            val intent= Intent(context, AccountSecurityActivity::class.java)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !isDarkMode, true)
    }

    override fun initView() {
        // The spacer takes the status-bar height from the base class, so the layout starts below
        // the bar.
        var height = getStatusBarHeight(activity)
        Log.e("高度", "" + height)
        mBinding.bottomView.layoutParams.height = height
    }

    override fun bindListeners() {

        // This screen stays open under AccountActivity, so pressing back returns here.
        mBinding.accountLayout.setOnClickListener(object :SingleClickListener(){
            override fun onSingleClick(v: View?) {

                AccountActivity.start(activity)

            }

        })
    }

    override fun onResume() {
        super.onResume()

    }

}
