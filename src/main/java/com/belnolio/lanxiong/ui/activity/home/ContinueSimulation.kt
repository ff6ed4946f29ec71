/*
 * Scores a simulated exam when a confirm dialog is accepted, saves the record through the
 * activity's HomeViewModel, and on a true result moves on to MockExamsActivity. It reads and
 * writes the activity's answerCards, correctCount, wrongCount and score, so these must be set
 * before onConfirm runs.
 */
package com.belnolio.lanxiong.ui.activity.home

import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.ConfirmListener

internal class ContinueSimulation(private val activity: ItemRealTesTroomSimulationActivity) :
    ConfirmListener {
    override fun onConfirm() {
        //100题每题1分，否则每题2分
        if(activity.answerCards.size==100){
            // Example: 100 cards with 92 correct gives a score of 92.
            activity.score=activity.correctCount
        }else{
            // Example: 50 cards with 45 correct gives a score of 90.
            activity.score=activity.correctCount*2
        }
        (activity.viewModel as HomeViewModel<*>).insertExamRecord(
            activity.carType,
            activity.course,
            activity.countdownText!!,
            activity.score,
            activity.regularType,
            activity.correctCount+activity.wrongCount, 2
        ) { aBoolean: Boolean? -> onSimulationResult(activity,aBoolean!!) }
    }

    companion object {
        fun onSimulationResult(activity: ItemRealTesTroomSimulationActivity,aBoolean:Boolean) {
            // A false result leaves the user on this screen, and a null result throws at the !! in
            // the callback.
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
