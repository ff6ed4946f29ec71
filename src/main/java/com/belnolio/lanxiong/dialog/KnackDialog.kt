/*
 * Shows a tip dialog for a question. It plays the tip's audio, shows the tip text with keywords
 * blinking between red and gray, and loads an image or GIF. It also picks which buttons to show
 * from the user's VIP flags. For non-VIP users it counts remaining free uses from a stored JSON
 * list. One AudioPlayer and one Handler are shared by the whole dialog, and dismiss stops both so
 * no sound or blink loop outlives the dialog.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import api.DataHolders
import api.ImageLoader
import audio.AudioPlayer
import com.google.gson.reflect.TypeToken
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.android.baselib.ui.widget.conner.BackgroundLinearLayout
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.google.gson.Gson
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.model.BackTextInfo
import com.belnolio.lanxiong.model.FreeTimesInfo
import com.belnolio.lanxiong.model.TikuSettingInfo
import org.greenrobot.eventbus.EventBus
import toast.getMMKV
import app.user.UserManager

class KnackDialog(
    context: Context?,
    tikuSettingInfo: TikuSettingInfo?,
    backtextinfo: BackTextInfo
) : BaseCenterDialog(context) {

    var backTextInfo: BackTextInfo? = null
    var tikuSetting: TikuSettingInfo? = null

    /**
     * Auto-play and the voice button share this player. playAudio stops it before each new play so
     * clips never overlap.
     */
    val audioPlayer = AudioPlayer()
    /**
     * Built without a looper argument, so it posts to the looper of the thread that constructs the
     * dialog. Only the keyword blink loop uses it.
     */
    val handler = Handler()
    var freeTimes = arrayListOf<FreeTimesInfo>()

    init {
        this.backTextInfo = backtextinfo
        this.tikuSetting = tikuSettingInfo
    }

    override fun createContentView(): View {
        val decodeString = getMMKV()?.decodeString("free_times", "")!!
        try {
            freeTimes = Gson().fromJson(decodeString, object : TypeToken<ArrayList<FreeTimesInfo>>() {}.type)
        } catch (e: NullPointerException) {
            // 没有记录时解析结果为 null，保留空列表
        }


        // Audio starts as soon as the view is built whenever a tip audio URL is present.
        if (!backTextInfo!!.knackAudioUrl.isNullOrEmpty()){
            playAudio(backTextInfo?.knackAudioUrl)
        }


        val root: View = layoutInflater.inflate(R.layout.O1, null)
        val imageView: ImageView = root.findViewById(R.id.D9)
        val coutent: TextView = root.findViewById(R.id.Bz)
        val factor: TextView = root.findViewById(R.id.fy)
        val lock: BackgroundLinearLayout = root.findViewById(R.id.up)
        val freeText: TextView = root.findViewById(R.id.Dy)
        if (backTextInfo?.knackTextKeyword?.isNotEmpty() == true){
            // The runnable is run once at once and then reposts itself every 500 ms, swapping
            // keywords between red and gray on each tick; it is removed from the handler on dismiss.
            handler.run {
                object : Runnable {
                    override fun run() {
                        // 高亮颜色，在灰色和红色之间交替
                        val color = if (highlighted) Color.GRAY else Color.RED
                        // 创建 SpannableString 对象，并将字符串内容设置为 backtextInfo.knackText
                        val spannableString = SpannableString(backTextInfo?.knackText)
                        // 对每个匹配的关键词设置颜色
                        for (str in backTextInfo?.knackTextKeyword?.split("|")!!) {
                            // 找到关键词在字符串中的起始和结束位置
                            val start = spannableString.indexOf(str)
                            // indexOf finds only the first match, so a keyword that repeats in the
                            // text is colored once. A keyword that is absent from the text is
                            // skipped.
                            if (start != -1) {
                                val end = start + str.length
                                // 设置 ForegroundColorSpan
                                spannableString.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                        // 更新 TextView 显示
                        highlighted = !highlighted
                        // highlighted starts false, so the first run paints the keywords red, the
                        // next run gray, and so on every 500 ms.
                        factor.setText(spannableString)
                        // 每 500 毫秒切换一次高亮颜色
                        handler.postDelayed(this, 500)
                    }
                }.run()
            }
        }else{
            // With no keywords the text is set once, with no spans and no handler loop.
            factor.setText(backTextInfo?.knackText)
        }

        // A non-empty tip image takes priority. Otherwise mediaType picks how to show the question
        // image: 0 shows nothing, 1 loads it as a still image, and any other value loads it as a
        // GIF.
        if (backTextInfo?.knackImgUrl==null || backTextInfo?.knackImgUrl?.isEmpty() == true){
            if (backTextInfo?.mediaType != 0){
                if (backTextInfo?.mediaType == 1){
                    ImageLoader.loadImage(imageView, backTextInfo?.questionImgUrl)
                }else{
                    ImageLoader.loadGif(imageView, backTextInfo?.questionImgUrl)
                }
            }
        }else{
            // This is a plain suffix match, so a URL such as a.gif goes to loadGif and everything
            // else goes to loadImage.
            if (backTextInfo?.knackImgUrl?.endsWith("gif") == true){
                ImageLoader.loadGif(imageView, backTextInfo?.knackImgUrl)
            }else{
                ImageLoader.loadImage(imageView, backTextInfo?.knackImgUrl)
            }
        }
        root.findViewById<ImageView>(R.id.c9).setOnClickListener {
            onCloseClick(it)
        }
        val unlockBtn = root.findViewById<BackgroundTextView>(R.id.jx)
        val free = root.findViewById<BackgroundTextView>(R.id.Ky)
        // Either VIP flag gives the same layout: unlockBtn is shown, and the free button and lock
        // are hidden. Non-VIP users see ten minus the stored free_times records, so 3 records show
        // 7.
        if (UserManager.getUserInfo().foreverVipFlag){
            unlockBtn.visibility = View.VISIBLE
            free.visibility = View.GONE
            lock.visibility = View.GONE
        }else if (UserManager.getUserInfo().k1k4VipFlag){
            unlockBtn.visibility = View.VISIBLE
            free.visibility = View.GONE
            lock.visibility = View.GONE
        }else{
            unlockBtn.visibility = View.GONE
            free.visibility = View.VISIBLE
            lock.visibility = View.VISIBLE
            freeText.text = (10-freeTimes.size).toString()
        }
        // unlockBtn only closes the dialog and stops audio through onStopClick, whereas the free
        // button posts an unlock event.
        unlockBtn.setOnClickListener {
            onStopClick(it)
        }
        free.setOnClickListener {
            onUnlockClick(it)
        }

        val voice = root.findViewById<BackgroundTextView>(R.id.cx)
        voice.setOnClickListener {
            onPlayAudioClick(it)
        }
        // Levels 1 to 4 set factor, unlockBtn and voice to 16, 18, 20 or 22 sp, and set coutent to
        // 18, 22, 26 or 28 sp. Any other level, or a null setting, keeps the layout's sizes. The
        // free button is never resized.
        if (tikuSetting != null){
            when (tikuSetting?.fontsize) {
                1 -> {
                    factor.textSize = 16f
                    unlockBtn.textSize = 16f
                    voice.textSize = 16f
                    coutent.textSize = 18f
                }
                2 -> {
                    factor.textSize = 18f
                    unlockBtn.textSize = 18f
                    voice.textSize = 18f
                    coutent.textSize = 22f
                }
                3 -> {
                    factor.textSize = 20f
                    unlockBtn.textSize = 20f
                    voice.textSize = 20f
                    coutent.textSize = 26f
                }
                4 -> {
                    factor.textSize = 22f
                    unlockBtn.textSize = 22f
                    voice.textSize = 22f
                    coutent.textSize = 28f
                }
            }
        }
        return root
    }

    private fun onCloseClick(view: View) {
        dismiss()
        audioPlayer.stop()
    }

    private fun onStopClick(view: View) {
        dismiss()
        audioPlayer.stop()

    }

    /**
     * Posts UnlockEvent on the default EventBus before closing, so subscribers to that event
     * handle the unlock.
     */
    private fun onUnlockClick(view: View) {
        EventBus.getDefault().post(DataHolders.UnlockEvent())
        dismiss()
        audioPlayer.stop()
    }

    /**
     * Restarts the tip audio through playAudio. When there is no audio URL the click does nothing.
     */
    private fun onPlayAudioClick(view: View) {
        if (backTextInfo!!.knackAudioUrl.isNullOrEmpty()) return
        playAudio(backTextInfo?.knackAudioUrl)
    }
    /**
     * Removing every callback and message ends the 500 ms blink loop, which would otherwise keep
     * reposting itself and updating factor after the dialog closes.
     */
    override fun dismiss() {
        super.dismiss()
        audioPlayer.stop()
        handler.removeCallbacksAndMessages(null)
    }

    private fun playAudio(url: String?) {
        audioPlayer?.stop()
        audioPlayer.play(url)
    }

    var highlighted = false // 标志位，标记当前状态
    companion object {
        fun show(context: Context?,tikuSettingInfo: TikuSettingInfo? = null,backtextinfo: BackTextInfo): KnackDialog{
            val dialog = KnackDialog(context,tikuSettingInfo,backtextinfo)
            dialog.setCancelable(true)
            dialog.show()
            return dialog
        }
    }

}
