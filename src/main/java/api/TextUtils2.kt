/*
 * Holds one stateless formatter for durations shown on screen.
 */
package api

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Text helpers for times shown on screen. */
object TextUtils2 {

    /**
     * Formats [millis] read as a UTC time with [pattern], so a span such as 125000 ms with
     * "mm分ss秒" reads "02分05秒" whatever the device's time zone.
     */
    @JvmStatic
    fun formatUtcMillis(millis: Long, pattern: String): String {
        // A new format per call avoids sharing a SimpleDateFormat, which is not thread-safe.
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        // Spans of a day or more wrap around: 25 hours with "HH" reads "01".
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(millis))
    }
}
