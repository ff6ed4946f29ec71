/*
 * Lets the user change their phone number by entering the new number and an SMS code, then passing
 * both to the view model's verify-code login. initView reads the current user, sizes a bottom
 * placeholder and builds a 60-second countdown. initClickListener wires the send-code button,
 * which starts that countdown, and the confirm button, which saves the returned token and closes
 * the screen. onDestroy cancels the countdown so no tick runs after the activity is gone.
 */
package com.belnolio.lanxiong.ui.activity.mine

import uiutil.StatusBarUtils
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import uiutil.Logger
import api.TokenStore
import app.user.UserManager
import toast.ToastUtil
import com.android.baselib.service.User
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityChangephonenumberBinding
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.SingleClickListener

class ChangephonemuberActivity : NovelBaseActivity<HomeViewModel<ChangephonemuberActivity>, ActivityChangephonenumberBinding>(
    R.layout.activity_changephonenumber
) {

    var userInfo : User ?= null
    /**
     * Created in initView, started only after a code is sent, and cancelled in onDestroy. It is
     * nullable, so calls through ?. are skipped if initView has not run.
     */
    private var timer:CountDownTimer?=null


    companion object {
        fun start(context: Context) {
            var intent = Intent(context, ChangephonemuberActivity::class.java);
            context.startActivity(intent);
        }
    }


    override fun initView() {
        userInfo = UserManager.getInstance().user

        // Size the placeholder view to the measured root height
        var height = getViewSoftInputRootViewHeight(getRootView())
        Log.e("高度", "" + height)
        mBinding.extraView.layoutParams.height = height
        // Runs 60,000 ms with a 1,000 ms tick. For example, millisUntilFinished 59,400 becomes 59
        // and shows "(59)", and 5,000 shows "(05)" because of the %02d padding.
        timer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val second = (millisUntilFinished / 1000).toInt()
                val format = String.format("重新获取(%02d)", second)

                mBinding.smsText.text = format
                mBinding.smsText.setTextColor(Color.parseColor("#666666"))
                // Keeps the send button disabled for the whole countdown. This blocks repeat
                // requests until onFinish enables it again.
                mBinding.smsText.isEnabled = false
            }

            // Puts back the enabled state, colour and label, so the user can ask for another code.
            override fun onFinish() {
                mBinding.smsText.isEnabled = true
                mBinding.smsText.setTextColor(Color.parseColor("#ff1578ff"))
                mBinding.smsText.text = "获取验证码"
            }
        }

    }

 override fun initClickListener() {
        mBinding.smsText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                val mobile = mBinding.accountEdit.getText().toString()
                // The number is checked before any request, and an invalid number returns early
                // with a toast.
                if (!mViewModel.isValidPhone(mobile)) {
                    ToastUtil.show("请输入正确的手机号")
                    return
                }
                // The countdown and the success toast run only when the view model calls this
                // lambda. Until then the button stays enabled.
                mViewModel.sendVerifyCode(mobile, 2) {
                    timer?.start()
                    ToastUtil.show("发送成功")
                }
            }
        });

        mBinding.confirmText.setOnClickListener(object : SingleClickListener() {

            override fun onSingleClick(v: View?) {
                val mobile = mBinding.accountEdit.text.toString()
                val code = mBinding.codeEdit.text.toString()
                // The checks run in order, phone number first and then the six-digit code. Only
                // the first failure is shown.
                if (!mViewModel.isValidPhone(mobile)) {
                    ToastUtil.show("请输入正确的手机号")
                    return
                }

                if (!mViewModel.isSixDigitCode(code)) {
                    ToastUtil.show("请输入的验证码")
                    return
                }
                mViewModel.loginByVerifyCode(mobile, code) {
                    // The token is stored before finish(), so it is saved before this screen
                    // closes.
                    TokenStore.save(it)
                    Logger.log("解析userInfo  ")
                    finish()
                    overridePendingTransition(R.anim.Y0, R.anim.b1)
                }

            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is styled after super.onCreate, based on whether the screen is immersive.
        StatusBarUtils.setLightStatusBar(this, !isImmersive(), true)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }
    override fun initListener() {
    }

}
