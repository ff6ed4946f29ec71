/*
 * Turns the activity's answer counts into a score and stores the attempt through HomeViewModel. A
 * true callback result starts MockExamsActivity and finishes this screen, while a false one
 * changes nothing.
 */
package com.belnolio.lanxiong.ui.activity.home

import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.ConfirmListener

internal class SubmitSimulationOnFinish(private val activity: ItemRealTesTroomSimulationActivity) :
    ConfirmListener {
    /**
     * Needs a non-null countdownText and a HomeViewModel as the activity's viewModel, or the !! or
     * the cast throws.
     */
    override fun onConfirm() {
        //100题每题1分，否则每题2分
        if(activity.answerCards.size==100){
            // Example: 100 cards and 95 correct give a score of 95.
            activity.score=activity.correctCount
        }else{
            // Example: 50 cards and 44 correct give a score of 88.
            activity.score=activity.correctCount*2
        }
        (activity.viewModel as HomeViewModel<*>).insertExamRecord(
            activity.carType,
            activity.course,
            activity.countdownText!!,
            activity.score,
            activity.regularType,
            activity.correctCount + activity.wrongCount, 2
        ) { aBoolean: Boolean? -> onSimulationResult(activity,aBoolean!!) }
    }

    companion object {
        fun onSimulationResult(activity: ItemRealTesTroomSimulationActivity, aBoolean:Boolean) {
            if (aBoolean) {
                MockExamsActivity.start(activity.hostActivity)
                activity.finish()
                activity.overridePendingTransition(
                    R.anim.Y0,
                    R.anim.b1
                )
            }
        }
    }
}
