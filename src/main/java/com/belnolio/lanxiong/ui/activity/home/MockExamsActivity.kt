/*
 * Shows the mock-exam entry screen: it reads the saved vehicle type and subject from mmkv and
 * fills in the labels, the time limit and the scoring rule, and shows the user's avatar and
 * nickname in a header. Tapping the avatar or name while the user info has tempFlag set starts
 * one-tap phone login through PhoneNumberAuthHelper. It falls back to LoginActivity when the
 * environment check or the token request fails. initView must call initAuthSdk before any tap,
 * because that call creates authHelper and its listener decides authEnabled. A one-tap token or a
 * WeChat code from EventBus goes to the view model, and the returned string is saved through
 * TokenStore and shown in the header.
 */
package com.belnolio.lanxiong.ui.activity.home

import uiutil.Logger
import uiutil.StatusBarUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import app.user.UserManager
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.belnolio.lanxiong.LoginActivity
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityMockExamsBinding
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.SingleClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.functions.Consumer
import app.login.LoginPageHelper
import org.json.JSONObject
import api.DataHolders
import api.ImageLoader
import api.TokenStore

class MockExamsActivity : NovelBaseActivity<HomeViewModel<MockExamsActivity>, ActivityMockExamsBinding>(R.layout.activity_mock_exams) {
    private var loginHelper: LoginPageHelper? =null

    private var authHelper: PhoneNumberAuthHelper? = null

    /**
     * Receives the result of checkEnvAvailable; a failure there turns authEnabled off.
     */
    private var preLoginListener: TokenResultListener? = null


    /**
     * Replaces preLoginListener on authHelper for the duration of a token request; it is rebuilt
     * on every call to requestLoginToken.
     */
    private var loginTokenListener: TokenResultListener? = null

    /**
     * Read from mmkv in initView with a default of 1; values 1 to 4 pick a vehicle label.
     */
    var carType: Int = 1

    /**
     * 1 selects subject one; any other stored value is shown as subject four.
     */
    var course: Int = 1

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MockExamsActivity::class.java))
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {

    }

    /**
     * initAuthSdk runs first so that authHelper exists and the environment check is already under
     * way before the header can be tapped.
     */
    override fun initView() {  initAuthSdk("YOUR_AUTH_SDK_SECRET")
        val height = getStatusBarHeight(activity)
        Log.e("高度","${height}")
        binding.extraView.layoutParams.height = height


        // Both keys fall back to 1 when absent, so a fresh install shows the small-car,
        // subject-one rules.
        carType = mmkv?.getInt("carType",1)!!
        course = mmkv?.getInt("course",1)!!
        // A carType outside 1 to 4 leaves carTypeText with its layout text, and the check below
        // then treats it as a non-motorcycle.
        when (carType) {
            1 -> {
                binding.carTypeText.text = "小车-C1/C2/C3"
            }
            2 -> {
                binding.carTypeText.text = "客车-A1/A3/B1"
            }
            3 -> {
                binding.carTypeText.text = "货车-A2/B2"
            }
            4 -> {
                binding.carTypeText.text = "摩托车-D/E/F"
            }
        }
        if (course == 1){
            binding.subjectTypeText.text = "科目一"
        }else{
            binding.subjectTypeText.text = "科目四"
        }

        // The branch is chosen from the displayed label rather than from carType. For example,
        // carType 4 costs 2 points per wrong answer whatever the course, while carType 1 costs 1
        // point with course 1 and 2 points otherwise.
        if (binding.carTypeText.text == "摩托车-D/E/F"){
            binding.timeText.text = "45分钟"
            binding.scoreText.text = "计分规则: 模拟考试下不能修改答案" +
                    "\n每做错1道题扣2分，合格标准为90"
        }else{
            binding.timeText.text = "45分钟"
            if (course == 1){
                binding.scoreText.text = "计分规则: 模拟考试下不能修改答案" +
                        "\n每做错1道题扣1分，合格标准为90"
            }else{
                binding.scoreText.text = "计分规则: 模拟考试下不能修改答案" +
                        "\n每做错1道题扣2分，合格标准为90"
            }
        }
    }

    override fun initListener() {
    }

    override fun initViews() {
        // Acts only while tempFlag is set; an already logged-in user's tap does nothing.
        binding.headImage.setOnClickListener(object : SingleClickListener() {
            public override fun onSingleClick(view: View?) {
                if (UserManager.getUserInfo().tempFlag) {
                    // authEnabled is still true here unless the pre-login check has already
                    // reported a failure.
                    if (authEnabled) {
                        loginHelper = LoginPageHelper.createConfig(activity, "mock", authHelper)
                        // Waits up to 5000 ms for a login token, and the result arrives in
                        // loginTokenListener.
                        requestLoginToken(5000)

                    } else {

                        LoginActivity.start(activity)
                        authHelper?.hideLoginLoading()
                        authHelper?.quitLoginPage()
                        authHelper?.setAuthListener(null)
                    }
                }
            }
        })

        binding.nameText.setOnClickListener(object : SingleClickListener() {
            public override fun onSingleClick(view: View?) {
                if (UserManager.getUserInfo().tempFlag) {
                    if (authEnabled) {
                        loginHelper = LoginPageHelper.createConfig(activity, "mock", authHelper)
                        requestLoginToken(5000)

                    } else {

                        LoginActivity.start(activity)
                        authHelper?.hideLoginLoading()
                        authHelper?.quitLoginPage()
                        authHelper?.setAuthListener(null)
                    }
                }
            }
        })

        // Each navigation handler starts its target and then finishes this screen, so back does
        // not return here; the transition override comes after finish and applies to that switch.
        binding.daoistmonkButton.setOnClickListener(object : SingleClickListener() {
            public override fun onSingleClick(view: View?) {
                DaoistMonkActivity.start(activity)
                finish()
                overridePendingTransition(R.anim.Y0, R.anim.b1)
            }
        })

        binding.mockRecordingText.setOnClickListener(object : SingleClickListener() {
            public override fun onSingleClick(view: View?) {
                MockExamsRecordActivity.startActivity(activity)
                finish()
                overridePendingTransition(R.anim.Y0, R.anim.b1)
            }
        })

        binding.carTypeLayout.setOnClickListener(object : SingleClickListener() {
            public override fun onSingleClick(view: View?) {
                RealTesTroomSimulationActivity.start(activity)
                finish()
                overridePendingTransition(R.anim.Y0, R.anim.b1)
            }
        })

    }

    /**
     * Starts true, so a tap that lands before the environment check answers still attempts one-tap
     * login.
     */
    private var authEnabled = true

    fun requestLoginToken(timeOut: Int) {
        // Clears any earlier page configuration before a new token request.
        loginHelper?.reset()
        loginTokenListener = object : TokenResultListener {
            override fun onTokenFailed(s: String) {
                val json = JSONObject(s)
                val code = json.getString("code")
                Logger.d("onTokenFailed    " + s)
                // Any failure code except 700000 opens the regular LoginActivity; with 700000 the
                // user simply stays on this screen.
                if (code != "700000") {
                    LoginActivity.start(activity)
                }
                // On every failure the loading state and login page are closed and the listener is
                // detached, so a later tap starts from a clean state.
                authHelper?.hideLoginLoading()
                authHelper?.quitLoginPage()
                authHelper?.setAuthListener(null)
            }


            override fun onTokenSuccess(s: String) {

                authHelper?.hideLoginLoading()
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    "600001" == tokenRet.code
                    // Only code 600000 carries a usable token; any other success code hides the
                    // loading state and leaves the login page open.
                    if ("600000" == tokenRet.code) {
                        authHelper?.quitLoginPage()

                        val token = tokenRet.token

                        // The server response string reaches refreshUserInfo, which updates the
                        // header.
                        viewModel.loginByOneKey(token, Consumer{ refreshUserInfo(it) })


                    }
                } catch (exception: Exception) {
                    // A malformed result is only logged, and the login page stays as it was.
                    exception.printStackTrace()
                }
            }
        }
        authHelper?.setAuthListener(loginTokenListener)
        authHelper?.getLoginToken(activity, timeOut)
    }

    fun initAuthSdk(authSdkInfo: String?) {

        preLoginListener = object : TokenResultListener {
            override fun onTokenFailed(s: String) {

                Logger.d("一键登录    " + s)
                authEnabled = false
            }

            override fun onTokenSuccess(s: String) {
                Logger.d("一键登录    " + s)
            }
        }
        // preLoginListener becomes the active listener until requestLoginToken swaps in
        // loginTokenListener.
        authHelper = PhoneNumberAuthHelper.getInstance(activity, preLoginListener)


        authHelper?.reporter?.setLoggerEnable(true)

        authHelper?.setAuthSDKInfo(authSdkInfo)

        //检测网络环境是否支持取号
        authHelper?.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setImmersive(this, !isImmersive(), true)
        //注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(p: DataHolders.PositionHolderE) {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(bindwx: DataHolders.CodeHolderA) {

        // The WeChat code is exchanged through the view model, and its response string updates the
        // header through loadUserInfo.
        viewModel.loginByWechat(bindwx.code, Consumer{  loadUserInfo(it) })

    }

    private fun loadUserInfo(str: String) {
        // TokenStore.save stores the response and returns the parsed user, whose avatar URL and
        // nickname fill the header.
        val userInfo = TokenStore.save(str)
        Logger.d("解析userInfo  ")
        ImageLoader.loadCircle(binding.headImage, userInfo.headImgUrl)
        binding.nameText.visibility = View.VISIBLE
        binding.nameText.text = userInfo.nickname
    }
    /**
     * Same steps as loadUserInfo, used for the one-tap path; only the log text differs.
     */
    private fun refreshUserInfo(str: String) {
        val userInfo = TokenStore.save(str)
        Logger.d("解析userInfo  一键登录")
        ImageLoader.loadCircle(binding.headImage, userInfo.headImgUrl)
        binding.nameText.visibility = View.VISIBLE
        binding.nameText.text = userInfo.nickname
    }

    /**
     * Refreshes the header each time the screen returns to the foreground, so a login finished in
     * LoginActivity shows up here.
     */
    override fun onResume() {
        super.onResume()

        val userInfo = UserManager.getUserInfo()
        if(userInfo.tempFlag){

            // In the tempFlag case the name shows the not-logged-in text and the default image,
            // and the visibility of nameText is left as it is.
            binding.nameText.setText("未登录")
            binding.headImage.setImageResource(R.mipmap.z1)
        }else{

            binding.nameText.visibility = View.VISIBLE
            ImageLoader.loadCircle(binding.headImage, userInfo.headImgUrl)
            binding.nameText.text = userInfo.nickname
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        //解除订阅者
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
