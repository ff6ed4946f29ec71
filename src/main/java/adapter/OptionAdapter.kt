package adapter

import android.content.Context
import android.widget.ArrayAdapter

/**
 * Spinner adapter of plain text options; layoutRes is a TextView row used for the closed spinner
 * and its drop-down list.
 */
class OptionAdapter(context: Context, layoutRes: Int, options: Array<String>) :
    ArrayAdapter<String>(context, layoutRes, options)
