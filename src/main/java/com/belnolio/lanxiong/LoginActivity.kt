/*
 * Login page that signs a user in with a phone number and an SMS code. initListener2 wires the
 * agreement toggle, the code request and the login button, and builds the 60 second resend
 * countdown. The presenter validates input and calls the server. A successful login stores the
 * result, broadcasts a login event and leaves the page. Where the page goes on leaving depends on
 * the source and question count that startWithSource passes in, and initData may fetch the count
 * when it is missing.
 */
package com.belnolio.lanxiong

import uiutil.Logger
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.KeyEvent
import android.view.View
import app.user.UserManager
import toast.showToast
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityLoginBinding
import com.belnolio.lanxiong.ui.activity.home.BankExercisesDetailsActivity
import com.belnolio.lanxiong.viewmodel.LoginModel
import listener.SingleClickListener
import org.greenrobot.eventbus.EventBus
import api.DataHolders
import api.TokenStore

class LoginActivity : NovelBaseActivity<LoginModel, ActivityLoginBinding>(R.layout.activity_login) {//登录页
    /**
     * Created in initListener2 and cancelled in onDestroy, so it stops updating views after the
     * page is gone.
     */
    private var countDownTimer: CountDownTimer? = null
    private var source: String = ""
    private var questionCount: Int = 0
    private var agreed: Boolean = false

    override fun initView() {
        val h = getStatusBarHeight(activity)
        Log.e("高度", "" + h)
        binding.view.layoutParams.height = h
        source = intent.getStringExtra("source") ?: ""
        questionCount = intent.getIntExtra("questionCount", 0)
    }

    override fun initListener() {
    }
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed and routed the same way as the top back button, so leaving
            // by back can also open the exercise page.
            navigateAfterLogin()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun isAgreed(): Boolean = agreed

    fun setAgreed(agreed: Boolean) {
        this.agreed = agreed
    }

    override fun initListener2() {

        binding.itemTopBack.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                navigateAfterLogin()
            }
        })
        binding.tevYhxy.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                WebActivity.start(this@LoginActivity,"用户协议", "https://cdn.app.example/legal/agreement.html")
            }
        })
        binding.tevYsxy.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                WebActivity.start(this@LoginActivity,"隐私政策", "https://cdn.app.example/legal/privacy.html")
            }
        })

        binding.imgSelect.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // Each tap flips the agreement flag and swaps the checkbox image to match; login
                // is refused while the flag is false.
                if (!isAgreed()) {
                    setAgreed(true)
                    binding.imgSelect.setImageResource(R.mipmap.U0)
                } else {
                    setAgreed(false)
                    binding.imgSelect.setImageResource(R.mipmap.V0)
                }
            }
        })
        binding.smsTV.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                val phone = binding.accountET.text.toString()
                val model = getPresenter()

                if (!model.validatePortableNumber(phone)) {
                    "请输入正确的手机号".showToast()
                    return
                }

                // The countdown only starts once the server reports that the code was sent, not
                // when the button is tapped.
                model.sendVerify(phone, 1) { data ->
                    countDownTimer?.start()
                    "发送成功".showToast()
                }
            }
        })

        binding.tevLogin.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                val phone = binding.accountET.text.toString()
                val code = binding.codeET.text.toString()
                val model = getPresenter()

                // Checks run in the order phone, code, agreement. The first failure shows a toast
                // and stops the request.
                if (!model.validatePortableNumber(phone)) {
                    "请输入正确的手机号".showToast()
                    return
                }

                if (!model.validateVerifyCode(code)) {
                    "请输入的验证码".showToast()
                    return
                }

                if (!isAgreed()) {
                    "您需要同意用户使用协议和隐私政策".showToast()
                    return
                }

                // On success the result is saved, a LoginHolder event is posted on the default
                // EventBus, and the page then leaves by the same route as back.
                model.loginByVerifyCode(phone, code) { data ->
                    TokenStore.save(data)
                    Logger.debug("解析userInfo  ${UserManager.getUserInfo().token}")
                    // 登录成功后发送事件
                    EventBus.getDefault().post(DataHolders.LoginHolder())
                    navigateAfterLogin()
                }
            }
        })
        //倒计时
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, truncated: 59,400 ms gives 59, shown as 重新获取(59). %02d pads
                // single digits, so 5 shows as 05.
                var second = (millisUntilFinished / 1000).toInt()
                binding.smsTV.setText(String.format("重新获取(%02d)", second))
                binding.smsTV.setTextColor(Color.parseColor("#666666"))
                binding.smsTV.setEnabled(false)
            }

            override fun onFinish() {
                binding.smsTV.setEnabled(true)
                binding.smsTV.setTextColor(Color.parseColor("#ff1578ff"))
                binding.smsTV.setText("获取验证码")
            }
        }

    }
    private fun navigateAfterLogin() {
        // Only a source of "1" with a nonzero question count opens the exercise page with that
        // count. Any other combination, including the extras-free start, just closes the page.
        if ("1" == source && questionCount != 0) {
            BankExercisesDetailsActivity.start(activity, questionCount)
            finish()
            // Called after starting the next page and finishing, so the given animations replace
            // the default transition.
            overridePendingTransition(R.anim.Y0, R.anim.b1)
        } else {
            finish()
        }
    }
    override fun initData(savedInstanceState: Bundle?) {
        // The non-null assertions throw if the default MMKV store is null. Missing keys fall back
        // to 1, 1 and "0".
        val carType = getMMKV()?.getInt("carType", 1)!!
        val course = getMMKV()?.getInt("course", 1)!!
        val cityCode = getMMKV()?.getString("cityCode", "0")!!
        // When source is "1" but no count was passed, the count is fetched so that
        // navigateAfterLogin can still open the exercise page once the reply has arrived.
        if (source == "1" && questionCount == 0) {
            getPresenter().countByCondition(carType, course, "knack_learn", cityCode) { data ->
                questionCount = data.toInt()
            }
        }

    }



    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Used by callers that want the page to route into the exercise list afterwards. start
         * leaves source empty and the count at 0.
         */
        fun startWithSource(context: Context, source: String, questionCount: Int) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("source", source)
            intent.putExtra("questionCount", questionCount)
            context.startActivity(intent)
        }
    }
}
