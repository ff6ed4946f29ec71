/*
 * Phone-number screen that shows the current user's phone and a change action leading to
 * ChangephonemuberActivity. This screen finishes as it hands off, so pressing back from the next
 * screen skips it.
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
import com.belnolio.lanxiong.databinding.ActivityChangephoneBinding
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.SingleClickListener

/**
 * 切换手机号
 */
class ChangePhoneActivity : NovelBaseActivity<HomeViewModel<ChangePhoneActivity>, ActivityChangephoneBinding>(R.layout.activity_changephone) {
    override fun onInitData(savedInstanceState: Bundle?) {

    }

    override fun initListener() {

    }
    companion object{

        fun start(context: Context){
            val intent= Intent(context, ChangePhoneActivity::class.java)
            context.startActivity(intent)
        }

    }

    /**
     * Loaded in initView; the !! when reading the phone throws if no user info exists.
     */
    var userInfo: User?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !isDarkMode, true)
    }

    override fun initView() {
        userInfo= UserManager.getUserInfo()

        var height = getStatusBarHeight(activity)
        Log.e("高度", "" + height)
        // The spacer takes the status-bar height, keeping content below the bar.
        mBinding.extraView.layoutParams.height = height

        mBinding.phoneText.text=userInfo!!.phone
    }

    override fun bindListeners() {

        mBinding.changeText.setOnClickListener(object :SingleClickListener(){
            override fun onSingleClick(v: View?) {
                // The next screen starts first and then this one finishes with the close
                // animation, so it is no longer in the back stack.
                ChangephonemuberActivity.start(activity)
                finish()
                overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
            }

        })
    }

    override fun onResume() {
        super.onResume()

    }

}
