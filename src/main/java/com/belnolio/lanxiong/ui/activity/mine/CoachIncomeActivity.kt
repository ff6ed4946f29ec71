/*
 * Shows the coach income screen. initView fills the profile header from the cached user info,
 * including a joined-days count worked out from createTime. loadData then fetches balance, total
 * income and this month's income through the view model. The one button opens the income and
 * withdrawal detail screen.
 */
package com.belnolio.lanxiong.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import listener.SingleClickListener
import com.blankj.utilcode.util.TimeUtils
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityCoachIncomeBinding
import com.belnolio.lanxiong.model.CoachIncomeVO
import api.ImageLoader
import com.belnolio.lanxiong.viewmodel.mine.MineViewModel
import java.util.Date
import uiutil.StatusBarUtils
import app.user.UserManager
import toast.ToastUtil

/**
 * 教练收益
 */
class CoachIncomeActivity: NovelBaseActivity<MineViewModel<CoachIncomeActivity>, ActivityCoachIncomeBinding>(R.layout.activity_coach_income) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !lightMode, true)
    }

    override fun bindListeners() {
        mBinding.apply {

            btnIncomeDetail.setOnClickListener(object : SingleClickListener() {
                override fun onViewClick(view: View?) {
                    CoachInOutDetailActivity.start(activity)
                }
            })

        }
    }

    override fun initView() {
        mBinding.apply {
            backgroundView.layoutParams.height = getStatusBarHeight(activity)

            // All header fields come from UserManager.getUserInfo() in memory, not from a network
            // request.
            ImageLoader.loadImage(imgHead, UserManager.getUserInfo().headImgUrl)

            tevName.text = UserManager.getUserInfo().nickname

            // createTime must match "yyyy-MM-dd HH:mm:ss", for example "2020-01-01 08:00:00".
            val date = TimeUtils.string2Date(UserManager.getUserInfo().createTime, "yyyy-MM-dd HH:mm:ss")

            // span in whole days
            val days = TimeUtils.getTimeSpan(Date(), date, 86400000)

            // getTimeSpan divides the millisecond difference by 86400000, one day, so partial days
            // are dropped. A coach who joined 10 days and 5 hours ago sees 10.
            tvJoinDays.text = "（已入驻${days}天）"

            tevPhone.text = UserManager.getUserInfo().phone
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun loadData() {
        // Method references route the result to showIncome and any failure to showQueryError.
        mViewModel.queryCoachIncome(this::showIncome, this::showQueryError)
    }

    private fun showIncome(vo: CoachIncomeVO) {
        mBinding.apply {
            // A null field shows "0". Other values keep their BigDecimal scale, so 12.50 shows as
            // "12.50".
            tvBalance.text = vo.balance?.toString() ?: "0"
            tvTotalIncome.text = vo.totalCommissionMoney?.toString() ?: "0"
            tvThisMonthIncome.text = vo.thisMonthCommissionMoney?.toString() ?: "0"
        }
    }

    private fun showQueryError(error: Throwable) {
        // The error details are discarded and only a fixed message is shown.
        ToastUtil.showToast("查询失败")
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CoachIncomeActivity::class.java))
        }
    }
}
