package widget

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belnolio.lanxiong.model.TextItem

/**
 * Bottom sheet of text choices. A tap hands the item to its own listener, which decides what the
 * choice does and closes the dialog.
 */
class ListDialog(activity: Activity?, items: List<TextItem>) : Dialog(activity!!) {

    init {
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        list.setBackgroundColor(Color.WHITE)
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, context.resources.displayMetrics).toInt()
        for (item in items) {
            val row = TextView(context)
            row.text = item.text
            row.gravity = Gravity.CENTER
            row.setPadding(padding, padding, padding, padding)
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            row.setTextColor(ContextCompat.getColor(context, item.color))
            row.setOnClickListener { item.listener.onItemClick(item) }
            list.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        setContentView(list)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(true)
    }
}
