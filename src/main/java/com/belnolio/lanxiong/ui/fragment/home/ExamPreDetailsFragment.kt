/*
 * Shows one practice question, lets the user answer it once, and records the result. newInstance
 * packs the question, its position and the display settings into the arguments as JSON. onCreate
 * parses them and registers for EventBus. initView builds the option list and texts and restores
 * an answered or view-answer state, and setupListeners wires option taps, the multi-choice confirm
 * button, collecting, audio and dialogs. Options are tracked as a mask in which positions 0 to 3
 * map to 16, 32, 64 and 128, and that mask is compared with question.answer. Results go to MMKV
 * under keys suffixed by carType and course and out through EventBus, and the mutated question is
 * posted back in a BackTextPositionHolder.
 */
package com.belnolio.lanxiong.ui.fragment.home

import uiutil.Logger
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
import api.AppHelper
import api.DataHolders
import api.ImageLoader
import api.JsonUtil
import toast.ToastUtil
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
import com.belnolio.lanxiong.ui.activity.home.KnowledgeDetailsActivity
import com.belnolio.lanxiong.viewmodel.home.ExamQuestionsViewModel
import listener.SingleClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import audio.AudioPlayer

/**
 * Click handler for one knowledge tag. It keeps the fragment, the whole parsed tag list and an
 * index rather than the single item, and reads the entry only when the tag is tapped.
 */
class KnowledgeTagClickListener(
    private val fragment: ExamPreDetailsFragment,
    private val knowledges: List<FlexInfo>,
    private val position: Int
) : SingleClickListener() {
    override fun onSingleClick(v: View?) {
        // Opens KnowledgeDetailsActivity from the hosting activity with the knowledgeId of the tag
        // at position. requireActivity throws if the fragment is no longer attached when the tap
        // arrives.
        KnowledgeDetailsActivity.launcher.start(fragment.requireActivity(),
            knowledges[position].knowledgeId
        )
    }
}

/**
 * Each instance owns one question. Its adapter, selection tally and narration player belong to
 * that page alone. Settings changes, progress clears, view-answer toggles and flush events arrive
 * as EventBus events, which are delivered on the main thread.
 */
class ExamPreDetailsFragment : BindingFragment<ExamQuestionsViewModel<ExamPreDetailsFragment>, FragmentBsnkexerclsesdetailsBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_bsnkexerclsesdetails

    /**
     * Display settings. themetype (1 to 3) picks colours, fontsize (1 to 4) picks text sizes and
     * isPlay gates the answer sound effects. The value is parsed in onCreate and replaced by
     * onTikuSettingUpdate, and it is dereferenced with !!, so it must be non-null by the time
     * initView runs.
     */
    var tikuSetting: TikuSettingInfo? = null

    /**
     * Plays the question's own narration from questionAudioUrl. It is separate from the short
     * MediaPlayer instances that playSound creates and from the player inside KnackDialog.
     */
    var player: AudioPlayer = AudioPlayer()

    /**
     * True while the narration should be playing. The dutiLayout tap reads it to choose between
     * stop and play, and onPause, onFragmentFlushed, the tip tap and the stop branch clear it.
     */
    var audioPlaying = false

    /**
     * Created in initView. setupListeners and the event handlers dereference it with !!, so they
     * depend on initView having already run.
     */
    var adapter: BsnkExerclsesDetailsAdapter? = null

    /**
     * Parsed from the "data" argument in onCreate. It is mutated in place as the user answers
     * (isSelected, answerYou, position, positionNo, userCollectFlag) and then posted inside
     * BackTextPositionHolder.
     */
    var question: BackTextInfo? = null

    /**
     * Taken from the "position" argument. It is shown as-is before the question text and posted as
     * questionIndex - 1, so a value of 5 displays "5、" and posts index 4.
     */
    var questionIndex: Int = 1

    /**
     * Becomes true once at least two multi-choice options are ticked. The confirm button refuses
     * to submit while it is false, and a submit or a progress clear resets it.
     */
    var multiChoiceReady: Boolean = false

    /**
     * Holds one ItemAoptionInfo for each non-empty option1 to option4, in that order. A list index
     * is therefore the position that the tap handler maps to a 16/32/64/128 bit.
     */
    var optionList: ArrayList<ItemAoptionInfo> = ArrayList()

    // 多选题已选中的选项位置
    var selectedList: ArrayList<Int> = ArrayList()

    // 多选题已选中选项的位掩码
    var selectedMask: Int = 0

    /**
     * Read from MMKV in initView under a key built from carType and course. For example, carType 1
     * and course 4 read "exam_pre_mmkv_bankexercises_truenumberadd1_4", with 0 when the key is
     * absent.
     */
    var trueNumber: Int = 0

    /**
     * Counterpart of trueNumber, read under the wrongnumberadd key with the same carType_course
     * suffix and the same default of 0.
     */
    var wrongNumber: Int = 0

    /**
     * Per-question states persisted as JSON under exam_pre_existtopicstate_list plus the
     * carType_course suffix. recordRightAnswer and recordWrongAnswer reload it from MMKV before
     * editing it, then write 3 for a right answer and 2 for a wrong one.
     */
    var existTopicStates: ArrayList<ExistTopicStateInfo> = ArrayList()

    /**
     * Kept so that onPause and onDestroy can stop the dialog's audio. It stays null until the tip
     * layout is tapped with knack audio present.
     */
    var knackDialog: KnackDialog? = null

    companion object {
        /**
         * Builds the page with its data as JSON strings in the arguments. The keys "iskandan",
         * "position", "data" and "tikuSettingInfo" must match the reads in onCreate. Because the
         * data lives in the arguments, it is restored when the system recreates the fragment.
         */
        fun newInstance(
            position: Int, backtextinfo: BackTextInfo, iskandan: Boolean, tikuSettingInfo: TikuSettingInfo
        ): ExamPreDetailsFragment {
            val fragment = ExamPreDetailsFragment()
            val questionJson = JsonUtil.toJson(backtextinfo)
            val settingJson = JsonUtil.toJson(tikuSettingInfo)
            val args = Bundle()
            args.putBoolean("iskandan", iskandan)
            args.putInt("position", position)
            args.putString("data", questionJson)
            args.putString("tikuSettingInfo", settingJson)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Plays a one-shot raw sound. MediaPlayer.create returns null when the resource cannot be
     * prepared, so the ?. calls skip playback. Each player releases itself on completion, so
     * repeated taps do not keep players alive.
     */
    fun playSound(soundResId: Int) {
        // 创建MediaPlayer对象
        val mediaPlayer = MediaPlayer.create(context, soundResId)
        mediaPlayer?.setOnCompletionListener { it.release() }
        // 播放音频
        mediaPlayer?.start()
    }

    // 车型
    var carType = 1
    // 科目
    var course = 1


    /**
     * Builds the page from question and tikuSetting, which onCreate must already have parsed.
     * First it reads carType and course, then builds options and the adapter, fills the texts by
     * questionType, and picks one of three states: already answered (restore the marks),
     * view-answer mode (reveal) or open for answering. Theme and font size are applied last so
     * they style the final texts.
     */
    override fun initView() {
        // Both values default to 1 when nothing is stored. The !! fails only if mmkv itself is
        // null.
        carType = mmkv?.getInt("carType", 1)!!
        course = mmkv?.getInt("course", 1)!!

        trueNumber =
            mmkv!!.getInt("exam_pre_mmkv_bankexercises_truenumberadd$carType" + "_" + course,0)

        wrongNumber =
            mmkv!!.getInt("exam_pre_mmkv_bankexercises_wrongnumberadd$carType" +"_" + course,0)
        // 将选项文本添加到optionList
        question!!.option1?.apply {
            // Blank options are skipped, so a true/false question with two filled options gives a
            // two-row list. ItemAoptionInfo starts unselected and carries questionType for the
            // adapter.
            if (this.isNotEmpty())
                optionList.add(ItemAoptionInfo(false, question!!.option1, question!!.questionType))
        }

        question!!.option2?.apply {
            if (this.isNotEmpty())
                optionList.add(ItemAoptionInfo(false, question!!.option2, question!!.questionType))
        }

        question!!.option3?.apply {
            if (this.isNotEmpty())
                optionList.add(ItemAoptionInfo(false, question!!.option3, question!!.questionType))
        }

        question!!.option4?.apply {
            if (this.isNotEmpty())
                optionList.add(ItemAoptionInfo(false, question!!.option4, question!!.questionType))
        }

        // 使用LinearLayoutManager设置RecyclerView
        val linearLayoutManager = LinearLayoutManager(activity2)
        // 设置方向为垂直
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager

        // 设置Adapter
        adapter = BsnkExerclsesDetailsAdapter(optionList).apply {
            // The adapter reads settingInfo to style its rows. onTikuSettingUpdate later replaces
            // it with the new settings.
            this.settingInfo = tikuSetting
        }

        binding.recyclerView.adapter = adapter

        // 更新Adapter
        adapter!!.notifyDataSetChanged()

        // 设置正确答案
        adapter!!.userAnswer = question!!.answer
        // A null or empty question text is replaced with a loading placeholder on the object
        // itself. Every later rebuild of contentText, including the one in onLearnProgressCleared,
        // then shows the placeholder too.
        if (question!!.questionText == null || question!!.questionText!!.isEmpty()) {
            question!!.questionText = "加载中。。。。。"
        }

        // questionType 0 and 1 are answered by a single tap and hide the confirm button. Any other
        // value is treated as multi-choice and shows it.
        if (question!!.questionType == 0) {
            binding.typeText.text = "判断"
            binding.contentText.text = "          ${questionIndex}、${question!!.questionText}"
            binding.confirmButton.visibility = View.GONE
            // Only the true/false branch shows the prompt layout up front. The state branches
            // further down can still hide it or show it again.
            binding.wrongPromptLayout.visibility = View.VISIBLE
        } else if (question!!.questionType == 1) {

            binding.typeText.text = "单选"
            binding.contentText.text = "          ${questionIndex}、${question!!.questionText}"
            binding.confirmButton.visibility = View.GONE
        } else {

            binding.typeText.text = "多选"
            binding.contentText.text = "          ${questionIndex}、${question!!.questionText}"
            binding.confirmButton.visibility = View.VISIBLE
            // bitFlagsToDigits must yield a comma-separated list of integers, each parsed with
            // toInt. The result becomes correctPositions, which the confirm handler tests tapped
            // positions against, so it has to use the same 0-based option indices as selectedList.
            val correctList = AppHelper().bitFlagsToDigits(question!!.answer).split(",").map {
                it.toInt()
            }
            adapter!!.correctPositions = ArrayList(correctList)
        }

        // 设置提示图片显示或隐藏
        if (question!!.mediaType == 0) {
            // 没有提示图片，隐藏ImageView
            binding.questionImage.visibility = View.GONE
        } else {
            // mediaType 1 is loaded with loadImage and every other non-zero value with loadMedia.
            // The same mediaType is passed to CheckPhotoDialog when the image is tapped.
            binding.questionImage.visibility = View.VISIBLE
            // 有提示图片，显示并加载图片
            if (question!!.mediaType == 1) {
                ImageLoader.loadImage(binding.questionImage, question!!.questionImgUrl)
            } else {
                ImageLoader.loadMedia(binding.questionImage, question!!.questionImgUrl)
            }
        }

        // answer and answerYou are integers in the mask scheme. bitFlagsToLetters turns them into
        // the shown text, and that text is what submitAnswer and RecordInfo later receive.
        val answerText = AppHelper().bitFlagsToLetters(question!!.answer)
        binding.answerText.text = answerText
        binding.knackText.text = question!!.knackText

        // 技巧解释
        if (StringUtils.isEmpty(question!!.knackTextExplain)) {
            binding.knackExplainTitleLayout.visibility = View.GONE
            binding.knackExplainText.visibility = View.GONE
        } else {
            binding.knackExplainTitleLayout.visibility = View.VISIBLE
            binding.knackExplainText.visibility = View.VISIBLE
            // Keywords are split on '|' and handed to AppHelper.textHighLight. With no keywords
            // the explanation is shown as plain text.
            if (StringUtils.isEmpty(question!!.knackTextExplainKeyword)) {
                binding.knackExplainText.text = question!!.knackTextExplain
            } else {
                val spannedString = AppHelper.textHighLight(question!!.knackTextExplain,
                    question!!.knackTextExplainKeyword.split("|"))
                binding.knackExplainText.text = spannedString
            }
        }

        // 官方解析
        binding.officialExplText.text = Html.fromHtml(question!!.officialExpl)

        // 考点
        if (question!!.knowledges.isNullOrEmpty()) {
            binding.kdLayout.visibility = View.GONE
        } else {
            binding.kdLayout.visibility = View.VISIBLE
            // Each '|'-separated entry is split on '-', and its first and second parts build a
            // FlexInfo. An entry without '-' makes knowledge[1] throw IndexOutOfBoundsException.
            // "a-b|c-d" gives two tags, and in "a-b-c" the third part is ignored.
            val knowledges = mutableListOf<FlexInfo>()
            question!!.knowledges.split("|").forEach {
                val knowledge = it.split("-")
                knowledges.add(FlexInfo(knowledge[0], knowledge[1]))
            }
            // FlexTags asks for the count, then creates one view per tag from layout d3 and binds
            // it. bindView attaches a fresh KnowledgeTagClickListener for the bound position each
            // time a view is bound.
            binding.flexTags.setAdapter(object : FlexTags.TagAdapter() {
                override fun getCount(): Int = knowledges.size
                override fun createView(parent: ViewGroup): View {
                    return LayoutInflater.from(activity2).inflate(R.layout.d3, parent, false)
                }

                override fun bindView(v: View, position: Int) {
                    v.findViewById<TextView>(R.id.fD).apply {
                        this.text = knowledges[position].knowledgeName
                        this.setOnClickListener(
                            KnowledgeTagClickListener(
                                this@ExamPreDetailsFragment,
                                knowledges = knowledges,
                                position
                            )
                        )
                    }

                }
            })
        }

        // userCollectFlag picks the collect label and icon. The collect tap flips the flag only
        // after the server call succeeds.
        if (question!!.userCollectFlag) {
            binding.collectText.text = "已收藏"
            binding.collectImage.setImageResource(R.mipmap.H2)
        } else {
            binding.collectText.text = "收藏"
            binding.collectImage.setImageResource(R.mipmap.H3)
        }
        // Restore path. The question is already answered, so the marks are rebuilt from answerYou,
        // positionNo and position stored on it rather than by replaying the taps.
        if (question!!.isSelected) {
            // 题目关键字
            if (!question?.questionKeyword.isNullOrEmpty()) {
                // The highlight reads the plain text back from the view, so only the first
                // occurrence of each keyword is coloured (indexOf), and keywords that are not
                // present are skipped.
                val originalText = binding.contentText.text.toString()
                val spannableString = SpannableString(originalText)

                question?.questionKeyword?.split("|")?.forEach {
                    // 查找关键字的起始位置
                    val startIndex = originalText.indexOf(it)
                    if (startIndex != -1) {
                        // 应用红色
                        val endIndex = startIndex + it.length
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.RED),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                binding.contentText.text = spannableString
            }
            // 知识点关键字
            if (!question?.knackTextKeyword.isNullOrEmpty()) {
                val originalText = binding.knackText.text.toString()
                val spannableString = SpannableString(originalText)

                question?.knackTextKeyword?.split("|")?.forEach {
                    // 查找关键字的起始位置
                    val startIndex = originalText.indexOf(it)
                    if (startIndex != -1) {
                        // 应用红色
                        val endIndex = startIndex + it.length
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.RED),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                binding.knackText.text = spannableString
            }

            binding.wrongPromptLayout.visibility = View.VISIBLE
            // The chosen answer is green only when answerYou equals answer exactly and red
            // otherwise. For multi-choice this means every bit of the mask must match.
            binding.chosenAnswerText.text = AppHelper().bitFlagsToLetters(question!!.answerYou)

            if (question!!.answer == question!!.answerYou) {
                binding.chosenAnswerText.setTextColor(Color.parseColor("#ff0fc601"))
            } else {
                binding.chosenAnswerText.setTextColor(Color.parseColor("#ffff4845"))
            }

            // Multi-choice restores the wrong positions from positionNo and uses mask display.
            // Single-choice switches to checkMode and re-marks the stored tap index through
            // updateSelectedPosition.
            if (question?.questionType == 2) {
                binding.confirmButton.visibility = View.GONE
                adapter?.apply {
                    wrongPositions.addAll(question!!.positionNo)
                    multiSelect = true
                }.apply {
                    adapter?.notifyDataSetChanged()
                }
            } else {
                adapter?.apply {
                    checkMode = true
                }.apply {
                    adapter?.notifyDataSetChanged()
                }

                if (question!!.answer == question!!.answerYou) {
                    adapter?.showCorrect = true

                    // Both branches restore the same tapped position. Only showCorrect differs,
                    // and that decides how the adapter marks it.
                    adapter?.updateSelectedPosition(question!!.position)
                } else {
                    adapter?.showCorrect = false

                    adapter?.updateSelectedPosition(question!!.position)
                }
            }
        } else if (kandan) {
            // 判断文本内容是否为空
            if (binding.chosenAnswerText.text.toString().isNullOrEmpty()) {
                binding.chosenAnswerLayout.visibility = View.GONE
            } else {
                binding.chosenAnswerLayout.visibility = View.VISIBLE
            }

            // View-answer mode. Options go into display mode and isSelected is set, so taps are
            // ignored even though nothing was answered. onKandanStateChanged(false) undoes this
            // only while chosenAnswerText is still empty.
            if (question?.questionType == 2) {
                binding.confirmButton.visibility = View.GONE
                adapter?.apply {
                    multiSelect = true
                }.apply {
                    adapter?.notifyDataSetChanged()
                }
            } else {
                adapter?.apply {
                    checkMode = true
                }.apply {
                    adapter?.notifyDataSetChanged()
                }
            }
            question!!.isSelected = true
            binding.wrongPromptLayout.visibility = View.VISIBLE

            // 题目关键字
            if (!question?.questionKeyword.isNullOrEmpty()) {
                val originalText = binding.contentText.text.toString()
                val spannableString = SpannableString(originalText)

                question?.questionKeyword?.split("|")?.forEach {
                    // 查找关键字的起始位置
                    val startIndex = originalText.indexOf(it)
                    if (startIndex != -1) {
                        // 应用红色
                        val endIndex = startIndex + it.length
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.RED),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                binding.contentText.text = spannableString
            }
            // 知识点关键字
            if (!question?.knackTextKeyword.isNullOrEmpty()) {
                val originalText = binding.knackText.text.toString()
                val spannableString = SpannableString(originalText)

                question?.knackTextKeyword?.split("|")?.forEach {
                    // 查找关键字的起始位置
                    val startIndex = originalText.indexOf(it)
                    if (startIndex != -1) {
                        // 应用红色
                        val endIndex = startIndex + it.length
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.RED),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                binding.knackText.text = spannableString
            }
        } else {
            // 判断文本内容是否为空
            if (binding.chosenAnswerText.text.toString().isNullOrEmpty()) {
                // Open for answering. With no chosen text the page is set back to unanswered. If
                // chosenAnswerText already holds text, the else branch keeps the page locked and
                // shows the chosen answer.
                binding.chosenAnswerLayout.visibility = View.GONE
                question!!.isSelected = false

                if (question?.questionType == 2) {
                    binding.confirmButton.visibility = View.VISIBLE
                    adapter?.apply {
                        multiSelect = false
                    }.apply {
                        adapter?.notifyDataSetChanged()
                    }
                } else {
                    adapter?.apply {
                        checkMode = false
                    }.apply {
                        adapter?.notifyDataSetChanged()
                    }
                }

                binding.wrongPromptLayout.visibility = View.GONE
            } else {
                binding.confirmButton.visibility = View.GONE
                binding.wrongPromptLayout.visibility = View.VISIBLE
                question!!.isSelected = true

                binding.chosenAnswerLayout.visibility = View.VISIBLE
            }
        }

        // Theme colours. Themes 1 and 2 share dark body text and differ in divider, background and
        // secondary colours, and theme 3 uses grey text on dark dividers. Any other value leaves
        // the layout's own colours. onTikuSettingUpdate repeats these blocks, so both places must
        // change together.
        when (tikuSetting!!.themetype) {
            1 -> {
                // 正文字体颜色
                binding.contentText.setTextColor(Color.parseColor("#ff333333"))
                // 第一模块字体颜色
                binding.collectText.setTextColor(Color.parseColor("#ff333333"))
                // 第一线颜色
                binding.dividerOne.setBackgroundColor(Color.parseColor("#F6F6F6"))

                // 第二模块字体颜色
                binding.danaText.setTextColor(Color.parseColor("#ff333333"))
                binding.nixuanzeText.setTextColor(Color.parseColor("#ff333333"))
                // 第二线颜色
                binding.dividerTwo.setBackgroundColor(Color.parseColor("#F6F6F6"))
                binding.sujijqText.setTextColor(Color.parseColor("#ff333333"))

                // 第三模块字体颜色
                binding.knackExplainTitleText.setTextColor(Color.parseColor("#333333"))
                // 吐槽背景颜色
                binding.tucaoText.setBackgroundResource(R.drawable.xc)
                // 吐槽字体颜色
                binding.tucaoText.setTextColor(Color.parseColor("#ff666666"))
                // 专家提分秘诀字体颜色
                binding.knackText.setTextColor(Color.parseColor("#333333"))
                // 详情解释字体颜色
                binding.knackExplainText.setTextColor(Color.parseColor("#333333"))
                // 第三线颜色
                binding.dividerThree.setBackgroundColor(Color.parseColor("#F6F6F6"))
                // 官方解释标题颜色
                binding.gfjsText.setTextColor(Color.parseColor("#333333"))
                // 官方解释字体颜色
                binding.officialExplText.setTextColor(Color.parseColor("#333333"))
            }

            2 -> {
                // 正文字体颜色
                binding.contentText.setTextColor(Color.parseColor("#ff333333"))
                // 第一模块字体颜色
                binding.collectText.setTextColor(Color.parseColor("#ff333333"))
                // 第一线颜色
                binding.dividerOne.setBackgroundColor(Color.parseColor("#B0BFC6"))

                // 第二模块字体颜色
                binding.danaText.setTextColor(Color.parseColor("#ff333333"))
                binding.nixuanzeText.setTextColor(Color.parseColor("#ff333333"))
                // 第二线颜色
                binding.dividerTwo.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.sujijqText.setTextColor(Color.parseColor("#ff333333"))

                // 第三模块字体颜色
                binding.knackExplainTitleText.setTextColor(Color.parseColor("#333333"))
                // 吐槽背景颜色
                binding.tucaoText.setBackgroundResource(R.drawable.kc)
                // 吐槽字体颜色
                binding.tucaoText.setTextColor(Color.parseColor("#666666"))
                // 专家提分秘诀字体颜色
                binding.knackText.setTextColor(Color.parseColor("#666666"))
                // 详情解释字体颜色
                binding.knackExplainText.setTextColor(Color.parseColor("#666666"))
                // 第三线颜色
                binding.dividerThree.setBackgroundColor(Color.parseColor("#B0BFC6"))
                // 官方解释标题颜色
                binding.gfjsText.setTextColor(Color.parseColor("#333333"))
                // 官方解释字体颜色
                binding.officialExplText.setTextColor(Color.parseColor("#666666"))
            }

            3 -> {
                // 正文字体颜色
                binding.contentText.setTextColor(Color.parseColor("#999999"))

                // 第一模块字体颜色
                binding.collectText.setTextColor(Color.parseColor("#999999"))
                // 第一线颜色
                binding.dividerOne.setBackgroundColor(Color.parseColor("#343434"))

                // 第二模块字体颜色
                binding.danaText.setTextColor(Color.parseColor("#999999"))
                binding.nixuanzeText.setTextColor(Color.parseColor("#999999"))
                // 第二线颜色
                binding.dividerTwo.setBackgroundColor(Color.parseColor("#343434"))
                binding.sujijqText.setTextColor(Color.parseColor("#999999"))

                // 第三模块字体颜色
                binding.knackExplainTitleText.setTextColor(Color.parseColor("#999999"))
                // 吐槽背景颜色
                binding.tucaoText.setBackgroundResource(R.drawable.wc)
                // 吐槽字体颜色
                binding.tucaoText.setTextColor(Color.parseColor("#666666"))
                // 专家提分秘诀字体颜色
                binding.knackText.setTextColor(Color.parseColor("#999999"))
                // 详情解释字体颜色
                binding.knackExplainText.setTextColor(Color.parseColor("#999999"))
                // 第三线颜色
                binding.dividerThree.setBackgroundColor(Color.parseColor("#343434"))
                // 官方解释标题颜色
                binding.gfjsText.setTextColor(Color.parseColor("#999999"))
                // 官方解释字体颜色
                binding.officialExplText.setTextColor(Color.parseColor("#999999"))
            }
        }

        // Font sizes. Steps 1 to 4 raise most texts by 2sp per step; contentText goes 16, 20, 24,
        // 26 and typeText goes 12, 14, 16, 18. Other values keep the layout sizes.
        // onTikuSettingUpdate mirrors this table.
        when (tikuSetting!!.fontsize) {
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
     * Registers for EventBus only once, because registering twice throws in EventBus. It then
     * parses the arguments that initView depends on, since initView dereferences question with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val args = arguments
        if (args != null) {
            val questionJson = args.getString("data", "")
            val tikuSettingJson = args.getString("tikuSettingInfo", "")
            question = JsonUtil.fromJson(questionJson, BackTextInfo::class.java)
            tikuSetting = JsonUtil.fromJson(tikuSettingJson, TikuSettingInfo::class.java)
            // Defaults to 0 here, while the field starts at 1. newInstance always supplies the
            // key.
            questionIndex = args.getInt("position", 0)
            // Read once at creation. Later toggles arrive through onKandanStateChanged, which acts
            // on each event's own state.
            kandan = args.getBoolean("iskandan")
        }
    }

    /**
     * Left empty. Every tap handler is attached in setupListeners.
     */
    override fun initListener() {

    }

    /**
     * Stops both audio sources and unregisters, matching the registration in onCreate so that no
     * events reach a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        knackDialog?.audioPlayer?.stop()
        player.stop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Leaving the page stops the narration and the knack audio. It also returns the narration icon
     * and blue text to their idle look, keeping the display in line with audioPlaying being false.
     */
    override fun onPause() {
        super.onPause()
        knackDialog?.audioPlayer?.stop()
        audioPlaying = false
        player.stop()
        binding.dutiImage.setImageResource(R.mipmap.v4)
        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
    }

    /**
     * Wires every tap handler. It dereferences adapter, so it must run after initView has created
     * it.
     */
    override fun setupListeners() {
        super.setupListeners()
        binding.tucaoText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Opens the comment screen for this question id. activity!! requires the fragment
                // to be attached when the tap arrives.
                RoastActivity.start(activity!!, question!!.questionId)
            }
        })
        binding.collectLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Collect toggle. The server call runs first, and the local flag, label and icon
                // change only when its callback reports true. 500 ms later the updated question is
                // posted with index questionIndex - 1.
                if (question!!.userCollectFlag) {
                    viewModel.removeCollectQuestion(carType, course,1,
                        question!!.questionId) {
                        if (it) {
                            binding.collectText.text = "收藏"
                            binding.collectImage.setImageResource(R.mipmap.H3)
                            question!!.userCollectFlag = false

                            Handler().postDelayed({
                                // 发送事件
                                EventBus.getDefault().post(
                                    DataHolders.BackTextPositionHolder(question, questionIndex - 1)
                                )

                            }, 500)
                        }
                    }
                } else {
                    // Mirror of the removal branch: collect on the server, then set the flag,
                    // label and icon, then post the question after a delay.
                    viewModel.collectQuestion(carType, course, question!!.questionId) {
                        if (it) {
                            question!!.userCollectFlag = true
                            binding.collectText.text = "已收藏"
                            binding.collectImage.setImageResource(R.mipmap.H2)
                            Handler().postDelayed({

                                // 发送事件
                                EventBus.getDefault().post(
                                    DataHolders.BackTextPositionHolder(question, questionIndex - 1)
                                )
                            }, 500)

                        }
                    }
                }
            }
        })

        adapter!!.setItemClickListener(
            object : Adapter.ItemClickListener<ItemAoptionInfo> {
                // Option tap handler. While question.isSelected is true a tap does nothing, which
                // locks the page after answering, in view-answer mode and after a restore.
                override fun onItemClick(v: View, item: ItemAoptionInfo, position: Int) {

                    if (question!!.isSelected) {
                        // 表示已经选中过答案
                    } else {
                        // 根据题目类型处理不同的逻辑
                        if (question!!.questionType == 2) {
                            // 多选题
                            if (item.isSele) {
                                // 如果之前已经选中了，取消选中
                                when (position) {
                                    // Each position owns one bit (0 → 16, 1 → 32, 2 → 64, 3 →
                                    // 128), and deselecting subtracts the same bit. item.isSele
                                    // guards both sides, so a bit is only subtracted after it was
                                    // added. Example: tapping 0 and then 2 gives 16 + 64 = 80, and
                                    // tapping 0 again leaves 64.
                                    0 -> selectedMask -= 16
                                    1 -> selectedMask -= 32
                                    2 -> selectedMask -= 64
                                    3 -> selectedMask -= 128
                                }
                                // In Kotlin, remove takes the element, not an index (that is
                                // removeAt), so this drops the value position from the list.
                                selectedList.remove(position)
                                item.isSele = false
                            } else {
                                // 否则选中该选项
                                when (position) {
                                    0 -> selectedMask += 16
                                    1 -> selectedMask += 32
                                    2 -> selectedMask += 64
                                    3 -> selectedMask += 128
                                }
                                selectedList.add(position)
                                item.isSele = true
                            }

                            // 更新 Adapter 的展示逻辑
                            adapter!!.notifyItemChanged(position)


                            // 判断是否选择了多个选项，以启用确认按钮
                            if ((selectedMask != 0) && selectedList.size != 1) {
                                // 至少选中了两个选项，启用确认按钮

                                multiChoiceReady = true
                                // Ready needs a non-zero mask and a count other than one. With
                                // nothing ticked the mask is 0, with one tick the size is 1, and
                                // with two or more ticks both tests pass. The text colour and
                                // drawable mark the button as enabled (hc) or disabled (uc).
                                binding.confirmButton.setTextColor(Color.parseColor("#FFFFFF"))
                                binding.confirmButton.setBackgroundResource(R.drawable.hc)
                            } else {
                                // 选中的选项少于两个，禁用确认按钮
                                multiChoiceReady = false
                                binding.confirmButton.setTextColor(Color.parseColor("#666666"))
                                binding.confirmButton.setBackgroundResource(R.drawable.uc)
                            }
                        } else {
                            // Single-choice. isSelected is set first, so any further tap on this
                            // page is ignored and one tap answers the question.
                            question!!.isSelected = true

                            // 更新 Adapter 的展示逻辑
                            when (position) {
                                // selectedPosition holds the tapped option's bit rather than its
                                // index, so it compares directly with userAnswer. A tap on
                                // position 1 stores 32.
                                0 -> adapter!!.selectedPosition = 16
                                1 -> adapter!!.selectedPosition = 32
                                2 -> adapter!!.selectedPosition = 64
                                3 -> adapter!!.selectedPosition = 128
                            }
                            // The letters shown here are also what submitAnswer and the RecordInfo
                            // receive.
                            binding.chosenAnswerText.text =
                                AppHelper().bitFlagsToLetters(adapter!!.selectedPosition)

                            // Stores the bit on the question so the restore path in initView can
                            // colour the chosen answer later.
                            question!!.answerYou = adapter!!.selectedPosition
                            // 更新 Adapter 的展示逻辑
                            adapter!!.checkMode = true
                            binding.wrongPromptLayout.visibility = View.VISIBLE

                            // 题目关键字
                            if (!question!!.questionKeyword.isNullOrEmpty()) {
                                // Same first-occurrence keyword colouring as in initView, applied
                                // now that the answer is revealed.
                                val originalText = binding.contentText.text.toString()
                                val spannableString = SpannableString(originalText)

                                question!!.questionKeyword.split("|").forEach {
                                    // 查找关键字的起始位置
                                    val startIndex = originalText.indexOf(it)
                                    if (startIndex != -1) {
                                        // 应用红色
                                        val endIndex = startIndex + it.length
                                        spannableString.setSpan(
                                            ForegroundColorSpan(Color.RED), startIndex, endIndex,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                }
                                binding.contentText.text = spannableString
                            }
                            // 知识点关键字
                            if (!question!!.knackTextKeyword.isNullOrEmpty()) {
                                val originalText = binding.knackText.text.toString()
                                val spannableString = SpannableString(originalText)

                                question!!.knackTextKeyword.split("|").forEach {
                                    // 查找关键字的起始位置
                                    val startIndex = originalText.indexOf(it)
                                    if (startIndex != -1) {
                                        // 应用红色
                                        val endIndex = startIndex + it.length
                                        spannableString.setSpan(
                                            ForegroundColorSpan(Color.RED), startIndex, endIndex,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                }
                                binding.knackText.text = spannableString
                            }

                            // Adapter 通知数据变化
                            adapter!!.notifyDataSetChanged()

                            // A correct answer is marked and recorded locally at once. A wrong
                            // answer is recorded, with its sound and toast, only when submitAnswer
                            // reports success, so a failed call leaves no wrong-answer record.
                            if (adapter!!.selectedPosition == adapter!!.userAnswer) {
                                // 如果选中的答案与正确答案相匹配，设置为正确状态
                                adapter!!.showCorrect = true


                                if (tikuSetting?.isPlay!!) {
                                    // 播放音效
                                    playSound(R.raw.b)
                                }
                                recordRightAnswer()
                            } else {
                                viewModel.submitAnswer(carType, course, question!!.questionId, binding.chosenAnswerText.text.toString()) {
                                    if (it) {
                                        adapter!!.showCorrect = false
                                        // 播放音效
                                        if (tikuSetting?.isPlay!!) {
                                            playSound(R.raw.c)
                                        }
                                        ToastUtil.show("错题已存入错题库")

                                        recordWrongAnswer()
                                    }
                                }
                            }

                            // The index, not the bit, goes to the adapter and into
                            // question.position. The restore path passes that same index back to
                            // updateSelectedPosition.
                            adapter!!.updateSelectedPosition(position)
                            question!!.position = position

                            // Posts the mutated question with index questionIndex - 1 after 500
                            // ms. Handler() uses the calling thread's looper, which here is the
                            // main thread that delivered the click.
                            Handler().postDelayed({
                                // 发送事件
                                EventBus.getDefault().post(
                                    DataHolders.BackTextPositionHolder(question, questionIndex - 1)
                                )
                            }, 500)
                        }
                    }
                }
            })

        // Submits a multi-choice answer. Without at least two ticks it only shows a toast.
        // Otherwise the button hides, the page locks and the whole mask is judged as one answer.
        binding.confirmButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (!multiChoiceReady) {
                    ToastUtil.show("多选题，请选择多个选项")
                } else {
                    binding.confirmButton.visibility = View.GONE
                    multiChoiceReady = false
                    question!!.isSelected = true

                    // Example: ticks on positions 0 and 2 show the letters for mask 80.
                    binding.chosenAnswerText.text = AppHelper().bitFlagsToLetters(selectedMask)
                    binding.wrongPromptLayout.visibility = View.VISIBLE

                    // 题目关键字
                    if (!question!!.questionKeyword.isNullOrEmpty()) {
                        val originalText = binding.contentText.text.toString()
                        val spannableString = SpannableString(originalText)

                        question!!.questionKeyword.split("|").forEach {
                            // 查找关键字的起始位置
                            val startIndex = originalText.indexOf(it)
                            if (startIndex != -1) {
                                // 应用红色
                                val endIndex = startIndex + it.length
                                spannableString.setSpan(
                                    ForegroundColorSpan(Color.RED), startIndex, endIndex,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        binding.contentText.text = spannableString
                    }
                    // 知识点关键字
                    if (!question!!.knackTextKeyword.isNullOrEmpty()) {
                        val originalText = binding.knackText.text.toString()
                        val spannableString = SpannableString(originalText)

                        question!!.knackTextKeyword.split("|").forEach {
                            // 查找关键字的起始位置
                            val startIndex = originalText.indexOf(it)
                            if (startIndex != -1) {
                                // 应用红色
                                val endIndex = startIndex + it.length
                                spannableString.setSpan(
                                    ForegroundColorSpan(Color.RED), startIndex, endIndex,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        binding.knackText.text = spannableString
                    }

                    // selectedPosition holds the whole multi-choice mask here, not a single
                    // position, and multiSelect switches the adapter to mask display.
                    adapter!!.selectedPosition = selectedMask
                    // multiSelect switches the adapter to mask display so it can mark the ticked,
                    // correct and wrong rows together.
                    adapter!!.multiSelect = true

                    // The whole mask must match. If the answer bits are 16 + 32 + 64 = 112,
                    // ticking 0 and 1 gives 48 and counts as wrong.
                    if (selectedMask == adapter!!.userAnswer) {
                        // 如果选中的答案与正确答案相匹配，设置为正确状态
                        if (tikuSetting?.isPlay!!) {
                            // 播放音效
                            playSound(R.raw.b)
                        }
                        recordRightAnswer()
                    } else {
                        // 定义一个空列表，用于存储减法的结果
                        val minus = ArrayList<Int>()

                        // 遍历selectedList中的元素
                        selectedList.forEach { element ->
                            // 检查当前元素是否在正确选项中存在
                            if (!adapter!!.correctPositions.contains(element)) {
                                // 如果该元素不在正确选项中，则将其添加到minus列表中
                                minus.add(element)
                            }
                        }

                        Logger.log("minus$minus")

                        // Replaced rather than merged, so the adapter shows only this submission's
                        // wrong picks.
                        adapter!!.wrongPositions = minus

                        viewModel.submitAnswer(carType, course, question!!.questionId, binding.chosenAnswerText.text.toString()) {
                            if (it) {
                                ToastUtil.show("错题已存入错题库")
                                if (tikuSetting?.isPlay!!) {
                                    // 播放音效
                                    playSound(R.raw.c)
                                }
                                recordWrongAnswer()
                            }
                        }
                    }

                    adapter!!.notifyDataSetChanged()

                    // Copied onto the question so the restore path in initView can mark these rows
                    // again.
                    question!!.positionNo.addAll(adapter!!.wrongPositions)

                    // answerYou gets the full mask, which initView compares with answer to colour
                    // the chosen text.
                    question!!.answerYou = selectedMask

                    Handler().postDelayed({
                        // 发送事件
                        EventBus.getDefault().post(
                            DataHolders.BackTextPositionHolder(question, questionIndex - 1)
                        )
                    }, 500)
                }
            }
        })

        binding.questionImage.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The same mediaType that chose loadImage or loadMedia in initView is passed along
                // with the URL.
                CheckPhotoDialog.show(activity, question!!.questionImgUrl, question!!.mediaType)
            }
        })

        binding.tipLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Opens the knack dialog only when knack audio exists. The narration is stopped
                // and its icon reset first so that two sources do not play at once. The returned
                // dialog is kept so onPause and onDestroy can stop it.
                if (question!!.knackAudioUrl.isNullOrEmpty()) return
                audioPlaying = false
                player.stop()


                binding.dutiImage.setImageResource(R.mipmap.v4)
                binding.dutiText.setTextColor(Color.parseColor("#1578FF"))

                knackDialog =
                    KnackDialog.show(activity, tikuSetting, question!!)
            }
        })
        binding.dutiLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Narration toggle keyed on audioPlaying, and it does nothing when the question
                // has no audio URL. The stop branch stops the player and restores the idle icon
                // and blue text.
                if (question!!.questionAudioUrl.isNullOrEmpty()) return
                if (audioPlaying) {
                    audioPlaying = false

                    player.stop()

                    binding.dutiImage.setImageResource(R.mipmap.v4)
                    binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
                } else {
                    // Play branch. It stops any earlier playback, starts questionAudioUrl, swaps
                    // the icon for an animated GIF through Glide and turns the text red.
                    audioPlaying = true


                    player.stop()

                    player.play(question!!.questionAudioUrl)
                    Glide.with(activity2).asGif()
                        .load(R.raw.e)
                        .into(binding.dutiImage)
                    binding.dutiText.setTextColor(Color.parseColor("#ffff4115"))

                    // When playback ends on its own, the player is stopped and the idle icon and
                    // blue text come back.
                    player.mediaPlayer.setOnCompletionListener {
                        player.stop()

                        binding.dutiImage.setImageResource(R.mipmap.v4)
                        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
                    }
                }
            }
        })
    }

    /**
     * Live settings change. It replaces tikuSetting, lets the adapter restyle its rows, then
     * repeats the font-size and theme tables from initView. It runs on the main thread as
     * declared, so it can touch the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTikuSettingUpdate(tikusetting: DataHolders.TikuSettingHolder) {
        tikuSetting = tikusetting.tikuSetting

        // adapter!! assumes initView ran before any TikuSettingHolder arrived.
        adapter!!.settingInfo = tikusetting.tikuSetting

        adapter!!.notifyDataSetChanged()

        when (tikuSetting!!.fontsize) {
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

        when (tikusetting.tikuSetting!!.themetype) {
            1 -> {
                // 正文字体颜色
                binding.contentText.setTextColor(Color.parseColor("#ff333333"))
                // 第一模块字体颜色
                binding.collectText.setTextColor(Color.parseColor("#ff333333"))
                // 第一线颜色
                binding.dividerOne.setBackgroundColor(Color.parseColor("#F6F6F6"))

                // 第二模块字体颜色
                binding.danaText.setTextColor(Color.parseColor("#ff333333"))
                binding.nixuanzeText.setTextColor(Color.parseColor("#ff333333"))
                // 第二线颜色
                binding.dividerTwo.setBackgroundColor(Color.parseColor("#F6F6F6"))
                binding.sujijqText.setTextColor(Color.parseColor("#ff333333"))

                // 第三模块字体颜色
                binding.knackExplainTitleText.setTextColor(Color.parseColor("#333333"))
                // 吐槽背景颜色
                binding.tucaoText.setBackgroundResource(R.drawable.xc)
                // 吐槽字体颜色
                binding.tucaoText.setTextColor(Color.parseColor("#ff666666"))
                // 专家提分秘诀字体颜色
                binding.knackText.setTextColor(Color.parseColor("#333333"))
                // 详情解释字体颜色
                binding.knackExplainText.setTextColor(Color.parseColor("#333333"))
                // 第三线颜色
                binding.dividerThree.setBackgroundColor(Color.parseColor("#F6F6F6"))
                // 官方解释标题颜色
                binding.gfjsText.setTextColor(Color.parseColor("#333333"))
                // 官方解释字体颜色
                binding.officialExplText.setTextColor(Color.parseColor("#333333"))
            }

            2 -> {
                // 正文字体颜色
                binding.contentText.setTextColor(Color.parseColor("#ff333333"))
                // 第一模块字体颜色
                binding.collectText.setTextColor(Color.parseColor("#ff333333"))
                // 第一线颜色
                binding.dividerOne.setBackgroundColor(Color.parseColor("#B0BFC6"))

                // 第二模块字体颜色
                binding.danaText.setTextColor(Color.parseColor("#ff333333"))
                binding.nixuanzeText.setTextColor(Color.parseColor("#ff333333"))
                // 第二线颜色
                binding.dividerTwo.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.sujijqText.setTextColor(Color.parseColor("#ff333333"))

                // 第三模块字体颜色
                binding.knackExplainTitleText.setTextColor(Color.parseColor("#333333"))
                // 吐槽背景颜色
                binding.tucaoText.setBackgroundResource(R.drawable.kc)
                // 吐槽字体颜色
                binding.tucaoText.setTextColor(Color.parseColor("#666666"))
                // 专家提分秘诀字体颜色
                binding.knackText.setTextColor(Color.parseColor("#666666"))
                // 详情解释字体颜色
                binding.knackExplainText.setTextColor(Color.parseColor("#666666"))
                // 第三线颜色
                binding.dividerThree.setBackgroundColor(Color.parseColor("#B0BFC6"))
                // 官方解释标题颜色
                binding.gfjsText.setTextColor(Color.parseColor("#333333"))
                // 官方解释字体颜色
                binding.officialExplText.setTextColor(Color.parseColor("#666666"))
            }

            3 -> {
                // 正文字体颜色
                binding.contentText.setTextColor(Color.parseColor("#999999"))

                // 第一模块字体颜色
                binding.collectText.setTextColor(Color.parseColor("#999999"))
                // 第一线颜色
                binding.dividerOne.setBackgroundColor(Color.parseColor("#343434"))

                // 第二模块字体颜色
                binding.danaText.setTextColor(Color.parseColor("#999999"))
                binding.nixuanzeText.setTextColor(Color.parseColor("#999999"))
                // 第二线颜色
                binding.dividerTwo.setBackgroundColor(Color.parseColor("#343434"))
                binding.sujijqText.setTextColor(Color.parseColor("#999999"))

                // 第三模块字体颜色
                binding.knackExplainTitleText.setTextColor(Color.parseColor("#999999"))
                // 吐槽背景颜色
                binding.tucaoText.setBackgroundResource(R.drawable.wc)
                // 吐槽字体颜色
                binding.tucaoText.setTextColor(Color.parseColor("#666666"))
                // 专家提分秘诀字体颜色
                binding.knackText.setTextColor(Color.parseColor("#999999"))
                // 详情解释字体颜色
                binding.knackExplainText.setTextColor(Color.parseColor("#999999"))
                // 第三线颜色
                binding.dividerThree.setBackgroundColor(Color.parseColor("#343434"))
                // 官方解释标题颜色
                binding.gfjsText.setTextColor(Color.parseColor("#999999"))
                // 官方解释字体颜色
                binding.officialExplText.setTextColor(Color.parseColor("#999999"))
            }
        }

    }
    /**
     * Stops only this page's narration and resets its icon. The knack dialog's audio is not
     * touched here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFragmentFlushed(framentflushed: DataHolders.FragmentFlushedEvent) {
        // 停止播放声音
        audioPlaying = false


        player.stop()

        binding.dutiImage.setImageResource(R.mipmap.v4)
        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
    }

    /**
     * View-answer flag. It is set from "iskandan" in onCreate and read by initView, and
     * onKandanStateChanged does not update it.
     */
    var kandan = false
    /**
     * Switches view-answer mode on a page that is already built. On true the options go into
     * display mode and the page locks. On false, a page with no chosen answer reopens for
     * answering, and one that has an answer stays locked with the chosen text visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKandanStateChanged(kandanstate: DataHolders.BooleanStateHolder) {

        // The test uses chosenAnswerText, not question.isSelected, because view-answer mode itself
        // sets isSelected, while only a real answer fills that text.
        if (kandanstate.state) {
            // 判断文本内容是否为空
            if (binding.chosenAnswerText.text.toString().isNullOrEmpty()) {
                binding.chosenAnswerLayout.visibility = View.GONE
            } else {
                binding.chosenAnswerLayout.visibility = View.VISIBLE
            }

            if (question!!.questionType == 2) {
                binding.confirmButton.visibility = View.GONE
                adapter?.apply {
                    multiSelect = true
                }.apply {
                    adapter?.notifyDataSetChanged()
                }
            } else {
                adapter?.apply {
                    checkMode = true
                }.apply {
                    adapter?.notifyDataSetChanged()
                }
            }
            question!!.isSelected = true
            binding.wrongPromptLayout.visibility = View.VISIBLE
        } else {
            // 判断文本内容是否为空
            if (binding.chosenAnswerText.text.toString().isNullOrEmpty()) {
                binding.chosenAnswerLayout.visibility = View.GONE

                question!!.isSelected = false

                if (question!!.questionType == 2) {
                    binding.confirmButton.visibility = View.VISIBLE
                    adapter?.apply {
                        multiSelect = false
                    }.apply {
                        adapter?.notifyDataSetChanged()
                    }
                } else {
                    adapter?.apply {
                        checkMode = false
                    }.apply {
                        adapter?.notifyDataSetChanged()
                    }
                }
                binding.wrongPromptLayout.visibility = View.GONE
            } else {
                binding.confirmButton.visibility = View.GONE
                binding.wrongPromptLayout.visibility = View.VISIBLE

                question!!.isSelected = true

                binding.chosenAnswerLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Records a correct answer. It reloads the state list from MMKV, drops this question's old
     * entry, appends state 3 and saves both the list and the single latest state. It then posts
     * AnswerResultEvent, TopicStateEvent(3) and a RecordInfoHolder built from the texts on screen.
     */
    fun recordRightAnswer() {
        val decodeString =
            mmkv!!.decodeString("exam_pre_existtopicstate_list$carType" + "_" + course,"")
        val gson = Gson()
        try {
            val type: Type = object : TypeToken<ArrayList<ExistTopicStateInfo?>?>() {}.type
            // When nothing is stored, Gson returns null for the empty default and the non-null
            // cast throws NullPointerException. The catch ignores it, so existTopicStates keeps
            // its in-memory contents.
            existTopicStates =
                gson.fromJson(decodeString, type) as ArrayList<ExistTopicStateInfo>
        } catch (_: NullPointerException) {

        }

        binding.chosenAnswerLayout.visibility = View.VISIBLE

        // 遍历列表
        for (int in existTopicStates.indices) {
            // Only the first match is removed before the loop stops, which also avoids reading
            // shifted indices after removeAt. A question answered again moves to the end of the
            // list with its new state.
            if (existTopicStates[int].questionId == question!!.questionId) {
                existTopicStates.removeAt(int)
                break
            }
        }

        // Green marks the chosen answer as right, the same colour the restore path uses for a
        // match.
        binding.chosenAnswerText.setTextColor(Color.parseColor("#ff0fc601"))

        existTopicStates.add(ExistTopicStateInfo(question!!.questionId, 3))

        mmkv?.encode("exam_pre_existtopicstate_list$carType" + "_" + course,
            JsonUtil.toJson(existTopicStates))


        // Besides the list, the latest single state is kept under the key without "_list".
        mmkv?.putString("exam_pre_existtopicstate$carType" + "_" + course, JsonUtil.toJson(
            ExistTopicStateInfo(question!!.questionId, 3)))


        // 发送事件
        EventBus.getDefault().post(DataHolders.AnswerResultEvent())

        // 发送事件
        EventBus.getDefault().post(DataHolders.TopicStateEvent(3))

        // 获取当前时间的毫秒数
        val currentTimeMillis = System.currentTimeMillis()

        // 创建 SimpleDateFormat 实例，设置所需的日期格式
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        // 创建指定时间戳的 Date 对象
        val currentDate = Date(currentTimeMillis)

        // 使用 SimpleDateFormat 实例，将 Date 对象转换为格式化后的字符串
        val formattedDate = sdf.format(currentDate)
        // RecordInfo takes the chosen and correct answers from the TextViews, so it must run after
        // chosenAnswerText is set. The timestamp uses the device's default time zone.
        EventBus.getDefault().post(
            DataHolders.RecordInfoHolder(
                RecordInfo(question!!.questionId,
                    binding.chosenAnswerText.text.toString(),
                    binding.answerText.text.toString(),
                    "exam_pre", carType, course, formattedDate
                )
            )
        )
    }

    /**
     * Mirror of recordRightAnswer with state 2 and red text. The difference is that the
     * RecordInfoHolder is posted first and the single latest state is saved before the list.
     */
    fun recordWrongAnswer() {
        // 获取当前时间的毫秒数
        val currentTimeMillis = System.currentTimeMillis()

        // 创建 SimpleDateFormat 实例，设置所需的日期格式
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        // 创建指定时间戳的 Date 对象
        val currentDate = Date(currentTimeMillis)

        // 使用 SimpleDateFormat 实例，将 Date 对象转换为格式化后的字符串
        val formattedDate = sdf.format(currentDate)
        EventBus.getDefault().post(
            DataHolders.RecordInfoHolder(
                RecordInfo(question!!.questionId,
                    binding.chosenAnswerText.text.toString(),
                    binding.answerText.text.toString(),
                    "exam_pre", carType, course, formattedDate
                )
            )
        )

        val decodeString =
            mmkv!!.decodeString("exam_pre_existtopicstate_list$carType" + "_" + course,"")
        val gson = Gson()
        try {
            val type: Type = object : TypeToken<ArrayList<ExistTopicStateInfo?>?>() {}.type
            existTopicStates =
                gson.fromJson(decodeString, type) as ArrayList<ExistTopicStateInfo>
        } catch (_: NullPointerException) {

        }

        binding.chosenAnswerLayout.visibility = View.VISIBLE

        // 遍历列表
        for (int in existTopicStates.indices) {
            // Same first-match removal as in recordRightAnswer, so the list holds at most one
            // entry per question as long as it started that way.
            if (existTopicStates[int].questionId == question!!.questionId) {
                existTopicStates.removeAt(int)
                break
            }
        }

        binding.chosenAnswerText.setTextColor(Color.parseColor("#ffff4845"))

        mmkv?.putString(
            "exam_pre_existtopicstate$carType" + "_" + course,
            JsonUtil.toJson(
                ExistTopicStateInfo(question!!.questionId, 2)
            )
        )


        existTopicStates.add(ExistTopicStateInfo(question!!.questionId, 2))

        mmkv?.encode("exam_pre_existtopicstate_list$carType" + "_" + course,
            JsonUtil.toJson(existTopicStates))

        // 发送事件
        EventBus.getDefault().post(DataHolders.AnswerResultEvent())

        // 发送事件
        EventBus.getDefault().post(DataHolders.TopicStateEvent(2))
    }

    /**
     * Resets the page to unanswered after progress is cleared. It turns the adapter flags off,
     * empties the multi-choice tally, blanks the chosen text, rewrites the question text and
     * clears every option's isSele before one full refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLearnProgressCleared(learnclearprogress: DataHolders.LearnClearProgressEvent) {
        question!!.isSelected = false

        adapter!!.checkMode = false
        adapter!!.multiSelect = false
        adapter!!.showCorrect = false

        multiChoiceReady = false
        binding.confirmButton.setTextColor(Color.parseColor("#666666"))
        binding.confirmButton.setBackgroundResource(R.drawable.uc)
        selectedList.clear()
        selectedMask = 0

        // An empty chosen text is what initView and onKandanStateChanged read as "not answered".
        binding.chosenAnswerText.text = ""

        // Setting a plain string drops the red keyword spans from contentText.
        binding.contentText.text = "          ${questionIndex}、${question!!.questionText}"

        // Only multi-choice brings the confirm button back, and the lines above have already
        // styled it as disabled.
        if (question!!.questionType == 2) {
            binding.confirmButton.visibility = View.VISIBLE
        } else {
            binding.confirmButton.visibility = View.GONE
        }
        binding.wrongPromptLayout.visibility = View.GONE

        val optionSize = optionList.size

        // 将所有选项的 isSele 设置为 false
        if (optionSize > 0) {
            // Clearing isSele matters because the multi-choice toggle decides between adding and
            // removing a bit from it. The size check only skips an empty loop.
            for (i in 0 until optionSize) {
                optionList[i].isSele = false
            }
        }

        adapter!!.notifyDataSetChanged()

    }
}
