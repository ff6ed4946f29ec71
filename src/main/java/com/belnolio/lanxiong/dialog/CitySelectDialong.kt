/*
 * Summarises question-bank sizes for two courses in a cancelable dialog. createContentView() scans
 * the supplied list and sorts each entry into a national or local count for course 1 or course 4.
 * It then writes the title and one line per course. Closing it through the confirm button, or
 * through dismiss() from a back press or outside tap, ends in a listener.onConfirm call.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.model.BycarListInfo
import listener.ConfirmListener

class CitySelectDialong(context: Context?, titls: String,
                        bycarlist: List<BycarListInfo>,
                        listener: ConfirmListener) :
    BaseCenterDialog(context) {

    private var listener: ConfirmListener? = listener
    var cityInfoList: List<BycarListInfo>? = bycarlist
    var titls: String = titls
    /**
     * Filled by createContentView from cityInfoList. A later entry of the same kind overwrites an
     * earlier one rather than adding to it.
     */
    var nationalCourse1Count: Long = 0L
    var localCourse1Count: Long = 0L
    var nationalCourse4Count: Long = 0L
    var localCourse4Count: Long = 0L

    /**
     * Closes through super.dismiss(), since the dismiss() below would notify the listener a second
     * time.
     */
    fun onConfirmClick(view: View?) {
        super.dismiss()
        if(listener != null){
            listener!!.onConfirm()
        }
    }

    /**
     * Any dismissal routed here notifies the listener, including a cancel from back press or an
     * outside touch, since Dialog.cancel ends in dismiss.
     */
    override fun dismiss() {
        super.dismiss()
        if(listener != null){
            listener!!.onConfirm()
        }
    }

    override fun createContentView(): View {

        val dialogView = layoutInflater.inflate(R.layout.dialog_city_select, null)

        val titleTv = dialogView.findViewById<TextView>(R.id.tv_title)
        val contentTv = dialogView.findViewById<TextView>(R.id.tv_question_bank)
        val course1Tv = dialogView.findViewById<TextView>(R.id.tv_course1)
        val course2Tv = dialogView.findViewById<TextView>(R.id.tv_course4)

        titleTv.text = titls

        for (info in cityInfoList!!) {
            // An entry counts as national only when cityShortName is null or empty and cityCode is
            // "0", and every other entry is local. Within each group, course 1 goes to the
            // course-1 count and any other course value goes to the course-4 count.
            if (info.cityShortName.isNullOrEmpty() && info.cityCode == "0") {
                //全国题
                if (info.course == 1) {
                    nationalCourse1Count = info.questionCount
                } else {
                    nationalCourse4Count = info.questionCount
                }
            } else {
                //地方题
                if (info.course == 1) {
                    localCourse1Count = info.questionCount
                } else {
                    localCourse4Count = info.questionCount

                }
            }
        }

        // A list of exactly two entries is shown as the national bank only, using only the
        // national counts.
        if (cityInfoList!!.size == 2) {
            contentTv.text = "全国通用题库"
            course1Tv.text = "科一：" + nationalCourse1Count + "题"
            course2Tv.text = "科四：" + nationalCourse4Count + "题"
        } else {
            contentTv.text = "全国通用题库+地方题"

            // With no local questions for a course, only the national count is shown.
            if(localCourse1Count.toInt() == 0){
                course1Tv.text = "科一：" + nationalCourse1Count + "题          "
            }else{
                // The total adds the local and national counts. For example, 1000 national and 50
                // local course-1 questions read as 1050 questions, including 50 local ones.
                course1Tv.text = "科一：" + (localCourse1Count.toInt() + nationalCourse1Count.toInt()) + "题（含" +
                        localCourse1Count + "题地方题）"
            }

            if(localCourse4Count.toInt() == 0){
                course2Tv.text = "科四：" + nationalCourse4Count + "题          "
            }else{
                course2Tv.text = "科四：" + (localCourse4Count.toInt() + nationalCourse4Count.toInt()) + "题（含" +
                        localCourse4Count + "题地方题）"
            }

        }

        dialogView.findViewById<BackgroundTextView>(R.id.btn_confirm)
            .setOnClickListener { onConfirmClick(it) }
        return dialogView
    }

    companion object {
        fun show(context: Context,titls: String,
                 bycarlist: List<BycarListInfo>,
                 listener: ConfirmListener): CitySelectDialong {
            val selectDialong = CitySelectDialong(context, titls,bycarlist,listener)
            selectDialong.setCancelable(true)
            selectDialong.show()
            return selectDialong
        }
    }

}
