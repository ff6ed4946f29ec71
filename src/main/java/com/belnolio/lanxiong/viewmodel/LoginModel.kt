/*
 * Handles phone login: network calls count questions for a condition, log in by verification code
 * and send that code, while two local checks screen input. Network results reach the caller only
 * through notify via subscribeResult; the checks return at once and keep no state.
 */
package com.belnolio.lanxiong.viewmodel

import app.api.AppApiService
import api.ValidateUtils
import com.belnolio.lanxiong.LoginActivity
import com.belnolio.lanxiong.http.NovelBasePresent
import com.belnolio.lanxiong.model.LoginByVerifyCodeInfo
import com.belnolio.lanxiong.model.parameter.ConditionInfo
import com.belnolio.lanxiong.model.sendVerifyMsgInfo
import io.reactivex.functions.Consumer

class LoginModel:NovelBasePresent<LoginActivity>(){
    fun countByCondition(courseId:Int,
                         examId:Int,
                         classifyType:String,
                         cityCode:String,
                         notify:Consumer<Long>){
        // The four arguments map by position onto ConditionInfo, the same type the exam screen
        // sends for its classified-question query.
        val condition = ConditionInfo(courseId,
            examId,
            classifyType,
            cityCode)
        subscribeResult(getService(AppApiService::class.java).getQuestionCountByClassifyType(condition),notify)
    }

    fun loginByVerifyCode(phone: String, verifyCode: String,notify:Consumer<String>) {
        subscribeResult(getService(AppApiService::class.java).loginByVerifyCode(
            LoginByVerifyCodeInfo(phone,verifyCode)),notify)
    }

    fun sendVerify(phone: String, verifyCodeType: Int,notify:Consumer<Boolean>) {
        subscribeResult(getService(AppApiService::class.java).sendVerifyMsg(
            sendVerifyMsgInfo(phone, verifyCodeType)),notify)
    }

    fun validateVerifyCode(code: String): Boolean {
        // Only the length is checked: "123456" and "abc123" both pass, "12345" fails.
        return code.length == 6

    }

    fun validatePortableNumber(phoneString: String): Boolean {
        return ValidateUtils.isPhone(phoneString)
    }
}
