/*
 * Shows how many wrong and collected questions the stored car type and subject hold, and sends
 * each tap to the list or to the empty page. onResume reads carType and course from MMKV and asks
 * the view model for both counts. The callbacks fill errorCount and collectCount, which the row
 * taps in setListeners then read to choose between the details pages and NoErrorCollecActivity.
 * Each clear link asks for confirmation in a dialog, then has the view model remove the bank's
 * records.
 */
package com.belnolio.lanxiong.ui.activity.home

import uiutil.StatusBarUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityErrorcollecBinding
import com.belnolio.lanxiong.dialog.CollectLearnClearDialog
import com.belnolio.lanxiong.dialog.ErrorLearnClearDialog
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import callback.ClearDialogCallback
import listener.SingleClickListener

/**
 * 错题/收藏入口: the numbers of wrong and collected questions of the chosen bank; a tap opens the
 * list, or the empty state when it has none.
 */
class ErrorCollecActivity : NovelBaseActivity<HomeViewModel<ErrorCollecActivity>, ActivityErrorcollecBinding>(R.layout.activity_errorcollec) {

    companion object {
        /**
         * Starts the page with no extras. The bank comes from the stored carType and course, which
         * onResume reads.
         */
        fun start(context: Context) {
            val intent = Intent(context, ErrorCollecActivity::class.java)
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
     * Kept from the count callback until a tap. It stays 0 until the first callback arrives, so a
     * tap before then opens the empty page.
     */
    var errorCount = 0

    var collectCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarStyle(this, !isImmersive, true)
    }

    override fun initView() {
    }

    override fun onResume() {
        super.onResume()
        // Counted again on every return, since practice adds and removes questions.
        carType = mmkv?.getInt("carType", 1)!!
        course = mmkv?.getInt("course", 1)!!
        // Each callback value goes through toInt() before it is shown. A count of 12, for example,
        // reads 12题.
        viewModel.queryErrorCollectCount(carType, course) {
            errorCount = it.toInt()
            binding.errorCountText.text = "${errorCount}题"
        }
        viewModel.queryErrorCollectId(carType, course) {
            collectCount = it.toInt()
            binding.collectCountText.text = "${collectCount}题"
        }
    }

    override fun setListeners() {
        binding.topBack.setOnClickListener { finish() }

        binding.errorLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Any count above zero opens the list. Zero opens NoErrorCollecActivity with 1,
                // and the collect row below passes 2, which tells that page which list is empty.
                if (errorCount > 0) {
                    ErrorDetailsActivity.start(getActivity(), errorCount)
                } else {
                    NoErrorCollecActivity.start(getActivity(), 1)
                }
            }
        })

        binding.collectLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (collectCount > 0) {
                    CollectDetailsActivity.start3(getActivity(), collectCount)
                } else {
                    NoErrorCollecActivity.start(getActivity(), 2)
                }
            }
        })

        // Clearing sends no question id, so the server drops every question of the bank.
        binding.errorClearText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                ErrorLearnClearDialog.show(getActivity(), object : ClearDialogCallback {
                    override fun onClear() {
                        // The count resets only on a true callback, so a failed removal leaves the
                        // old number on screen and in errorCount.
                        viewModel.removeErrorRecordDefault(carType, course, 1) {
                            if (it) {
                                errorCount = 0
                                binding.errorCountText.text = "${errorCount}题"
                            }
                        }
                    }
                })
            }
        })

        binding.collectClearText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                CollectLearnClearDialog.show(getActivity(), object : ClearDialogCallback {
                    override fun onClear() {
                        viewModel.removeCollectQuestionDefault(carType, course, 1) {
                            if (it) {
                                collectCount = 0
                                binding.collectCountText.text = "${collectCount}题"
                            }
                        }
                    }
                })
            }
        })
    }

    override fun initListener() {

    }
}
