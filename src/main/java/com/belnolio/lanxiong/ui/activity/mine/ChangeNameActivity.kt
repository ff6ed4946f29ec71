/*
 * Nickname editing screen. initView pre-fills the input with the current user's nickname, and the
 * confirm button sends the input text to the view model. The callback saves the returned value to
 * TokenStore and closes the screen with the close animation. If the callback never runs, the
 * screen stays open.
 */
package com.belnolio.lanxiong.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.View
import app.user.UserManager
import com.android.baselib.service.User
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityChangenameBinding
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.SingleClickListener
import uiutil.Logger
import api.TokenStore
import uiutil.StatusBarUtils

/**
 * 修改昵称
 */
class ChangeNameActivity : NovelBaseActivity<HomeViewModel<ChangeNameActivity>, ActivityChangenameBinding>(R.layout.activity_changename) {
    override fun onInitData(savedInstanceState: Bundle?) {

    }

    override fun initListener() {

    }
    companion object{

        fun start(context: Context){
            val intent= Intent(context, ChangeNameActivity::class.java)
            context.startActivity(intent)
        }

    }
    /**
     * Set in initView from UserManager and null before that.
     */
    var userInfo:User?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !isDarkMode, true)
    }

    override fun initView() {
        userInfo= UserManager.getUserInfo()
        var height = getStatusBarHeight(activity)
        Log.e("高度", "" + height)
        mBinding.rootPlaceholder.layoutParams.height = height
        // The !! throws if UserManager returns no user, so this screen needs user info to be
        // present when it opens.
        mBinding.nameInput.setText(
            Editable.Factory.getInstance().newEditable(
                userInfo!!.nickname
            )
        )
    }

    override fun bindListeners() {

        mBinding.confirmButton.setOnClickListener(object :SingleClickListener(){
            override fun onSingleClick(v: View?) {

                // The text is sent exactly as typed, with no trimming or empty check. For example,
                // a cleared input is sent as an empty string.
                viewModel.updateUserName(mBinding.nameInput.text.toString()){
                    TokenStore.save(it)
                    // The transition override comes right after finish, so the close animation is
                    // used when leaving.
                    finish()
                    overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
                    Logger.d("解析userInfo  ")

                }
            }

        })
    }

    override fun onResume() {
        super.onResume()

    }

}
