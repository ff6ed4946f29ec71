/*
 * Runs the 我的 tab: a header with the user and membership, counts of wrong and collected questions
 * and mock exams, and entries to VIP purchase, the question-bank switch, the version check,
 * refund, settings and customer service. The car type and subject are read from MMKV on every
 * onResume, so the counts and the bank label follow changes made on other tabs. Login uses one-key
 * phone authentication as long as its environment check has not failed, and LoginActivity
 * otherwise. Every login path ends in onUserInfo or a bus event that redraws the header and
 * reloads the counts. The fragment stays registered on EventBus from onCreate to onDestroy to hear
 * logins, WeChat codes, refresh requests and count changes.
 */
package com.belnolio.lanxiong.ui.fragment

import uiutil.Logger
import android.content.Intent
import android.net.Uri
import android.view.View
import app.user.UserManager
import com.android.baselib.service.User
import com.android.baselib.ui.base.BindingFragment
import com.blankj.utilcode.util.RegexUtils
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.belnolio.lanxiong.LoginActivity
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.databinding.FragmentMineBinding
import com.belnolio.lanxiong.dialog.DownloadDialog
import com.belnolio.lanxiong.dialog.SwitchQuestionBanksDialog
import com.belnolio.lanxiong.dialog.UpdateDialog
import com.belnolio.lanxiong.dialog.YjVipDialog
import com.belnolio.lanxiong.ui.activity.home.CollectDetailsActivity
import com.belnolio.lanxiong.ui.activity.home.ErrorDetailsActivity
import com.belnolio.lanxiong.ui.activity.home.MockExamsRecordActivity
import com.belnolio.lanxiong.ui.activity.home.NoErrorCollecActivity
import com.belnolio.lanxiong.ui.activity.mine.CoachActivity
import com.belnolio.lanxiong.ui.activity.mine.MyProfileActivity
import com.belnolio.lanxiong.ui.activity.mine.OpenVipActivity
import com.belnolio.lanxiong.ui.activity.mine.RefundActivity
import com.belnolio.lanxiong.ui.activity.mine.SettingActivity
import com.belnolio.lanxiong.utlils.ServiceUtils
import com.belnolio.lanxiong.viewmodel.mine.MineViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.functions.Consumer
import android.os.Bundle
import app.login.LoginPageHelper
import org.json.JSONObject
import api.AppHelper
import api.DataHolders
import api.ImageLoader
import api.TokenStore
import toast.ToastUtil
import listener.SingleClickListener
import callback.ClearDialogCallback
import callback.PaymentCallback

/**
 * 我的
 */
class MineFragment : BindingFragment<MineViewModel<MineFragment>, FragmentMineBinding>() {

    override fun getLayoutId() = R.layout.fragment_mine

    /**
     * Rebuilt by login on each one-key attempt, from the helper created once in setupOneKeyLogin.
     */
    private var authPage: LoginPageHelper? = null
    private var authHelper: PhoneNumberAuthHelper? = null
    /**
     * oneKeyListener serves the environment check; loginTokenListener replaces it when a token is
     * requested.
     */
    private var oneKeyListener: TokenResultListener? = null
    private var loginTokenListener: TokenResultListener? = null

    /**
     * Starts true; a failed environment check turns it off and the login entries go straight to
     * LoginActivity.
     */
    private var authEnabled = true

    /**
     * carType and course are read back from MMKV in onResume, and carType also changes in
     * switchBank; all count requests use this pair.
     */
    var carType = 1

    var course = 1

    /**
     * These counts come from loadCounts; a count of 0 sends a click to the empty page instead of
     * the details.
     */
    var errorCount = 0L

    var collectCount = 0L

    override fun initView() {
        // One-key login is prepared here so the environment check has run before the user taps a
        // login entry.
        setupOneKeyLogin("YOUR_AUTH_SDK_SECRET")

        // The spacer view is sized to the status bar height so the content starts below it.
        binding.view.layoutParams.height = getStatusBarHeight(activity2)

        // The header shows V followed by the installed versionName.
        binding.versionCodeText.text = "V" + currentVersion()
    }

    override fun initListeners() {
        super.initListeners()

        // A guest (temporary) user is sent to login; a signed-in user opens the profile.
        val headListener = object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (UserManager.currentUser().tempFlag) {
                    login()
                } else {
                    MyProfileActivity.start13(activity2)
                }
            }
        }
        binding.headImage.setOnClickListener(headListener)
        binding.myDataLayout.setOnClickListener(headListener)

        binding.oneClickLoginText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                login()
            }
        })

        binding.vipLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // A permanent VIP has nothing to buy, so a dialog is shown; any other user,
                // including a 科一科四 VIP, opens the purchase page with source mine.
                if (UserManager.currentUser().foreverVipFlag) {
                    YjVipDialog.showDialog(activity2)
                } else {
                    OpenVipActivity.start(activity2, "mine")
                }
            }
        })

        binding.openVipLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // showUser hides this entry for permanent VIPs, so it opens the page only for
                // users who can still buy or renew.
                OpenVipActivity.start(activity2, "mine")
            }
        })

        // With nothing recorded the empty page is shown (type 1 wrong questions, 2 collections).
        binding.errorLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (errorCount == 0L) {
                    NoErrorCollecActivity.start(activity2, 1)
                } else {
                    ErrorDetailsActivity.start(activity2, errorCount.toInt())
                }
            }
        })

        binding.collectLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (collectCount == 0L) {
                    NoErrorCollecActivity.start(activity2, 2)
                } else {
                    CollectDetailsActivity.start3(activity2, collectCount.toInt())
                }
            }
        })

        binding.mockJlLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                MockExamsRecordActivity.startActivity(activity2)
            }
        })

        binding.addTeacherLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (UserManager.currentUser().tempFlag) {
                    login()
                } else {
                    CoachActivity.start(activity2)
                }
            }
        })

        binding.refundLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                RefundActivity.start(activity2)
            }
        })

        binding.settingLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                SettingActivity.start(activity2)
            }
        })

        binding.switchLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The four options map to car types 1 to 4 and the bank names stored with them.
                SwitchQuestionBanksDialog.createAndShow(activity2, object : ClearDialogCallback {
                    override fun onFirstOption() {
                        switchBank(1, "小车")
                    }

                    override fun onSecondOption() {
                        switchBank(2, "客车")
                    }

                    override fun onThirdOption() {
                        switchBank(3, "货车")
                    }

                    override fun onFourthOption() {
                        switchBank(4, "摩托车")
                    }
                })
            }
        })

        binding.updateLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                checkVersion()
            }
        })

        binding.customerText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                ServiceUtils.contactCustomerService()
            }
        })
    }

    /**
     * Saves the car type under the same keys HomeFragment writes, then tells HomeFragment, which
     * reloads its videos for the new bank.
     */
    private fun switchBank(type: Int, name: String) {
        // Only the car type changes; the subject stays the same, so its name is posted unchanged
        // with the new bank. For example, choosing 客车 while on 科目四 stores 2 and 客车, shows 客车 科目四,
        // and reloads the counts for car type 2.
        carType = type
        getMMKV()?.putInt("carType", carType)
        getMMKV()?.putString("mmkv_car_type", name)
        ToastUtil.show("已切换至" + name + "题库")
        showBank()
        loadCounts()
        EventBus.getDefault().post(DataHolders.CarCourseHolder(name, courseName()))
    }

    /**
     * Any course value other than 4, including the default 1, is shown as 科目一.
     */
    private fun courseName() = if (course == 4) "科目四" else "科目一"

    private fun showBank() {
        // 小车 is shown when no bank name was saved; the !! throws if MMKV is not available.
        binding.typeNameText.text = getMMKV()!!.getString("mmkv_car_type", "小车") + " " + courseName()
    }

    private fun currentVersion(): String {
        // A null versionName becomes an empty string for both the header and the version check.
        return activity2.packageManager.getPackageInfo(activity2.packageName, 0).versionName ?: ""
    }

    /**
     * The same check MainActivity runs at start; asked for here, a current version says so.
     */
    private fun checkVersion() {
        val version = currentVersion()
        // The channel name, or an empty string when AppHelper has none, goes with the request, and
        // hasNewVersion compares the installed version with the server's.
        viewModel().checkVersion(AppHelper.getUmengChannel(activity2) ?: "", Consumer {
            if (AppHelper.hasNewVersion(version, it.versionNo)) {
                // forcedFlag is passed to the dialog unchanged, and cancelling does nothing here.
                UpdateDialog.show(activity2, it.versionNo, it.content, it.forcedFlag, object :
                    PaymentCallback {
                    override fun onConfirm() {
                        // A download url is fetched in-app; otherwise the store listing is opened.
                        if (RegexUtils.isURL(it.url)) {
                            DownloadDialog.show(activity2, it.url)
                        } else {
                            gotoAppStore()
                        }
                    }

                    override fun onCancel() {
                    }
                })
            } else {
                ToastUtil.show("当前已是最新版本")
            }
        })
    }

    private fun gotoAppStore() {
        // The market link opens any installed store app; when no app can handle it, the web
        // listing opens instead.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity2.packageName))
        if (intent.resolveActivity(activity2.packageManager) != null) {
            startActivity(intent)
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://sj.qq.com/appdetail/com.belnolio.lanxiong")))
        }
    }

    private fun login() {
        // While authEnabled holds, a fresh auth page is configured and a token is requested with
        // timeout 5000. After a failed environment check, the SMS login page opens instead, and
        // any auth page still shown is closed and its listener dropped.
        if (authEnabled) {
            authPage = LoginPageHelper.createConfig(activity, "Mine", authHelper)
            requestLoginToken(5000)
        } else {
            LoginActivity.start(activity2)
            authHelper?.hideLoginLoading()
            authHelper?.quitLoginPage()
            authHelper?.setAuthListener(null)
        }
    }

    fun setupOneKeyLogin(info: String?) {
        // This listener only hears the environment check started below: a failure switches login
        // to LoginActivity for the rest of the fragment's life, and a success is just logged.
        oneKeyListener = object : TokenResultListener {
            override fun onTokenFailed(s: String) {
                Logger.debug("一键登录    $s")
                authEnabled = false
            }

            override fun onTokenSuccess(s: String) {
                Logger.debug("一键登录    $s")
            }
        }

        // One helper is kept for the whole fragment; requestLoginToken later swaps its listener
        // through setAuthListener.
        authHelper = PhoneNumberAuthHelper.getInstance(activity, oneKeyListener)
        authHelper?.reporter?.setLoggerEnable(true)
        authHelper?.setAuthSDKInfo(info)
        authHelper?.checkEnvAvailable(2)
    }

    fun requestLoginToken(timeout: Int) {
        // The auth page is configured before the token request shows it.
        authPage?.configure()
        loginTokenListener = object : TokenResultListener {
            override fun onTokenFailed(s: String) {
                // The code in the failure JSON decides whether the SMS login page opens.
                val code = JSONObject(s).getString("code")
                Logger.debug("onTokenFailed    $s")
                // 700000 is the user closing the page; any other failure falls back to SMS login.
                if (code != "700000") {
                    LoginActivity.start(activity2)
                }
                // Every failure hides the loading, closes the auth page and drops the listener, so
                // a later attempt starts clean.
                authHelper?.hideLoginLoading()
                authHelper?.quitLoginPage()
                authHelper?.setAuthListener(null)
            }

            override fun onTokenSuccess(s: String) {
                authHelper?.hideLoginLoading()

                try {
                    val tokenRet = TokenRet.fromJson(s)
                    // Only code 600000 closes the auth page and trades the token for the user; any
                    // other success only hides the loading and leaves the page open.
                    if ("600000" == tokenRet.code) {
                        authHelper?.quitLoginPage()
                        viewModel().oneKeyLogin(tokenRet.token, Consumer {
                            onUserInfo(it)
                        })
                    }
                } catch (e: Exception) {
                    // A reply that TokenRet cannot parse is printed and otherwise ignored.
                    e.printStackTrace()
                }
            }
        }

        authHelper?.setAuthListener(loginTokenListener)
        authHelper?.getLoginToken(activity, timeout)
    }

    /**
     * Stores the user of a login or refresh answer and shows it.
     */
    private fun onUserInfo(userJson: String) {
        // The user is stored before showUser and loadCounts, which read it back through
        // UserManager.
        TokenStore.save(userJson)
        Logger.debug("解析userInfo  ")
        showUser()
        loadCounts()
    }

    private fun showUser() {
        // With no current user, nothing is redrawn.
        val u: User = UserManager.currentUser() ?: return

        // A guest sees the login text and the default avatar instead of a name and phone.
        if (u.tempFlag) {
            binding.nameText.visibility = View.GONE
            binding.phoneText.visibility = View.GONE
            binding.oneClickLoginText.visibility = View.VISIBLE
            binding.headImage.setImageResource(R.mipmap.default_avatar)
        } else {
            binding.nameText.visibility = View.VISIBLE
            binding.oneClickLoginText.visibility = View.GONE
            ImageLoader.loadCircle(binding.headImage, u.headImgUrl)
            binding.nameText.text = u.nickname
            // A null or empty phone hides the phone line rather than showing a blank one.
            if (u.phone.isNullOrEmpty()) {
                binding.phoneText.visibility = View.GONE
            } else {
                binding.phoneText.visibility = View.VISIBLE
                binding.phoneText.text = u.phone
            }
        }

        // Permanent VIP is checked first, so a user with both flags gets the permanent view and no
        // renew entry.
        if (u.foreverVipFlag) {
            binding.typeVipText.text = "永久会员"
            binding.vipYjText.visibility = View.VISIBLE
            binding.vipTimeText.visibility = View.GONE
            binding.openVipLayout.visibility = View.GONE
        } else if (u.k1k4VipFlag) {
            binding.typeVipText.text = "科一科四会员"
            binding.vipYjText.visibility = View.GONE
            binding.vipTimeText.visibility = View.VISIBLE
            // A negative remainDay means the membership has expired.
            if (u.remainDay < 0) {
                binding.vipTimeText.text = "会员已过期"
            } else if (u.k1k4VipExpiredTime.isNullOrEmpty()) {
                // With no expiry time, the remaining days are shown; for example, remainDay 12
                // gives 会员剩余12天.
                binding.vipTimeText.text = "会员剩余" + u.remainDay + "天"
            } else {
                binding.vipTimeText.text = "到期时间：" + u.k1k4VipExpiredTime
            }
            binding.openVipLayout.visibility = View.VISIBLE
            binding.openVipText.text = "立即续费"
        } else {
            binding.typeVipText.text = "未开通会员"
            binding.vipYjText.visibility = View.GONE
            binding.vipTimeText.visibility = View.GONE
            binding.openVipLayout.visibility = View.VISIBLE
            binding.openVipText.text = "开通会员"
        }
    }

    /**
     * Wrong and collected question counts and the number of mock exams, for the current bank.
     */
    private fun loadCounts() {
        // These are three independent requests; a null count becomes 0, which also routes the
        // matching click to the empty page.
        viewModel().getErrorCount(carType, course, Consumer {
            errorCount = it ?: 0L
            binding.errorNumberText.text = errorCount.toString()
        })
        viewModel().getCollectCount(carType, course, Consumer {
            collectCount = it ?: 0L
            binding.collectNumberText.text = collectCount.toString()
        })
        viewModel().getExamInfo(carType, course, Consumer {
            binding.examCountText.text = it.examCount.toString()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration spans onCreate to onDestroy, so events that arrive while the tab is not
        // resumed are still handled.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()

        // The bank may have been switched on the home tab, so it is read back on every resume.
        carType = getMMKV()?.getInt("carType", 1)!!
        // getInt defaults to 1, and the !! throws if MMKV is not available.
        course = getMMKV()?.getInt("course", 1)!!
        // The locally stored state is drawn first, so the tab shows at once.
        showBank()
        showUser()
        loadCounts()
        // The stored user is shown first; the server's copy then brings VIP changes made elsewhere
        // (an exchange code, a purchase). An answer that comes after a login or logout is stale.
        val token = UserManager.currentUser()?.token
        // For example, if a refresh starts while the user is a guest and its answer arrives after
        // a one-key login, it finds a different token and is dropped, so it cannot overwrite the
        // new user.
        viewModel().refreshUserInfo(Consumer {
            if (UserManager.currentUser()?.token != token) return@Consumer
            TokenStore.save(it)
            showUser()
        })
    }

    // WeChat login started from this page (state "Mine").
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxLogin(wxlogin: DataHolders.CodeHolderC) {
        // The WeChat code is exchanged for the user, which then goes through onUserInfo.
        viewModel().wxLogin(wxlogin.code, Consumer {
            onUserInfo(it)
        })
    }

    // SMS login (LoginActivity) has stored the user already.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: DataHolders.LoginHolder) {
        showUser()
        loadCounts()
    }

    // After a purchase or an exchange the user is fetched again.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfo(event: DataHolders.RefreshUserInfoEvent) {
        // Unlike the onResume refresh, this one has no token check and also reloads the counts.
        viewModel().refreshUserInfo(Consumer {
            onUserInfo(it)
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onErrCountChanged(event: DataHolders.UpMainActivityEvent) {
        // Any UpMainActivityEvent reloads all three counts for the current bank.
        loadCounts()
    }
}
