/*
 * Resets the practice progress for the current carType, course and classifyId when the
 * clear-progress dialog is confirmed. The reset is saved in mmkv, the on-screen counters and
 * question grid are updated, and placeholder questions are put in place. Page 1 is then requested,
 * and its records fill the placeholders before a fresh pager adapter is built. The other dialog
 * callbacks do nothing.
 */
package com.belnolio.lanxiong.ui.activity.home

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belnolio.lanxiong.adapter.TestSitePracticePagerAdapter
import com.belnolio.lanxiong.databinding.ActivityQuestionBankExerciseBinding
import com.belnolio.lanxiong.model.BackTextInfo
import com.belnolio.lanxiong.model.ByClassifyTypeInfo
import com.belnolio.lanxiong.model.ClassifytypeInfo
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel

import org.greenrobot.eventbus.EventBus

import api.DataHolders
import api.JsonUtil

import callback.ClearDialogCallback

class PracticeActionListener(private val activity: TestSitePracticeDetailsActivity) : ClearDialogCallback {

    override fun onConfirm() {
        // lastIndex is copied after currentIndex is zeroed, so both point at the first question.
        activity.currentIndex = 0
        activity.lastIndex = activity.currentIndex
        // Every mmkv key ends with carType_course_classifyId, so only this category's saved
        // progress is cleared.
        activity.mmkv?.putInt("test_site_practice_mmkv_bankexercises_index${activity.carType}_${activity.course}_${activity.classifyId}", 0)
        val practiceBinding = activity.binding as ActivityQuestionBankExerciseBinding
        practiceBinding.textTimuNumber.text = "1/${activity.totalCount}"
        // The shared list is cleared in place and then saved as JSON, so the stored answered-state
        // list becomes empty. This needs existTopicStates to be non-null.
        val existStateList = activity.existTopicStates!!
        existStateList.clear()
        activity.mmkv?.encode(
            "test_site_practice_existtopicstate_list${activity.carType}_${activity.course}_${activity.classifyId}",
            JsonUtil.toJson(existStateList),
        )
        activity.trueCount = 0
        activity.mmkv!!.putInt("test_site_practice_mmkv_bankexercises_truenumberadd${activity.carType}_${activity.course}_${activity.classifyId}", 0)
        activity.wrongCount = 0
        activity.mmkv!!.putInt("test_site_practice_mmkv_bankexercises_wrongnumberadd${activity.carType}_${activity.course}_${activity.classifyId}", 0)
        practiceBinding.textTrue.text = activity.trueCount.toString()
        practiceBinding.textWrong.text = activity.wrongCount.toString()
        val size = activity.classifyTypeList.size
        // Visits indices 0 to size-1 and clears each grid cell's selection and result. For
        // example, size 3 refreshes cells 0, 1 and 2.
        if (size > 0) {
            var index = 0
            while (true) {
                val nextIndex = index + 1
                val adapterItem = activity.classifyTypeList[index] as ClassifytypeInfo
                adapterItem.setSelected(false)
                val adapterItem2 = activity.classifyTypeList[index] as ClassifytypeInfo
                adapterItem2.setQuestionresults(0)
                activity.classifyAdapter!!.refreshItem(index)
                if (nextIndex >= size) break
                index = nextIndex
            }
        }
        // Once every cell is reset, only cell 0 is marked as selected and the grid scrolls back to
        // it.
        val adapterItem = activity.classifyTypeList[activity.currentIndex] as ClassifytypeInfo
        adapterItem.setSelected(true)
        activity.classifyAdapter!!.refreshItem(activity.currentIndex)
        practiceBinding.recyclerView.scrollToPosition(activity.currentIndex)
        // The old adapter is dropped here, and a new one is built only in applyClassifyRecords
        // once the page data arrives.
        activity.pagerAdapter = null
        activity.questionList.clear()
        val totalCount = activity.totalCount
        // 先用空题目占位，分页数据返回后再逐条替换
        if (totalCount > 0) {
            val totalCount2 = totalCount
            var index = 0
            while (true) {
                val nextIndex = index + 1
                val adapterItem3 = BackTextInfo()
                activity.questionList.add(index, adapterItem3)
                if (nextIndex >= totalCount2) break
                index = nextIndex
            }
        }
        // The assignment just before it means the null check passes, so the first page is always
        // requested after a reset.
        activity.currentPage = 1
        val currentPage = activity.currentPage
        if (currentPage != null) {
            val currentPage2 = currentPage.toInt()
            (activity.viewModel as HomeViewModel<*>)
                .querySitePracticePage(currentPage2, activity.carType, activity.course, activity.classifyId) { data ->
                    applyClassifyRecords(activity, data)
                }
        }
        // The bottom sheet is toggled: it expands if it is not already expanded, otherwise it
        // collapses. The top and bottom overlay views are shown or hidden to match.
        if (activity.bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
            activity.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            practiceBinding.viewBottom.visibility = View.VISIBLE
            practiceBinding.viewTop.visibility = View.VISIBLE
        } else {
            activity.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            practiceBinding.viewBottom.visibility = View.GONE
            practiceBinding.viewTop.visibility = View.GONE
        }
        // Other screens subscribed to LearnClearProgressEvent are told the progress was cleared.
        EventBus.getDefault().post(DataHolders.LearnClearProgressEvent())
    }

    override fun onCancel() {
    }

    override fun onDismiss() {
    }

    override fun onClose() {
    }

    /**
     * Fills the placeholder list with the fetched records and attaches a new pager adapter that
     * carries the current answer mode and settings.
     */
    private fun applyClassifyRecords(activity: TestSitePracticeDetailsActivity, byClassify: ByClassifyTypeInfo) {
        val recordCount = byClassify.records.size
        if (recordCount > 0) {
            var index = 0
            while (true) {
                val nextIndex = index + 1
                // Only the first records.size slots are replaced, so the placeholder list must
                // hold at least that many entries. Any later slots stay as empty placeholders.
                activity.questionList.set(index, byClassify.records[index])
                if (nextIndex >= recordCount) break
                index = nextIndex
            }
        }
        activity.pagerAdapter = TestSitePracticePagerAdapter(activity, activity.questionList, activity.classifyId)
        val adapter = activity.pagerAdapter!!
        adapter.showAnswer = activity.practiceMode
        adapter.tikuSetting = activity.settingInfo
        val binding = activity.binding as ActivityQuestionBankExerciseBinding
        binding.viewPager.adapter = adapter
        // The page-change callback is registered each time this runs, so it is registered again
        // after every reset.
        binding.viewPager.registerOnPageChangeCallback(activity.pageChangeCallback)
        adapter.notifyDataSetChanged()
    }
}
