/*
 * Provides the settings screen. onResume hides the profile and logout rows for a temporary user.
 * initClick wires each row to its own screen or action. Logout opens a confirmation dialog whose
 * DeviceInfoUploader reads this activity's mmkv, writes its oaid field and finishes the activity
 * after the new tokens arrive. The rating row tries an app-store intent and falls back to a web
 * page when no app can handle it.
 */
package com.belnolio.lanxiong.ui.activity.mine

import uiutil.StatusBarUtils
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import app.user.UserManager
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivitySetingBinding
import com.belnolio.lanxiong.dialog.GeneralDialog
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.SingleClickListener

class SettingActivity : NovelBaseActivity<HomeViewModel<SettingActivity>, ActivitySetingBinding>(R.layout.activity_seting) {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !isImmersive, true)

    }


    override fun onResume() {
        super.onResume()
        // Checked on every resume, so coming back from another screen picks up the current user's
        // temp state.
        if (UserManager.getUserInfo().tempFlag) {
            binding.tevOut.visibility = View.GONE
            binding.llyMyProfile.visibility = View.GONE
        } else {
            binding.llyMyProfile.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        var statusBarHeight = getStatusBarHeight(activity)
        Log.e("高度", "$statusBarHeight")
        // Stretches the top spacer view to the status bar's height.
        binding.view.layoutParams.height = statusBarHeight

    }

    /**
     * Filled by DeviceInfoUploader.onConfirm from mmkv just before the temporary login request is
     * sent.
     */
    var oaid:String = "";


    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initListener() {

    }

    override fun initClick() {

        binding.tevOut.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // DeviceInfoUploader is passed as the dialog's confirm listener, so the device
                // upload and token swap happen only after the user confirms.
                GeneralDialog.show(
                    this@SettingActivity.activity, "提示",
                    "确认退出登录？", "确认退出", DeviceInfoUploader(this@SettingActivity)
                )
            }

        })


        binding.llyMyProfile.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                MyProfileActivity.start13(this@SettingActivity.activity)
            }
        })
        binding.llyAboutus.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                AboutUsActivity.start(this@SettingActivity.activity)
            }
        })



        //清理缓存
        binding.llyCache.setOnClickListener(ClearCacheClickListener())

        binding.llAboutEvaluation.setOnClickListener(object :SingleClickListener(){
            override fun onSingleClick(v: View?) {
                openAppStore()
            }

        })

    }

    fun openAppStore() {
        val marketIntent = Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + packageName))
        if (marketIntent.resolveActivity(packageManager) != null) {
            startActivity(marketIntent)
        } else {
            startActivity(Intent(Intent.ACTION_VIEW,Uri.parse("https://sj.qq.com/appdetail/com.belnolio.lanxiong")))
        }
    }
}
