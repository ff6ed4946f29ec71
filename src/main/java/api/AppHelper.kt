/*
 * The instance methods convert answer bit flags, density units and user JSON. The companion holds
 * process-wide state (adInitialized), SDK start-up, the manifest channel lookup, version
 * comparison and keyword highlighting. The letter and the index of an option both come from its
 * position in OPTION_FLAGS, so the two answer formats always agree.
 */
package api

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.android.baselib.service.User
import com.umeng.commonsdk.UMConfigure

/**
 * App-wide helpers: the SDK starts after the agreement, the channel and version checks, answers kept
 * as option bit flags (16 = A, 32 = B, 64 = C, 128 = D) and the knack keyword highlight.
 */
class AppHelper {

    /** Letters of the options set in an answer's bit flags, e.g. 48 gives "AB". */
    fun bitFlagsToLetters(flags: Int): String {
        // Walks indexes 0 to 3 and keeps those whose flag bit is set, turning index i into 'A' +
        // i; other bits are ignored and 0 gives an empty string, e.g. 144 (16 + 128) gives "AD".
        return OPTION_FLAGS.indices.filter { flags and OPTION_FLAGS[it] != 0 }
            .joinToString("") { ('A' + it).toString() }
    }

    /** Zero-based option indexes of an answer's bit flags, comma separated, e.g. 48 gives "0,1". */
    fun bitFlagsToDigits(flags: Int): String {
        // The same walk as bitFlagsToLetters, but the indexes themselves are joined, so 144 gives
        // "0,3".
        return OPTION_FLAGS.indices.filter { flags and OPTION_FLAGS[it] != 0 }.joinToString(",")
    }

    fun dpToPx(context: Context, dp: Int): Int {
        // Adding 0.5 before truncating rounds a non-negative value to the nearest pixel: 5 dp at
        // density 2.75 is 13.75, plus 0.5 is 14.25, giving 14 rather than 13.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /** The user JSON that the login and refresh endpoints answer with. */
    fun parseUserFromToken(json: String): User {
        return JsonUtil.fromJson(json, User::class.java)
    }

    companion object {
        /**
         * The position in this array is both the option letter and the option index used by the
         * two converters.
         */
        private val OPTION_FLAGS = intArrayOf(16, 32, 64, 128)

        /** Whether the ad mediation SDK has been started in this process. */
        @JvmField
        var adInitialized = false

        /** The ad SDK stand-in needs no configuration: starting it is recording that it may serve. */
        @JvmStatic
        fun initMediationSdk(context: Context) {
            adInitialized = true
        }

        /** No analytics SDK is linked in this build; the agreement still gates this call. */
        @JvmStatic
        fun initAnalyticsSdk(context: Context) {
        }

        @JvmStatic
        fun initUmengSdk(context: Context) {
            // Umeng reports are tagged with the manifest's release channel; an absent channel
            // reaches init as an empty string.
            UMConfigure.init(context, null, getUmengChannel(context), UMConfigure.DEVICE_TYPE_PHONE, null)
        }

        /** The release channel from the manifest's UMENG_CHANNEL meta-data. */
        @JvmStatic
        fun getUmengChannel(context: Context): String {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // A missing meta-data bundle and a missing key both end in an empty string, so callers
            // never get null.
            return info.metaData?.getString("UMENG_CHANNEL").orEmpty()
        }

        /** True when the remote dotted version is above the local one, compared part by part. */
        @JvmStatic
        fun hasNewVersion(local: String?, remote: String?): Boolean {
            // Null becomes an empty string and any part that is not a number counts as 0, so null,
            // "" and "abc" all read as version 0.
            val l = local.orEmpty().split(".").map { it.trim().toIntOrNull() ?: 0 }
            val r = remote.orEmpty().split(".").map { it.trim().toIntOrNull() ?: 0 }
            // Parts missing from the shorter version count as 0, so "1.2" equals "1.2.0"; the
            // first differing part decides, e.g. local "1.9.3" against remote "1.10" compares 9
            // with 10 and returns true.
            for (i in 0 until maxOf(l.size, r.size)) {
                val a = l.getOrElse(i) { 0 }
                val b = r.getOrElse(i) { 0 }
                if (a != b) return b > a
            }
            return false
        }

        /** The text with every occurrence of each keyword in red. */
        @JvmStatic
        fun textHighLight(text: String?, keywords: List<String>): SpannableString {
            val spannable = SpannableString(text.orEmpty())
            for (keyword in keywords) {
                // An empty keyword would match at every index and advance by zero, so the search
                // loop would never end.
                if (keyword.isEmpty()) continue
                var start = spannable.indexOf(keyword)
                while (start >= 0) {
                    spannable.setSpan(ForegroundColorSpan(Color.RED), start, start + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The search resumes after the whole match, so overlapping matches are not
                    // marked: "aa" in "aaa" is coloured only from 0 to 2.
                    start = spannable.indexOf(keyword, start + keyword.length)
                }
            }
            return spannable
        }
    }
}
