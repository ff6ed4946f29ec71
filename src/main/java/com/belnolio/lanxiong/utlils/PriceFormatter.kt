package com.belnolio.lanxiong.utlils

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * Text helpers for prices and pay dialogs: colours the given keywords inside a text.
 */
object PriceFormatter {

    /** The colour the pay dialogs use for highlighted words. */
    private val HIGHLIGHT_COLOR = Color.parseColor("#FD2E3A")

    /** [text] with every occurrence of each keyword in the highlight colour. */
    @JvmStatic
    fun highlight(text: String, keywords: List<String>): CharSequence =
        highlightKeywords(text, keywords, HIGHLIGHT_COLOR)

    /** [text] with every occurrence of each non-empty keyword in [color]; null text gives "". */
    @JvmStatic
    fun highlightKeywords(text: String?, keywords: List<String?>, color: Int): CharSequence {
        if (text.isNullOrEmpty()) return ""
        val span = SpannableString(text)
        for (keyword in keywords) {
            if (keyword.isNullOrEmpty()) continue
            var start = text.indexOf(keyword)
            while (start >= 0) {
                span.setSpan(
                    ForegroundColorSpan(color), start, start + keyword.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                start = text.indexOf(keyword, start + keyword.length)
            }
        }
        return span
    }

    /** Shows 19.9 for 19.9 and 68 for 68.0. */
    @JvmStatic
    fun formatPrice(price: Double): String =
        if (price == Math.floor(price)) price.toLong().toString() else price.toString()
}
