/*
 * Routes RxJava subscriptions through one error handler that reacts to ApiException codes. o0
 * subscribes through subscribeWithErrorHandler and passes X with a null view as the error
 * callback. X stays silent on 401, 420 and 421, logs out on 403, and otherwise logs and toasts the
 * message.
 */
package com.belnolio.lanxiong.http

import uiutil.Logger
import app.user.UserManager
import toast.ToastUtil
import com.android.baselib.ui.base.BasePresent
import errors.ApiException
import io.reactivex.Observable
import io.reactivex.functions.Consumer

open class NovelBasePresent<T> : BasePresent<T>() {
    override fun <T> o0(observable: Observable<T>?, consumer: Consumer<T>?) {
        subscribeWithErrorHandler(observable, consumer) { X(null, it) }
    }

    open fun <T> subscribeWithErrorHandler(
        observable: Observable<T>?,
        consumer: Consumer<T>?,
        onError: Consumer<Throwable>
    ) {
        observable?.subscribe(consumer, onError)
    }

    override fun X(mvpView: T?, e: Throwable) {
        if (e is ApiException) {
            when ((e as ApiException).code) {
                401 -> {
                    return
                }

                403 -> {
                    UserManager.getInstance().logout()
                    return
                }

                420, 421 -> {
                    return
                }
                // Code 1005 toasts here and then falls through to the log and toast below.
                1005->{
                    ToastUtil.showToast((e as ApiException).message)
                }
            }
            Logger.error("请求状态出错    ${((e as ApiException).code)} ${(e as ApiException).message}")
            ToastUtil.showToast((e as ApiException).message)
        }
        // Early-returned codes skip this; every other throwable, API or not, prints its stack
        // trace.
        e.printStackTrace()
    }
}
