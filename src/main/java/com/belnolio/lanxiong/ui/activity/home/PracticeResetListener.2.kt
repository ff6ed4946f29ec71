/*
 * Clears practice progress when the user confirms the reset dialog. onConfirm zeroes the position
 * and the true and wrong counts, and empties the answered-state list. It saves each of these under
 * mmkv keys suffixed with carType_course_knackId, so only this car type, course and knack is
 * affected. It then resets the classify list, refills backTextList with blank placeholders, and
 * reloads page 1 through the view model. The callback rebuilds the pager adapter from the records.
 */
package com.belnolio.lanxiong.ui.activity.home

import android.view.View
import api.DataHolders
import api.JsonUtil
import callback.ClearDialogCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belnolio.lanxiong.adapter.SummaryOfSkillsLearnAdapter
import com.belnolio.lanxiong.databinding.ActivityQuestionBankExerciseBinding
import com.belnolio.lanxiong.model.BackTextInfo
import com.belnolio.lanxiong.model.ByClassifyTypeInfo
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import org.greenrobot.eventbus.EventBus
import io.reactivex.functions.Consumer

class PracticeResetListener(private val activity: SummaryOfSkillsLearnActivity) : ClearDialogCallback {
    override fun onConfirm() {
        activity.currentPosition = 0
        activity.lastPosition = activity.currentPosition

        // Stored index 0 makes the next visit reopen at the first question.
        activity.mmkv?.putInt("summary_skill_mmkv_bankexercises_index" + activity.carType + "_" + activity.course + "_" + activity.knackId, 0)

        (activity.binding as ActivityQuestionBankExerciseBinding).textTimuNumber.text = "1/${activity.total}"
        activity.existTopicStates!!.clear()
        // The cleared list is saved as an empty JSON array rather than the key being removed.
        activity.mmkv?.encode("summary_skill_practice_existtopicstate_list" + activity.carType + "_" + activity.course + "_" + activity.knackId, JsonUtil.instance.toJson(activity.existTopicStates!!))
        activity.trueNumber = 0
        activity.mmkv!!.putInt("summary_skill_practice_mmkv_bankexercises_truenumberadd" + activity.carType + "_" + activity.course + "_" + activity.knackId, 0)
        activity.wrongNumber = 0
        activity.mmkv!!.putInt("summary_skill_practice_mmkv_bankexercises_wrongnumberadd" + activity.carType + "_" + activity.course + "_" + activity.knackId, 0)

        (activity.binding as ActivityQuestionBankExerciseBinding).textTrue.text = activity.trueNumber.toString()
        (activity.binding as ActivityQuestionBankExerciseBinding).textWrong.text = activity.wrongNumber.toString()

        // Runs once per item and is skipped when the list is empty. It deselects every item and
        // clears its questionresults.
        run {
            var i = 0
            val length = activity.classifyList.size
            if (length > 0) {
                while (true) {
                    activity.classifyList[i].isSelected = false
                    activity.classifyList[i].questionresults = 0
                    activity.classifyAdapter!!.refreshItem(i)
                    if (++i >= length) {
                        break
                    }
                }
            }
        }
        // classifyList must hold at least one item here, because index 0 is accessed directly.
        activity.classifyList[activity.currentPosition].isSelected = true
        activity.classifyAdapter!!.refreshItem(activity.currentPosition)
        (activity.binding as ActivityQuestionBankExerciseBinding).recyclerView.scrollToPosition(activity.currentPosition)

        // Stays null until the query callback builds a new adapter. In that window, any code that
        // dereferences skillsAdapter with !!, such as the theme callbacks, would throw.
        activity.skillsAdapter = null
        activity.backTextList.clear()
        run {
            var i = 0
            val length = activity.total
            if (length > 0) {
                while (true) {
                    // Adds total placeholders to the emptied list, so the pager has one slot per
                    // question even before records arrive. With total 0 nothing is added.
                    activity.backTextList.add(i, BackTextInfo())
                    if (++i >= length) {
                        break
                    }
                }
            }
        }


        activity.currentPage = 1
        (activity.viewModel as HomeViewModel<*>).queryKnackByCondition(
                activity.currentPage,
                activity.carType,
                activity.course,
                activity.knackId,
                Consumer { info -> applyRecordsToPager(activity, info) }
        )

        // Toggles the bottom sheet: an unexpanded sheet is expanded and the viewTop and viewBottom
        // overlays are shown. An expanded sheet is collapsed and both overlays are hidden.
        if (activity.bottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
            activity.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            (activity.binding as ActivityQuestionBankExerciseBinding).viewBottom.visibility = View.VISIBLE
            (activity.binding as ActivityQuestionBankExerciseBinding).viewTop.visibility = View.VISIBLE
        } else {
            activity.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            (activity.binding as ActivityQuestionBankExerciseBinding).viewBottom.visibility = View.GONE
            (activity.binding as ActivityQuestionBankExerciseBinding).viewTop.visibility = View.GONE
        }
        // Posted last, after local state is reset and the reload is requested.
        EventBus.getDefault().post(DataHolders.LearnClearProgressEvent())
    }

    // Copies the loaded records into the list and rebuilds the pager adapter
    private fun applyRecordsToPager(activity: SummaryOfSkillsLearnActivity, info: ByClassifyTypeInfo) {
        // Overwrites placeholders from index 0. For example, with total 50 and 20 records, slots 0
        // to 19 get data and 20 to 49 stay blank. records.size must not exceed backTextList.size,
        // or set throws.
        for (i in 0 until info.records.size) {
            activity.backTextList[i] = info.records[i]
        }
        // A fresh adapter is built each time, with the current answer toggle and setting applied
        // before it is attached.
        activity.skillsAdapter = SummaryOfSkillsLearnAdapter(activity, activity.backTextList, activity.knackId, activity.skillType)
        activity.skillsAdapter!!.showAnswer = activity.isToggled
        activity.skillsAdapter!!.tikuSetting = activity.tikuSetting
        (activity.binding as ActivityQuestionBankExerciseBinding).viewPager.adapter = activity.skillsAdapter!!
        (activity.binding as ActivityQuestionBankExerciseBinding).viewPager.registerOnPageChangeCallback(activity.pageChangeCallback)
        activity.skillsAdapter!!.notifyDataSetChanged()
    }

    /**
     * Cancelling, closing or dismissing the dialog leaves all progress untouched.
     */
    override fun onCancel() {
    }

    override fun onClose() {
    }

    override fun onDismiss() {
    }
}
