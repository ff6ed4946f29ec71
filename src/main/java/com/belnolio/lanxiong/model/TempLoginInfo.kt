package com.belnolio.lanxiong.model

/**
 * Request body of the device (visitor) login.
 */
class TempLoginInfo(
    val androidId: String,
    val appVersion: String,
    val brand: String,
    val deviceModel: String,
    val imei: String,
    val mac: String,
    val oaid: String,
    val osName: String,
    val osVersion: String,
    val source: String,
    val userAgent: String
)
