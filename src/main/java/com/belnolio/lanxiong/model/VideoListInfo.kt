package com.belnolio.lanxiong.model

/**
 * A course or knack video.
 */
class VideoListInfo(
    var id: Long = 0,
    var title: String = "",
    var coverUrl: String = "",
    var videoUrl: String = "",
    var duration: String = "",
    var playCount: Long = 0,
    var isVip: Boolean = false
)
