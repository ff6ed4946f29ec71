/*
 * Shows a bottom dialog that mirrors a TikuSettingInfo with three switches, four font-size labels
 * and three theme rows. createContentView sets the starting look from settings and then routes
 * every tap to a handler. Each handler first tells the SettingsCallback; the font-size and theme
 * handlers then repaint their group so only the chosen item stands out. The dialog never writes
 * back to settings, so storing a change is left to the listener, and only the views change
 * locally.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.android.baselib.ui.dialog.BaseBottomDialog
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.model.TikuSettingInfo
import callback.SettingsCallback

class TikuSettingDialong constructor(
    context: Context?, tikusettinginfo: TikuSettingInfo, listener: SettingsCallback) : BaseBottomDialog(context) {
    /**
     * Nullable only by declaration: init always fills it, and createContentView dereferences it
     * with !!, so it must not become null before the view is built.
     */
    var settings: TikuSettingInfo? = null
    /**
     * Every handler calls it with ?., so if it is null, taps only change the views.
     */
    var listener: SettingsCallback? = null

    init {
        this.settings = tikusettinginfo
        this.listener =  listener
    }

    companion object {
        fun createAndShow(context: Context, tikusettinginfo: TikuSettingInfo, listener: SettingsCallback): TikuSettingDialong {
            val dialong = TikuSettingDialong(context, tikusettinginfo, listener)
            dialong.setCancelable(true)
            dialong.show()
            return dialong
        }
    }

    override fun createContentView(): View {
        val rootView = layoutInflater.inflate(R.layout.dialog_tiku_setting, null)
        var scChange = rootView.findViewById<SwitchCompat>(R.id.sc_next_question)
        var scPlay = rootView.findViewById<SwitchCompat>(R.id.sc_play)
        var scFlection = rootView.findViewById<SwitchCompat>(R.id.sc_eject)

        var txSize1 = rootView.findViewById<TextView>(R.id.tv_font_size1)
        var txSize2 = rootView.findViewById<TextView>(R.id.tv_font_size2)
        var txSize3 = rootView.findViewById<TextView>(R.id.tv_font_size3)
        var txSize4 = rootView.findViewById<TextView>(R.id.tv_font_size4)

        var theme3 = rootView.findViewById<RelativeLayout>(R.id.rl_theme3)
        var theme2 = rootView.findViewById<RelativeLayout>(R.id.rl_theme2)
        var theme1 = rootView.findViewById<RelativeLayout>(R.id.rl_theme1)

        var ivTheme1 = rootView.findViewById<ImageView>(R.id.iv_theme1)
        var ivTheme2 = rootView.findViewById<ImageView>(R.id.iv_theme2)
        var ivTheme3 = rootView.findViewById<ImageView>(R.id.iv_theme3)

        // These states are set before any click listener is attached, and a click listener fires
        // only on user clicks, so setting them sends nothing to the callback.
        scChange.isChecked = settings!!.isNextquestion
        scPlay.isChecked = settings!!.isPlay
        scFlection.isChecked = settings!!.isEject
        // fontsize is expected to be 1 to 4. #F18200 marks the selected label and #ff999999 goes
        // to the rest, so a fontsize of 3 gives #F18200 only to tv_font_size3. Any other value
        // matches no branch and leaves the colors from the layout.
        when(settings!!.fontsize) {
            1 -> {
                txSize1.setTextColor(Color.parseColor("#F18200"))
                txSize2.setTextColor(Color.parseColor("#ff999999"))
                txSize3.setTextColor(Color.parseColor("#ff999999"))
                txSize4.setTextColor(Color.parseColor("#ff999999"))
            }
            2 -> {
                txSize1.setTextColor(Color.parseColor("#ff999999"))
                txSize2.setTextColor(Color.parseColor("#F18200"))
                txSize3.setTextColor(Color.parseColor("#ff999999"))
                txSize4.setTextColor(Color.parseColor("#ff999999"))}
            3 -> {
                txSize1.setTextColor(Color.parseColor("#ff999999"))
                txSize2.setTextColor(Color.parseColor("#ff999999"))
                txSize3.setTextColor(Color.parseColor("#F18200"))
                txSize4.setTextColor(Color.parseColor("#ff999999"))
            }
            4 -> {
                txSize1.setTextColor(Color.parseColor("#ff999999"))
                txSize2.setTextColor(Color.parseColor("#ff999999"))
                txSize3.setTextColor(Color.parseColor("#ff999999"))
                txSize4.setTextColor(Color.parseColor("#F18200"))
            }
        }

        // themetype 1 to 3 shows only the matching iv_themeN icon. Any other value leaves the
        // visibility the layout gives them.
        when(settings!!.themetype) {
            1 -> {
                ivTheme1.visibility = View.VISIBLE
                ivTheme2.visibility = View.GONE
                ivTheme3.visibility = View.GONE
            }

            2 -> {
                ivTheme1.visibility = View.GONE
                ivTheme2.visibility = View.VISIBLE
                ivTheme3.visibility = View.GONE
            }

            3 -> {
                ivTheme1.visibility = View.GONE
                ivTheme2.visibility = View.GONE
                ivTheme3.visibility = View.VISIBLE
            }

        }

        // These are plain click listeners, so the callback learns only that a switch was tapped,
        // not its new checked state; the switch toggles itself.
        scChange.setOnClickListener { onNextQuestionClick(it) }
        scPlay.setOnClickListener { onPlayClick(it) }
        scFlection.setOnClickListener { onEjectClick(it) }

        // Each label gets all four views so that its handler can repaint the whole group in one
        // step.
        txSize1.setOnClickListener { onFontSize1Click(txSize1, txSize2, txSize3, txSize4, it) }
        txSize2.setOnClickListener { onFontSize2Click(txSize1, txSize2, txSize3, txSize4, it) }
        txSize3.setOnClickListener { onFontSize3Click(txSize1, txSize2, txSize3, txSize4, it) }
        txSize4.setOnClickListener { onFontSize4Click(txSize1, txSize2, txSize3, txSize4, it) }

        theme3.setOnClickListener { onTheme3Click(ivTheme1, ivTheme2, ivTheme3, it) }
        theme2.setOnClickListener { onTheme2Click(ivTheme1, ivTheme2, ivTheme3, it) }
        theme1.setOnClickListener { onTheme1Click(ivTheme1, ivTheme2, ivTheme3, it) }
        return rootView
    }

    /**
     * Reports the tap only; neither this method nor the callback reads the switch's new state.
     */
    fun onNextQuestionClick(view: View) {
        listener?.onNextQuestion()
    }

    fun onPlayClick(view: View) {
        listener?.onPlay()
    }

    fun onEjectClick(view: View) {
        listener?.onEject()
    }

    /**
     * Notifies first and then repaints. The other three font handlers follow the same pattern and
     * differ only in which label gets #F18200 and which callback fires. The repaint keeps the
     * labels in line with the tap even though settings.fontsize is left unchanged.
     */
    fun onFontSize1Click(txSize1: TextView, txSize2: TextView, txSize3: TextView, txSize4: TextView, view: View) {
        listener?.onFontSize1()
        txSize1.setTextColor(Color.parseColor("#F18200"))
        txSize2.setTextColor(Color.parseColor("#ff999999"))
        txSize3.setTextColor(Color.parseColor("#ff999999"))
        txSize4.setTextColor(Color.parseColor("#ff999999"))
    }

    fun onFontSize2Click(txSize1: TextView, txSize2: TextView, txSize3: TextView, txSize4: TextView, view: View) {
        listener?.onFontSize2()
        txSize1.setTextColor(Color.parseColor("#ff999999"))
        txSize2.setTextColor(Color.parseColor("#F18200"))
        txSize3.setTextColor(Color.parseColor("#ff999999"))
        txSize4.setTextColor(Color.parseColor("#ff999999"))
    }

    fun onFontSize3Click(txSize1: TextView, txSize2: TextView, txSize3: TextView, txSize4: TextView, view: View) {
        listener?.onFontSize3()
        txSize1.setTextColor(Color.parseColor("#ff999999"))
        txSize2.setTextColor(Color.parseColor("#ff999999"))
        txSize3.setTextColor(Color.parseColor("#F18200"))
        txSize4.setTextColor(Color.parseColor("#ff999999"))
    }

    fun onFontSize4Click(txSize1: TextView, txSize2: TextView, txSize3: TextView, txSize4: TextView, view: View) {
        listener?.onFontSize4()
        txSize1.setTextColor(Color.parseColor("#ff999999"))
        txSize2.setTextColor(Color.parseColor("#ff999999"))
        txSize3.setTextColor(Color.parseColor("#ff999999"))
        txSize4.setTextColor(Color.parseColor("#F18200"))
    }

    /**
     * Follows the same pattern as the font handlers: notify, then show only iv_theme3. The icons
     * are the only selection marker, so exactly one stays VISIBLE after any theme tap.
     */
    fun onTheme3Click(ivTheme1: ImageView, ivTheme2: ImageView, ivTheme3: ImageView, view: View) {
        listener?.onTheme3()
        ivTheme1.visibility = View.GONE
        ivTheme2.visibility = View.GONE
        ivTheme3.visibility = View.VISIBLE
    }

    fun onTheme2Click(ivTheme1: ImageView, ivTheme2: ImageView, ivTheme3: ImageView, view: View) {
        listener?.onTheme2()
        ivTheme1.visibility = View.GONE
        ivTheme2.visibility = View.VISIBLE
        ivTheme3.visibility = View.GONE
    }

    fun onTheme1Click(ivTheme1: ImageView, ivTheme2: ImageView, ivTheme3: ImageView, view: View) {
        listener?.onTheme1()
        ivTheme1.visibility = View.VISIBLE
        ivTheme2.visibility = View.GONE
        ivTheme3.visibility = View.GONE
    }
}
