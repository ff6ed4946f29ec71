package com.belnolio.lanxiong.model

/**
 * One client config entry.
 */
class AppConfigListInfo(
    var configKey: String = "",
    var configValue: String = ""
)
