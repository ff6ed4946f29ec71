/*
 * Resets exercise progress in CollectDetailsActivity when the clear dialog is confirmed. The
 * counters and position go to zero, and every answer-sheet item loses its selection and result.
 * questionList is then rebuilt as totalCount empty BackTextInfo placeholders, and page 1 of error
 * questions is requested. loadQuestionPage writes the returned records over the leading
 * placeholders and attaches a new CollectPagerAdapter. Afterwards the bottom sheet is toggled and
 * LearnClearProgressEvent is posted.
 */
package com.belnolio.lanxiong.ui.activity.home

import android.view.View
import api.DataHolders
import org.greenrobot.eventbus.EventBus
import callback.ClearDialogCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belnolio.lanxiong.adapter.CollectPagerAdapter
import com.belnolio.lanxiong.databinding.ActivityQuestionBankExerciseBinding
import com.belnolio.lanxiong.model.BackTextInfo
import com.belnolio.lanxiong.model.ByClassifyTypeInfo
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import uiutil.Logger

class QuestionResetListener(
    private val activity: CollectDetailsActivity
) : ClearDialogCallback {
    override fun onReset() {
        activity.currentPosition = 0
        // previousPosition copies the already-zeroed currentPosition, so both are 0. With
        // totalCount 45 the counter label then reads "1/45".
        activity.previousPosition = activity.currentPosition
        (activity.binding as ActivityQuestionBankExerciseBinding).textTimuNumber.text =
            "1/" + activity.totalCount
        activity.correctCount = 0
        activity.wrongCount = 0
        (activity.binding as ActivityQuestionBankExerciseBinding).textTrue.text =
            activity.correctCount.toString()
        (activity.binding as ActivityQuestionBankExerciseBinding).textWrong.text =
            activity.wrongCount.toString()
        val size: Int = activity.classifyList.size
        if (size > 0) {
            // sheetAdapter must be non-null whenever classifyList has items, or the !! throws.
            for (i in 0 until size) {
                activity.classifyList[i].isSelected = false
                activity.classifyList[i].questionresults = 0
                activity.sheetAdapter!!.refreshItem(i)
            }
        }
        // This runs only when classifyList has an item at currentPosition.
        if (activity.currentPosition < activity.classifyList.size) {
            activity.classifyList[activity.currentPosition].isSelected = true
            activity.sheetAdapter!!.refreshItem(activity.currentPosition)
        }
        // pagerAdapter stays null until loadQuestionPage builds a new one, so code reading it
        // before the query callback gets null.
        activity.pagerAdapter = null
        activity.questionList.clear()
        if (activity.totalCount > 0) {
            // Placeholders fill indices 0 to totalCount-1, because loadQuestionPage writes with
            // set, which needs an existing index. A page therefore must not hold more records than
            // totalCount.
            for (j in 0 until activity.totalCount) {
                val questionInfo = BackTextInfo()
                activity.questionList.add(j, questionInfo)
            }
        }
        // The query restarts from page 1, matching the placeholder list built from index 0.
        activity.pageNum = 1
        (activity.viewModel as HomeViewModel<*>).queryPagedErrorQuestions(
            activity.pageNum,
            activity.carType,
            activity.course
        ) { byclassifytypeinfo ->
            loadQuestionPage(activity, byclassifytypeinfo)
        }
        (activity.binding as ActivityQuestionBankExerciseBinding).recyclerView.scrollToPosition(activity.currentPosition)
        // The sheet toggles rather than opening. If it is not expanded, it expands and viewBottom
        // and viewTop are shown. If it is already expanded, it collapses and both views are
        // hidden.
        if (activity.bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
            activity.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            (activity.binding as ActivityQuestionBankExerciseBinding).viewBottom.visibility = View.VISIBLE
            (activity.binding as ActivityQuestionBankExerciseBinding).viewTop.visibility = View.VISIBLE
        } else {
            activity.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            (activity.binding as ActivityQuestionBankExerciseBinding).viewBottom.visibility = View.GONE
            (activity.binding as ActivityQuestionBankExerciseBinding).viewTop.visibility = View.GONE
        }
        // Posted once the local state is reset and the page request has been issued.
        EventBus.getDefault().post(DataHolders.LearnClearProgressEvent())
    }

    override fun onCancel() {}

    override fun onDismiss() {}

    override fun onNeutral() {}

    companion object {
        fun loadQuestionPage(activity: CollectDetailsActivity, byclassifytypeinfo: ByClassifyTypeInfo) {
            // The logged range assumes 30 questions per page. For pageNum 2 it logs 30 and 60
            // followed by 2.
            Logger.d("题目大小      " + (byclassifytypeinfo.pageNum - 1) * 30 + "         " + ((byclassifytypeinfo.pageNum - 1) * 30 + 30) + "    " + byclassifytypeinfo.pageNum)
            val size1 = byclassifytypeinfo.records.size
            if (size1 > 0) {
                for (i in 0 until size1) {
                    // Records go to index i whatever pageNum is. A page with 20 records fills
                    // positions 0 to 19, and the placeholders after them stay empty.
                    activity.questionList.set(i, byclassifytypeinfo.records[i])
                }
            }
            // Logs null if questionList is empty, for example when totalCount is 0 and no records
            // came back.
            Logger.d("题目大小递增        " + activity.questionList.getOrNull(0)?.questionId)
            // A fresh adapter is built on every call over the shared questionList.
            activity.pagerAdapter = CollectPagerAdapter(
                activity,
                activity.questionList,
                (activity.binding as ActivityQuestionBankExerciseBinding).viewPager
            )
            // Collect mode and tikuSetting are copied onto the adapter before it is attached to
            // viewPager.
            activity.pagerAdapter!!.collectMode = activity.isCollectMode
            activity.pagerAdapter!!.tikuSetting = activity.tikuSetting
            (activity.binding as ActivityQuestionBankExerciseBinding).viewPager.registerOnPageChangeCallback(activity.pageChangeCallback)
            (activity.binding as ActivityQuestionBankExerciseBinding).viewPager.adapter = activity.pagerAdapter
            // The adapter is refreshed after it is attached, so the viewPager draws the filled
            // list.
            activity.pagerAdapter!!.notifyDataSetChanged()
        }
    }
}
