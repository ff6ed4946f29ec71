/*
 * Carries a nickname and a head image URL, each an empty string unless given.
 */
package com.belnolio.lanxiong.model

class UpdateUserInfo(
    val nickname: String = "",
    val headImgUrl: String = ""
) {
}
