/*
 * Shows a centred dialog whose body depends on showType: type 1 shows the put-cash amount with a
 * two-button row, and types 2 and 3 each show a fixed message with a single acknowledge button.
 * The companion's show builds and displays an instance. createContentView inflates the layout,
 * picks the variant and routes every button to a static companion handler that receives the
 * dialog. Only the all-put-cash handler reaches the listener, calling onConfirm before dismissing;
 * the close, think-again and know buttons just dismiss.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.utlils.PriceFormatter
import listener.DialogListener

/**
 * showType and putCashMoney are read only by createContentView; listener is read only by
 * onAllPutCashClick.
 */
class CoachPutCashDialog(context: Context?, var showType: Int, var putCashMoney: String, var listener: DialogListener?) : BaseCenterDialog(context) {


    companion object{

        /**
         * Constructs and shows in one step, and returns the instance so the caller can dismiss it
         * later.
         */
        fun show(context: Context?, showType: Int, putCashMoney: String, listener: DialogListener?): CoachPutCashDialog{
            val dialog = CoachPutCashDialog(context, showType, putCashMoney, listener)
            dialog.show()
            return dialog
        }

        @JvmStatic
        fun onCloseClick(dialog: CoachPutCashDialog, view: View){
            dialog.dismiss()
        }

        @JvmStatic
        fun onThinkAgainClick(dialog: CoachPutCashDialog, view: View){
            dialog.dismiss()
        }

        @JvmStatic
        fun onAllPutCashClick(dialog: CoachPutCashDialog, view: View){
            // The callback runs before dismiss; with a null listener the callback is skipped but
            // the dialog still closes.
            dialog.listener?.onConfirm()
            dialog.dismiss()
        }

        @JvmStatic
        fun onKnowClick(dialog: CoachPutCashDialog, view: View){
            dialog.dismiss()
        }
    }

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.dialog_coach_put_cash, null)
        val imgClose = view.findViewById<ImageView>(R.id.img_close)
        val tvInfo = view.findViewById<TextView>(R.id.tv_info)
        val llPutCash = view.findViewById<LinearLayout>(R.id.ll_put_cash)
        val btnAgainThink = view.findViewById<BackgroundTextView>(R.id.btn_again_think)
        val btnAllPutCash = view.findViewById<BackgroundTextView>(R.id.btn_all_put_cash)
        val btnKnow = view.findViewById<BackgroundTextView>(R.id.btn_know)

        // Values other than 1, 2 and 3 match no branch, so tvInfo and both button groups keep
        // whatever the layout defines.
        when (showType){
            1 -> {
                llPutCash.visibility = View.VISIBLE
                btnKnow.visibility = View.GONE
                // The same putCashMoney value is embedded in the message and in the single
                // highlight keyword, so the keyword always matches the text; for example "12.50"
                // appears in both.
                val text = "\u5F53\u524D\u53EF\u63D0\u73B0\u4F59\u989D${putCashMoney}\u5143\uFF0C\u662F\u5426\u5168\u90E8\u63D0\u73B0\uFF1F"
                tvInfo.text = PriceFormatter.highlight(text, listOf(putCashMoney + "\u5143"))
            }
            2 -> {
                llPutCash.visibility = View.GONE
                btnKnow.visibility = View.VISIBLE
                tvInfo.text = "\u63D0\u73B0\u7533\u8BF7\u5DF2\u63D0\u4EA4\uFF0C24\u5C0F\u65F6\u5185\u5C06\u5230\u8D26\uFF01"
            }
            // Type 3 uses the same visibility as type 2 and differs only in the message.
            3 -> {
                tvInfo.text = "\u5F53\u524D\u4F59\u989D\u4E0D\u8DB3\uFF0C\u65E0\u6CD5\u63D0\u73B0\uFF01"
                llPutCash.visibility = View.GONE
                btnKnow.visibility = View.VISIBLE
            }
        }

        // Named reference to this dialog, handed to each companion handler.
        val dialog = this@CoachPutCashDialog
        imgClose.setOnClickListener {onCloseClick(dialog, it)}
        btnAgainThink.setOnClickListener {onThinkAgainClick(dialog, it)}
        btnAllPutCash.setOnClickListener {onAllPutCashClick(dialog, it)}
        // Listeners are attached to all four buttons whatever the variant; views set to GONE
        // receive no clicks.
        btnKnow.setOnClickListener {onKnowClick(dialog, it)}
        return view
    }
}
