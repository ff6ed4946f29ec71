/*
 * Shows a non-cancelable bottom dialog whose date wheel spans the years 1965 to 2100 and opens at
 * today's date. Scrolling the wheel updates selectedDate through onDateChanged. Confirm closes the
 * dialog and hands that string to the DateSelectedCallback, while Cancel closes without calling
 * it. The string is year-month-day, and months and days get no zero padding.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseBottomDialog
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.belnolio.lanxiong.R
import java.util.Calendar
import callback.DateSelectedCallback

class TimePickerDialog constructor(context: Context?, listener: DateSelectedCallback) : BaseBottomDialog(context) {
    /**
     * These defaults last until the wheel reports a change. createContentView overwrites only
     * selectedDate, so if the user confirms without scrolling, these three fields keep their
     * defaults.
     */
    var year = "2000"
    var month = "01"
    var day = "01"
    var selectedDate = "2000-1-1"
    var listener: DateSelectedCallback? = null

    init {
        this.listener = listener
    }

    companion object {
        fun createAndShow(context: Context, listener: DateSelectedCallback): TimePickerDialog {
            val dialog = TimePickerDialog(context, listener)
            dialog.setCancelable(false)
            dialog.show()
            return dialog
        }
    }

    override fun createContentView(): View {
        var view = layoutInflater.inflate(R.layout.dialog_time_picker, null)
        var wheelLayout = view.findViewById<DateWheelLayout>(R.id.wheel_date)
        var btnCancel = view.findViewById<TextView>(R.id.tv_cancel)
        var btnConfirm = view.findViewById<TextView>(R.id.tv_confirm)

        btnCancel.setOnClickListener { onCancelClick(it) }

        // 获取当前日期并设置
        val calendar = Calendar.getInstance()
        // These locals shadow the fields, so the fields are left untouched here. Calendar.MONTH
        // counts from zero, hence the +1.
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        wheelLayout.setRange(
            DateEntity.target(1965, 1, 1),
            DateEntity.target(2100, 1, 1),
            DateEntity.target(year, month, day)
        )
        // Without this, confirming an unscrolled wheel would return the field default instead of
        // the date on the wheel.
        selectedDate = "$year-$month-$day"

        // 滑动时，获取到选择日期的年月日
        wheelLayout.setOnDateSelectedListener { year, month, day ->
            onDateChanged(year, month, day)
        }
        btnConfirm.setOnClickListener { onConfirmClick(it) }
        return view
    }

    fun onCancelClick(view: View) {
        dismiss()
    }

    fun onDateChanged(year: Int, month: Int, day: Int) {
        this.year = year.toString()
        this.month = month.toString()
        this.day = day.toString()

        this.selectedDate = "${this.year}-${this.month}-${this.day}"
    }

    fun onConfirmClick(view: View) {
        // Dismisses before notifying, so the callback runs while the dialog is already closing.
        dismiss()
        listener?.onDateSelected(this.selectedDate)
    }
}
