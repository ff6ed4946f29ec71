/*
 * Shows a non-cancelable centered dialog for a question, with a hint text, an image or animation,
 * and optional audio, all sized by the fontsize setting. Audio starts as soon as the content view
 * is built if a URL was given. The single AudioPlayer is stopped before each new play and again on
 * dismiss, so playback stops when the dialog closes. The image comes from knackImgUrl when it is
 * set, and otherwise from questionImgUrl according to mediaType.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.model.TikuSettingInfo
import api.ImageLoader
import audio.AudioPlayer

class MockKnackDialog(
    context: Context?,
    var questionImgUrl: String,
    var mediaType: Int,
    var knackImgUrl: String,
    var knackText: String,
    var knackAudioUrl: String,
    var tikuSettingInfo: TikuSettingInfo?
) : BaseCenterDialog(context) {

    val audioPlayer = AudioPlayer()
    override fun createContentView(): View {

        // An empty URL skips playback here, and the play button also returns early on an empty
        // URL, so such a dialog stays silent.
        if (knackAudioUrl.isNotEmpty()) playAudio(knackAudioUrl)

        val view = layoutInflater.inflate(R.layout.U1, null)
        val knackImgView = view.findViewById<ImageView>(R.id.D9)
        val titleView = view.findViewById<TextView>(R.id.Bz)

        val textView = view.findViewById<TextView>(R.id.fy)

        textView.text=knackText

        if (knackImgUrl.isEmpty()) {
            // With no hint image, mediaType decides how questionImgUrl is shown: 0 leaves the view
            // empty, 1 loads a still image, and any other value loads it as a GIF.
            when (mediaType) {
                0 -> {
                }
                1 -> ImageLoader.loadImage(knackImgView, questionImgUrl)
                else -> ImageLoader.loadGif(knackImgView, questionImgUrl)
            }
        } else {
            // A URL ending in "gif" is loaded as an animation, any other through loadImage.
            if (knackImgUrl.endsWith("gif")) ImageLoader.loadGif(
                knackImgView, knackImgUrl
            ) else ImageLoader.loadImage(knackImgView, knackImgUrl)
        }

        view.findViewById<ImageView>(R.id.c9).setOnClickListener { v: View ->
            onCloseClick(this, v)
        }
        val doneView = view.findViewById<BackgroundTextView>(R.id.jx)

        doneView.setOnClickListener { v: View ->
            onDoneClick(this, v)
        }

        val playView = view.findViewById<BackgroundTextView>(R.id.cx)
        playView.setOnClickListener { v: View ->
            onPlayClick(this, v)
        }

        // A null setting or a fontsize outside 1 to 4 keeps the layout's own sizes. Otherwise the
        // body text and both buttons share one size and the title is larger; for example, fontsize
        // 3 gives 18sp text and a 24sp title.
        tikuSettingInfo?.apply {

            when(fontsize){
                1->{
                    textView.textSize=14f
                    doneView.textSize=14f
                    playView.textSize=14f
                    titleView.textSize=16f
                }
                2->{
                    textView.textSize=16f
                    doneView.textSize=16f
                    playView.textSize=16f
                    titleView.textSize=20f
                }
                3->{
                    textView.textSize=18f
                    doneView.textSize=18f
                    playView.textSize=18f
                    titleView.textSize=24f
                }
                4->{
                    textView.textSize=20f
                    doneView.textSize=20f
                    playView.textSize=20f
                    titleView.textSize=26f
                }
            }

        }
        return view
    }


    /**
     * Stops whatever the shared player is doing before starting audioUrl, so each call starts
     * playback afresh.
     */
    fun playAudio(audioUrl: String) {
        audioPlayer?.run {
            stop()
        }
        audioPlayer.play(audioUrl)
    }


    /**
     * The player is stopped after the window closes, so every way of closing the dialog, by a
     * button or from code, ends the audio.
     */
    override fun dismiss() {
        super.dismiss()
        audioPlayer?.run {
            this@MockKnackDialog.audioPlayer.stop()
        }
    }

    companion object {
        fun create(
            context: Context?,
            questionImgUrl: String,
            mediaType: Int,
            knackImgUrl: String,
            knackText: String,
            knackAudioUrl: String,
            tikuSettingInfo: TikuSettingInfo?=null
        ) = MockKnackDialog(
            context,
            questionImgUrl,
            mediaType,
            knackImgUrl,
            knackText,
            knackAudioUrl,
            tikuSettingInfo
        ).apply {
            // Not cancelable, so the back key and taps outside do nothing; the close and done
            // buttons are the ways to leave.
            setCancelable(false)
            show()
        }

        private fun onCloseClick(dialog: MockKnackDialog, view: View) {

            dialog.dismiss()
            dialog.audioPlayer?.run {
                stop()
            }


        }

        private fun onDoneClick(dialog: MockKnackDialog, view: View) {
            dialog.dismiss()
            dialog.audioPlayer?.run {
                stop()
            }
        }


        private fun onPlayClick(dialog: MockKnackDialog, view: View) {
            if (dialog.knackAudioUrl.isEmpty()) {
                return
            }
            dialog.playAudio(dialog.knackAudioUrl)
        }
    }
}
