/*
 * Shows one quiz question, takes the user's answer, and records whether it was right or wrong.
 * onCreate registers with EventBus and parses the question and settings from the arguments that
 * newInstance wrote as JSON. initView then builds the option list and adapter, fills every view,
 * and restores one of three states: answered, reveal-all, or unanswered. bindListeners wires the
 * taps for answering, collecting, audio, the image and the roast page. Each option index maps to
 * one bit value (16, 32, 64, 128), and the sum is compared with backTextInfo.answer.
 * saveRightAnswer or saveWrongAnswer then writes MMKV state and posts EventBus events, while
 * subscriber methods let the host change settings, toggle answer reveal, clear progress or stop
 * audio.
 */
package com.belnolio.lanxiong.ui.fragment.home

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.baselib.ui.base.BindingFragment
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.welneza.libflextags.view.FlexTags
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.adapter.BsnkExerclsesDetailsAdapter
import com.belnolio.lanxiong.adapter.base.Adapter
import com.belnolio.lanxiong.databinding.FragmentBsnkexerclsesdetailsBinding
import com.belnolio.lanxiong.dialog.CheckPhotoDialog
import com.belnolio.lanxiong.dialog.KnackDialog
import com.belnolio.lanxiong.model.BackTextInfo
import com.belnolio.lanxiong.model.ExistTopicStateInfo
import com.belnolio.lanxiong.model.FlexInfo
import com.belnolio.lanxiong.model.ItemAoptionInfo
import com.belnolio.lanxiong.model.RecordInfo
import com.belnolio.lanxiong.model.TikuSettingInfo
import com.belnolio.lanxiong.ui.activity.home.RoastActivity
import com.belnolio.lanxiong.viewmodel.home.ExamQuestionsViewModel
import listener.SingleClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uiutil.Logger
import toast.ToastUtil
import api.AppHelper
import api.DataHolders
import api.ImageLoader
import api.JsonUtil
import audio.AudioPlayer
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The view model supplies the collect, uncollect and submitAnswer calls, each reporting through a
 * Boolean callback. binding and mmkv are inherited members used throughout, so every handler
 * assumes the view binding is still alive when it runs.
 */
class SimplifyDetailsFragment: BindingFragment<ExamQuestionsViewModel<SimplifyDetailsFragment>, FragmentBsnkexerclsesdetailsBinding>() {

    /**
     * Set only in onCreate from the "data" argument, and dereferenced with !! almost everywhere,
     * so that argument is required before initView, the listeners or any event handler run. Its
     * isSelected, answerYou, position and positionNo fields are written here as answer state and
     * are sent back to the host inside BackTextPositionHolder.
     */
    var backTextInfo: BackTextInfo? = null  // 通过arguments传入的题目数据

    /**
     * Read from the arguments in onCreate and replaced by onTikuSettingEvent. fontsize, themetype
     * and isPlay are read from it with !!, so it must be present whenever a question is answered
     * or styled.
     */
    var tikuSettingInfo: TikuSettingInfo? = null          // 题库设置信息

    /**
     * Created in initView. bindListeners and every event handler use it with !!, so they depend on
     * initView having run first.
     */
    var adapter: BsnkExerclsesDetailsAdapter? = null     // 适配器

    /**
     * Holds one entry per non-empty option text, in option1 to option4 order. The list index, not
     * the option number, therefore decides the bit value: if option1 were empty, option2 would sit
     * at index 0 and answer as 16.
     */
    var options: ArrayList<ItemAoptionInfo> = ArrayList()    // 选项集合

    /**
     * The number printed before the question text. The host receives position - 1 in
     * BackTextPositionHolder, so question 5 is posted as 4. onCreate overwrites the default with
     * the argument, or with 0 when the argument is absent.
     */
    var position: Int = 1     // 当前题所在position

    /**
     * carType and course are loaded from MMKV in initView with default 1. Both are appended to
     * every MMKV key and passed to every server call, so each combination keeps separate progress
     * and counters.
     */
    var carType: Int = 1      // 车型类型

    var course: Int = 1       // 科目类型

    /**
     * Indexes of the currently ticked options in a multiple-choice question, kept in step with
     * answerBits: each tap adds or removes the index and its bit together. The list size decides
     * whether confirm is enabled, and on confirm the ticked indexes missing from correctPositions
     * become the wrong positions.
     */
    var selectedPositions = ArrayList<Int>()        // 选中过的position集合

    /**
     * Reassigned from MMKV at the start of both save methods, so its in-memory content only
     * matters when that parse fails.
     */
    var existTopicStates: ArrayList<ExistTopicStateInfo> = ArrayList()   // 保存做过的题集合

    /**
     * Comes from the "iskandan" argument. initView consults it only when the question is not yet
     * answered, to choose between reveal mode and a clean unanswered state.
     */
    var kandan: Boolean = false                // 为true时直接显示答案

    /**
     * Kept so that onPause and onDestroy can stop the dialog's own player as well as the question
     * player.
     */
    var knackDialog: KnackDialog? = null        // 知识回看Dialog

    /**
     * The single player for question audio. Each new playback calls stop first, so at most one
     * question clip plays at a time.
     */
    var audioPlayer: AudioPlayer = AudioPlayer()    // 播放器对象

    /**
     * 音频播放状态 状态。点击一次时播放音频，再次点击暂停播放
     */
    var audioPlaying = false

    /**
     * 多选题已选选项的位标记之和
     */
    var answerBits = 0

    /**
     * 多选题是否可提交
     */
    var multiSelectFinished = false

    /**
     * 存储答对题数
     */
    var trueNumber = 0

    /**
     * 存储答错题数
     */
    var wrongNumber = 0

    /**
     * 接收题库设置信息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTikuSettingEvent(tikusetting: DataHolders.TikuSettingHolder) {
        // Expects the adapter built in initView. The adapter receives the new settings and redraws
        // before the fragment's own text views are resized and recolored.
        tikuSettingInfo = tikusetting.tikuSetting
        adapter!!.settingInfo = tikusetting.tikuSetting
        adapter!!.notifyDataSetChanged()
        // Same size table as the end of initView. fontsize 3, for example, sets the question text
        // to 24, most body text and the confirm button to 20, and the type label and roast button
        // to 16. A value outside 1 to 4 leaves every size unchanged.
        when (tikuSettingInfo!!.fontsize) {
            1 -> {
                binding.typeText.textSize = 12f
                binding.contentText.textSize = 16f
                binding.jjqText.textSize = 14f
                binding.dutiText.textSize = 14f
                binding.collectText.textSize = 14f
                binding.confirmButton.textSize = 16f
                binding.danaText.textSize = 16f
                binding.answerText.textSize = 16f
                binding.nixuanzeText.textSize = 16f
                binding.chosenAnswerText.textSize = 16f
                binding.sujijqText.textSize = 16f
                binding.knackExplainTitleText.textSize = 16f
                binding.tucaoText.textSize = 12f
                binding.knackText.textSize = 16f
                binding.knackExplainText.textSize = 16f
                binding.gfjsText.textSize = 16f
                binding.officialExplText.textSize = 16f
            }
            2 -> {
                binding.typeText.textSize = 14f
                binding.contentText.textSize = 20f
                binding.jjqText.textSize = 16f
                binding.dutiText.textSize = 16f
                binding.collectText.textSize = 16f
                binding.confirmButton.textSize = 18f
                binding.danaText.textSize = 18f
                binding.answerText.textSize = 18f
                binding.nixuanzeText.textSize = 18f
                binding.chosenAnswerText.textSize = 18f
                binding.sujijqText.textSize = 18f
                binding.knackExplainTitleText.textSize = 18f
                binding.tucaoText.textSize = 14f
                binding.knackText.textSize = 18f
                binding.knackExplainText.textSize = 18f
                binding.gfjsText.textSize = 18f
                binding.officialExplText.textSize = 18f
            }
            3 -> {
                binding.typeText.textSize = 16f
                binding.contentText.textSize = 24f
                binding.jjqText.textSize = 18f
                binding.dutiText.textSize = 18f
                binding.collectText.textSize = 18f
                binding.confirmButton.textSize = 20f
                binding.danaText.textSize = 20f
                binding.answerText.textSize = 20f
                binding.nixuanzeText.textSize = 20f
                binding.chosenAnswerText.textSize = 20f
                binding.sujijqText.textSize = 20f
                binding.knackExplainTitleText.textSize = 20f
                binding.tucaoText.textSize = 16f
                binding.knackText.textSize = 20f
                binding.knackExplainText.textSize = 20f
                binding.gfjsText.textSize = 20f
                binding.officialExplText.textSize = 20f
            }
            4 -> {
                binding.typeText.textSize = 18f
                binding.contentText.textSize = 26f
                binding.jjqText.textSize = 20f
                binding.dutiText.textSize = 20f
                binding.collectText.textSize = 20f
                binding.confirmButton.textSize = 22f
                binding.danaText.textSize = 22f
                binding.answerText.textSize = 22f
                binding.nixuanzeText.textSize = 22f
                binding.chosenAnswerText.textSize = 22f
                binding.sujijqText.textSize = 22f
                binding.knackExplainTitleText.textSize = 22f
                binding.tucaoText.textSize = 18f
                binding.knackText.textSize = 22f
                binding.knackExplainText.textSize = 22f
                binding.gfjsText.textSize = 22f
                binding.officialExplText.textSize = 22f
            }
        }
        // 根据主题类型应用不同的颜色配置
        when (tikusetting.tikuSetting!!.themetype) {
            1 -> {
                // 浅色主题
                binding.contentText.setTextColor(android.graphics.Color.parseColor("#ff333333"))
                binding.collectText.setTextColor(android.graphics.Color.parseColor("#ff333333"))
                binding.dividerOne.setBackgroundColor(android.graphics.Color.parseColor("#F6F6F6"))
                binding.danaText.setTextColor(android.graphics.Color.parseColor("#ff333333"))
                binding.nixuanzeText.setTextColor(android.graphics.Color.parseColor("#ff333333"))
                binding.dividerTwo.setBackgroundColor(android.graphics.Color.parseColor("#F6F6F6"))
                binding.sujijqText.setTextColor(android.graphics.Color.parseColor("#ff333333"))
                binding.knackExplainTitleText.setTextColor(android.graphics.Color.parseColor("#333333"))
                binding.tucaoText.setBackgroundResource(R.drawable.bg_roast_light)
                binding.tucaoText.setTextColor(android.graphics.Color.parseColor("#ff666666"))
                binding.knackText.setTextColor(android.graphics.Color.parseColor("#333333"))
                binding.knackExplainText.setTextColor(android.graphics.Color.parseColor("#333333"))
                binding.dividerThree.setBackgroundColor(android.graphics.Color.parseColor("#F6F6F6"))
                binding.gfjsText.setTextColor(android.graphics.Color.parseColor("#333333"))
                binding.officialExplText.setTextColor(android.graphics.Color.parseColor("#333333"))
            }
            2 -> {
                // 灰蓝主题
                binding.contentText.setTextColor(android.graphics.Color.parseColor("#ff333333"))
                binding.collectText.setTextColor(android.graphics.Color.parseColor("#ff333333"))
                binding.dividerOne.setBackgroundColor(android.graphics.Color.parseColor("#B0BFC6"))
                binding.danaText.setTextColor(android.graphics.Color.parseColor("#ff333333"))
                binding.nixuanzeText.setTextColor(android.graphics.Color.parseColor("#ff333333"))
                binding.dividerTwo.setBackgroundColor(android.graphics.Color.parseColor("#B0BFC6"))
                binding.sujijqText.setTextColor(android.graphics.Color.parseColor("#ff333333"))
                binding.knackExplainTitleText.setTextColor(android.graphics.Color.parseColor("#333333"))
                binding.tucaoText.setBackgroundResource(R.drawable.bg_roast_grey_blue)
                binding.tucaoText.setTextColor(android.graphics.Color.parseColor("#666666"))
                binding.knackText.setTextColor(android.graphics.Color.parseColor("#666666"))
                binding.knackExplainText.setTextColor(android.graphics.Color.parseColor("#666666"))
                binding.dividerThree.setBackgroundColor(android.graphics.Color.parseColor("#B0BFC6"))
                binding.gfjsText.setTextColor(android.graphics.Color.parseColor("#333333"))
                binding.officialExplText.setTextColor(android.graphics.Color.parseColor("#666666"))
            }
            3 -> {
                // 深色主题
                binding.contentText.setTextColor(android.graphics.Color.parseColor("#999999"))
                binding.collectText.setTextColor(android.graphics.Color.parseColor("#999999"))
                binding.dividerOne.setBackgroundColor(android.graphics.Color.parseColor("#343434"))
                binding.danaText.setTextColor(android.graphics.Color.parseColor("#999999"))
                binding.nixuanzeText.setTextColor(android.graphics.Color.parseColor("#999999"))
                binding.dividerTwo.setBackgroundColor(android.graphics.Color.parseColor("#343434"))
                binding.sujijqText.setTextColor(android.graphics.Color.parseColor("#999999"))
                binding.knackExplainTitleText.setTextColor(android.graphics.Color.parseColor("#999999"))
                binding.tucaoText.setBackgroundResource(R.drawable.bg_roast_dark)
                binding.tucaoText.setTextColor(android.graphics.Color.parseColor("#666666"))
                binding.knackText.setTextColor(android.graphics.Color.parseColor("#999999"))
                binding.knackExplainText.setTextColor(android.graphics.Color.parseColor("#999999"))
                binding.dividerThree.setBackgroundColor(android.graphics.Color.parseColor("#343434"))
                binding.gfjsText.setTextColor(android.graphics.Color.parseColor("#999999"))
                binding.officialExplText.setTextColor(android.graphics.Color.parseColor("#999999"))
            }
        }
    }

    /**
     * Attaches the option listener to adapter with !!, so this must run after initView has created
     * the adapter.
     */
    override fun bindListeners() {
        super.bindListeners()
        binding.collectLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Toggles the collect state against the server. The local flag, label and icon
                // change only inside the success callback, so a failed call leaves the screen as
                // it was.
                if (backTextInfo!!.userCollectFlag) {
                    // 如果已经收藏
                    viewModel.removeCollectQuestion(
                        carType,
                        course,
                        1,
                        backTextInfo!!.questionId
                    ) { isSuccess ->
                        if (isSuccess) {
                            // After a successful removal the label returns to 收藏 and the flag is
                            // cleared, so the next tap takes the collect branch.
                            binding.collectText.text ="收藏"
                            binding.collectImage.setImageResource(R.mipmap.ic_collect)
                            backTextInfo!!.userCollectFlag = false
                            // Half a second later the changed backTextInfo is posted together with
                            // position - 1, which lets the host receive the new collect flag for
                            // this question.
                            Handler().postDelayed({
                                EventBus.getDefault().post(DataHolders.BackTextPositionHolder(backTextInfo, position -1))
                            }, 500)
                        }
                    }
                } else {
                    // 如果未收藏
                    viewModel.collectQuestion(
                        carType,
                        course,
                        backTextInfo!!.questionId
                    ) { isSuccess ->
                        if (isSuccess) {
                            // Mirror of the removal path: the flag is set first, then the label
                            // and icon switch to the collected look.
                            backTextInfo!!.userCollectFlag = true
                            binding.collectText.text ="已收藏"
                            binding.collectImage.setImageResource(R.mipmap.ic_collected)
                            Handler().postDelayed({
                                EventBus.getDefault().post(DataHolders.BackTextPositionHolder(backTextInfo, position -1))
                            }, 500)
                        }
                    }
                }
            }

        })

        // 单击 选项
        adapter!!.setItemClickListener(object : Adapter.ItemClickListener<ItemAoptionInfo> {
            override fun onItemClick(view: View, data: ItemAoptionInfo, position: Int) {
                if (!backTextInfo!!.isSelected) {
                    if (backTextInfo!!.questionType == 2){
                        // Each index from 0 to 3 owns one bit value: 16, 32, 64 or 128. Ticking
                        // indexes 0 and 2 gives 16 + 64 = 80, and then unticking 0 leaves 64. An
                        // index above 3 changes no bit but is still added to selectedPositions.
                        if (data.isSele){
                            when (position){
                                0 -> answerBits -= 16
                                1 -> answerBits -= 32
                                2 -> answerBits -= 64
                                3 -> answerBits -= 128
                            }
                            selectedPositions.remove(position)
                            data.isSele = false
                        } else {
                            when (position){
                                0 -> answerBits += 16
                                1 -> answerBits += 32
                                2 -> answerBits += 64
                                3 -> answerBits += 128
                            }
                            selectedPositions.add(position)
                            data.isSele = true
                        }
                        // Only the tapped row is redrawn, since only its isSele flag changed.
                        adapter!!.notifyItemChanged(position)
                        // Confirm is enabled only with at least two ticks. No ticks leaves
                        // answerBits at 0 and one tick leaves size 1; both keep
                        // multiSelectFinished false, which the confirm listener checks before it
                        // submits.
                        if (answerBits == 0 || selectedPositions.size==1) {
                            multiSelectFinished = false
                            binding.confirmButton.setTextColor(android.graphics.Color.parseColor("#666666"))
                            binding.confirmButton.setBackgroundResource(R.drawable.bg_confirm_disabled)
                        } else {
                            multiSelectFinished = true
                            binding.confirmButton.setTextColor(android.graphics.Color.parseColor("#FFFFFF"))
                            binding.confirmButton.setBackgroundResource(R.drawable.bg_confirm_enabled)
                        }
                    }else {
                        // 标记该题已选择
                        backTextInfo!!.isSelected = true
                        // Single choice and true/false keep one bit in layoutMode for the tapped
                        // index; index 1, for example, gives 32. That value is shown as letters,
                        // stored as answerYou, and compared below with userAnswer, which initView
                        // set from backTextInfo.answer. An index above 3 leaves the previous
                        // layoutMode in place.
                        when (position) {
                            0 -> adapter!!.layoutMode = 16
                            1 -> adapter!!.layoutMode = 32
                            2 -> adapter!!.layoutMode = 64
                            3 -> adapter!!.layoutMode = 128
                        }
                        // 显示答案
                        binding.chosenAnswerText.text = AppHelper().bitFlagsToLetters(adapter!!.layoutMode)
                        // 标记用户答案
                        backTextInfo!!.answerYou = adapter!!.layoutMode
                        // checkMode switches the adapter to its answered drawing, and
                        // wrongPromptLayout is revealed now that an answer exists.
                        adapter!!.checkMode = true
                        binding.wrongPromptLayout.setVisibility(View.VISIBLE)
                        // 标记关键词
                        if (!backTextInfo!!.questionKeyword.isNullOrEmpty()) {
                            // Keyword highlighting: questionKeyword is split on '|', and the first
                            // occurrence of each piece in the displayed text is colored red. With
                            // "light|lane", only the first "lane" in the text is marked. The
                            // SpannableString is built from the plain string, so spans already on
                            // the view are replaced, not added to.
                            val spannableString = SpannableString(binding.contentText.text.toString())
                            val keywords = backTextInfo!!.questionKeyword?.split("|")
                            for (keyword in keywords!!) {
                                val startIndex = spannableString.indexOf(keyword)
                                if (startIndex != -1) {
                                    spannableString.setSpan(ForegroundColorSpan(Color.RED), startIndex, startIndex + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                            }
                            // 设置更新后的内容到TextView
                            binding.contentText.setText(spannableString)
                        }
                        // Same highlighting for the knack text, driven by knackTextKeyword.
                        if (!backTextInfo!!.knackTextKeyword.isNullOrEmpty()) {
                            val spannableString = SpannableString(binding.knackText.text.toString())
                            val keywords = backTextInfo!!.knackTextKeyword?.split("|")
                            for (keyword in keywords!!) {
                                val startIndex = spannableString.indexOf(keyword)
                                if (startIndex != -1) {
                                    spannableString.setSpan(ForegroundColorSpan(Color.RED), startIndex, startIndex + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                            }
                            // 设置更新后的内容到TextView
                            binding.knackText.setText(spannableString)
                        }


                        // 判断对错
                        adapter!!.notifyDataSetChanged()
                        // A correct answer is saved locally at once. A wrong one is first sent
                        // through submitAnswer, and the sound, toast, showCorrect = false and
                        // saveWrongAnswer follow only when the call reports success. isSelected
                        // was set earlier, so it stays true whatever the callback reports.
                        if (adapter!!.layoutMode == adapter!!.userAnswer) {
                            adapter!!.showCorrect = true
                            if (tikuSettingInfo!!.isPlay){
                                playSound(R.raw.sound_right)
                            }
                            // saveRightAnswer reads chosenAnswerText and answerText, which are
                            // both already filled at this point.
                            saveRightAnswer()
                        } else {
                            viewModel.submitAnswer(
                                carType,
                                course,
                                backTextInfo!!.questionId,
                                binding.chosenAnswerText.text.toString()
                            ) { isSuccess ->
                                if (isSuccess) {
                                    adapter!!.showCorrect = false
                                    if (tikuSettingInfo!!.isPlay){
                                        playSound(R.raw.sound_wrong)
                                    }
                                    ToastUtil.show("错题已存入错题库")
                                    saveWrongAnswer()
                                }
                            }
                        }
                        // 更新显示
                        adapter!!.updateSelectedPosition(position)
                        // The tapped index is kept on backTextInfo so that initView can hand it to
                        // updateSelectedPosition when the page is rebuilt. The object is then
                        // posted to the host with position - 1, as in the collect handler.
                        backTextInfo!!.position = position
                        Handler().postDelayed({
                            EventBus.getDefault()
                                .post(DataHolders.BackTextPositionHolder(backTextInfo, this@SimplifyDetailsFragment.position -1))
                        }, 500)
                    }
                }
            }

        })

        binding.confirmButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Refuses with a toast unless at least two options are ticked; the tap handler
                // keeps multiSelectFinished in step with the ticks.
                if (!multiSelectFinished) {
                    ToastUtil.show("多选题，请选择多个选项")
                    return
                }

                // Hiding the button and clearing multiSelectFinished make the submit happen only
                // once. Setting isSelected next makes the option handler ignore any later taps.
                binding.confirmButton.visibility = View.GONE
                multiSelectFinished = false

                // 标记该题已选择
                backTextInfo!!.isSelected = true

                // 显示答案
                binding.chosenAnswerText.text = AppHelper().bitFlagsToLetters(answerBits)
                // The answer block is shown as soon as the letters for answerBits are in
                // chosenAnswerText.
                binding.wrongPromptLayout.visibility = View.VISIBLE

                // 标记关键词
                if (!backTextInfo!!.questionKeyword.isNullOrEmpty()) {
                    // Same keyword highlighting as the single-choice path, written with a
                    // safe-call forEach instead of !!.
                    val spannableString = SpannableString(binding.contentText.text.toString())
                    val keywords = backTextInfo!!.questionKeyword?.split("|")
                    keywords?.forEach { keyword ->
                        val startIndex = spannableString.indexOf(keyword)
                        if (startIndex != -1) {
                            spannableString.setSpan(
                                ForegroundColorSpan(Color.RED),
                                startIndex,
                                startIndex + keyword.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    binding.contentText.text = spannableString
                }

                if (!backTextInfo!!.knackTextKeyword.isNullOrEmpty()) {
                    val spannableString = SpannableString(binding.knackText.text.toString())
                    val keywords = backTextInfo!!.knackTextKeyword?.split("|")
                    keywords?.forEach { keyword ->
                        val startIndex = spannableString.indexOf(keyword)
                        if (startIndex != -1) {
                            spannableString.setSpan(
                                ForegroundColorSpan(Color.RED),
                                startIndex,
                                startIndex + keyword.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    binding.knackText.text = spannableString
                }

                // 设置答案和模式
                adapter!!.layoutMode = answerBits
                // layoutMode receives the combined bits, and multiSelect switches the adapter to
                // answered display for multiple choice.
                adapter!!.multiSelect = true

                // 判断对错
                if (answerBits == adapter!!.userAnswer) {
                    if (tikuSettingInfo!!.isPlay){
                        playSound(R.raw.sound_right)
                    }
                    saveRightAnswer()
                } else {
                    // The wrong options are the ticked indexes that are missing from
                    // correctPositions. Ticked {0, 1, 3} against correct {0, 2, 3} gives [1].
                    // Correct options that were not ticked do not appear in this list.
                    val setA = setOf(*selectedPositions.toTypedArray())
                    val setB = setOf(*adapter!!.correctPositions.toTypedArray())
                    val difference = setA.subtract(setB)
                    val minus = ArrayList(difference)
                    Logger.debug("minus$minus")
                    adapter!!.wrongPositions = minus
                    // As in single choice, the sound, toast and saveWrongAnswer depend on the
                    // submit succeeding.
                    viewModel.submitAnswer(
                        carType,
                        course,
                        backTextInfo!!.questionId,
                        binding.chosenAnswerText.text.toString()
                    ) { isSuccess ->
                        if (isSuccess) {
                            ToastUtil.show("错题已存入错题库")
                            if (tikuSettingInfo!!.isPlay){
                                playSound(R.raw.sound_wrong)
                            }
                            saveWrongAnswer()
                        }
                    }
                }
                // 更新显示
                adapter!!.notifyDataSetChanged()
                // positionNo collects the wrong indexes and answerYou the bits, so that initView
                // can redraw this result after the page is recreated. addAll appends, so any
                // indexes already in positionNo remain.
                backTextInfo!!.positionNo.addAll(adapter!!.wrongPositions)
                backTextInfo!!.answerYou = answerBits
                Handler().postDelayed({
                    EventBus.getDefault()
                        .post(DataHolders.BackTextPositionHolder(backTextInfo, this@SimplifyDetailsFragment.position -1))
                }, 500)

            }

        })

        // 点击查看 题目图片
        binding.questionImage.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Opens the viewer with the same URL and mediaType that initView used to load the
                // thumbnail.
                CheckPhotoDialog.show(activity,backTextInfo!!.questionImgUrl,backTextInfo!!.mediaType)
            }

        })


        // 知识回看弹窗
        binding.tipLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The knack dialog opens only when knackAudioUrl is set. Before it opens, question
                // audio is stopped and its indicator reset, so two sources do not play at once.
                if (backTextInfo!!.knackAudioUrl.isNullOrEmpty()) {
                    // 音频没有链接时点击没有任何效果
                } else {
                    audioPlaying = false
                    audioPlayer.stop()
                    binding.dutiImage.setImageResource(R.mipmap.ic_audio_idle)
                    binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
                    knackDialog = KnackDialog.show(activity, tikuSettingInfo,backTextInfo!!)
                }

            }

        })

        // 跳转到吐槽页面
        binding.tucaoText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // activity is dereferenced with !!, so this tap requires the fragment to still be
                // attached.
                RoastActivity.start(
                    activity!!,
                    backTextInfo!!.questionId
                )
            }

        })

        // 播放及停止音频
        binding.dutiLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Toggle: a tap while playing stops playback and restores the idle icon and blue
                // label. A tap while idle stops any earlier playback, starts questionAudioUrl,
                // shows an animated GIF and turns the label red.
                if (backTextInfo!!.questionAudioUrl.isNullOrEmpty()) {
                    // 音频没有链接时点击没有任何效果
                } else {
                    if (audioPlaying) {
                        audioPlaying = false
                        audioPlayer.stop()
                        binding.dutiImage.setImageResource(R.mipmap.ic_audio_idle)
                        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
                    } else {
                        audioPlaying = true
                        audioPlayer.stop()
                        audioPlayer.play(backTextInfo!!.questionAudioUrl)
                        Glide.with(activity2).asGif().load(R.raw.gif_audio_playing).into(binding.dutiImage)
                        binding.dutiText.setTextColor(Color.parseColor("#ffff4115"))
                        // Registered on audioPlayer.mediaPlayer after play is called. It resets
                        // audioPlaying so that the next tap plays again instead of trying to stop
                        // a clip that has already finished.
                        audioPlayer.mediaPlayer.setOnCompletionListener { mp ->
                            audioPlaying = false
                            audioPlayer.stop()
                            binding.dutiImage.setImageResource(R.mipmap.ic_audio_idle)
                            binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
                        }
                    }
                }
            }

        })
    }


    /**
     * 播放音效
     * @param audioResId
     */
    fun playSound(audioResId: Int) {
        // A new MediaPlayer is created for every sound and released once playback completes. create
        // returns null when the resource cannot be opened, and the safe call then skips playback.
        val mediaPlayer = MediaPlayer.create(context, audioResId)
        mediaPlayer?.setOnCompletionListener { it.release() }
        mediaPlayer?.start()
    }

    /**
     * Order matters here. options and adapter must exist before the restore branches set adapter
     * flags, and the theme and font passes run last so they style views that were filled above.
     */
    override fun initView() {
        Logger.debug("查看答案刷新界面   "+position+"   backtextinfo!!.isSelected   "+backTextInfo!!.isSelected)

        // 初始化设置信息
        carType = mmkv!!.getInt("carType", 1)
        // carType and course must be read first, because every key built below includes them.
        course = mmkv!!.getInt("course", 1)
        // Right and wrong counters are stored per carType and course; carType 1 with course 4 uses
        // the key suffix "1_4".
        trueNumber = mmkv!!.getInt("simplify_mmkv_bankexercises_truenumberadd"+carType+"_"+course, 0)
        wrongNumber = mmkv!!.getInt("simplify_mmkv_bankexercises_wrongnumberadd"+carType+"_"+course, 0)
        //初始化选项
        if (!backTextInfo!!.option1.isNullOrEmpty()) {
            options.add(ItemAoptionInfo(false, backTextInfo!!.option1, backTextInfo!!.questionType))
        }
        if (!backTextInfo!!.option2.isNullOrEmpty()) {
            options.add(ItemAoptionInfo(false, backTextInfo!!.option2, backTextInfo!!.questionType))
        }
        if (!backTextInfo!!.option3.isNullOrEmpty()) {
            options.add(ItemAoptionInfo(false, backTextInfo!!.option3, backTextInfo!!.questionType))
        }
        if (!backTextInfo!!.option4.isNullOrEmpty()) {
            options.add(ItemAoptionInfo(false, backTextInfo!!.option4, backTextInfo!!.questionType))
        }

        // 初始化界面
        binding.recyclerView.layoutManager = LinearLayoutManager(activity2).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        // The adapter is built from options. userAnswer is the stored correct bit value that the
        // tap handlers compare the user's bits against.
        adapter = BsnkExerclsesDetailsAdapter(options)
        adapter!!.settingInfo = tikuSettingInfo
        binding.recyclerView.adapter = adapter
        adapter!!.notifyDataSetChanged()
        adapter!!.userAnswer = backTextInfo!!.answer



        // 显示题目
        if (backTextInfo!!.questionText.isNullOrEmpty()) {
            // The placeholder is written back onto backTextInfo, so later rebuilds of contentText,
            // such as onLearnClearProgress, show it too.
            backTextInfo!!.questionText = "加载中。。。。。"
        }
        // questionType 0 reveals wrongPromptLayout immediately, while 1 and any other value keep
        // it hidden until an answer exists. Every type prints ten spaces, the number and '、'
        // before the text, for example "          3、" followed by the question.
        if (backTextInfo!!.questionType == 0) {
            // 题目类型为“判断”题
            binding.typeText.text = "判断"
            binding.contentText.text = "          $position、${backTextInfo!!.questionText}"
            binding.confirmButton.visibility = View.GONE
            binding.wrongPromptLayout.visibility = View.VISIBLE
        } else if (backTextInfo!!.questionType == 1) {
            // 题目类型为“单选”题
            binding.typeText.text = "单选"
            binding.contentText.text = "          $position、${backTextInfo!!.questionText}"
            binding.confirmButton.visibility = View.GONE
        } else {
            // “多选题”
            binding.typeText.text = "多选"
            binding.contentText.text = "          $position、${backTextInfo!!.questionText}"
            // 显示多选“确定”按钮
            binding.confirmButton.visibility = View.VISIBLE
            // 将答案转换为数字
            val convertToLettersTure = AppHelper().bitFlagsToDigits(backTextInfo!!.answer)
            // 将字符串转换为数字
            val array = convertToLettersTure.split(",").map { it.toInt() }
            // correctPositions comes from the comma-separated digits that
            // AppHelper().bitFlagsToDigits returns for the answer bits. Each piece goes through
            // toInt, so any non-numeric piece throws NumberFormatException.
            adapter!!.correctPositions = ArrayList(array)
        }

        // 显示题目图片
        if (backTextInfo!!.mediaType == 0) {
            // mediaType 0 hides the image, 1 loads it with loadWithOptions, and any other value
            // uses loadWithPlaceholder.
            binding.questionImage.visibility = View.GONE
        } else {
            binding.questionImage.visibility = View.VISIBLE
            if (backTextInfo!!.mediaType == 1) {
                ImageLoader.loadWithOptions(binding.questionImage, backTextInfo!!.questionImgUrl)
            } else {
                ImageLoader.loadWithPlaceholder(binding.questionImage, backTextInfo!!.questionImgUrl)
            }
        }
        // 显示答案
        binding.answerText.text = AppHelper().bitFlagsToLetters(backTextInfo!!.answer)           //答案
        // knackText is filled here, before the restore branches below read it back for keyword
        // highlighting.
        binding.knackText.text = backTextInfo!!.knackText              // 知识文本
        // 知识解释
        if (StringUtils.isEmpty(backTextInfo!!.knackTextExplain)) {
            // The explanation and its title are hidden or shown together. When keywords are
            // present, they are split on '|' and passed to AppHelper.textHighLight instead of
            // setting plain text.
            binding.knackExplainTitleLayout.visibility = View.GONE
            binding.knackExplainText.visibility = View.GONE
        } else {
            binding.knackExplainTitleLayout.visibility = View.VISIBLE
            binding.knackExplainText.visibility = View.VISIBLE
            if (StringUtils.isEmpty(backTextInfo!!.knackTextExplainKeyword)) {
                binding.knackExplainText.text = backTextInfo!!.knackTextExplain
            } else {
                val textWithColor = AppHelper.textHighLight(backTextInfo!!.knackTextExplain, backTextInfo!!.knackTextExplainKeyword!!.split("|"))
                binding.knackExplainText.text = textWithColor
            }
        }
        // officialExpl is parsed as HTML, so its markup is rendered rather than shown as raw text.
        binding.officialExplText.text = Html.fromHtml(backTextInfo!!.officialExpl) //官方解释
        // 拆分知识点
        if (backTextInfo!!.knowledges.isNullOrEmpty()) {
            // The knowledge tag row is hidden entirely when knowledges is null or empty.
            binding.kdLayout.visibility = View.GONE
        } else {
            binding.kdLayout.visibility = View.VISIBLE
            val knackList: ArrayList<FlexInfo> = ArrayList()
            // 遍历数组
            val lines = backTextInfo!!.knowledges!!.split("|")
            for (line in lines) {
                // Each '|'-separated entry is split on '-' into an id and a name, so "12-Signs"
                // becomes FlexInfo("12", "Signs"). Any parts after the second are dropped, and an
                // entry without '-' throws IndexOutOfBoundsException in the destructuring.
                val knackinfo = line.split("-")
                val (id, name) = knackinfo
                knackList.add(FlexInfo(id, name))
            }
            // 知识点标签适配器
            val adapter = object : FlexTags.TagAdapter() {
                override fun getCount(): Int {
                    return knackList.size
                }

                override fun createView(parent: ViewGroup): View {
                    return LayoutInflater.from(activity2).inflate(R.layout.item_search_hot_text, parent, false)
                }

                // Each tag gets its own SimplifyDetailsPracticeListener, which carries the whole
                // list and this tag's index. Inside this object, adapter refers to the tag adapter
                // and not to the options adapter field.
                override fun bindView(v: View, position: Int) {
                    val textView = v.findViewById<TextView>(R.id.tv_knowledge_name)
                    textView.text = knackList[position].knowledgeName
                    // 点击事件
                    textView.setOnClickListener(
                        SimplifyDetailsPracticeListener(
                            this@SimplifyDetailsFragment,
                            knackList,
                            position
                        )
                    )
                }
            }
            // 设置适配器
            binding.flexTags.setAdapter(adapter)
        }

        // 显示收藏状态
        if (backTextInfo!!.userCollectFlag) {
            // Reflects the collect flag that arrived with the arguments; the collect listener
            // updates both views afterwards.
            binding.collectText.text = "已收藏"
            binding.collectImage.setImageResource(R.mipmap.ic_collected)
        } else {
            binding.collectText.text = "收藏"
            binding.collectImage.setImageResource(R.mipmap.ic_collect)
        }

        // The answered state is rebuilt from fields the tap and confirm handlers saved on
        // backTextInfo. Highlights are applied again, the chosen letters come from answerYou, and
        // they are colored green when answerYou equals answer and red otherwise.
        if (backTextInfo!!.isSelected) {
            //标注关键词
            if (!backTextInfo!!.questionKeyword.isNullOrEmpty()) {
                val inputText = binding.contentText.text.toString()
                val spannableString = SpannableString(inputText)
                val keywords = backTextInfo!!.questionKeyword?.split("|")
                for (keyword in keywords!!) {
                    val startIndex = spannableString.indexOf(keyword)
                    if (startIndex != -1) {
                        spannableString.setSpan(ForegroundColorSpan(Color.RED), startIndex, startIndex + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }

                // 设置更新后的内容到TextView
                binding.contentText.text = spannableString
            }
            if (!backTextInfo!!.knackTextKeyword.isNullOrEmpty()) {
                val inputText = binding.knackText.text.toString()
                val spannableString = SpannableString(inputText)
                val keywords = backTextInfo!!.knackTextKeyword?.split("|")
                for (keyword in keywords!!) {
                    val startIndex = spannableString.indexOf(keyword)
                    if (startIndex != -1) {
                        spannableString.setSpan(ForegroundColorSpan(Color.RED), startIndex, startIndex + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }

                // 设置更新后的内容到TextView
                binding.knackText.text = spannableString
            }

            // 显示、用户答案
            binding.wrongPromptLayout.visibility = View.VISIBLE
            // The letters come from answerYou and not from the adapter, because the adapter was
            // just recreated with no selection.
            binding.chosenAnswerText.text = AppHelper().bitFlagsToLetters(backTextInfo!!.answerYou)

            if (backTextInfo!!.answer == backTextInfo!!.answerYou) {
                binding.chosenAnswerText.setTextColor(android.graphics.Color.parseColor("#ff0fc601"))
            } else {
                binding.chosenAnswerText.setTextColor(android.graphics.Color.parseColor("#ffff4845"))
            }

            // Multiple choice restores the wrong indexes from positionNo. Single choice restores
            // the tapped index from backTextInfo.position, with showCorrect decided by the same
            // equality used for the text color.
            if (backTextInfo!!.questionType == 2){
                binding.confirmButton.setVisibility(View.GONE)
                adapter!!.wrongPositions.addAll(backTextInfo!!.positionNo)
                adapter!!.multiSelect = true
                adapter!!.notifyDataSetChanged()
            }else{
                adapter!!.checkMode = true
                adapter!!.notifyDataSetChanged()
                if (backTextInfo!!.answer == backTextInfo!!.answerYou) {
                    adapter!!.showCorrect = true
                    adapter!!.updateSelectedPosition(backTextInfo!!.position)
                } else {
                    adapter!!.showCorrect = false
                    adapter!!.updateSelectedPosition(backTextInfo!!.position)
                }
            }
        }else{
            // Reveal mode: the chosen-answer row is shown only if chosenAnswerText already holds
            // text. Every question type switches to answered display, and isSelected is set so
            // that option taps are ignored.
            if (kandan) {
                if (binding.chosenAnswerText.text.toString().isNullOrEmpty()){
                    binding.chosenAnswerLayout.visibility = View.GONE
                }else{
                    binding.chosenAnswerLayout.visibility = View.VISIBLE
                }
                if (backTextInfo!!.questionType == 2){
                    binding.confirmButton.setVisibility(View.GONE)
                    adapter!!.multiSelect = true
                    adapter!!.notifyDataSetChanged()
                }else{
                    adapter!!.checkMode = true
                    adapter!!.notifyDataSetChanged()
                }
                // Marking the question selected here is also what makes
                // onKandanStateChanged(false) treat it as answerable again when no chosen answer
                // text exists.
                backTextInfo!!.isSelected = true
                binding.wrongPromptLayout.visibility = View.VISIBLE

                //标注关键词
                if (!backTextInfo!!.questionKeyword.isNullOrEmpty()) {
                    val inputText = binding.contentText.text.toString()
                    val spannableString = SpannableString(inputText)
                    val keywords = backTextInfo!!.questionKeyword?.split("|")
                    for (keyword in keywords!!) {
                        val startIndex = spannableString.indexOf(keyword)
                        if (startIndex != -1) {
                            spannableString.setSpan(ForegroundColorSpan(Color.RED), startIndex, startIndex + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }

                    // 设置更新后的内容到TextView
                    binding.contentText.text = spannableString
                }
                if (!backTextInfo!!.knackTextKeyword.isNullOrEmpty()) {
                    val inputText = binding.knackText.text.toString()
                    val spannableString = SpannableString(inputText)
                    val keywords = backTextInfo!!.knackTextKeyword?.split("|")
                    for (keyword in keywords!!) {
                        val startIndex = spannableString.indexOf(keyword)
                        if (startIndex != -1) {
                            spannableString.setSpan(ForegroundColorSpan(Color.RED), startIndex, startIndex + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }

                    // 设置更新后的内容到TextView
                    binding.knackText.text = spannableString
                }
            }else{
                // Normal mode: with no chosen answer text the question is reset to unanswered, and
                // the confirm button is shown only for multiple choice. Otherwise the question
                // stays in answered display with the prompt and chosen-answer rows visible.
                if (binding.chosenAnswerText.text.toString().isNullOrEmpty()){
                    binding.chosenAnswerLayout.visibility = View.GONE
                    backTextInfo!!.isSelected = false
                    if (backTextInfo!!.questionType == 2){
                        binding.confirmButton.setVisibility(View.VISIBLE)
                        adapter!!.multiSelect = false
                        adapter!!.notifyDataSetChanged()
                    }else{
                        adapter!!.checkMode = false
                        adapter!!.notifyDataSetChanged()
                    }
                    binding.wrongPromptLayout.visibility = View.GONE
                }else{
                    binding.confirmButton.setVisibility(View.GONE)
                    binding.wrongPromptLayout.visibility = View.VISIBLE
                    backTextInfo!!.isSelected = true
                    binding.chosenAnswerLayout.visibility = View.VISIBLE
                }
            }
        }

        // 根据主题类型显示不同的颜色
        when(tikuSettingInfo!!.themetype){
            // Palettes are keyed by themetype 1, 2 and 3; any other value leaves the layout's own
            // colors. chosenAnswerText is not recolored, so the green or red result set above
            // survives.
            1 -> {// 浅色主题
                binding.contentText.setTextColor(Color.parseColor("#ff333333"))
                binding.collectText.setTextColor(Color.parseColor("#ff333333"))
                binding.dividerOne.setBackgroundColor(Color.parseColor("#F6F6F6"))
                binding.danaText.setTextColor(Color.parseColor("#ff333333"))
                binding.nixuanzeText.setTextColor(Color.parseColor("#ff333333"))
                binding.dividerTwo.setBackgroundColor(Color.parseColor("#F6F6F6"))
                binding.sujijqText.setTextColor(Color.parseColor("#ff333333"))
                binding.knackExplainTitleText.setTextColor(Color.parseColor("#333333"))
                binding.tucaoText.setBackgroundResource(R.drawable.bg_roast_light)
                binding.tucaoText.setTextColor(Color.parseColor("#ff666666"))
                binding.knackText.setTextColor(Color.parseColor("#333333"))
                binding.knackExplainText.setTextColor(Color.parseColor("#333333"))
                binding.dividerThree.setBackgroundColor(Color.parseColor("#F6F6F6"))
                binding.gfjsText.setTextColor(Color.parseColor("#333333"))
                binding.officialExplText.setTextColor(Color.parseColor("#333333"))
            }
            2 -> {// 灰蓝主题
                binding.contentText.setTextColor(Color.parseColor("#ff333333"))
                binding.collectText.setTextColor(Color.parseColor("#ff333333"))
                binding.dividerOne.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.danaText.setTextColor(Color.parseColor("#ff333333"))
                binding.nixuanzeText.setTextColor(Color.parseColor("#ff333333"))
                binding.dividerTwo.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.sujijqText.setTextColor(Color.parseColor("#ff333333"))
                binding.knackExplainTitleText.setTextColor(Color.parseColor("#333333"))
                binding.tucaoText.setBackgroundResource(R.drawable.bg_roast_grey_blue)
                binding.tucaoText.setTextColor(Color.parseColor("#666666"))
                binding.knackText.setTextColor(Color.parseColor("#666666"))
                binding.knackExplainText.setTextColor(Color.parseColor("#666666"))
                binding.dividerThree.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.gfjsText.setTextColor(Color.parseColor("#333333"))
                binding.officialExplText.setTextColor(Color.parseColor("#666666"))
            }
            3 -> {// 深色主题
                binding.contentText.setTextColor(Color.parseColor("#999999"))
                binding.collectText.setTextColor(Color.parseColor("#999999"))
                binding.dividerOne.setBackgroundColor(Color.parseColor("#343434"))
                binding.danaText.setTextColor(Color.parseColor("#999999"))
                binding.nixuanzeText.setTextColor(Color.parseColor("#999999"))
                binding.dividerTwo.setBackgroundColor(Color.parseColor("#343434"))
                binding.sujijqText.setTextColor(Color.parseColor("#999999"))
                binding.knackExplainTitleText.setTextColor(Color.parseColor("#999999"))
                binding.tucaoText.setBackgroundResource(R.drawable.bg_roast_dark)
                binding.tucaoText.setTextColor(Color.parseColor("#666666"))
                binding.knackText.setTextColor(Color.parseColor("#999999"))
                binding.knackExplainText.setTextColor(Color.parseColor("#999999"))
                binding.dividerThree.setBackgroundColor(Color.parseColor("#343434"))
                binding.gfjsText.setTextColor(Color.parseColor("#999999"))
                binding.officialExplText.setTextColor(Color.parseColor("#999999"))
            }
        }

        // 设置字体大小
        when(tikuSettingInfo!!.fontsize){
            // Same table as onTikuSettingEvent. fontsize 1 gives a 16 question text with 12
            // labels, and each step up enlarges most views by 2, with the question text going 16,
            // 20, 24, 26.
            1 -> {
                binding.typeText.textSize = 12f
                binding.contentText.textSize = 16f
                binding.jjqText.textSize = 14f
                binding.dutiText.textSize = 14f
                binding.collectText.textSize = 14f
                binding.confirmButton.textSize = 16f
                binding.danaText.textSize = 16f
                binding.answerText.textSize = 16f
                binding.nixuanzeText.textSize = 16f
                binding.chosenAnswerText.textSize = 16f
                binding.sujijqText.textSize = 16f
                binding.knackExplainTitleText.textSize = 16f
                binding.tucaoText.textSize = 12f
                binding.knackText.textSize = 16f
                binding.knackExplainText.textSize = 16f
                binding.gfjsText.textSize = 16f
                binding.officialExplText.textSize = 16f
            }
            2 -> {
                binding.typeText.textSize = 14f
                binding.contentText.textSize = 20f
                binding.jjqText.textSize = 16f
                binding.dutiText.textSize = 16f
                binding.collectText.textSize = 16f
                binding.confirmButton.textSize = 18f
                binding.danaText.textSize = 18f
                binding.answerText.textSize = 18f
                binding.nixuanzeText.textSize = 18f
                binding.chosenAnswerText.textSize = 18f
                binding.sujijqText.textSize = 18f
                binding.knackExplainTitleText.textSize = 18f
                binding.tucaoText.textSize = 14f
                binding.knackText.textSize = 18f
                binding.knackExplainText.textSize = 18f
                binding.gfjsText.textSize = 18f
                binding.officialExplText.textSize = 18f
            }
            3 -> {
                binding.typeText.textSize = 16f
                binding.contentText.textSize = 24f
                binding.jjqText.textSize = 18f
                binding.dutiText.textSize = 18f
                binding.collectText.textSize = 18f
                binding.confirmButton.textSize = 20f
                binding.danaText.textSize = 20f
                binding.answerText.textSize = 20f
                binding.nixuanzeText.textSize = 20f
                binding.chosenAnswerText.textSize = 20f
                binding.sujijqText.textSize = 20f
                binding.knackExplainTitleText.textSize = 20f
                binding.tucaoText.textSize = 16f
                binding.knackText.textSize = 20f
                binding.knackExplainText.textSize = 20f
                binding.gfjsText.textSize = 20f
                binding.officialExplText.textSize = 20f
            }
            4 -> {
                binding.typeText.textSize = 18f
                binding.contentText.textSize = 26f
                binding.jjqText.textSize = 20f
                binding.dutiText.textSize = 20f
                binding.collectText.textSize = 20f
                binding.confirmButton.textSize = 22f
                binding.danaText.textSize = 22f
                binding.answerText.textSize = 22f
                binding.nixuanzeText.textSize = 22f
                binding.chosenAnswerText.textSize = 22f
                binding.sujijqText.textSize = 22f
                binding.knackExplainTitleText.textSize = 22f
                binding.tucaoText.textSize = 18f
                binding.knackText.textSize = 22f
                binding.knackExplainText.textSize = 22f
                binding.gfjsText.textSize = 22f
                binding.officialExplText.textSize = 22f
            }
        }

    }

    /**
     * Nothing is loaded here; all data arrives through the arguments and is applied in onCreate
     * and initView.
     */
    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bsnkexerclsesdetails
    }

    companion object Factory {
        /**
         * @param position      当前题position
         * @param iskandan      为true时直接显示答案
         * @return
         */
        fun newInstance(position: Int, backtextinfo: BackTextInfo, iskandan: Boolean, tikuSettingInfo: TikuSettingInfo): SimplifyDetailsFragment {
            val fragment = SimplifyDetailsFragment()
            // Both objects travel as JSON strings in the arguments Bundle and are parsed back in
            // onCreate. Because the framework keeps arguments, the question and settings are still
            // available when the fragment is recreated.
            val strinfo = JsonUtil.toJson(backtextinfo)
            val tikuSettingInfostrinfo = JsonUtil.toJson(tikuSettingInfo)
            val args = Bundle()
            args.putBoolean("iskandan",iskandan)
            args.putInt("position", position)
            args.putString("data", strinfo)
            args.putString("tikuSettingInfo",tikuSettingInfostrinfo)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Registers for events and parses the arguments before any view work happens. If the arguments
     * are missing, backTextInfo stays null, and the later !! uses require it, so newInstance is
     * the expected way to create this fragment.
     */
    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The guard prevents a second registration, which EventBus rejects, should onCreate run
        // again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        val args = arguments
        if (args != null) {
            val sdata = JsonUtil.fromJson(args.getString("data", ""),BackTextInfo::class.java)
            val tikuSettingInfodata = args.getString("tikuSettingInfo","")
            backTextInfo = sdata
            tikuSettingInfo = JsonUtil.fromJson(tikuSettingInfodata,TikuSettingInfo::class.java)
            // A missing "position" gives 0 here, not the field default of 1.
            position = args.getInt("position", 0)
            kandan = args.getBoolean("iskandan")
        }
    }

    /**
     * Stops both players before leaving EventBus, so audio does not continue after the fragment is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (knackDialog != null) {
            knackDialog!!.audioPlayer.stop()
        }
        audioPlayer.stop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 界面停止时，停止音频播放，包括知识回看和题目音频
     */
    override fun onPause() {
        // Stops the question audio and the knack dialog audio, and resets the indicator so the
        // page shows idle on return.
        super.onPause()
        if (knackDialog != null) {
            knackDialog!!.audioPlayer.stop()
        }
        audioPlaying = false
        audioPlayer.stop()
        binding.dutiImage.setImageResource(R.mipmap.ic_audio_idle)
        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
    }


    /**
     * 记录当前状态日志
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only logs the position and selection state; nothing is written to outState beyond what
        // the superclass saves.
        Logger.debug("查看答案刷新界面onSaveInstanceState   $position   backtextinfo!!.isSelected   "+backTextInfo!!.isSelected)
    }

    /**
     * 接收fragment刷新事件，停止音频播放
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFragmentFlushed(framentflushed: DataHolders.FragmentFlushedEvent) {
        // 重置播放状态
        audioPlaying = false
        // Used by the host to silence this page, for example when another page takes over, and it
        // resets the same indicator as onPause.
        audioPlayer.stop()
        binding.dutiImage.setImageResource(R.mipmap.ic_audio_idle)
        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
    }

    /**
     * 接收是否直接显示答案的状态事件
     *
     * @param kandanstate
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKandanStateChanged(kandanstate: DataHolders.BooleanStateHolder) {
        // Repeats the reveal and normal branches of initView without the keyword highlighting.
        // With state false, an already answered question keeps its answered display; only one with
        // empty chosen answer text returns to unanswered.
        if (kandanstate.state){
            if (binding.chosenAnswerText.text.toString().isNullOrEmpty()){
                binding.chosenAnswerLayout.visibility = View.GONE
            }else{
                binding.chosenAnswerLayout.visibility = View.VISIBLE
            }
            if (backTextInfo!!.questionType == 2){
                binding.confirmButton.setVisibility(View.GONE)
                adapter!!.multiSelect = true
                adapter!!.notifyDataSetChanged()
            }else{
                adapter!!.checkMode = true
                adapter!!.notifyDataSetChanged()
            }
            backTextInfo!!.isSelected = true
            binding.wrongPromptLayout.visibility = View.VISIBLE
        }else{
            if (binding.chosenAnswerText.text.toString().isNullOrEmpty()){
                binding.chosenAnswerLayout.visibility = View.GONE
                backTextInfo!!.isSelected = false
                if (backTextInfo!!.questionType == 2){
                    binding.confirmButton.setVisibility(View.VISIBLE)
                    adapter!!.multiSelect = false
                    adapter!!.notifyDataSetChanged()
                }else{
                    adapter!!.checkMode = false
                    adapter!!.notifyDataSetChanged()
                }
                binding.wrongPromptLayout.visibility = View.GONE
            }else{
                binding.confirmButton.setVisibility(View.GONE)
                binding.wrongPromptLayout.visibility = View.VISIBLE
                backTextInfo!!.isSelected = true
                binding.chosenAnswerLayout.visibility = View.VISIBLE
            }
        }

    }

    /**
     * 清除答题进度，重置界面
     *
     * @param learnclearprogress
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLearnClearProgress(learnclearprogress: DataHolders.LearnClearProgressEvent) {
        // Clears every piece of answer state kept here, on backTextInfo and on the adapter, so the
        // question can be answered again from scratch.
        backTextInfo!!.isSelected = false
        adapter!!.checkMode = false
        adapter!!.multiSelect = false
        adapter!!.showCorrect = false
        multiSelectFinished = false
        binding.confirmButton.setTextColor(Color.parseColor("#666666"))
        binding.confirmButton.setBackgroundResource(R.drawable.bg_confirm_disabled)
        selectedPositions.clear()
        adapter!!.wrongPositions.clear()
        backTextInfo!!.positionNo.clear()
        answerBits = 0
        binding.chosenAnswerText.text = ""
        // Rebuilding contentText from plain text removes the red keyword spans added on answering.
        binding.contentText.text = "          $position、${backTextInfo!!.questionText}"
        if (backTextInfo!!.questionType == 2){
            binding.confirmButton.setVisibility(View.VISIBLE)
        }else{
            binding.confirmButton.setVisibility(View.GONE)
        }
        binding.wrongPromptLayout.visibility = View.GONE
        // 取消所有选项的选中状态
        for (item in options) {
            // Clearing isSele keeps the option flags in step with the cleared selectedPositions
            // and answerBits.
            item.isSele = false
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * 保存用户答错题目信息
     */
    fun saveWrongAnswer() {
        // 设置日期为记录时间
        val currentTimeMillis = System.currentTimeMillis()
        // The record time uses the device clock in the default locale, with seconds precision.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = dateFormat.format(Date(currentTimeMillis))
        // The record carries the question id, the chosen letters, the correct letters, the
        // "simplify" tag, carType, course and the timestamp. It is posted before the local list is
        // touched.
        EventBus.getDefault().post(DataHolders.RecordInfoHolder(RecordInfo(backTextInfo!!.questionId,binding.chosenAnswerText.text.toString(),binding.answerText.text.toString(),"simplify",carType,course,date)))// 存储答题记录
        // The list is reloaded from MMKV before it is edited. With an empty stored string Gson
        // returns null, the assignment fails with NullPointerException, and the catch keeps the
        // list held before.
        val decodeString = mmkv!!.decodeString("simplify_existtopicstate_list"+carType+"_"+course, "")
        val gson = Gson()
        try {
            val listType = object : TypeToken<ArrayList<ExistTopicStateInfo?>?>() {}.type
            existTopicStates = gson.fromJson(decodeString, listType)
        } catch (e: NullPointerException) {
            // 解析失败时保留原集合
        }
        binding.chosenAnswerLayout.visibility = View.VISIBLE
        // 去重
        for (k in existTopicStates.indices) {
            // Removes the first entry with this questionId and stops. The add below then puts the
            // new state at the end, so [q7 state 3] becomes [q7 state 2] after a wrong answer, and
            // each question appears once as long as the list had at most one entry per id.
            if (existTopicStates[k].questionId == backTextInfo!!.questionId) {
                existTopicStates.removeAt(k)
                break
            }
        }
        binding.chosenAnswerText.setTextColor(android.graphics.Color.parseColor("#ffff4845"))
        // 存储此题答错存储到本地
        if (mmkv != null) {
            // Also stores the latest single result, state 2 for wrong, under the key without the
            // _list suffix.
            mmkv!!.putString("simplify_existtopicstate"+carType+"_"+course, JsonUtil.toJson(ExistTopicStateInfo(backTextInfo!!.questionId,2)))

        }
        // 更新数据集合
        existTopicStates.add(ExistTopicStateInfo(backTextInfo!!.questionId,2))
        // 将列表转换为 JSON 字符串并保存到 MMKV
        if (mmkv != null) {
            mmkv!!.encode("simplify_existtopicstate_list"+carType+"_"+course, JsonUtil.toJson(existTopicStates))
        }
        // Two events follow the save: a general answer-result signal and a topic state carrying 2.
        EventBus.getDefault().post(DataHolders.AnswerResultEvent())
        EventBus.getDefault().post(DataHolders.TopicStateEvent(2))
    }

    /**
     * 保存用户答对题目信息
     */
    fun saveRightAnswer() {
        // Same load, deduplicate and append steps as saveWrongAnswer, but with state 3 and a green
        // chosen answer color.
        val decodeString = mmkv!!.decodeString("simplify_existtopicstate_list"+carType+"_"+course, "")
        val gson = Gson()
        try {
            val listType = object : TypeToken<ArrayList<ExistTopicStateInfo?>?>() {}.type
            existTopicStates = gson.fromJson(decodeString, listType)
        } catch (e: NullPointerException) {
            // 解析失败时保留原集合
        }
        binding.chosenAnswerLayout.visibility = View.VISIBLE
        // 去重
        for (i in existTopicStates.indices) {
            // At most one old entry for this question is removed before the state 3 entry is
            // appended.
            if (existTopicStates[i].questionId == backTextInfo!!.questionId) {
                existTopicStates.removeAt(i)
                break
            }
        }
        binding.chosenAnswerText.setTextColor(android.graphics.Color.parseColor("#ff0fc601"))
        // 更新数据集合
        existTopicStates.add(ExistTopicStateInfo(backTextInfo!!.questionId,3))
        // 将列表转换为 JSON 字符串并保存到 MMKV
        if (mmkv != null) {
            // The list is written before the single latest-state key here, the reverse of
            // saveWrongAnswer's order.
            mmkv!!.encode("simplify_existtopicstate_list"+carType+"_"+course, JsonUtil.toJson(existTopicStates))
        }
        // 存储此题做过信息到本地
        if (mmkv != null) {
            mmkv!!.putString("simplify_existtopicstate"+carType+"_"+course, JsonUtil.toJson(ExistTopicStateInfo(backTextInfo!!.questionId,3)))

        }
        // The topic state event carries 3, matching the state stored above.
        EventBus.getDefault().post(DataHolders.AnswerResultEvent())
        EventBus.getDefault().post(DataHolders.TopicStateEvent(3))
        // 设置日期为记录时间
        val currentTimeMillis = System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = dateFormat.format(Date(currentTimeMillis))
        // Unlike saveWrongAnswer, the answer record is posted last, after the MMKV writes and the
        // two state events.
        EventBus.getDefault().post(DataHolders.RecordInfoHolder(RecordInfo(backTextInfo!!.questionId,binding.chosenAnswerText.text.toString(),binding.answerText.text.toString(),"simplify",carType,course,date)))// 存储答题记录
    }
}
