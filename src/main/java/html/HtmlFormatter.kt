/*
 * Rewrites span tags and line breaks so Html.fromHtml keeps both.
 */
package html

/**
 * Prepares a server description for Html.fromHtml: span tags become the tag that
 * [HtmlTagHandler] handles (fromHtml drops unknown span styles), and plain line breaks become
 * <br>.
 */
object HtmlFormatter {

    @JvmStatic
    fun format(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        // Tag matching ignores case. CRLF is replaced before LF, so "a\r\nb" gives "a<br>b", not
        // "a\r<br>b".
        return text.replace("<span", "<newSpan", ignoreCase = true)
            .replace("</span>", "</newSpan>", ignoreCase = true)
            .replace("\r\n", "<br>")
            .replace("\n", "<br>")
    }
}
