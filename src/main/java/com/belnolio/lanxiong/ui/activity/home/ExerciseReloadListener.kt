/*
 * Resets an exercise session in BankExercisesDetailsActivity when the clear dialog is confirmed.
 * Counters, wrong-answer lists and each classify item's result go back to zero, the question list
 * is refilled from page 1 of the paged query, and the bottom sheet is toggled. The pager adapter
 * is rebuilt only when the query callback runs.
 */
package com.belnolio.lanxiong.ui.activity.home

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belnolio.lanxiong.adapter.BixueErrorPagerAdapter
import com.belnolio.lanxiong.model.BackTextInfo
import com.belnolio.lanxiong.model.ByClassifyTypeInfo
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import android.view.View
import api.DataHolders
import org.greenrobot.eventbus.EventBus
import callback.ClearDialogCallback

class ExerciseReloadListener(
    private val activity: BankExercisesDetailsActivity
) : ClearDialogCallback {

    override fun onConfirm() {
        activity.bixueCurrentIndex = 0
        // Both indexes point at the first question, which matches the "1/total" counter.
        activity.bixueSelectedIndex = activity.bixueCurrentIndex
        activity.binding.bixuanTevTimuNumber.text = "1/${activity.questionCount}"
        activity.knownTrueCount = 0
        activity.knownWrongCount = 0
        activity.bixueCorrectCount = 0
        activity.bixueWrongCount = 0
        activity.bixueWrongTexts.clear()
        activity.bixueWrongClassifyItems.clear()
        activity.binding.bixuanTevTrue.text = "${activity.knownTrueCount}"
        activity.binding.bixuanTevWrong.text = "${activity.knownWrongCount}"
        val itemCount = activity.bixueClassifyItems.size
        // Every item is deselected and cleared before the first one is reselected below, so the
        // list must not be empty or that indexing throws.
        for (i in 0 until itemCount) {
            activity.bixueClassifyItems[i].isSelected = false
            activity.bixueClassifyItems[i].questionresults = 0
            activity.bixueAdapter!!.refreshItem(i)
        }
        activity.bixueClassifyItems[activity.bixueCurrentIndex].isSelected = true
        activity.bixueAdapter!!.refreshItem(activity.bixueCurrentIndex)
        activity.binding.bixuanMRecyclerView.scrollToPosition(activity.currentIndex)

        // The adapter stays null from here until onRecordsLoaded creates a new one.
        activity.errorPagerAdapter = null
        activity.bixueQuestionTexts.clear()
        // Placeholders so the loaded records can be set by index
        val total = activity.questionCount
        // With questionCount 50 this adds 50 empty entries, and a load of 20 records later fills
        // indexes 0 to 19.
        for (i in 0 until total) {
            activity.bixueQuestionTexts.add(
                i,
                BackTextInfo()
            )
        }
        (activity.viewModel as HomeViewModel<*>).queryPagedConditionInfo(
            1,
            activity.carType,
            activity.course,
            activity.simplifyType,
            activity.cityCode
        ) { info: ByClassifyTypeInfo ->
            onRecordsLoaded(activity, info)
        }

        // An expanded sheet collapses and hides both views, while any other state expands it and
        // shows them.
        if (activity.bixueSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
            activity.bixueSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            activity.binding.bixuanViewBottom.visibility = View.VISIBLE
            activity.binding.viewTop.visibility = View.VISIBLE
        } else {
            activity.bixueSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            activity.binding.bixuanViewBottom.visibility = View.GONE
            activity.binding.viewTop.visibility = View.GONE
        }
        EventBus.getDefault().post(DataHolders.LearnClearProgressEvent())
    }

    /**
     * Only confirmation resets anything.
     */
    override fun onCancel() {
    }

    override fun onShow() {
    }

    override fun onDismiss() {
    }

    companion object {
        private fun onRecordsLoaded(
            activity: BankExercisesDetailsActivity,
            info: ByClassifyTypeInfo
        ) {
            // Records overwrite placeholders by position, so they must not outnumber
            // questionCount, or setting past the list's end throws.
            val recordCount = info.records.size
            for (i in 0 until recordCount) {
                activity.bixueQuestionTexts[i] = info.records[i]
            }
            activity.errorPagerAdapter = BixueErrorPagerAdapter(activity, activity.bixueQuestionTexts)
            activity.errorPagerAdapter!!.settingInfo = activity.settingInfo
            activity.binding.bixuanMViewPager.setAdapter(activity.errorPagerAdapter)
            activity.binding.bixuanMViewPager.registerOnPageChangeCallback(activity.bixuePageListener)
            activity.errorPagerAdapter!!.notifyDataSetChanged()
        }
    }
}
