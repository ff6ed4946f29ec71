/*
 * Reads the stored car type, subject, city code and city name on every resume, labels them, and
 * asks the view model how many questions the bank has for that condition. The count comes back in
 * a callback and is kept in topicCount, which the start button reads; the two meet only through
 * that field. The 精简 entry runs the same query with another classify type for VIP users and sends
 * everyone else to the purchase page.
 */
package com.belnolio.lanxiong.ui.activity.home

import uiutil.StatusBarUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.user.UserManager
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityBankExercisesBinding
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.SingleClickListener

/**
 * 顺序练习入口: shows the chosen car type, city and subject with the number of questions of the
 * bank, starts the sequential practice, and offers the 精简500题 set.
 */
class BankExercisesActivity : NovelBaseActivity<HomeViewModel<BankExercisesActivity>, ActivityBankExercisesBinding>(R.layout.activity_bank_exercises) {

    companion object {
        /**
         * Takes no extras; everything shown comes from the stored settings.
         */
        fun start(context: Context) {
            val intent = Intent(context, BankExercisesActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * 车型
     */
    var carType: Int = 1

    /**
     * 科目
     */
    var course = 1
    /**
     * Classify type of the full bank in queryConditionId; the 精简 entry passes "simplify" instead.
     */
    val learnKey: String = "knack_learn"

    var cityCode: String = "0"

    /**
     * 题目总数
     */
    var topicCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarStyle(this, !isImmersive, true)
    }

    override fun initView() {
    }

    override fun onResume() {
        super.onResume()
        // Read again on every return, so a city or bank changed elsewhere shows here.
        carType = mmkv?.getInt("carType", 1)!!
        course = mmkv?.getInt("course", 1)!!
        cityCode = mmkv?.getString("cityCode", "0")!!
        // Values 2 to 4 have names; 1 and any unknown value show as 小车.
        binding.carTypeText.text = when (carType) {
            2 -> "客车"
            3 -> "货车"
            4 -> "摩托车"
            else -> "小车"
        }
        // Only 4 is labelled 科目四; every other value reads as 科目一.
        binding.kemuTypeText.text = if (course == 4) "科目四" else "科目一"
        binding.cityTypeText.text = mmkv?.getString("cityName", "全国")
        // Until this callback arrives, topicCount keeps its last value, which is 0 on the first
        // visit, so an early tap on start opens nothing.
        viewModel.queryConditionId(carType, course, learnKey, cityCode) {
            topicCount = it.toInt()
            binding.topicNumberText.text = "共${topicCount}题"
        }
    }

    override fun setListeners() {
        binding.topBack.setOnClickListener { finish() }

        binding.cityTypeLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The city picked there is read back by onResume when this screen shows again.
                CityListSelectActivity.startActivity(getActivity(), 1)
            }
        })

        binding.startButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // A bank without questions opens nothing.
                if (topicCount != 0) {
                    BankExercisesDetailsActivity.start(getActivity(), topicCount)
                }
            }
        })

        binding.simplifyQuestionLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Either VIP flag opens the set. The count is asked for fresh on each tap rather
                // than reused from topicCount, since it comes from the other classify type.
                if (UserManager.getUserInfo().foreverVipFlag || UserManager.getUserInfo().k1k4VipFlag) {
                    viewModel.queryConditionId(carType, course, "simplify", cityCode) {
                        SimplifyDetailsActivity.start(getActivity(), it.toInt())
                    }
                } else {
                    PreciseActivity.start(getActivity(), "simplify")
                }
            }
        })
    }

    override fun initListener() {

    }
}
