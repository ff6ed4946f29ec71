/*
 * Checks for an 11-digit number starting with 1 then 3 to 9, and for an http or https prefix.
 */
package api

object ValidateUtils {
    @JvmStatic
    fun isPhone(mobiles: String?): Boolean {
        mobiles ?: return false
        val s = "[1][3456789]\\d{9}"
        return Regex(s).matches(mobiles)
    }

    @JvmStatic
    fun isHttpUrl(text: CharSequence?): Boolean {
        return text != null && (text.startsWith("http://") || text.startsWith("https://"))
    }
}
