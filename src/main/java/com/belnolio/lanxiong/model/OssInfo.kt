package com.belnolio.lanxiong.model

/**
 * A signed upload URL and the URL the uploaded file is shown at.
 */
class OssInfo(
    var uploadUrl: String = "",
    var appShowUrl: String = ""
)
