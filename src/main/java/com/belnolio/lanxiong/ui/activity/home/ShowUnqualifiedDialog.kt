/*
 * When confirmed, shows the failed-exam dialog with the correct count and total question count;
 * confirming that dialog runs UnqualifiedRetry, which scores and saves the attempt.
 */
package com.belnolio.lanxiong.ui.activity.home

import com.belnolio.lanxiong.dialog.UnQualifiedDialong
import listener.ConfirmListener

internal class ShowUnqualifiedDialog(private val activity: ItemRealTesTroomSimulationActivity) :
    ConfirmListener {
    override fun onConfirm() {
        UnQualifiedDialong.createAndShow(
            activity.hostActivity,
            activity.correctCount,
            activity.answerCards.size,
            UnqualifiedRetry(activity)
        )
    }
}
