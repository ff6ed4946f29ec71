/*
 * Mutable holder for an aoption string, its question_type, and a selection flag that defaults to
 * false.
 */
package com.belnolio.lanxiong.model

class ItemAoptionInfo constructor(
    var isSele: Boolean = false,
    var aoption: String,
    var question_type: Int
) {

}
