/*
 * Runs the app's startup gate. On a first run it shows an agreement dialog; once the user agrees,
 * it starts the SDKs, fetches a session token and a device ID, and logs in with device details. On
 * later runs it starts the SDKs at once and either logs in again or refreshes the saved token.
 * Each path ends in loadAppConfig, which routes to openSplash or openMain. Network calls go
 * through LaunchViewModel callbacks, and the failure callbacks of the token, login and config
 * calls still lead to a screen change. Values such as the oaid and the config list are kept in
 * fields and in the store returned by ToastUtil.getMmkv().
 */
package com.belnolio.lanxiong.ui.activity.launch

import uiutil.StatusBarUtils
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.webkit.WebSettings
import androidx.recyclerview.widget.RecyclerView
import app.user.UserManager
import toast.ToastUtil
import com.blankj.utilcode.util.DeviceUtils
import com.belnolio.lanxiong.MainActivity
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.WebActivity
import com.belnolio.lanxiong.ad.MediationSplashActivity
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityLaunchBinding
import com.belnolio.lanxiong.dialog.AgainAgreementDialog
import com.belnolio.lanxiong.dialog.AgreementDialog
import com.belnolio.lanxiong.model.AppConfigListInfo
import com.belnolio.lanxiong.utlils.OaidSdkUtils
import com.belnolio.lanxiong.viewmodel.LaunchViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import listener.AgainAgreementListener
import listener.AgreementListener
import api.AppHelper
import api.JsonUtil
import uiutil.Logger

class LaunchActivity :
    NovelBaseActivity<LaunchViewModel<LaunchActivity>, ActivityLaunchBinding>(
        R.layout.activity_launch
    ) {


    /**
     * When FLAG_ACTIVITY_BROUGHT_TO_FRONT is set, the system is only bringing an existing task
     * forward, so this instance finishes and the task's current screen shows instead of the launch
     * flow starting over.
     */
    override fun checkLaunchFlags(savedInstanceState: Bundle?) {
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
        }
    }

    var firstLaunch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setLightMode(this, !isImmersiveMode(), true)
    }


    /**
     * Both dialogs are dismissed so their windows are not left attached to a destroyed activity,
     * which Android reports as a leaked window.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (agreementDialog != null) {
            agreementDialog!!.dismiss()
        }
        if (againAgreementDialog != null) {
            againAgreementDialog!!.dismiss()
        }
    }

    override fun initListener() {

    }

    var agreementDialog: AgreementDialog? = null;
    var againAgreementDialog: AgainAgreementDialog? = null;
    var appName: String = ""
    /**
     * Starts empty and is replaced only when the device-ID callback returns a non-null value.
     * loginWithDeviceInfo sends whatever it holds, so a login without an oaid sends an empty
     * string.
     */
    var oaid: String = ""
    /**
     * Date-only pattern used for msa_cert_update_time; activeTime uses its own pattern that
     * includes the time of day.
     */
    var dateFormat = "yyyy-MM-dd"
    override fun initView() {

        val mmkv = ToastUtil.getMmkv()
        // is_first defaults to true, so an install with no stored value takes the agreement path;
        // the else branch runs only once false has been stored.
        if (mmkv.decodeBool("is_first", true)) {
            agreementDialog =
                AgreementDialog.show(this, object : AgreementListener {
                    override fun onShow() {

                    }

                    override fun onViewAttached(recyclerView: RecyclerView?) {
                    }

                    override fun onDismiss() {

                    }

                    override fun onBackPressed() {

                    }

                    override fun onRetry() {
                    }

                    override fun onSkip() {
                    }

                    // Declining the first dialog opens a second confirmation dialog. Cancelling
                    // that one ends the activity, while agreeing runs the consent start-up
                    // sequence.
                    override fun onCancel() {
                        againAgreementDialog = AgainAgreementDialog.show(
                            this@LaunchActivity,
                            object : AgainAgreementListener {
                                override fun onShow() {
                                    agreementDialog!!.show()
                                }

                                override fun onCancel() {
                                    finish()
                                }

                                override fun onAgree() {
                                    OaidSdkUtils.loadLibrary("msaoaidsec")
                                    AppHelper.initMediationSdk(activity)
                                    AppHelper.initAnalyticsSdk(activity)
                                    (viewModel as LaunchViewModel<LaunchActivity>)
                                        .getSessionToken({
                                            // On token success, the token is stored under
                                            // name_cert and today's date under
                                            // msa_cert_update_time before the device-ID lookup
                                            // starts.
                                            ToastUtil.getMmkv().putString("name_cert", it)
                                            ToastUtil.getMmkv().putString(
                                                "msa_cert_update_time",
                                                SimpleDateFormat(
                                                    dateFormat,
                                                    Locale.CHINESE
                                                ).format(Date())
                                            )
                                            // Login here waits for the device-ID callback and
                                            // runs whether or not it returns an oaid.
                                            OaidSdkUtils { oaid ->
                                                if (oaid != null) {
                                                    this@LaunchActivity.oaid = oaid
                                                    getMmkv()!!.putString(
                                                        "oaid",
                                                        this@LaunchActivity.oaid
                                                    )
                                                    Logger.i("oaid  + $oaid")
                                                }
                                                loginWithDeviceInfo()
                                            }.getDeviceIds(activity)

                                            // activeTime is written right after getDeviceIds is
                                            // called, not inside its callback, and the failure
                                            // branch writes it too, so it is recorded whether or
                                            // not the token request succeeds.
                                            ToastUtil.getMmkv().putString(
                                                "activeTime",
                                                SimpleDateFormat(
                                                    "yyyy-MM-dd HH:mm:ss",
                                                    Locale.CHINESE
                                                ).format(Date())
                                            )
                                        }, {
                                            ToastUtil.getMmkv().putString(
                                                "activeTime",
                                                SimpleDateFormat(
                                                    "yyyy-MM-dd HH:mm:ss",
                                                    Locale.CHINESE
                                                ).format(Date())
                                            )

                                            // On token failure, login runs without waiting for a
                                            // device ID, so it sends whatever oaid the field
                                            // holds, which is empty if no earlier callback set it.
                                            loginWithDeviceInfo()
                                        })
                                }
                            })
                    }


                    // Same sequence as the agree handler of the second dialog, except that
                    // initUmengSdk is also called before the mediation and analytics SDKs.
                    override fun onAgree() {
                        OaidSdkUtils.loadLibrary("msaoaidsec")
                        AppHelper.initUmengSdk(activity)
                        AppHelper.initMediationSdk(activity)
                        AppHelper.initAnalyticsSdk(activity)
                        (viewModel as LaunchViewModel<LaunchActivity>)
                            .getSessionToken({
                                ToastUtil.getMmkv().putString("name_cert", it)
                                ToastUtil.getMmkv().putString(
                                    "msa_cert_update_time",
                                    SimpleDateFormat(
                                        dateFormat,
                                        Locale.CHINESE
                                    ).format(Date())
                                )
                                // A non-null ID goes both into the field that loginWithDeviceInfo
                                // reads and into the store under oaid; a null one leaves both
                                // untouched, and login runs either way.
                                OaidSdkUtils { oaid ->
                                    if (oaid != null) {
                                        this@LaunchActivity.oaid = oaid
                                        getMmkv()!!.putString(
                                            "oaid",
                                            this@LaunchActivity.oaid
                                        )
                                        Logger.i("oaid  + $oaid")

                                    }
                                    loginWithDeviceInfo()
                                }.getDeviceIds(activity)

                                ToastUtil.getMmkv().putString(
                                    "activeTime",
                                    SimpleDateFormat(
                                        "yyyy-MM-dd HH:mm:ss",
                                        Locale.CHINESE
                                    ).format(Date())
                                )
                            }, {
                                ToastUtil.getMmkv().putString(
                                    "activeTime",
                                    SimpleDateFormat(
                                        "yyyy-MM-dd HH:mm:ss",
                                        Locale.CHINESE
                                    ).format(Date())
                                )

                                loginWithDeviceInfo()
                            })
                    }

                    // Opens the page in WebActivity under the given title; the launch activity is
                    // not finished, so going back returns here.
                    override fun onUserAgreementClick() {
                        val webUrl = "https://cdn.app.example/html/agreement.html"
                        WebActivity.start(this@LaunchActivity, "用户协议", webUrl)
                    }

                    override fun onPrivacyPolicyClick() {
                        val webUrl = "https://cdn.app.example/html/privacy.html"
                        WebActivity.start(this@LaunchActivity, "隐私政策", webUrl)
                    }


                })


        } else {
            // Returning users skip the dialog, and the SDKs start before any token handling.
            AppHelper.initUmengSdk(activity)
            AppHelper.initMediationSdk(activity)
            AppHelper.initAnalyticsSdk(activity)
            val token = UserManager.getInstance().getUser().token
            // A null or empty saved token means there is no session to refresh, so a fresh device
            // login runs, and it then loads config with the ad-key check on.
            if (token == null || token.isEmpty()) {
                loginWithDeviceInfo()
            } else {
                (viewModel as LaunchViewModel<LaunchActivity>)
                    .refreshAccessToken({ token ->
                        val user = AppHelper().parseUserFromToken(token)
                        // The refreshed token is parsed into a user that replaces the one
                        // UserManager holds.
                        UserManager.getInstance().setUser(user)
                    })
                // Config loading does not wait for refreshAccessToken, so the next screen can open before
                // the refreshed user is saved.
                loadAppConfig(false)
            }
        }
    }

    /**
     * Gathers user agent, brand, model, ANDROID_ID, version name, OS release and channel, then
     * calls tempLogin. Both outcomes go on to loadAppConfig(true), so a failed login still moves
     * forward, just without a new user saved.
     */
    private fun loginWithDeviceInfo() {
        val userAgentString = WebSettings.getDefaultUserAgent(applicationContext)
        val deviceBrand = Build.BRAND
        val deviceModel = Build.MODEL
        val androidSerialNumber =
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // versionName can be null, in which case an empty string is sent.
        val appVersion =
            activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""
        val androidVersion = Build.VERSION.RELEASE
        val channel = AppHelper.getUmengChannel(applicationContext)
        (viewModel as LaunchViewModel<LaunchActivity>).tempLogin(
            androidSerialNumber,
            appVersion,
            deviceBrand,
            deviceModel,
            "",
            DeviceUtils.getMacAddress(),
            oaid,
            "Android",
            androidVersion,
            channel,
            userAgentString,
            { token ->
                val user = AppHelper().parseUserFromToken(token)
                UserManager.getInstance().setUser(user)
                loadAppConfig(true)
            },
            { error ->
                loadAppConfig(true)
            }
        )
    }

    /**
     * Queries remote config for this channel and version and picks the next screen from the
     * result. A failed query always opens main.
     */
    private fun loadAppConfig(checkKey: Boolean) {
        val channel = AppHelper.getUmengChannel(applicationContext)
        val version =
            activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""
        (viewModel as LaunchViewModel<LaunchActivity>).queryAppConfig(
            channel,
            version,
            { listInfo ->
                if (listInfo.items == null) {
                    // A response with no items goes straight to main without touching
                    // appConfigList or the store.
                    openMain()
                    return@queryAppConfig
                }
                // Items from each successful query are appended, and the whole accumulated list is
                // serialized as JSON under AppConfigList.
                appConfigList.addAll(listInfo.items)
                ToastUtil.getMmkv()?.encode("AppConfigList", JsonUtil.instance.toJson(appConfigList))
                // With checkKey true, the splash is skipped only if some item has configKey
                // first_startup_show_ad and configValue exactly N. For example, an item with
                // first_startup_show_ad and N sets key to false and opens main, while a value of n
                // or Y, or no such item, opens the splash. With checkKey false, as on the refresh
                // path, any non-null list opens the splash.
                if (checkKey) {
                    var key = true
                    for (configListInfo in listInfo.items) {
                        if (firstStartupAdKey == configListInfo.configKey && "N" == configListInfo.configValue) {
                            key = false
                        }
                    }
                    if (key) {
                        openSplash()
                    } else {
                        openMain()
                    }
                } else {
                    openSplash()
                }

            },
            { error ->
                openMain()
            }
        )
    }

    override fun initData() {

    }

    private val appConfigList: MutableList<AppConfigListInfo> = ArrayList()
    private val firstStartupAdKey = "first_startup_show_ad"

    /**
     * Hands off to the splash activity and finishes this one, so going back does not return to the
     * launch screen.
     */
    private fun openSplash() {
        MediationSplashActivity.start(
            this@LaunchActivity,
            1,
            "YOUR_SPLASH_AD_ID"
        )
        finish()
    }

    /**
     * Opens MainActivity and finishes this activity. This is the exit when the config is missing,
     * the query fails, or the config turns off the startup ad.
     */
    private fun openMain() {
        val intent = Intent(this@LaunchActivity, MainActivity::class.java)
        startActivity(intent)
        finish()
    }
}
