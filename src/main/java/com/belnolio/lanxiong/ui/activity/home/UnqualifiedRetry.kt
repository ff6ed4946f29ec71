/*
 * Acts as the confirm action of the failed-exam dialog that ShowUnqualifiedDialog opens. It scores
 * and saves the attempt through HomeViewModel, and after a true result goes to MockExamsActivity.
 */
package com.belnolio.lanxiong.ui.activity.home

import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.ConfirmListener

internal class UnqualifiedRetry(private val activity: ItemRealTesTroomSimulationActivity) :
    ConfirmListener {
    /**
     * The score is written back to the activity before the save call reads it.
     */
    override fun onConfirm() {
        //100题每题1分，否则每题2分
        if(activity.answerCards.size==100){
            // Example: 100 cards with 85 correct give 85.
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
                // The activity is finished after MockExamsActivity starts, so it does not stay on
                // the back stack.
                activity.finish()
                activity.overridePendingTransition(
                    R.anim.Y0,
                    R.anim.b1
                )
            }
        }
    }
}
