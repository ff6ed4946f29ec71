package com.belnolio.lanxiong.model

import com.google.gson.annotations.SerializedName

/**
 * The WeChat Pay request the server signs for an order.
 */
class WxInfo(
    var appid: String = "",
    var partnerid: String = "",
    var prepayid: String = "",
    @SerializedName("package") var packageValue: String = "",
    var noncestr: String = "",
    var timestamp: String = "",
    var sign: String = ""
)
