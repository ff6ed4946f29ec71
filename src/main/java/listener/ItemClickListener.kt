/*
 * Delivers the tapped TextItem itself rather than its position.
 */
package listener

import com.belnolio.lanxiong.model.TextItem

/** Click on one entry of a text-item list. */
fun interface ItemClickListener {
    fun onItemClick(item: TextItem)
}
