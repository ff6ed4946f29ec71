/*
 * Entry screen for the real exam simulation, shown full screen with the user's nickname and a
 * title that depends on the course. initView loads the course and the saved mock settings from
 * mmkv; settings are stored as JSON under the key "MockSettingInfo". The settings text opens
 * MockSettingDialong, and its MockSettingSaver writes the confirmed settings back under that same
 * key. The start button sends users without either VIP flag to the VIP purchase screen and all
 * others to the simulation itself. Every exit path closes the screen with the same close
 * animation.
 */
package com.belnolio.lanxiong.ui.activity.home

import uiutil.StatusBarUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import app.user.UserManager
import com.google.gson.Gson
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityRealtestroomsimulationuBinding
import com.belnolio.lanxiong.dialog.MockSettingDialong
import com.belnolio.lanxiong.model.MockSettingInfo
import com.belnolio.lanxiong.ui.activity.mine.OpenVipActivity
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.SingleClickListener
import callback.MockSettingCallback
import api.JsonUtil

/**
 * 真实考场模拟
 */
class RealTesTroomSimulationActivity : NovelBaseActivity<HomeViewModel<RealTesTroomSimulationActivity>, ActivityRealtestroomsimulationuBinding>(R.layout.activity_realtestroomsimulationu) {

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, RealTesTroomSimulationActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * 模拟参数设置
     */
    var mockSettingInfo: MockSettingInfo? = null

    /**
     * 科目
     */
    var course = 1


    override fun onInitExtras(extras: Bundle?) {
    }

    override fun setListeners() {

        binding.includedRealTesting.textBack.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                finish()
                overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
            }
        })

        //开始练习
        binding.includedRealTesting.confirmButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // Both VIP flags must be false to be sent to OpenVipActivity; either flag alone is
                // enough to start the simulation.
                if (!UserManager.getUserInfo().k1k4VipFlag && !UserManager.getUserInfo().foreverVipFlag) {
                    OpenVipActivity.start(getActivity(), "true_exam")
                } else {
                    ItemRealTesTroomSimulationActivity.start(getActivity())
                }
                // This runs on both branches, so the entry screen never stays behind the next
                // screen.
                finish()
                overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
            }
        })


        binding.includedRealTesting.textString.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // mockSettingInfo is filled in initView, so that must run before this click.
                MockSettingDialong.show(
                        getActivity(),mockSettingInfo!!,MockSettingSaver(this@RealTesTroomSimulationActivity))
            }

        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the flag as both value and mask turns on full screen without changing any other
        // window flag.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        StatusBarUtils.setStatusBarStyle(this, false, true)
    }


    /**
     * Back is consumed here so it plays the same close animation as the back text; other keys go
     * to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initView() {
        course = mmkv?.getInt("course", 1)!!
        // An empty string means nothing was saved, so a default MockSettingInfo is built; any
        // other value is parsed as the JSON that MockSettingSaver writes.
        val str = mmkv!!.getString("MockSettingInfo", "")
        mockSettingInfo = if ("" == str) {
            MockSettingInfo()
        } else {
            Gson().fromJson<MockSettingInfo>(str, MockSettingInfo::class.java)
        }

        val userViewModel = UserManager.getUserInfo()
        //用户昵称
        if (userViewModel.tempFlag) {
            binding.includedRealTesting.textName.text = "未登录"
        } else {
            binding.includedRealTesting.textName.text = userViewModel.nickname
        }

        // A course of 1 shows the subject-one title; any other value shows the subject-four title.
        if (course == 1) {
            binding.includedRealTesting.textTitle.text = "驾驶人科目一考试系统"
        } else {
            binding.includedRealTesting.textTitle.text = "驾驶人科目四考试系统"
        }

    }

    override fun initListener() {
    }

    /**
     * Holds the activity so it can reach that activity's mmkv when the dialog confirms.
     */
    class MockSettingSaver(private val activity: RealTesTroomSimulationActivity) : MockSettingCallback {
        override fun onConfirm(info: MockSettingInfo?) {
            activity.mmkv?.apply {
                // Stores the settings under the key initView reads, so the next initView run loads
                // them.
                putString("MockSettingInfo", JsonUtil.instance.toJson(info!!))
            }
        }

    }

}
