/*
 * Shows a centered dialog that edits a MockSettingInfo in place: an eject switch, a choice of four
 * font sizes and a choice of three theme rows. createContentView inflates the layout and paints
 * the current values from settingInfo. It then wires click handlers that each write a new value
 * into that same object and repaint the matching views. Nothing is copied, so every tap changes
 * the caller's instance right away, even before confirm. The confirm button dismisses the dialog
 * and passes that object to MockSettingCallback.onConfirm.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.android.baselib.ui.dialog.BaseCenterDialog
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.model.MockSettingInfo

import listener.SingleClickListener

import callback.MockSettingCallback

/**
 * Both constructor values are stored in nullable fields, but createContentView dereferences
 * settingInfo with !!, so it must still be non-null when the view is built.
 */
class MockSettingDialong(context: Context?, tikusettinginfo: MockSettingInfo, listener: MockSettingCallback) :
    BaseCenterDialog(context) {

    private var settingInfo: MockSettingInfo? = tikusettinginfo
    private var listener: MockSettingCallback? = listener

    companion object {

        /**
         * Creates the dialog, makes it cancelable and shows it in one call, then returns the
         * instance so the caller can dismiss it later.
         */
        fun show(context: Context, tikusettinginfo: MockSettingInfo, listener: MockSettingCallback): MockSettingDialong {
            val dialong = MockSettingDialong(context, tikusettinginfo, listener)
            dialong.setCancelable(true)
            dialong.show()
            return dialong
        }
    }

    /**
     * Returns the inflated body with its initial state painted and every listener attached; the
     * base dialog uses whatever view is returned here.
     */
    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.dialog_mock_setting, null)

        val switchButton = view.findViewById<SwitchCompat>(R.id.switch_eject)
        val fontSizeSmall = view.findViewById<TextView>(R.id.font_size_small)
        val fontSizeMedium = view.findViewById<TextView>(R.id.font_size_medium)
        val fontSizeLarge = view.findViewById<TextView>(R.id.font_size_large)
        val fontSizeXLarge = view.findViewById<TextView>(R.id.font_size_xlarge)
        val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)

        val relFontStyle3 = view.findViewById<RelativeLayout>(R.id.rel_font_style_3)
        val relFontStyle2 = view.findViewById<RelativeLayout>(R.id.rel_font_style_2)
        val relFontStyle1 = view.findViewById<RelativeLayout>(R.id.rel_font_style_1)

        val imgChoose1 = view.findViewById<ImageView>(R.id.img_choose_1)
        val imgChoose2 = view.findViewById<ImageView>(R.id.img_choose_2)
        val imgChoose3 = view.findViewById<ImageView>(R.id.img_choose_3)



        //init
        switchButton.isChecked = settingInfo!!.isEject

        // Only the label whose number matches fontsize gets #F18200, and the other three get
        // #ff999999. For example, fontsize 3 highlights only font_size_large. A value outside 1..4
        // matches no branch, so all four labels keep their layout colors.
        when(settingInfo!!.fontsize){
        1->{
            fontSizeSmall.setTextColor(Color.parseColor("#F18200"))
            fontSizeMedium.setTextColor(Color.parseColor("#ff999999"))
            fontSizeLarge.setTextColor(Color.parseColor("#ff999999"))
            fontSizeXLarge.setTextColor(Color.parseColor("#ff999999"))

        }
        2->{
            fontSizeSmall.setTextColor(Color.parseColor("#ff999999"))
            fontSizeMedium.setTextColor(Color.parseColor("#F18200"))
            fontSizeLarge.setTextColor(Color.parseColor("#ff999999"))
            fontSizeXLarge.setTextColor(Color.parseColor("#ff999999"))

        }
        3->{
            fontSizeSmall.setTextColor(Color.parseColor("#ff999999"))
            fontSizeMedium.setTextColor(Color.parseColor("#ff999999"))
            fontSizeLarge.setTextColor(Color.parseColor("#F18200"))
            fontSizeXLarge.setTextColor(Color.parseColor("#ff999999"))

        }
        4->{
            fontSizeSmall.setTextColor(Color.parseColor("#ff999999"))
            fontSizeMedium.setTextColor(Color.parseColor("#ff999999"))
            fontSizeLarge.setTextColor(Color.parseColor("#ff999999"))
            fontSizeXLarge.setTextColor(Color.parseColor("#F18200"))

        }
        }

        // Themetype 1, 2 or 3 shows exactly one check image and hides the other two; any other
        // value leaves the three images as the layout defines them.
        when(settingInfo!!.themetype){
        1->{
            imgChoose1.visibility = View.VISIBLE
            imgChoose2.visibility = View.GONE
            imgChoose3.visibility = View.GONE
        }
        2->{
            imgChoose1.visibility = View.GONE
            imgChoose2.visibility = View.VISIBLE
            imgChoose3.visibility = View.GONE
        }
        3->{
            imgChoose1.visibility = View.GONE
            imgChoose2.visibility = View.GONE
            imgChoose3.visibility = View.VISIBLE
        }
        }

        // Each click flips isEject rather than reading switchButton.isChecked. The two stay in
        // step only because the switch was set from isEject before this listener was attached.
        switchButton.setOnClickListener {
            settingInfo!!.isEject = !settingInfo!!.isEject
        }

        // Each font-size label writes its number into fontsize (1 for font_size_small up to 4 for
        // font_size_xlarge, matching the when above) and repeats the same coloring, so the
        // highlight always follows the last tap.
        fontSizeSmall.setOnClickListener {
            settingInfo!!.fontsize = 1
            fontSizeSmall.setTextColor(Color.parseColor("#F18200"))
            fontSizeMedium.setTextColor(Color.parseColor("#ff999999"))
            fontSizeLarge.setTextColor(Color.parseColor("#ff999999"))
            fontSizeXLarge.setTextColor(Color.parseColor("#ff999999"))
        }
        fontSizeMedium.setOnClickListener {
            settingInfo!!.fontsize = 2
            fontSizeSmall.setTextColor(Color.parseColor("#ff999999"))
            fontSizeMedium.setTextColor(Color.parseColor("#F18200"))
            fontSizeLarge.setTextColor(Color.parseColor("#ff999999"))
            fontSizeXLarge.setTextColor(Color.parseColor("#ff999999"))
        }

        fontSizeLarge.setOnClickListener {
            settingInfo!!.fontsize = 3
            fontSizeSmall.setTextColor(Color.parseColor("#ff999999"))
            fontSizeMedium.setTextColor(Color.parseColor("#ff999999"))
            fontSizeLarge.setTextColor(Color.parseColor("#F18200"))
            fontSizeXLarge.setTextColor(Color.parseColor("#ff999999"))
        }

        fontSizeXLarge.setOnClickListener {
            settingInfo!!.fontsize = 4
            fontSizeSmall.setTextColor(Color.parseColor("#ff999999"))
            fontSizeMedium.setTextColor(Color.parseColor("#ff999999"))
            fontSizeLarge.setTextColor(Color.parseColor("#ff999999"))
            fontSizeXLarge.setTextColor(Color.parseColor("#F18200"))
        }

        // The rows map to themetype 3, 2 and 1. Each shows only its own check image, which mirrors
        // the themetype branch used at start-up.
        relFontStyle3.setOnClickListener {
            settingInfo!!.themetype = 3
            imgChoose1.visibility = View.GONE
            imgChoose2.visibility = View.GONE
            imgChoose3.visibility = View.VISIBLE
        }

        relFontStyle2.setOnClickListener {
            settingInfo!!.themetype = 2
            imgChoose1.visibility = View.GONE
            imgChoose2.visibility = View.VISIBLE
            imgChoose3.visibility = View.GONE
        }

        relFontStyle1.setOnClickListener {
            settingInfo!!.themetype = 1
            imgChoose1.visibility = View.VISIBLE
            imgChoose2.visibility = View.GONE
            imgChoose3.visibility = View.GONE
        }


        // The dialog is dismissed first. Then the callback receives the same settingInfo object
        // that the handlers above have been changing, so it sees every edit made while the dialog
        // was open.
        tvConfirm.setOnClickListener(object :SingleClickListener(){
            override fun onSingleClick(v: View?) {
                this@MockSettingDialong.dismiss()
                listener?.onConfirm(settingInfo)
            }
        })

        return view
    }
}
