/*
 * Handles confirmation from the wx row: it requests the config string, saves the result to
 * TokenStore, then closes ChangeWxActivity.
 */
package com.belnolio.lanxiong.ui.activity.mine

import com.belnolio.lanxiong.R
import listener.ConfirmListener
import api.TokenStore

class UnbindWxCallback(private val activity: ChangeWxActivity) : ConfirmListener {
    override fun onConfirm() {
        activity.viewModel.fetchConfigString {
            TokenStore.save(it)
            activity.finish()
            activity.overridePendingTransition(R.anim.close_enter, R.anim.close_exit)

        }
    }
}
