/*
 * Decides whether a server time string is already past by parsing it with TimeUtils.string2Millis
 * and comparing the result to the system clock.
 */
package com.belnolio.lanxiong.utlils

import com.blankj.utilcode.util.TimeUtils

/**
 * Expiry checks for server times such as "2024-05-01 12:00:00".
 */
object DateUtils {

    /** True when [time] lies before now; an empty or unreadable time counts as not expired. */
    @JvmStatic
    fun isExpired(time: String?): Boolean {
        if (time.isNullOrEmpty()) return false
        // -1 is treated as a failed parse, which the next line reports as not expired.
        val millis = TimeUtils.string2Millis(time)
        return millis != -1L && millis < System.currentTimeMillis()
    }

    /**
     * Gives the same answer as isExpired for every input.
     */
    @JvmStatic
    fun isPast(time: String?): Boolean = isExpired(time)
}
