package com.belnolio.lanxiong.model

/**
 * Mock exam settings kept in MMKV.
 */
class MockSettingInfo(
    var isEject: Boolean = false,
    var fontsize: Int = 2,
    var themetype: Int = 1
)
