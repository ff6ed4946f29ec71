package com.belnolio.lanxiong.model

/**
 * Request body of the SMS-code login and of the phone change.
 */
class LoginByVerifyCodeInfo(
    val phone: String,
    val verifyCode: String
)
