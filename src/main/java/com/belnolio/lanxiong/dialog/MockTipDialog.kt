/*
 * Builds a centered tip dialog showing the saved city's training pass rate for the saved course,
 * and forwards its button clicks to a caller-supplied listener. Callers first use loadTipVO, which
 * reads a bundled JSON asset and picks a record for the saved city code. A null result from
 * loadTipVO means there is no record to show. show then builds and displays the dialog.
 * createContentView reads the saved "course" value again to choose the course label and the
 * matching rate, so loader and view depend on the same key-value store.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundButton
import com.blankj.utilcode.util.CollectionUtils
import com.google.gson.reflect.TypeToken
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.model.MockTipVO
import api.JsonUtil
import com.belnolio.lanxiong.utlils.AssetUtils
import listener.SingleClickListener
import toast.ToastUtil

class MockTipDialog(
    context: Context, private val mockTipVO: MockTipVO, private val listener: MockTipListener
) : BaseCenterDialog(context) {

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.dialog_mock_tip, null)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val tvCity = view.findViewById<TextView>(R.id.tv_city)

        val tvCourse = view.findViewById<TextView>(R.id.tv_course)
        val tvPassRate = view.findViewById<TextView>(R.id.tv_pass_rate)
        val btnStartExam = view.findViewById<BackgroundButton>(R.id.btn_start_exam)
        val tvLink = view.findViewById<TextView>(R.id.tv_link)
        // Adds the underline flag to the existing paint flags instead of replacing them, so flags
        // already set on the paint are kept.
        tvLink.paintFlags = tvLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        tvCity.text = mockTipVO.cityName
        val kvStore = ToastUtil.getKvStore()
        // The course defaults to 1. A null store makes the safe call yield null, which matches
        // neither branch, as does any value other than 1 or 4; in those cases the course and rate
        // views keep their layout text.
        when (kvStore?.getInt("course", 1)) {
            1 -> {
                tvCourse.text = "科目一"
                // The rate is a fraction shown as a truncated whole percent, so 0.876 becomes 87.6
                // and then 87.
                tvPassRate.text = mockTipVO.k1PassRate?.let { (it * 100).toInt() }.toString()
            }

            4 -> {
                tvCourse.text = "科目四"
                tvPassRate.text = mockTipVO.k4PassRate?.let { (it * 100).toInt() }.toString()
            }
        }
        // Close and start-exam notify the listener first and then dismiss the dialog.
        ivClose.setOnClickListener(object : SingleClickListener() {
            override fun onViewClick(view: View?) {
                listener.close()
                dismiss()
            }
        })
        btnStartExam.setOnClickListener(object : SingleClickListener() {
            override fun onViewClick(view: View?) {
                listener.onStartExam()
                dismiss()
            }
        })
        // The link click leaves the dialog open and passes the record's source string to the
        // listener.
        tvLink.setOnClickListener(object : SingleClickListener() {
            override fun onViewClick(view: View?) {
                listener.onViewCourse(mockTipVO.source)
            }
        })

        return view
    }


    interface MockTipListener {
        fun onStartExam()
        fun onViewCourse(url: String)
        fun close()
    }

    companion object {
        /**
         * Returns the first tip for the saved city code, or null when there is none
         * or it has no pass rate for the saved course.
         */
        fun loadTipVO(context: Context): MockTipVO? {
            val json = AssetUtils.readAssetFile(context, "jiaxiao_peixun_zhiliang.json")
            // If the parse result is null it becomes an empty list, which matches no city and ends
            // in the null return.
            val tips = JsonUtil.fromJson<List<MockTipVO>>(
                json,
                object : TypeToken<List<MockTipVO>>() {}.type
            )
                ?: emptyList()
            // The city code defaults to "0" when none is saved. A null store makes it null, which
            // matches only records whose cityCode is also null.
            val cityCode = ToastUtil.getKvStore()?.getString("cityCode", "0")
            val course = ToastUtil.getKvStore()?.getInt("course", 1)
            val temp = mutableListOf<MockTipVO>()
            tips.forEach {
                if (it.cityCode == cityCode) {
                    temp.add(it)
                }
            }
            if (CollectionUtils.isEmpty(temp)) {
                return null
            }
            // Only the first matching record is checked, so a later record for the same city is
            // ignored even if it has the rate this one lacks.
            val result = temp[0]
            when (course) {
                1 -> {
                    if (result.k1PassRate != null) {
                        return result
                    }
                }

                4 -> {
                    if (result.k4PassRate != null) {
                        return result
                    }
                }

            }
            // Also reached for any saved course other than 1 or 4, and when the store is null.
            return null
        }

        fun show(
            context: Context, mockTipVO: MockTipVO, listener: MockTipListener
        ): MockTipDialog {
            val dialog = MockTipDialog(context, mockTipVO, listener)
            // Being cancelable, the dialog can be closed with the back key, and that path calls no
            // listener method.
            dialog.setCancelable(true)
            dialog.show()
            return dialog
        }
    }
}
