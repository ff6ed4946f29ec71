/*
 * Saves a scored attempt when its dialog is confirmed, using the same scoring rule and save call
 * as the other submit listeners. After a true callback result it shows MockExamsActivity and
 * finishes the simulation screen with the given transition.
 */
package com.belnolio.lanxiong.ui.activity.home

import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.ConfirmListener

internal class SubmitSimulationOnTimeout(private val activity: ItemRealTesTroomSimulationActivity) :
    ConfirmListener {
    /**
     * The total passed to the save call is correctCount plus wrongCount, so it counts answered
     * questions, not answerCards.size.
     */
    override fun onConfirm() {
        //100题每题1分，否则每题2分
        if(activity.answerCards.size==100){
            activity.score=activity.correctCount
        }else{
            // Example: 50 cards with 30 correct give 60.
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
        public fun onSimulationResult(activity: ItemRealTesTroomSimulationActivity, aBoolean:Boolean) {
            // A null callback value has already thrown at the !!, so only true or false reach this
            // check.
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
