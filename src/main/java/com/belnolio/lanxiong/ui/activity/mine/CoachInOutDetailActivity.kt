/*
 * Shows the coach's income and withdrawal records as two tabs inside one container. incomeSelected
 * remembers the active tab, and each button's handler restyles both buttons and then calls
 * showTab. showTab hides both fragments and then either adds the chosen one under its tag or shows
 * it again. Because the tags are used to look fragments up, fragments restored by the fragment
 * manager are reused rather than added twice.
 */
package com.belnolio.lanxiong.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import listener.SingleClickListener
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityCoachInOutDetailBinding
import com.belnolio.lanxiong.ui.fragment.coach.IncomeDetailFragment
import com.belnolio.lanxiong.ui.fragment.coach.PutCashDetailFragment
import com.belnolio.lanxiong.viewmodel.mine.MineViewModel
import uiutil.StatusBarUtils

/**
 * 收支明细
 */
class CoachInOutDetailActivity: NovelBaseActivity<MineViewModel<CoachInOutDetailActivity>, ActivityCoachInOutDetailBinding>(R.layout.activity_coach_in_out_detail) {

    /**
     * Starts as true to match the showTab(1) call in initView. After the activity is recreated it
     * is true again, so the income tab is reselected.
     */
    private var incomeSelected = true

    /**
     * Both fragments stay null until their tab is first shown, or until showTab finds them by tag.
     */
    var incomeFragment: IncomeDetailFragment? = null
    var putCashFragment: PutCashDetailFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !lightMode, true)
    }

    override fun initView() {
        mBinding.backgroundView.layoutParams.height = getStatusBarHeight(activity)

        // Income is the first tab, so its fragment is created here and the withdrawal fragment is
        // not.
        showTab(1)
    }

    override fun bindListeners() {
        mBinding.apply {
            btnIncome.setOnClickListener(object : SingleClickListener() {
                override fun onViewClick(view: View?) {
                    // Tapping the tab that is already active does nothing, which avoids a
                    // pointless restyle and transaction.
                    if (incomeSelected) {
                        return
                    }
                    incomeSelected = true
                    // The active button gets a #1578FF fill with white text, and the inactive one
                    // gets a white fill with #1578FF text. applyTo is called after each color
                    // change so it reaches the button.
                    btnIncome.backgroundView.backgroundColor = Color.parseColor("#1578FF")
                    btnIncome.backgroundView.applyTo(btnIncome)
                    btnIncome.setTextColor(ContextCompat.getColor(activity, R.color.white))
                    btnPutCash.backgroundView.backgroundColor = ContextCompat.getColor(activity, R.color.white)
                    btnPutCash.backgroundView.applyTo(btnPutCash)
                    btnPutCash.setTextColor(Color.parseColor("#1578FF"))
                    showTab(1)
                }
            })
            btnPutCash.setOnClickListener(object : SingleClickListener() {
                override fun onViewClick(view: View?) {
                    if (!incomeSelected) {
                        return
                    }
                    incomeSelected = false
                    btnPutCash.backgroundView.backgroundColor = Color.parseColor("#1578FF")
                    btnPutCash.backgroundView.applyTo(btnPutCash)
                    btnPutCash.setTextColor(ContextCompat.getColor(activity, R.color.white))
                    btnIncome.backgroundView.backgroundColor = ContextCompat.getColor(activity, R.color.white)
                    btnIncome.backgroundView.applyTo(btnIncome)
                    btnIncome.setTextColor(Color.parseColor("#1578FF"))
                    showTab(2)
                }
            })
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun loadData() {
    }

    /**
     * Accepts 1 for income and 2 for withdrawals. Any other value still hides both fragments and
     * shows nothing.
     */
    fun showTab(tab: Int) {
        val transaction = supportFragmentManager.beginTransaction()

        // After recreation the fragment manager has already restored the fragments, so reuse them.
        if (incomeFragment == null) incomeFragment = supportFragmentManager.findFragmentByTag(TAG_INCOME) as? IncomeDetailFragment
        if (putCashFragment == null) putCashFragment = supportFragmentManager.findFragmentByTag(TAG_PUT_CASH) as? PutCashDetailFragment

        // Hiding both fragments first leaves at most one visible, whichever tab was active before.
        incomeFragment?.let { transaction.hide(it) }
        putCashFragment?.let { transaction.hide(it) }

        when (tab) {
            1 -> {
                // On the first visit the fragment is added with its tag, and later visits only
                // show it, so its state and scroll position survive tab switches.
                if (incomeFragment == null) {
                    incomeFragment = IncomeDetailFragment()
                    transaction.add(R.id.tabcontent, incomeFragment!!, TAG_INCOME)
                } else {
                    transaction.show(incomeFragment!!)
                }
            }
            2 -> {
                if (putCashFragment == null) {
                    putCashFragment = PutCashDetailFragment()
                    transaction.add(R.id.tabcontent, putCashFragment!!, TAG_PUT_CASH)
                } else {
                    transaction.show(putCashFragment!!)
                }
            }
        }

        // commitAllowingStateLoss does not throw if the state is already saved. In that case the
        // hide or show may be lost.
        transaction.commitAllowingStateLoss()
    }

    companion object {
        /**
         * The tags must stay distinct and must match both the add calls and the findFragmentByTag
         * lookups.
         */
        private const val TAG_INCOME = "income_detail"
        private const val TAG_PUT_CASH = "put_cash_detail"

        fun start(context: Context) {
            context.startActivity(Intent(context, CoachInOutDetailActivity::class.java))
        }
    }
}
