/*
 * Runs the logout step once the user confirms the settings dialog. It gathers device identifiers
 * and app details, and stores the saved oaid on the SettingActivity it was given. It then sends
 * them through the activity's view model loginTemporary call. The call is handed a callback that
 * persists the returned tokens and closes the settings screen. The activity's mmkv and the channel
 * lookup must both be non-null when onConfirm runs, or the !! checks throw.
 */
package com.belnolio.lanxiong.ui.activity.mine

import util.ActivityNavigator
import android.os.Build
import android.provider.Settings
import android.webkit.WebSettings
import api.AppHelper
import uiutil.Logger
import api.TokenStore
import app.user.UserManager
import com.blankj.utilcode.util.DeviceUtils
import io.reactivex.functions.Consumer
import listener.ConfirmListener

class DeviceInfoUploader(private val activity: SettingActivity) : ConfirmListener {
    override fun onConfirm() {
        // The oaid is written to the activity field before use, so SettingActivity.oaid holds the
        // value last sent; if mmkv is null the safe call yields null and the !! throws.
        activity.oaid = activity.mmkv?.getString("oaid", "")!!;
        val key = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
        // The WebView default user agent string fills the deviceSerial argument slot.
        val deviceSerial = WebSettings.getDefaultUserAgent(activity.applicationContext)
        val name = Build.BRAND
        val model = Build.MODEL
        val version: String =
            activity.activity.packageManager.getPackageInfo(
                activity.activity.packageName,
                0
            ).versionName
        // No location is collected; an empty string is sent in its slot.
        val gpsLocation = ""
        val osVersion = Build.VERSION.RELEASE
        val umengChannel = AppHelper.getUmengChannel(activity.applicationContext)
        // The arguments are positional, so their order here must match loginTemporary's parameter
        // list.
        activity.viewModel.loginTemporary(
            key,
            version,
            name,
            model,
            gpsLocation,
            DeviceUtils.getMacAddress(),
            activity.oaid,
            "Android",
            osVersion,
            umengChannel!!,
            deviceSerial,
            Consumer { tokens: String ->
                onUploadResult(
                    activity,
                    tokens
                )
            }
        )
    }

    companion object {
        /**
         * Saves the tokens before anything else, then logs the current user's tempFlag and
         * finishes the settings activity.
         */
        private fun onUploadResult(activity: SettingActivity, tokens: String) {
            TokenStore.save(tokens)
            Logger.log("解析userInfo  " + UserManager.getUserInfo().tempFlag)
            ActivityNavigator.finish(activity.activity)
        }
    }
}
