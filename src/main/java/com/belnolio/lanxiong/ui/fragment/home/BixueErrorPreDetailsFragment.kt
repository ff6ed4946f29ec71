/*
 * Reports each answer of a must-learn question through the page's Bixue events instead of the base
 * fragment's own ones. It overrides the three hooks the base class calls after an answer: answer
 * state, topic state and question update. Only the event types and the "knack_learn" record label
 * differ from the base behaviour.
 */
package com.belnolio.lanxiong.ui.fragment.home

import android.os.Bundle
import com.belnolio.lanxiong.model.BackTextInfo
import com.belnolio.lanxiong.model.RecordInfo
import com.belnolio.lanxiong.model.TikuSettingInfo
import api.DataHolders
import api.JsonUtil
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date

/**
 * One question of the 必学题 (must-learn) list of the sequential practice page. It answers like
 * [CheckMistaErrorPreDetailsFragment] but reports to the page's must-learn list: the Bixue events
 * carry the answer state, the learn record and the updated question.
 */
class BixueErrorPreDetailsFragment : CheckMistaErrorPreDetailsFragment() {

    /** Also keeps the learn record of the answer for the page to upload. */
    override fun postAnswerState(state: String) {
        // Answer time as local "yyyy-MM-dd HH:mm:ss" text; it becomes the last field of the
        // record.
        val currentTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
        // The learn record is posted before the answer state, so subscribers get the record first.
        // It carries the chosen and correct answers as the letters shown on screen.
        EventBus.getDefault().post(
            DataHolders.BixueAddRecord(
                RecordInfo(
                    questionInfo!!.questionId,
                    binding.chosenAnswerText.text.toString(),
                    binding.answerText.text.toString(),
                    "knack_learn",
                    carType, course, currentTime
                )
            )
        )
        EventBus.getDefault().post(DataHolders.BixueAnswerState(state))
    }

    override fun postTopicState(state: String) {
        EventBus.getDefault().post(DataHolders.BixueTopicState(state))
    }

    override fun postQuestionUpdate() {
        // The list index is questionNumber minus one, so question 1 updates slot 0.
        EventBus.getDefault().post(DataHolders.BixueRecordUpdate(questionInfo!!, questionNumber - 1))
    }

    companion object {

        fun newInstance(
            position: Int, backtextinfo: BackTextInfo, iskandan: Boolean, tikuSettingInfo: TikuSettingInfo
        ): BixueErrorPreDetailsFragment {
            // The question and the settings go into the arguments as JSON strings, which Android
            // keeps when it recreates the fragment.
            val fragment = BixueErrorPreDetailsFragment()
            val bundle = Bundle()
            bundle.putBoolean("iskandan", iskandan)
            bundle.putInt("position", position)
            bundle.putString("data", JsonUtil.toJson(backtextinfo))
            bundle.putString("tikuSettingInfo", JsonUtil.toJson(tikuSettingInfo))
            fragment.arguments = bundle
            return fragment
        }
    }
}
