/*
 * Handles confirmation from the change row with the same sequence: it requests, saves the result
 * to TokenStore and closes ChangeWxActivity with the close animation.
 */
package com.belnolio.lanxiong.ui.activity.mine

import com.belnolio.lanxiong.R
import listener.ConfirmListener
import api.TokenStore

class UnbindWxSecondCallback(private val activity: ChangeWxActivity) : ConfirmListener {
    override fun onConfirm() {
        activity.viewModel.fetchConfigString {
            TokenStore.save(it)
            activity.finish()
            activity.overridePendingTransition(R.anim.close_enter, R.anim.close_exit)

        }
    }
}
