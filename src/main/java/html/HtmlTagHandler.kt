/*
 * Colours the text between matching custom tags while Html.fromHtml builds its output. An opening
 * tag pushes the current output length. A closing tag pops the latest start and spans from there
 * to the end, so nested tags pair innermost first.
 */
package html

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.belnolio.lanxiong.R
import org.xml.sax.XMLReader

/**
 * Shows the text inside [tagName] (the tag [HtmlFormatter] writes for spans) in the app's
 * primary colour.
 */
class HtmlTagHandler(private val tagName: String, private val context: Context) : Html.TagHandler {

    private val starts = ArrayList<Int>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (!tag.equals(tagName, ignoreCase = true)) return
        if (opening) {
            starts.add(output.length)
        } else if (starts.isNotEmpty()) {
            val start = starts.removeAt(starts.size - 1)
            // An empty pair gets no span. For "x" followed by the tag around "ab", the span runs
            // from 1 to 3.
            if (start < output.length) {
                val color = ContextCompat.getColor(context, R.color.colorPrimary)
                output.setSpan(ForegroundColorSpan(color), start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
