/*
 * Computes the score, saves the exam record through HomeViewModel and, only if the callback
 * reports true, opens MockExamsActivity and closes the simulation screen. The scoring and saving
 * steps match ContinueSimulation.
 */
package com.belnolio.lanxiong.ui.activity.home

import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.ConfirmListener

internal class SubmitSimulationOnExit(private val activity: ItemRealTesTroomSimulationActivity) :
    ConfirmListener {
    /**
     * countdownText must be non-null here, or the !! throws before any record is saved.
     */
    override fun onConfirm() {
        //100题每题1分，否则每题2分
        if(activity.answerCards.size==100){
            // Example: 100 cards with 80 correct scores 80, while 40 cards with 35 correct scores
            // 70.
            activity.score=activity.correctCount
        }else{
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
                // overridePendingTransition runs right after finish, so its animations apply to
                // this closing screen.
                activity.finish()
                activity.overridePendingTransition(
                    R.anim.Y0,
                    R.anim.b1
                )
            }
        }
    }
}
