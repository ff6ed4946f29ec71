package com.belnolio.lanxiong.model

/**
 * The latest app version; content holds the notes as "|"-separated lines.
 */
class VersionInfo(
    var versionNo: String = "",
    var tipFlag: Boolean = false,
    var content: String = "",
    var forcedFlag: Boolean = false,
    var url: String = ""
)
