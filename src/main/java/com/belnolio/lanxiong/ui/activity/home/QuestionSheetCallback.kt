/*
 * Resets an error-review session to its start once the user confirms the clear dialog. onConfirm
 * zeroes the activity's index, tallies and page, unmarks every category item, refills the question
 * list with empty placeholders and then loads page 1 of error records into a new pager adapter.
 * activity.pagerAdapter stays null from the moment it is cleared until the query callback installs
 * the new adapter. Last, the bottom sheet is toggled and a clear-progress event is posted on the
 * EventBus.
 */
package com.belnolio.lanxiong.ui.activity.home

import uiutil.Logger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.view.View
import com.belnolio.lanxiong.adapter.ErrorPagerAdapter
import com.belnolio.lanxiong.model.BackTextInfo
import org.greenrobot.eventbus.EventBus
import callback.ClearDialogCallback
import api.DataHolders.LearnClearProgressEvent

class QuestionSheetCallback(private val activity: ErrorDetailsActivity) : ClearDialogCallback {
    override fun onCancel() {

    }

    fun onSkip() {

    }

    override fun onConfirm() {
        activity.currentIndex = 0
        activity.lastSelected = activity.currentIndex
        // The header shows the zero-based currentIndex as one-based, so totalCount 50 gives 1/50.
        activity.binding.textTimuNumber.text = (1).toString() + "/" + activity.totalCount
        activity.correctCount = 0
        activity.wrongCount = 0
        activity.currentPage = 1

        activity.binding.textTrue.text = activity.correctCount.toString()
        activity.binding.textWrong.text = activity.wrongCount.toString()

        // Each category item drops its selection and answer result and is redrawn on its own.
        var i = 0
        val listSize = activity.classifyList.size
        while (i < listSize) {
            activity.classifyList[i].isSelected = false
            activity.classifyList[i].questionresults = 0
            activity.classifyAdapter!!.refreshItem(i)
            i++
        }
        // Re-marks the first item to match currentIndex 0; an empty list leaves nothing selected.
        if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(activity.classifyList)) {
            activity.classifyList[activity.currentIndex].isSelected = true
        }
        activity.classifyAdapter!!.refreshItem(activity.currentIndex)
        activity.pagerAdapter = null
        // Rebuilds the list as totalCount BackTextInfo placeholders, so the pager has a position
        // for every question before any record arrives.
        activity.questionList.clear()
        var p = 0
        val n = activity.totalCount
        while (p < n) {
            activity.questionList.add(p, BackTextInfo())
            p++
        }
        activity.viewModel.queryPagedErrorRecords(
            activity.currentPage, activity.carType, activity.courseId
        ) {
            Logger.d("题目大小      " + (it.pageNum - 1) * 30 + "         " + ((it.pageNum - 1) * 30 + 30) + "    " + it.pageNum)
            var i1 = 0
            val size = it.records.size
            // Records overwrite placeholders from slot 0 upward, so a page of 30 fills slots 0 to
            // 29 and later slots remain placeholders; an empty page changes nothing.
            if (size > 0) {
                do {
                    activity.questionList[i1] = it.records.get(i1)
                    i1++
                } while (i1 < size)
            }
            activity.pagerAdapter = ErrorPagerAdapter(
                activity, activity.questionList, activity.binding.viewPager
            )
            activity.pagerAdapter!!.settingInfo = activity.tikuSetting
            activity.binding.viewPager.adapter = activity.pagerAdapter
            activity.binding.viewPager.registerOnPageChangeCallback(activity.pageChangeCallback)
            activity.pagerAdapter!!.notifyDataSetChanged()
        }
        activity.binding.recyclerView.scrollToPosition(activity.currentIndex)
        // Flips the sheet: any state other than expanded becomes expanded with both overlay views
        // shown, and expanded becomes collapsed with them hidden.
        if (activity.bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
            activity.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            activity.binding.viewBottom.visibility = View.VISIBLE
            activity.binding.viewTop.visibility = View.VISIBLE
        } else {
            activity.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            activity.binding.viewBottom.visibility = View.GONE
            activity.binding.viewTop.visibility = View.GONE
        }
        EventBus.getDefault().post(LearnClearProgressEvent())
    }

    override fun onClose() {

    }
}
