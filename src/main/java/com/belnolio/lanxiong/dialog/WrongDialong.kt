/*
 * Shows a centered review of one answered question and closes itself after eight seconds.
 * createContentView fills the views from textInfo: answer icons when questionType is 0, lettered
 * options and answer letters otherwise. It then starts an AnswerCountdownTimer that updates the
 * countdown text each second and dismisses the dialog at the end. Every close path goes through
 * the overridden dismiss, which cancels the timer: the buttons, the timer and the back key, since
 * Dialog.cancel calls dismiss. settingInfo.isEject controls a button that passes the question's
 * knack content to MockKnackDialog.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.model.MockBackTextInfo
import com.belnolio.lanxiong.model.MockSettingInfo
import listener.SingleClickListener
import listener.ConfirmListener
import api.AppHelper
import api.ImageLoader

class WrongDialong(
    context: Context?,
    private val position: Int,
    private val textInfo: MockBackTextInfo,
    private val settingInfo: MockSettingInfo,
    private val listener: ConfirmListener
) : BaseCenterDialog(context) {
    /**
     * Nullable because it only exists once createContentView has run.
     */
    var timer: CountDownTimer? = null

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.m2, null)
        val ordertitle = view.findViewById<TextView>(R.id.Vz)
        val orderanswer1 = view.findViewById<TextView>(R.id.Ly)
        val orderanswer2 = view.findViewById<TextView>(R.id.My)
        val orderanswer3 = view.findViewById<TextView>(R.id.Ny)
        val orderanswer4 = view.findViewById<TextView>(R.id.Oy)
        val options_layout = view.findViewById<LinearLayout>(R.id.wp)
        val questionimgview = view.findViewById<ImageView>(R.id.R8)
        val orderanswerimg = view.findViewById<ImageView>(R.id.X8)
        val youranswerimg = view.findViewById<ImageView>(R.id.ia)
        val orderanswervalue = view.findViewById<TextView>(R.id.Sw)
        val youranswervalue = view.findViewById<TextView>(R.id.JA)
        val countdown = view.findViewById<TextView>(R.id.Jz)
        val iknow = view.findViewById<BackgroundTextView>(R.id.Zx)
        // The knack button's visibility depends only on settingInfo.isEject.
        if (settingInfo.isEject) {
            iknow.visibility = View.VISIBLE
        } else {
            iknow.visibility = View.GONE
        }
        // Writes the placeholder back into the shared textInfo, so the caller's object keeps it
        // after the dialog closes.
        if (textInfo.questionText.isNullOrEmpty()) {
            textInfo.questionText = "加载中。。。。。"
        }
        // position is zero-based: position 0 shows as "1、" before the question text.
        ordertitle.text = "${position + 1}、${textInfo.questionText}"

        if (textInfo.questionType == 0) {

            // INVISIBLE rather than GONE keeps the options block's space in the layout.
            options_layout.visibility = View.INVISIBLE
        } else {

            options_layout.visibility = View.VISIBLE

            orderanswer1.text = "A.${textInfo.option1}"
            orderanswer2.text = "B.${textInfo.option2}"
            orderanswer3.text = "C.${textInfo.option3}"
            orderanswer4.text = "D.${textInfo.option4}"
        }

        // mediaType 0 hides the image. 1 loads questionImgUrl with loadUrlWithPlaceholders, and
        // any other value passes it to loadMediaUrl.
        if (textInfo.mediaType == 0) {
            questionimgview.visibility = View.GONE
        } else {
            questionimgview.visibility = View.VISIBLE

            if (textInfo.mediaType == 1) {
                ImageLoader.loadUrlWithPlaceholders(
                    questionimgview,
                    textInfo.questionImgUrl
                )
            } else {


                ImageLoader.loadMediaUrl(
                    questionimgview,
                    textInfo.questionImgUrl
                )

            }
        }
        // For questionType 0 both answers show as icons instead of letters. An answer whose
        // bitFlagsToLetters result equals "A" gets s1, anything else gets o1.
        if (textInfo.questionType == 0) {


            orderanswerimg.visibility = View.VISIBLE
            youranswerimg.visibility = View.VISIBLE


            orderanswervalue.visibility =
                View.GONE
            youranswervalue.visibility =
                View.GONE

            if (AppHelper().bitFlagsToLetters(textInfo.answer) == "A") {
                orderanswerimg.setImageResource(R.mipmap.s1)
            } else {
                orderanswerimg.setImageResource(R.mipmap.o1)
            }

            if (AppHelper().bitFlagsToLetters(textInfo.youanswer) == "A") {
                youranswerimg.setImageResource(R.mipmap.s1)
            } else {
                youranswerimg.setImageResource(R.mipmap.o1)
            }

        } else {
            // For other types the icons are hidden and the two bitFlagsToLetters strings are shown
            // as text.
            orderanswerimg.visibility = View.GONE
            youranswerimg.visibility = View.GONE

            orderanswervalue.visibility =
                View.VISIBLE
            youranswervalue.visibility =
                View.VISIBLE

            orderanswervalue.text =
                AppHelper().bitFlagsToLetters(textInfo.answer)


            youranswervalue.text =
                AppHelper().bitFlagsToLetters(textInfo.youanswer)

        }

        view.findViewById<ImageView>(R.id.c9).setOnClickListener { onCloseClick(it) }
        val back = view.findViewById<BackgroundTextView>(R.id.Cz)
        back.setOnClickListener { onBackClick(it) }
        // A new timer is made on each createContentView call; storing it in the field lets the
        // close paths and the dismiss override cancel it.
        timer = AnswerCountdownTimer(countdown, this)

        // timer was assigned on the line above, so !! cannot throw here.
        timer!!.start()

        iknow.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {

                // Passes the question image, media type and knack fields to
                // MockKnackDialog.create. This dialog and its countdown are left running.
                MockKnackDialog.create(
                    this@WrongDialong.context,
                    this@WrongDialong.textInfo.questionImgUrl,
                    this@WrongDialong.textInfo.mediaType,
                    this@WrongDialong.textInfo.knackImgUrl,
                    this@WrongDialong.textInfo.knackText,
                    this@WrongDialong.textInfo.knackAudioUrl
                )
            }
        })

        return view
    }

    /**
     * Close and back behave the same: stop the countdown, then dismiss.
     */
    private fun onCloseClick(view: View) {
        timer?.cancel()
        dismiss()
    }

    private fun onBackClick(view: View) {
        timer?.cancel()
        dismiss()
    }

    // Counts down 8 seconds on the given text view, then closes the dialog
    class AnswerCountdownTimer(
        private val textView: TextView,
        val getpwd_dialog: WrongDialong,

        ) : CountDownTimer(8000, 1000) {
        /**
         * Seconds are truncated and padded to two digits: 7400 ms left shows "07".
         */
        override fun onTick(millisUntilFinished: Long) {
            val currentSecond = (millisUntilFinished / 1000).toInt()
            textView.text =
                String.format("页面将在%02d秒后白动关闭，返回考试主界面", currentSecond)

        }

        /**
         * Calls the overridden dismiss, which also cancels this already finished timer.
         */
        override fun onFinish() {
            getpwd_dialog.dismiss()
        }

    }

    /**
     * Every close path ends here, including back-key cancelling enabled in show. Cancelling the
     * timer stops onFinish from dismissing a dialog that is already closed.
     */
    override fun dismiss() {
        super.dismiss()
        timer?.cancel()
    }

    companion object Factory {
        fun show(
            context: Context,
            position: Int,
            textInfo: MockBackTextInfo,
            settingInfo: MockSettingInfo,
            listener: ConfirmListener
        ): WrongDialong {
            val getpwd_dialog =
                WrongDialong(context, position, textInfo, settingInfo, listener)
            // Cancelable, so the back key ends the review early; the timer is stopped in dismiss.
            getpwd_dialog.setCancelable(true)
            getpwd_dialog.show()
            return getpwd_dialog
        }

    }
}
