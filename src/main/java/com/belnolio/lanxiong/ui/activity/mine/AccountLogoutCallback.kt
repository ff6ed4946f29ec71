/*
 * Runs after the deregistration dialog is confirmed. It asks the view model for a status flag and,
 * only when the flag is true, signs in again as a temporary user with the device details. It then
 * stores the returned value in TokenStore and restarts at MainActivity. It reaches into the owning
 * AccountActivity for its view model, stored preferences, package info and navigation.
 */
package com.belnolio.lanxiong.ui.activity.mine

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.webkit.WebSettings
import com.blankj.utilcode.util.DeviceUtils
import com.belnolio.lanxiong.MainActivity
import com.belnolio.lanxiong.R
import listener.ConfirmListener
import api.AppHelper
import uiutil.Logger
import api.TokenStore

class AccountLogoutCallback(private val activity: AccountActivity) : ConfirmListener {
    override fun onConfirm() {
        // Reads the saved oaid, defaulting to an empty string; the !! throws if mmkv is null.
        activity.oaid = activity.mmkv?.getString("oaid", "")!!
        // A false flag ends here with no message and no navigation.
        activity.viewModel.queryStatusFlag {
            if (it) {
                val userAgent: String = WebSettings.getDefaultUserAgent(activity.applicationContext)
                val brand: String = Build.BRAND
                val model: String = Build.MODEL
                val androidId: String = Settings.Secure.getString(
                    activity.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                val packageInfo = activity.activity.packageManager.getPackageInfo(activity.activity.packageName, 0)
                val versionName = packageInfo.versionName
                val osVersion = Build.VERSION.RELEASE

                // Arguments go in this fixed positional order. The fifth is always an empty
                // string, and the platform name is the literal Android.
                activity.viewModel.loginTemporary(
                    androidId,
                    versionName,
                    brand,
                    model,
                    "",
                    DeviceUtils.getMacAddress(),
                    activity.oaid,
                    "Android",
                    osVersion,
                    AppHelper.getUmengChannel(activity.applicationContext)!!,
                    userAgent
                ) {
                    // The token is saved before MainActivity starts. Finishing this screen removes
                    // it from the back stack.
                    TokenStore.save(it)
                    Logger.d("解析userInfo  ")
                    val intent = Intent(activity.activity, MainActivity::class.java)
                    activity.startActivity(intent)
                    activity.finish()
                    activity.overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
                }
            }
        }
    }
}
