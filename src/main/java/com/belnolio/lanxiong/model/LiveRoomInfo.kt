package com.belnolio.lanxiong.model

/**
 * A live room.
 */
class LiveRoomInfo(
    var id: Long = 0,
    var title: String? = null,
    var coverUrl: String? = null,
    var liveUrl: String? = null,
    var initViewerCount: Int = 0,
    var vipFlag: Boolean = false
)
