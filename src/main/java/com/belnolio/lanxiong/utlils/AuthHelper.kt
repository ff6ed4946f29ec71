/*
 * Wraps PhoneNumberAuthHelper for one-key login and turns its token listener into AuthCallback
 * calls. preLogin only runs the environment check and forwards each raw result. oneKeyLogin
 * requests the token, and on the final result it closes the loading view and the page and detaches
 * its listener before calling back. The caller takes the token from oneKeyLogin's success for the
 * server exchange.
 */
package com.belnolio.lanxiong.utlils

import android.app.Activity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

/**
 * One-key login in two steps: [preLogin] checks that the phone number can be had, [oneKeyLogin]
 * shows the login page and hands back the carrier token, which the caller exchanges with the
 * server (users/v1/loginByOneKey).
 */
object AuthHelper {

    private const val AUTH_SDK_INFO = "YOUR_AUTH_SDK_SECRET"

    /**
     * Results of the auth SDK: onSuccess gets the SDK's result (the token for [oneKeyLogin]),
     * onFailure the SDK's failure text.
     */
    abstract class AuthCallback {
        abstract fun onSuccess(json: String?)

        abstract fun onFailure(token: String?)
    }

    /**
     * Checks the environment; success means a one-key login can be started.
     */
    @JvmStatic
    fun preLogin(activity: Activity, callback: AuthCallback) {
        // The listener given here receives the result of checkEnvAvailable below. Success and
        // failure both pass the raw result text on unparsed.
        val helper = PhoneNumberAuthHelper.getInstance(activity, object : TokenResultListener {
            override fun onTokenSuccess(ret: String) {
                callback.onSuccess(ret)
            }

            override fun onTokenFailed(ret: String) {
                callback.onFailure(ret)
            }
        })
        helper.setAuthSDKInfo(AUTH_SDK_INFO)
        helper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
    }

    /**
     * Asks for a token within [timeout] ms for the page named [about] ("openvip": the VIP
     * paywall). Only code 600000 carries a token; other success
     * codes (page shown) are not final and wait for the next result.
     */
    @JvmStatic
    fun oneKeyLogin(activity: Activity, about: String, timeout: Int, callback: AuthCallback) {
        // No listener is given at creation; the one set next carries the result of getLoginToken.
        val helper = PhoneNumberAuthHelper.getInstance(activity, null)
        helper.setAuthListener(object : TokenResultListener {
            override fun onTokenSuccess(ret: String) {
                // A result that TokenRet cannot parse is dropped, and the flow keeps waiting.
                val tokenRet = TokenRet.fromJson(ret) ?: return
                // The page is torn down and the listener detached before the callback runs, so
                // later SDK results do not reach this listener.
                if ("600000" == tokenRet.code) {
                    helper.hideLoginLoading()
                    helper.quitLoginPage()
                    helper.setAuthListener(null)
                    callback.onSuccess(tokenRet.token)
                }
            }

            // Every failure ends the flow: the page is closed and the raw failure text goes to
            // onFailure.
            override fun onTokenFailed(ret: String) {
                helper.hideLoginLoading()
                helper.quitLoginPage()
                helper.setAuthListener(null)
                callback.onFailure(ret)
            }
        })
        // timeout is passed straight through in milliseconds.
        helper.getLoginToken(activity, timeout)
    }
}
