/*
 * Shows a centred dialog that either prompts the user to choose a city or offers the local
 * question set for a known city, chosen by cityName. show makes it non-cancellable by back press,
 * so it closes through one of three controls. The close icon calls listener.onCancel, and both the
 * go-learn and go-city controls call listener.onConfirm, each then dismissing. The listener is
 * non-null, so each of these controls always notifies it. Because both confirm controls send the
 * same callback, the listener cannot tell from the call alone which one was tapped.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import listener.SingleClickListener
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundLinearLayout
import com.blankj.utilcode.util.StringUtils
import com.belnolio.lanxiong.R
import listener.DialogListener

class LocateDialog(context: Context?, var cityName: String?, var cityQuestionCount: Int, var listener: DialogListener) : BaseCenterDialog(context) {

    companion object {

        fun show(context: Context?, cityName: String?, cityQuestionCount: Int, listener: DialogListener): LocateDialog {
            val dialog = LocateDialog(context,cityName,cityQuestionCount,listener)
            dialog.setCancelable(false)
            dialog.show()
            return dialog
        }
    }

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.dialog_locate, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val llCity = view.findViewById<LinearLayout>(R.id.ll_city)
        val llNoCity = view.findViewById<LinearLayout>(R.id.ll_no_city)
        val tvCity = view.findViewById<TextView>(R.id.tv_city)
        val tvCityQuestionCount = view.findViewById<TextView>(R.id.tv_city_question_count)
        val llGoLearn = view.findViewById<BackgroundLinearLayout>(R.id.ll_go_learn)
        val tvGoLearn = view.findViewById<TextView>(R.id.tv_go_learn)
        val llGoCity = view.findViewById<BackgroundLinearLayout>(R.id.ll_go_city)

        //城市为空或为全国时，提示选择城市
        if (StringUtils.isEmpty(cityName) || "全国" == cityName){
            // StringUtils.isEmpty also treats null as empty, so a null cityName shows the no-city
            // section with its fixed title.
            llCity.visibility = View.GONE
            llNoCity.visibility = View.VISIBLE
            tvTitle.text = "选择您的城市"
        }else{
            // 否则提示当前城市有本地题
            llCity.visibility = View.VISIBLE
            llNoCity.visibility = View.GONE
            // With cityName "X" and cityQuestionCount 35, the title and go-learn label both read
            // "X地方题" and the count reads "35题"; a count of 0 still shows "0题".
            tvTitle.text = "${cityName}地方题"
            tvCity.text = cityName
            tvCityQuestionCount.text = "${cityQuestionCount}题"
            tvGoLearn.text = "${cityName}地方题"
        }

        // The close icon is looked up after the branch, and it is wired the same way in both
        // cases.
        val imgClose = view.findViewById<ImageView>(R.id.img_close)
        imgClose.setOnClickListener(object : SingleClickListener() {
            override fun onViewClick(view: View?) {
                listener.onCancel()
                dismiss()
            }
        })
        // The go-learn and go-city controls share identical handlers: onConfirm, then dismiss.
        llGoLearn.setOnClickListener(object : SingleClickListener() {
            override fun onViewClick(view: View?) {
                listener.onConfirm()
                dismiss()
            }
        })
        llGoCity.setOnClickListener(object : SingleClickListener() {
            override fun onViewClick(view: View?) {
                listener.onConfirm()
                dismiss()
            }
        })

        return view
    }
}
