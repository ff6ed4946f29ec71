/*
 * Hosts the coach home screen, where each row or banner tap either opens another coach screen or
 * shows a dialog. The withdrawal row runs the most involved flow. It fetches the current income,
 * then shows CoachPutCashDialog in mode 1 with the balance, or in mode 3 when there is nothing to
 * withdraw. Confirming mode 1 sends that same balance to coachPutCash. Success shows mode 2 and
 * failure shows a toast.
 */
package com.belnolio.lanxiong.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import listener.SingleClickListener
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityCoachBinding
import com.belnolio.lanxiong.dialog.CoachPutCashDialog
import com.belnolio.lanxiong.dialog.CoachUseDescDialog
import com.belnolio.lanxiong.viewmodel.mine.MineViewModel
import java.math.BigDecimal
import listener.DialogListener
import uiutil.StatusBarUtils
import toast.ToastUtil

/**
 * 教练主页
 */
class CoachActivity: NovelBaseActivity<MineViewModel<CoachActivity>, ActivityCoachBinding>(R.layout.activity_coach) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the inverse of the inherited lightMode flag to the status bar helper, as every
        // coach screen here does.
        StatusBarUtils.setStatusBar(this, !lightMode, true)
    }

    override fun initView() {
        mBinding.backgroundView.layoutParams.height = getStatusBarHeight(activity)
    }

    override fun bindListeners() {
        mBinding.apply {

            // The banner and llQrcode both open CoachQrcodeActivity, so changing that destination
            // means changing both listeners.
            imgCoachBanner.setOnClickListener(object : SingleClickListener() {
                override fun onViewClick(view: View?) {
                    CoachQrcodeActivity.launch(activity)
                }
            })

            llyRewardRegular.setOnClickListener(object : SingleClickListener() {
                override fun onViewClick(view: View?) {
                    // The second argument picks the description content: 1 for this row and 2 for
                    // llyTuijian.
                    CoachUseDescDialog.show(activity, 1)
                }
            })

            llyTuijian.setOnClickListener(object : SingleClickListener() {
                override fun onViewClick(view: View?) {
                    CoachUseDescDialog.show(activity, 2)
                }
            })

            llQrcode.setOnClickListener(object : SingleClickListener() {
                override fun onViewClick(view: View?) {
                    CoachQrcodeActivity.launch(activity)
                }
            })

            llTixian.setOnClickListener(object : SingleClickListener() {
                override fun onViewClick(view: View?) {
                    // The balance is queried again on every tap instead of being cached, so the
                    // dialog always reflects the latest server value.
                    mViewModel.queryCoachIncome({ vo ->
                        if (vo.balance != null && vo.balance.compareTo(BigDecimal.ZERO) != 0) {

                            // The balance is turned into a string once, so the amount shown for
                            // confirmation and the amount sent are the same text.
                            // BigDecimal.compareTo ignores scale, so a balance of 0.00 counts as
                            // zero and goes to mode 3, while 12.50 becomes "12.50".
                            val balance = vo.balance.toString()
                            CoachPutCashDialog.show(activity, 1, balance, object : DialogListener {
                                override fun onConfirm() {

                                    mViewModel.coachPutCash(balance, {

                                        // Mode 2 takes no amount and no listener.
                                        CoachPutCashDialog.show(activity, 2, "", null)

                                    }, {
                                        ToastUtil.showToast("提现失败")
                                    })

                                }

                                // Cancelling starts no request.
                                override fun onCancel() {
                                }
                            })

                        } else {

                            // Reached when the balance is null or numerically zero.
                            CoachPutCashDialog.show(activity, 3, "", null)

                        }

                    }, {
                        // Shown only when the income query itself fails; a failed withdrawal shows
                        // a different message.
                        ToastUtil.showToast("数据异常")
                    })
                }
            })

            llMyStudent.setOnClickListener(object : SingleClickListener() {
                override fun onViewClick(view: View?) {
                    CoachStudentActivity.launch(activity)
                }
            })

            llIncome.setOnClickListener(object : SingleClickListener() {
                override fun onViewClick(view: View?) {
                    // This screen is opened through start, while the other screens use launch.
                    CoachIncomeActivity.start(activity)
                }
            })

        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun loadData() {
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CoachActivity::class.java))
        }
    }
}
