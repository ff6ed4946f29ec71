/*
 * Formats prices and colours keywords in text. It also reads cached goods and client-config JSON
 * out of MMKV. highlight fixes the colour and delegates to highlightKeywords. The three readers
 * parse their MMKV value afresh on every call and fall back to an empty list, false or "" when
 * parsing yields null.
 */
package com.belnolio.lanxiong.utlils

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import api.JsonUtil
import com.belnolio.lanxiong.model.AppConfigListInfo
import com.belnolio.lanxiong.model.QueryGoodsListInfo
import com.google.gson.reflect.TypeToken
import toast.ToastUtil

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
        // Returns a plain "" with no spans.
        if (text.isNullOrEmpty()) return ""
        val span = SpannableString(text)
        for (keyword in keywords) {
            if (keyword.isNullOrEmpty()) continue
            // Each keyword is searched on its own, so spans from different keywords may overlap
            // and both apply.
            var start = text.indexOf(keyword)
            while (start >= 0) {
                // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge out of the colour.
                span.setSpan(
                    ForegroundColorSpan(color), start, start + keyword.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The search resumes after the match, so overlapping hits are skipped: keyword
                // "aa" in "aaaa" colours 0–2 and 2–4, and in "aaa" only 0–2.
                start = text.indexOf(keyword, start + keyword.length)
            }
        }
        return span
    }

    /** Shows 19.9 for 19.9 and 68 for 68.0. */
    @JvmStatic
    fun formatPrice(price: Double): String =
        if (price == Math.floor(price)) price.toLong().toString() else price.toString()

    /** The VIP goods MainActivity cached under "goodsinfo"; empty when none are cached. */
    @JvmStatic
    fun getGoodsListv2(): List<QueryGoodsListInfo> =
        JsonUtil.fromJsonTypeOrNull<ArrayList<QueryGoodsListInfo>>(
            ToastUtil.getMmkv().decodeString("goodsinfo", ""),
            object : TypeToken<ArrayList<QueryGoodsListInfo>>() {}.type
        ) ?: ArrayList()

    /** Whether the client config LaunchActivity cached ("AppConfigList") turns [configKey] on ("Y"). */
    @JvmStatic
    fun isFeatureEnabled(configKey: String): Boolean {
        // A missing or unparseable cache makes every feature read as off.
        val configs = JsonUtil.fromJsonTypeOrNull<ArrayList<AppConfigListInfo>>(
            ToastUtil.getMmkv().decodeString("AppConfigList", ""),
            object : TypeToken<ArrayList<AppConfigListInfo>>() {}.type
        ) ?: return false
        // Only the exact value "Y" enables a feature; "y" or "true" do not. Among duplicate
        // entries, any one matching entry is enough.
        return configs.any { it.configKey == configKey && it.configValue == "Y" }
    }

    /**
     * The guide video URL that the client config (stored by LaunchActivity under "AppConfigList")
     * holds for [configKey]; "" when there is none.
     */
    @JvmStatic
    fun getGuideVideoUrl(configKey: String): String {
        val configs = JsonUtil.fromJsonTypeOrNull<ArrayList<AppConfigListInfo>>(
            ToastUtil.getMmkv().decodeString("AppConfigList", ""),
            object : TypeToken<ArrayList<AppConfigListInfo>>() {}.type
        )
        // With duplicate keys the first entry wins. A matching entry with a null value also gives
        // "".
        return configs?.firstOrNull { it.configKey == configKey }?.configValue ?: ""
    }
}
