/*
 * Handles the one-key login result started from OpenVipBDialog: a failure or an empty result opens
 * LoginActivity on the dialog's activity, and a non-empty result is posted on EventBus as a
 * TokenHolder.
 */
package com.belnolio.lanxiong.dialog

import api.DataHolders
import com.blankj.utilcode.util.StringUtils
import com.belnolio.lanxiong.LoginActivity
import com.belnolio.lanxiong.utlils.AuthHelper

import org.greenrobot.eventbus.EventBus

internal class PayLoginCallback(private val dialog: OpenVipBDialog) : AuthHelper.AuthCallback() {
    override fun onFailure(token: String?) {
        LoginActivity.start(dialog.activity!!)
    }

    override fun onSuccess(json: String?) {
        if (StringUtils.isEmpty(json)) {
            LoginActivity.start(dialog.activity!!)
        } else {
            EventBus.getDefault().post(DataHolders.TokenHolder(json!!))
        }
    }
}
