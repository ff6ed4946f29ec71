package com.belnolio.lanxiong.model

/**
 * Request body of the client config query: the channel and the app version.
 */
class AppConfigInfo(
    val source: String,
    val versionNo: String
)
