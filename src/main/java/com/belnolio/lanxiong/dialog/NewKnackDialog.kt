/*
 * Shows a non-cancelable centered dialog for one MockBackTextInfo. It plays the knack audio, shows
 * the text with blinking keywords and loads an image. It then shows either a cost button or a
 * confirm button with a remaining-count label, depending on the user's VIP flags.
 * createContentView does this in order: it reads the stored free_times JSON list from MMKV, starts
 * the audio, builds the views and sizes the text from tikuSettingInfo.fontsize. The AudioPlayer
 * and Handler are shared between the view code and dismiss, which stops playback and removes the
 * pending callbacks that keep the 500 ms blink running.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.gson.reflect.TypeToken

import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundLinearLayout
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.google.gson.Gson
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.model.FreeTimesInfo
import com.belnolio.lanxiong.model.MockBackTextInfo
import com.belnolio.lanxiong.model.TikuSettingInfo

import app.user.UserManager

import toast.getMMKV

import org.greenrobot.eventbus.EventBus

import api.DataHolders
import api.ImageLoader

import audio.AudioPlayer

/**
 * tikuSettingInfo may be null, and then text sizes stay as the layout sets them. backTextInfo sits
 * in a nullable field but is dereferenced with !! everywhere.
 */
class NewKnackDialog(context: Context?,
                     var tikuSettingInfo: TikuSettingInfo?,
                     backtextinfo: MockBackTextInfo
) :
    BaseCenterDialog(context) {

    companion object {
        /**
         * tikuSettingInfo:  当前的试卷设置
         */
        fun show(context: Context?, tikuSettingInfo: TikuSettingInfo? = null, backtextinfo: MockBackTextInfo): NewKnackDialog {
            val newKnackDialog = NewKnackDialog(context, tikuSettingInfo, backtextinfo)
            // The back key cannot close this dialog. It ends only through dismiss, which the
            // cancel image, tvCost and tvConfirm call.
            newKnackDialog.setCancelable(false)
            newKnackDialog.show()
            return newKnackDialog
        }
    }

    var backTextInfo: MockBackTextInfo? = backtextinfo
    val player: AudioPlayer = AudioPlayer()
    /**
     * A Handler built with no argument binds to the looper of the creating thread. The blink
     * Runnable reposts itself here, and dismiss clears it.
     */
    val handler = Handler()
    /**
     * Sets the blink phase: false paints keywords red, true paints them grey, and each run flips
     * it, so the first frame is red.
     */
    var isOpen = false
    var isClosed = false
    /**
     * Filled from the MMKV key free_times. Its size is subtracted from 10 to give the number shown
     * in tvFreeTimes.
     */
    var freeTimes = ArrayList<FreeTimesInfo>()
    override fun createContentView(): View {
        val str = getMMKV()?.decodeString("free_times", "")!!
        val gson = Gson()
        try {
            // The anonymous TypeToken subclass keeps the generic ArrayList<FreeTimesInfo> type, so
            // Gson builds FreeTimesInfo elements. If a NullPointerException is caught, freeTimes
            // stays the empty list it started as.
            freeTimes = gson.fromJson(str, object : TypeToken<ArrayList<FreeTimesInfo>>() {}.type)
        } catch (e: NullPointerException) {
        }
        // Audio starts before the layout is inflated, as soon as the base dialog asks for the
        // content view.
        if (backTextInfo!!.knackAudioUrl.isNullOrEmpty().not()){
            playAudio(backTextInfo!!.knackAudioUrl)
        }

        val view = layoutInflater.inflate(R.layout.dialog_new_knack, null)
        val imgPhoto = view.findViewById<ImageView>(R.id.img_photo)
        val tvKnackTitle = view.findViewById<TextView>(R.id.iTvKnackTitle)
        val tvKnackText = view.findViewById<TextView>(R.id.iTvKnackText)
        val llFreeTimes = view.findViewById<BackgroundLinearLayout>(R.id.ll_free_times)
        val tvFreeTimes = view.findViewById<TextView>(R.id.tvFreeTimes)

        if (backTextInfo!!.knackTextKeyword.isNullOrEmpty().not()) {
            // Blink the keywords by toggling their color every 500 ms
            object : Runnable {
                override fun run() {
                    val highlightColor = if (isOpen) {
                        Color.GRAY
                    } else {
                        Color.RED
                    }
                    val keywords = backTextInfo!!.knackTextKeyword
                    val spannableString = SpannableString(backTextInfo!!.knackText)
                    // Each run rebuilds the span from plain knackText and colors only the first
                    // match of each keyword separated by '|'. For example, keywords "A|B" on text
                    // "xAyB" color ranges 1..2 and 3..4. A keyword that is not found (indexOf
                    // gives -1) is skipped.
                    keywords.split("|").forEach { keyword ->
                        val start = spannableString.indexOf(keyword)
                        if (start != -1) {
                            val end = start + keyword.length
                            val colorSpan = ForegroundColorSpan(highlightColor)
                            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }

                    isOpen = !isOpen
                    tvKnackText.text = spannableString
                    // Reposting from inside run keeps the blink going with no end condition of its
                    // own; only handler.removeCallbacksAndMessages in dismiss stops it.
                    handler.postDelayed(this, 500)
                }
            }.run()
        } else {
            tvKnackText.text = backTextInfo!!.knackText
        }

        // knackImgUrl wins when it is present. Otherwise mediaType decides how questionImgUrl
        // loads: 0 loads nothing, 1 uses placeholders, and any other value loads without them.
        if (backTextInfo!!.knackImgUrl.isNullOrEmpty()) {
            when (backTextInfo!!.mediaType) {
                0 -> {
                }
                1 -> {
                    ImageLoader.loadUrlWithPlaceholders(imgPhoto, backTextInfo!!.questionImgUrl)
                }
                else -> {
                    ImageLoader.loadUrlSimple(imgPhoto, backTextInfo!!.questionImgUrl)
                }
            }
        } else {
            // A knackImgUrl ending in gif goes through loadUrlSimple; any other URL goes through
            // loadUrlWithPlaceholders.
            if (backTextInfo!!.knackImgUrl.endsWith("gif")){
                ImageLoader.loadUrlSimple(imgPhoto, backTextInfo!!.knackImgUrl)
            }
            else{
                ImageLoader.loadUrlWithPlaceholders(imgPhoto, backTextInfo!!.knackImgUrl)
            }
        }

        view.findViewById<ImageView>(R.id.iImgCancel).setOnClickListener {
            this@NewKnackDialog.dismiss()
            player.stop()
        }
        val tvCost = view.findViewById<BackgroundTextView>(R.id.tvCost)
        val tvConfirm = view.findViewById<BackgroundTextView>(R.id.tvConfirm)
        val loginInfo = UserManager.getUserInfo()
        // Either foreverVipFlag or k1k4VipFlag shows only tvCost. With neither flag, tvConfirm and
        // the free-times row appear, and tvFreeTimes shows 10 minus the stored entries: 3 entries
        // show 7, and since nothing clamps it, 12 entries show -2.
        if (loginInfo.foreverVipFlag) {
            tvCost.visibility = View.VISIBLE
            tvConfirm.visibility = View.GONE
            llFreeTimes.visibility = View.GONE
        } else {
            if (loginInfo.k1k4VipFlag) {
                tvCost.visibility = View.VISIBLE
                tvConfirm.visibility = View.GONE
                llFreeTimes.visibility = View.GONE
            } else {
                tvCost.visibility = View.GONE
                tvConfirm.visibility = View.VISIBLE
                llFreeTimes.visibility = View.VISIBLE
                tvFreeTimes.text = 10.minus(freeTimes.size).toString()
            }
        }

        tvCost.setOnClickListener {

            this@NewKnackDialog.dismiss()
            player.stop()
        }

        tvConfirm.setOnClickListener {
            // Only this button posts KnackConfirmEvent to the default EventBus; the cancel image
            // and tvCost close the dialog without notifying anyone.
            EventBus.getDefault().post(DataHolders.KnackConfirmEvent())
            this@NewKnackDialog.dismiss()
            player.stop()
        }

        val tvListen = view.findViewById<BackgroundTextView>(R.id.tvListen)
        // Replays the clip from the start, because playAudio stops the player first. A null or
        // empty knackAudioUrl makes the tap do nothing.
        tvListen.setOnClickListener {
            val url = backTextInfo!!.knackAudioUrl
            if (url.isNullOrEmpty()) {
                return@setOnClickListener
            }
            playAudio(backTextInfo!!.knackAudioUrl)
        }

        // Fontsize 1 to 4 sets the body text, cost and listen buttons to 16, 18, 20 or 22 sp and
        // the title to 18, 22, 26 or 28 sp. Any other value keeps the layout sizes.
        if (tikuSettingInfo != null) {
            when (tikuSettingInfo!!.fontsize) {
                1 -> {
                    tvKnackText.setTextSize(16f)
                    tvCost.setTextSize(16f)
                    tvListen.setTextSize(16f)
                    tvKnackTitle.setTextSize(18f)
                }
                2 -> {
                    tvKnackText.setTextSize(18f)
                    tvCost.setTextSize(18f)
                    tvListen.setTextSize(18f)
                    tvKnackTitle.setTextSize(22f)
                }
                3 -> {
                    tvKnackText.setTextSize(20f)
                    tvCost.setTextSize(20f)
                    tvListen.setTextSize(20f)
                    tvKnackTitle.setTextSize(26f)
                }
                4 -> {
                    tvKnackText.setTextSize(22f)
                    tvCost.setTextSize(22f)
                    tvListen.setTextSize(22f)
                    tvKnackTitle.setTextSize(28f)
                }
            }
        }

        return view
    }

    /**
     * Stops whatever is playing before starting path, so this single shared player never overlaps
     * two clips.
     */
    fun playAudio(path: String?) {
        player.stop()
        player.play(path)
    }

    /**
     * Overridden so every close path also stops audio and removes all Handler callbacks (a null
     * token matches all of them). Without it, the blink Runnable would keep reposting and updating
     * the text after the dialog is gone.
     */
    override fun dismiss() {
        super.dismiss()
        player.stop()
        handler.removeCallbacksAndMessages(null)
    }
}
