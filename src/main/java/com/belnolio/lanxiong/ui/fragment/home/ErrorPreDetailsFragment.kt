/*
 * Shows one question from the wrong-question list as a page and lets the user answer it again.
 * onCreate parses the question and display settings from the arguments written by
 * Helpers.newInstance. initView builds the options, texts, image, knack and explanation sections
 * and restores any earlier answer. bindListeners wires the answer, collect, remove, audio and
 * knack-unlock clicks. Answers are compared as bit flags, where list index i maps to bit 4 + i. A
 * locally stored "free_times" list, together with the user's VIP flags, decides whether the knack
 * area is open, offered or locked, and EventBus events carry results in and out.
 */
package com.belnolio.lanxiong.ui.fragment.home

import uiutil.Logger
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.android.baselib.ui.base.BindingFragment
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.welneza.libflextags.view.FlexTags
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.adapter.BsnkExerclsesDetailsAdapter
import com.belnolio.lanxiong.adapter.base.Adapter
import com.belnolio.lanxiong.databinding.FragmentBsnkexerclsesdetailsBinding
import com.belnolio.lanxiong.dialog.CheckPhotoDialog
import com.belnolio.lanxiong.dialog.KnackDialog
import com.belnolio.lanxiong.dialog.OpenVipDialog
import com.belnolio.lanxiong.dialog.PaymentSuccessfulDialog
import com.belnolio.lanxiong.model.BackTextInfo
import com.belnolio.lanxiong.model.EnablePlayInfo
import com.belnolio.lanxiong.model.ExistTopicStateInfo
import com.belnolio.lanxiong.model.FlexInfo
import com.belnolio.lanxiong.model.FreeTimesInfo
import com.belnolio.lanxiong.model.ItemAoptionInfo
import com.belnolio.lanxiong.model.RecordInfo
import com.belnolio.lanxiong.model.TikuSettingInfo
import com.belnolio.lanxiong.ui.activity.home.RoastActivity
import com.belnolio.lanxiong.viewmodel.home.ExamQuestionsViewModel
import listener.SingleClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import audio.AudioPlayer
import pay.PayResult
import pay.WxPayHelper
import toast.ToastUtil
import app.user.UserManager
import vip.VipPayListener
import callback.PaymentCallback
import api.AppHelper
import api.DataHolders
import api.ImageLoader
import api.JsonUtil
import api.PayHelper
import api.TokenStore

/**
 * Open so it can be subclassed. Instances are built by Helpers.newInstance, which stores the
 * question and settings as JSON in the arguments, and onCreate reads them back.
 */
open class ErrorPreDetailsFragment :
    BindingFragment<ExamQuestionsViewModel<ErrorPreDetailsFragment>, FragmentBsnkexerclsesdetailsBinding>() {
    /**
     * Parsed in onCreate from the "data" argument. Nearly every method dereferences it with !!, so
     * it must be set before initView, any listener or any event handler runs.
     */
    var questionInfo: BackTextInfo? = null
    /**
     * Created in initView. bindListeners registers the item click listener on it with !!, so the
     * adapter has to exist by then.
     */
    var adapter: BsnkExerclsesDetailsAdapter? = null//列表数据
    /**
     * Filled in initView from the non-empty option1 to option4, in order. The list index, not the
     * option number, decides which bit an option gets. If option2 is empty, option3 becomes index
     * 1 and bit 32.
     */
    var options: ArrayList<ItemAoptionInfo> = ArrayList()//数据集合
    /**
     * True only while a multiple-choice question has at least two picks. The confirm button checks
     * this flag before it accepts an answer.
     */
    var multiSelectAvailable = false//多选是否可用
    /**
     * Question number shown in front of the text. Delayed events send position - 1, while
     * RemoveEvent sends it unchanged. onCreate overwrites the initial 1 with the "position"
     * argument, or 0 when that argument is absent.
     */
    var position = 1
    /**
     * Set when the VIP dialog reports a payment choice, and passed later to
     * PaymentSuccessfulDialog in onPaySuccess.
     */
    var payMethod = 1
    /**
     * Sum of the bits of the picked multiple-choice rows: row 0 adds 16, row 1 adds 32, row 2 adds
     * 64 and row 3 adds 128. Picking rows 0 and 2 gives 80, which is then compared with the stored
     * answer flags.
     */
    var selectedMask = 0//选中的位掩码
    /**
     * Holds the picked row indices in the order they were tapped. A size of 1 keeps the confirm
     * button disabled, and wrongPositions is computed from this list.
     */
    var selectedPositions: ArrayList<Int?> = ArrayList() //保存选中的位置的集合
    /**
     * Last knack dialog opened from this page. onPause and onDestroy stop its audio player through
     * this reference.
     */
    var knackDialog: KnackDialog? = null

    /**
     * Read from the "iskandan" argument. When it is true and the question is unanswered, initView
     * reveals the answer and marks the question as answered.
     */
    var knackMode = false
    /**
     * Toggle state of the question-audio button. Every stop path resets it together with the
     * button's icon and text color.
     */
    var audioPlaying = false
    /**
     * Theme, font size, sound and auto pop-up settings. Parsed in onCreate, replaced by
     * applyTikuSetting, and read with !! in initView and in the answer paths.
     */
    var tikuSetting: TikuSettingInfo? = null
    /**
     * carType and course both default to 1 and are reloaded from MMKV in initView. Both go with
     * every remove, collect and answer request, and into each RecordInfo.
     */
    var carType = 1
    var course = 1
    /**
     * Plays the question audio. It is stopped in onPause, onStop, onDestroy, onFragmentFlushed and
     * when the knack tip is tapped.
     */
    var audioPlayer = AudioPlayer()

    /**
     * Builds the page from questionInfo and tikuSetting, then restores one of three states:
     * answered, knack mode, or unanswered. Both fields are read with !!, so onCreate must have
     * parsed them first.
     */
    override fun initView() {
        // The knack-audio tip starts hidden and the remove button starts shown. Nothing else in
        // this fragment makes the tip visible again.
        binding.tipLayout.visibility = View.GONE
        binding.removeLayout.visibility = View.VISIBLE
        // A null result from getMMKV() makes the !! throw. A missing key yields the default of 1.
        carType = getMMKV()?.getInt("carType", 1)!!
        course = getMMKV()?.getInt("course", 1)!!
        //获取判断项
        if (!questionInfo!!.option1.isNullOrEmpty()) {
            // Null or empty options are skipped. Each entry starts unselected and carries the
            // question type for the adapter.
            options?.add(ItemAoptionInfo(false, questionInfo!!.option1, questionInfo!!.questionType))
        }
        if (!questionInfo!!.option2.isNullOrEmpty()) {
            options?.add(ItemAoptionInfo(false, questionInfo!!.option2, questionInfo!!.questionType))
        }
        if (!questionInfo!!.option3.isNullOrEmpty()) {
            options?.add(ItemAoptionInfo(false, questionInfo!!.option3, questionInfo!!.questionType))
        }
        if (!questionInfo!!.option4.isNullOrEmpty()) {
            options?.add(ItemAoptionInfo(false, questionInfo!!.option4, questionInfo!!.questionType))
        }
        //创建布局管理器并设置为纵向
        var linearLayoutManager = LinearLayoutManager(activity2)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        // One option per row, stacked vertically.
        binding.recyclerView.layoutManager = linearLayoutManager
        //创建适配器并设置数据
        adapter = BsnkExerclsesDetailsAdapter(options)
        // settingInfo is set before the adapter is attached, so the first bind already has the
        // current theme and font settings.
        adapter!!.settingInfo = tikuSetting
        binding.recyclerView.adapter = adapter
        //刷新界面
        adapter!!.notifyDataSetChanged()
        Logger.log("查看答案刷新界面   " + position + "   iskandan   " + knackMode)
        // userAnswer holds the correct answer flags, not the user's pick. onItemClick and the
        // confirm button compare their masks against it.
        adapter!!.userAnswer = questionInfo!!.answer
        // A missing question text is replaced by a loading placeholder, so the numbered line never
        // shows only the number.
        if (questionInfo!!.questionText.isNullOrEmpty()) {
            questionInfo!!.questionText = "加载中。。。。。"
        }
        // questionType 0 and 1 are answered with a single tap and hide the confirm button. Any
        // other value is treated as multiple choice and keeps the confirm button visible.
        if (questionInfo!!.questionType == 0) {
            binding.typeText.text = "判断"
            binding.contentText.text = "          ${position}、${questionInfo!!.questionText}"
            binding.confirmButton.visibility = View.GONE
        } else if (questionInfo!!.questionType == 1) {
            binding.typeText.text = "单选"
            binding.contentText.text = "          ${position}、${questionInfo!!.questionText}"
            binding.confirmButton.visibility = View.GONE
        } else {
            binding.typeText.text = "多选"
            binding.contentText.text = "          ${position}、${questionInfo!!.questionText}"
            binding.confirmButton.visibility = View.VISIBLE
            //设置正确答案的位置
            val digits = AppHelper().bitFlagsToDigits(questionInfo!!.answer)
            val positions = digits.split(",") //按逗号拆分
                .map { it.toInt() }
            // These indices are later used to pick out wrong rows in the confirm handler, and are
            // extended from positionNo when an answered question is restored.
            adapter!!.correctPositions = ArrayList(positions) //向adapter传递答案位置集合
        }


        // mediaType 0 hides the image. A value of 1 loads it with loadUrlDefault and any other
        // value with loadUrlSized. The same value goes to CheckPhotoDialog when the image is
        // tapped.
        if (questionInfo!!.mediaType == 0) {
            binding.questionImage.visibility = View.GONE
        } else {
            binding.questionImage.visibility = View.VISIBLE
            if (questionInfo!!.mediaType == 1) {
                ImageLoader.loadUrlDefault(binding.questionImage, questionInfo!!.questionImgUrl)
            } else {
                ImageLoader.loadUrlSized(binding.questionImage, questionInfo!!.questionImgUrl)
            }
        }

        // The correct answer is always shown as letters. recordWrongAnswer and recordRightAnswer
        // later copy this text into RecordInfo.
        val results = AppHelper().bitFlagsToLetters(questionInfo!!.answer)
        binding.answerText.text = results
        binding.knackText.text = questionInfo!!.knackText
        var knackTextExplain = questionInfo!!.knackTextExplain
        // StringUtils.isEmpty treats null and "" alike, so either one hides both the title and the
        // text of the knack explanation.
        if (StringUtils.isEmpty(knackTextExplain)) {
            binding.knackExplainTitleLayout.visibility = View.GONE
            binding.knackExplainText.visibility = View.GONE
        } else {
            binding.knackExplainTitleLayout.visibility = View.VISIBLE
            binding.knackExplainText.visibility = View.VISIBLE
            val knackTextExplainKeyword = questionInfo!!.knackTextExplainKeyword
            if (!StringUtils.isEmpty(knackTextExplainKeyword)) {
                // Keywords are separated by "|" and handed to textHighLight all together. Without
                // keywords the explanation is shown as plain text.
                val keywordArray = knackTextExplainKeyword.split("|")
                val highlightText = AppHelper.textHighLight(knackTextExplain, keywordArray)
                binding.knackExplainText.text = highlightText
            } else {
                binding.knackExplainText.text = knackTextExplain
            }
        }

        // officialExpl is rendered as HTML markup rather than as raw text.
        binding.officialExplText.text = Html.fromHtml((questionInfo!!.officialExpl))
        if (questionInfo!!.knowledges.isNullOrEmpty()) {
            binding.kdLayout.visibility = View.GONE
        } else {
            binding.kdLayout.visibility = View.VISIBLE
            val list = ArrayList<FlexInfo>()
            // knowledges is a "|" list of items, and each item is split on "-" into the two
            // FlexInfo values. For example, "a-b|c-d" gives two tags. An item without "-" makes
            // split1[1] throw.
            val split = questionInfo!!.knowledges.split("|").toTypedArray()
            for (item in split) {
                val split1 = item.split("-").toTypedArray()
                val bean = FlexInfo(split1[0], split1[1])
                list.add(bean)
            }
            // The tag adapter reports list.size as its count and inflates one view per tag.
            // bindView fills each view with the tag's knowledgeName.
            val testAdapter: FlexTags.TagAdapter = object : FlexTags.TagAdapter() {
                public override fun getCount(): Int {
                    return list.size
                }

                public override fun createView(parent: ViewGroup): View {
                    return LayoutInflater.from(activity2).inflate(R.layout.d3, parent, false)
                }

                public override fun bindView(v: View, position: Int) {
                    val textView =
                        v.findViewById<View?>(R.id.fD) as TextView // 拿到初始化布局已经设置的id
                    textView.setText(list.get(position).knowledgeName)
                    // Each tag's click listener receives the whole tag list and the tag's own
                    // index.
                    textView.setOnClickListener(
                        ErrorPreDetailsPracticeListener(
                            this@ErrorPreDetailsFragment, list, position
                        )
                    )
                }
            }
            // 设置适配器
            binding.flexTags.setAdapter(testAdapter)
        }

        // The collect label and icon mirror userCollectFlag. The collect click flips both only
        // after a successful request.
        if (questionInfo!!.userCollectFlag) {
            binding.collectText.text = "已收藏"
            binding.collectImage.setImageResource(R.mipmap.H2)
        } else {
            binding.collectText.text = "收藏"
            binding.collectImage.setImageResource(R.mipmap.H3)
        }
        //该用户是否已做过该选择
        if (questionInfo!!.isSelected) {
            // Restores an answered question. It highlights the keywords, shows the user's pick in
            // a color that depends on whether answerYou equals answer, and replays the adapter
            // state saved when the question was answered. The SpannableString is rebuilt from
            // plain text, so any earlier spans are dropped.
            if (!questionInfo!!.questionKeyword.isNullOrEmpty()) {
                val questionString = binding.contentText.text.toString()
                val spannableString = SpannableString(questionString)
                val keywords = questionInfo!!.questionKeyword.split("|")
                for (keyword in keywords) {
                    // indexOf finds only the first match. With the text "stop, then stop" and the
                    // keyword "stop", only the first word turns red.
                    val startIndex = spannableString.indexOf(keyword)
                    if (startIndex != -1) {
                        val endIndex = startIndex + keyword.length
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.RED),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // 应用带有部分红色的文本到 item_questiontext
                binding.contentText.text = spannableString
            }
            // Same first-match highlighting, applied to the knack text.
            if (!questionInfo!!.knackTextKeyword.isNullOrEmpty()) {
                val questionString = binding.knackText.text.toString()
                val spannableString = SpannableString(questionString)
                val keywords = questionInfo!!.knackTextKeyword.split("|")
                for (keyword in keywords) {
                    val startIndex = spannableString.indexOf(keyword)
                    if (startIndex != -1) {
                        val endIndex = startIndex + keyword.length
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
            // answerYou holds the flags of the user's pick, so it renders as letters in the same
            // way as the correct answer.
            binding.chosenAnswerText.setText(AppHelper().bitFlagsToLetters(questionInfo!!.answerYou))
            // An exact match of the two flag values is the only case that gets the first color.
            // For multiple choice, any missing or extra bit counts as a mismatch.
            if (questionInfo!!.answer == questionInfo!!.answerYou) {
                binding.chosenAnswerText.setTextColor(Color.parseColor("#ff0fc601"))
            } else {
                binding.chosenAnswerText.setTextColor(Color.parseColor("#ffff4845"))
            }

            if (questionInfo!!.questionType == 2) {
                binding.confirmButton.visibility = View.GONE
                // positionNo, saved by the confirm button, is merged into correctPositions before
                // multiSelect is turned on and the adapter rebinds.
                adapter!!.correctPositions.addAll(questionInfo!!.positionNo)
                adapter!!.multiSelect = true
                adapter!!.notifyDataSetChanged()
            } else {
                // For single-tap questions, questionInfo.position is the row index saved in
                // onItemClick. showCorrect is chosen from whether the saved pick matched the
                // answer.
                adapter!!.checkMode = true // 启用 CheckMode
                adapter!!.notifyDataSetChanged() // 通知适配器更新
                if (questionInfo!!.answer == questionInfo!!.answerYou) {
                    adapter!!.showCorrect = true
                    adapter!!.updateSelectedPosition(questionInfo!!.position)
                } else {
                    adapter!!.showCorrect = false
                    adapter!!.updateSelectedPosition(questionInfo!!.position)
                }
            }
            // Decides afterwards whether the knack section is visible for this question. Free
            // views are not spent here.
            refreshAnswerState()
        } else {
            // Knack mode on an unanswered question reveals the answer without any user input. It
            // also sets isSelected, so later taps in onItemClick return at once.
            if (knackMode) {
                // The chosen-answer row is shown only if it already holds text.
                if (binding.chosenAnswerText.text.toString().isNullOrEmpty()) {
                    binding.chosenAnswerLayout.visibility = View.GONE
                } else {
                    binding.chosenAnswerLayout.visibility = View.VISIBLE
                }

                if (questionInfo!!.questionType == 2) {
                    binding.confirmButton.visibility = View.GONE
                    adapter!!.multiSelect = true //将 multiSelect 设置为 true
                    adapter!!.notifyDataSetChanged()
                } else {
                    adapter!!.checkMode = true // 启用 CheckMode
                    adapter!!.notifyDataSetChanged() // 通知适配器更新
                }
                // Setting isSelected here also makes the confirm button reject the question as
                // already answered.
                questionInfo!!.isSelected = true
                binding.wrongPromptLayout.visibility = View.VISIBLE
                //刷新关键字
                if (!questionInfo!!.questionKeyword.isNullOrEmpty()) {
                    val questionString = binding.contentText.text.toString()
                    val spannableString = SpannableString(questionString)
                    val keywords = questionInfo!!.questionKeyword.split("|")
                    for (keyword in keywords) {
                        val startIndex = spannableString.indexOf(keyword)
                        if (startIndex != -1) {
                            val endIndex = startIndex + keyword.length
                            spannableString.setSpan(
                                ForegroundColorSpan(Color.RED),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    // 应用带有部分红色的文本到 item_questiontext
                    binding.contentText.text = spannableString
                }
                if (!questionInfo!!.knackTextKeyword.isNullOrEmpty()) {
                    val questionString = binding.knackText.text.toString()
                    val spannableString = SpannableString(questionString)
                    val keywords = questionInfo!!.knackTextKeyword.split("|")
                    for (keyword in keywords) {
                        val startIndex = spannableString.indexOf(keyword)
                        if (startIndex != -1) {
                            val endIndex = startIndex + keyword.length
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
                refreshAnswerState()
            } else {
                //该用户没有做过当前题目，把所有的选项置为未选中
                if (binding.chosenAnswerText.text.toString().isNullOrEmpty()) {
                    // An empty chosen-answer text means nothing was picked, so the question is
                    // reopened for answering. Otherwise it is treated as answered and the prompt
                    // stays visible.
                    binding.chosenAnswerLayout.visibility = View.GONE
                    questionInfo!!.isSelected = false
                    if (questionInfo!!.questionType == 2) {
                        binding.confirmButton.visibility = View.VISIBLE
                        adapter!!.multiSelect = false
                        adapter!!.notifyDataSetChanged()
                    } else {
                        adapter!!.checkMode = false // 关闭 CheckMode
                        adapter!!.notifyDataSetChanged() // 通知适配器更新
                    }
                    binding.wrongPromptLayout.visibility = View.GONE
                } else {
                    // Some text was already chosen, so the question stays locked and the confirm
                    // button is hidden.
                    binding.confirmButton.visibility = View.GONE
                    binding.wrongPromptLayout.visibility = View.VISIBLE
                    questionInfo!!.isSelected = true
                    binding.chosenAnswerLayout.visibility = View.VISIBLE
                }
            }
        }

        // themetype values 1 to 3 select a color set, and any other value keeps the layout's
        // colors. applyTikuSetting repeats the same three sets, so a change made here must be made
        // there too.
        when (tikuSetting!!.themetype) {
            1 -> {
                binding.contentText.setTextColor(Color.parseColor("#ff333333"))
                binding.collectText.setTextColor(Color.parseColor("#ff333333"))
                binding.dividerOne.setBackgroundColor(Color.parseColor("#F6F6F6"))
                binding.danaText.setTextColor(Color.parseColor("#ff333333"))
                binding.nixuanzeText.setTextColor(Color.parseColor("#ff333333"))
                binding.dividerTwo.setBackgroundColor(Color.parseColor("#F6F6F6"))
                binding.sujijqText.setTextColor(Color.parseColor("#ff333333"))
                binding.knackExplainTitleText.setTextColor(Color.parseColor("#333333"))
                binding.tucaoText.setBackgroundResource(R.drawable.xc)
                binding.tucaoText.setTextColor(Color.parseColor("#ff666666"))
                binding.knackText.setTextColor(Color.parseColor("#333333"))
                binding.knackExplainText.setTextColor(Color.parseColor("#333333"))
                binding.dividerThree.setBackgroundColor(Color.parseColor("#F6F6F6"))
                binding.gfjsText.setTextColor(Color.parseColor("#333333"))
                binding.officialExplText.setTextColor(Color.parseColor("#333333"))
            }

            2 -> {
                binding.contentText.setTextColor(Color.parseColor("#ff333333"))
                binding.collectText.setTextColor(Color.parseColor("#ff333333"))
                binding.dividerOne.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.danaText.setTextColor(Color.parseColor("#ff333333"))
                binding.nixuanzeText.setTextColor(Color.parseColor("#ff333333"))
                binding.dividerTwo.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.sujijqText.setTextColor(Color.parseColor("#ff333333"))
                binding.knackExplainTitleText.setTextColor(Color.parseColor("#333333"))
                binding.tucaoText.setBackgroundResource(R.drawable.kc)
                binding.tucaoText.setTextColor(Color.parseColor("#666666"))
                binding.knackText.setTextColor(Color.parseColor("#666666"))
                binding.knackExplainText.setTextColor(Color.parseColor("#666666"))
                binding.dividerThree.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.gfjsText.setTextColor(Color.parseColor("#333333"))
                binding.officialExplText.setTextColor(Color.parseColor("#666666"))
            }

            3 -> {
                binding.contentText.setTextColor(Color.parseColor("#999999"))
                binding.collectText.setTextColor(Color.parseColor("#999999"))
                binding.dividerOne.setBackgroundColor(Color.parseColor("#343434"))
                binding.danaText.setTextColor(Color.parseColor("#999999"))
                binding.nixuanzeText.setTextColor(Color.parseColor("#999999"))
                binding.dividerTwo.setBackgroundColor(Color.parseColor("#343434"))
                binding.sujijqText.setTextColor(Color.parseColor("#999999"))
                binding.knackExplainTitleText.setTextColor(Color.parseColor("#999999"))
                binding.tucaoText.setBackgroundResource(R.drawable.wc)
                binding.tucaoText.setTextColor(Color.parseColor("#666666"))
                binding.knackText.setTextColor(Color.parseColor("#999999"))
                binding.knackExplainText.setTextColor(Color.parseColor("#999999"))
                binding.dividerThree.setBackgroundColor(Color.parseColor("#343434"))
                binding.gfjsText.setTextColor(Color.parseColor("#999999"))
                binding.officialExplText.setTextColor(Color.parseColor("#999999"))
            }
        }
        // fontsize values 1 to 4 set sizes in sp. Size 3, for example, gives the question text
        // 24sp, most body texts 20sp and small labels 16sp. Other values keep the layout's sizes,
        // and applyTikuSetting repeats this table.
        when (tikuSetting!!.fontsize) {
            1 -> {
                binding.typeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.jjqText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                binding.dutiText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                binding.collectText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                binding.removeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                binding.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.danaText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.answerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.nixuanzeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.chosenAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.sujijqText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.knackExplainTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.tucaoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                binding.knackText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.knackExplainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.gfjsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.officialExplText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            }

            2 -> {
                binding.typeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.jjqText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.removeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.dutiText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.collectText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.danaText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.answerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.nixuanzeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.chosenAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.sujijqText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.knackExplainTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.tucaoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                binding.knackText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.knackExplainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.gfjsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.officialExplText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            }

            3 -> {
                binding.typeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24F)
                binding.jjqText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.dutiText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.removeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.collectText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.danaText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.answerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.nixuanzeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.chosenAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.sujijqText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.knackExplainTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.tucaoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.knackText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.knackExplainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.gfjsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.officialExplText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
            }

            4 -> {
                binding.typeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26F)
                binding.jjqText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.dutiText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.removeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.collectText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
                binding.danaText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
                binding.answerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
                binding.nixuanzeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
                binding.chosenAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
                binding.sujijqText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
                binding.knackExplainTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
                binding.tucaoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.knackText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
                binding.knackExplainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
                binding.gfjsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
                binding.officialExplText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
            }
        }
    }


    /**
     * Wires every click on the page. adapter!! throws if initView has not created the adapter yet.
     */
    override fun bindListeners() {
        super.bindListeners()
        //移除错题
        binding.removeLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Asks the view model to remove this question from the wrong list, passing type 1.
                // Only a true result hides the button, shows a toast, and posts RemoveEvent with
                // the unadjusted position.
                viewModel.removeWrongQuestion(
                    carType, course, 1, questionInfo!!.questionId
                ) {
                    if (it) {
                        binding.removeLayout.visibility = View.GONE
                        ToastUtil.show("已移除错题")
                        EventBus.getDefault()
                            .post(DataHolders.RemoveEvent(position))
                    }
                }
            }
        })
        //去反馈
        binding.tucaoText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Opens the feedback screen for this question id. activity!! throws if the
                // fragment is no longer attached.
                RoastActivity.start(activity!!, questionInfo!!.questionId)
            }
        })
        //收藏
        binding.collectLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                //当前用户已经收藏了该题目
                if (questionInfo!!.userCollectFlag) {
                    // Both branches change the flag and the UI only when the request succeeds.
                    // Then, after 500 ms, they post BackTextPositionHolder with the updated
                    // questionInfo and position - 1.
                    viewModel.removeCollectQuestion(
                        carType, course, 1, questionInfo!!.questionId
                    ) {
                        if (it) {
                            binding.collectText.text = "收藏"
                            binding.collectImage.setImageResource(R.mipmap.H3)
                            questionInfo!!.userCollectFlag = false
                            // Handler() posts to the looper of the thread running this callback,
                            // and the 500 ms delay applies to the event only.
                            Handler().postDelayed({
                                EventBus.getDefault()
                                    .post(
                                        DataHolders.BackTextPositionHolder(
                                            questionInfo, position - 1
                                        )
                                    )
                            }, 500)
                        }
                    }
                } else {
                    viewModel.collectQuestion(carType, course, questionInfo!!.questionId) {
                        if (it) {
                            questionInfo!!.userCollectFlag = true
                            binding.collectText.text = "已收藏"
                            binding.collectImage.setImageResource(R.mipmap.H2)
                            Handler().postDelayed({
                                EventBus.getDefault()
                                    .post(
                                        DataHolders.BackTextPositionHolder(
                                            questionInfo, position - 1
                                        )
                                    )
                            }, 500)
                        }
                    }
                }
            }
        })
        //适配器监听点击事件
        adapter!!.setItemClickListener(object : Adapter.ItemClickListener<ItemAoptionInfo> {
            override fun onItemClick(view: View, data: ItemAoptionInfo, position: Int) {
                //该题已作答，不能重复操作
                if (questionInfo!!.isSelected) return
                // Multiple choice leaves through the return below, so none of the single-answer
                // steps run for it.
                if (questionInfo!!.questionType == 2) {
                    if (data.isSele) {
                        when (position) {
                            // Untapping subtracts the row's bit, so the mask always equals the sum
                            // of the picked rows. Picking rows 1 and 3 gives 32 + 128 = 160.
                            // Indices above 3 leave the mask unchanged but still enter
                            // selectedPositions.
                            0 -> selectedMask -= 0b0001 shl 4 // 更新选中的位掩码，反操作
                            1 -> selectedMask -= 0b0010 shl 4 // 更新选中的位掩码，反操作
                            2 -> selectedMask -= 0b0100 shl 4 // 更新选中的位掩码，反操作
                            3 -> selectedMask -= 0b1000 shl 4 // 更新选中的位掩码，反操作
                        }
                        // On a list of Int? an Int argument selects remove(element), so this drops
                        // the value equal to the row index, not the item stored at that index.
                        selectedPositions.remove(position) // 从选中的位置集合中移除该位置
                        data.isSele = false
                    } else {
                        when (position) {
                            // Tapping an unpicked row adds the same bit that untapping removes.
                            0 -> selectedMask += 0b0001 shl 4 // 更新选中的位掩码
                            1 -> selectedMask += 0b0010 shl 4 // 更新选中的位掩码
                            2 -> selectedMask += 0b0100 shl 4 // 更新选中的位掩码
                            3 -> selectedMask += 0b1000 shl 4 // 更新选中的位掩码
                        }
                        selectedPositions.add(position) // 将该位置加入到选中的位置集合中
                        data.isSele = true
                    }
                    // Only the tapped row is rebound, because the other rows' state does not
                    // change.
                    adapter!!.notifyItemChanged(position)
                    // 判断是否有选中的选项，并更新可用状态
                    if (selectedMask == 0 || selectedPositions.size == 1) {
                        // Zero or one pick keeps the button disabled. Two picks, for example rows
                        // 0 and 1 giving a mask of 48, enable it.
                        multiSelectAvailable = false
                        binding.confirmButton.setTextColor(Color.parseColor("#666666"))
                        binding.confirmButton.setBackgroundResource(R.drawable.uc)
                    } else {
                        multiSelectAvailable = true
                        binding.confirmButton.setTextColor(Color.WHITE)
                        binding.confirmButton.setBackgroundResource(R.drawable.hc)
                    }
                    return
                }
                // Marking the question answered first makes any further tap return at the guard
                // above.
                questionInfo!!.isSelected = true
                // The single pick becomes one bit: row 0 gives 16, row 1 gives 32, row 2 gives 64
                // and row 3 gives 128. The same value is stored in answerYou and compared with
                // userAnswer.
                when (position) {
                    0 -> adapter!!.layoutMode = 1 shl 4 // 0001 0000
                    1 -> adapter!!.layoutMode = 1 shl 5 // 0010 0000
                    2 -> adapter!!.layoutMode = 1 shl 6 // 0100 0000
                    3 -> adapter!!.layoutMode = 1 shl 7 // 1000 0000
                }
                // chosenAnswerText is filled before submitAnswer and the record methods run,
                // because they read its text.
                binding.chosenAnswerText.setText(AppHelper().bitFlagsToLetters(adapter!!.layoutMode))
                // answerYou and position, stored below, let initView restore this result when the
                // page is rebuilt.
                questionInfo!!.answerYou = adapter!!.layoutMode
                adapter!!.checkMode = true
                binding.wrongPromptLayout.visibility = View.VISIBLE
                if (!questionInfo!!.questionKeyword.isNullOrEmpty()) {
                    // Same first-match keyword highlighting as in initView, applied at the moment
                    // of answering.
                    val spannableString = SpannableString(binding.contentText.text.toString())
                    val keywords = questionInfo!!.questionKeyword.split("|")
                    for (keyword in keywords) {
                        val startIndex = spannableString.indexOf(keyword)
                        if (startIndex != -1) {
                            val endIndex = startIndex + keyword.length
                            spannableString.setSpan(
                                ForegroundColorSpan(Color.RED),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    // 应用带有部分红色的文本到 item_questiontext
                    binding.contentText.setText(spannableString)
                }
                if (!questionInfo!!.knackTextKeyword.isNullOrEmpty()) {
                    val questionString = binding.knackText.text.toString()
                    val spannableString = SpannableString(questionString)
                    val keywords = questionInfo!!.knackTextKeyword.split("|")
                    for (keyword in keywords) {
                        val startIndex = spannableString.indexOf(keyword)
                        if (startIndex != -1) {
                            val endIndex = startIndex + keyword.length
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
                // One full rebind applies checkMode and the refreshed highlighting.
                adapter!!.notifyDataSetChanged()
                // 检查用户选择是否正确
                if (adapter!!.layoutMode == adapter!!.userAnswer) {
                    // A correct pick is recorded only locally and through events. A wrong pick
                    // goes to submitAnswer, and showCorrect, the sound and recordWrongAnswer all
                    // wait for its success callback.
                    adapter!!.showCorrect = true
                    // Sounds play only when the isPlay setting is on.
                    if (tikuSetting!!.isPlay) {
                        playSound(R.raw.b)
                    }
                    recordRightAnswer()
                } else {
                    // The chosen letters are sent as shown in chosenAnswerText. If the call fails,
                    // no sound plays and nothing is recorded.
                    viewModel.submitAnswer(
                        carType,
                        course,
                        questionInfo!!.questionId,
                        binding.chosenAnswerText.text.toString()
                    ) {
                        if (it) {
                            adapter!!.showCorrect = false
                            if (tikuSetting!!.isPlay) {
                                playSound(R.raw.c)
                            }
                            ToastUtil.show("错题已存入错题库")
                            recordWrongAnswer()
                        }
                    }
                }
                // The adapter marks the tapped row, and questionInfo.position keeps that row for
                // later restores.
                adapter!!.updateSelectedPosition(position)
                questionInfo!!.position = position
                // After 500 ms the updated questionInfo is posted with the fragment's position -
                // 1.
                Handler().postDelayed({
                    EventBus.getDefault()
                        .post(
                            DataHolders.BackTextPositionHolder(
                                questionInfo, this@ErrorPreDetailsFragment.position - 1
                            )
                        )
                }, 500)
            }
        })
        //多选的确定当作答按钮
        binding.confirmButton.setOnClickListener(object : SingleClickListener() {
            // Finishes a multiple-choice answer. It needs at least two picks, locks the question,
            // shows the picked letters and compares selectedMask with userAnswer.
            override fun onSingleClick(v: View?) {
                // Fewer than two picks leave everything untouched, so the user can keep picking.
                if (!multiSelectAvailable) {
                    ToastUtil.show("多选题，请选择多个选项")
                    return
                }
                binding.confirmButton.visibility = View.GONE
                multiSelectAvailable = false
                questionInfo!!.isSelected = true
                // The mask is turned into letters the same way the correct answer is, so equal
                // masks show equal text.
                binding.chosenAnswerText.setText(AppHelper().bitFlagsToLetters(selectedMask))
                binding.wrongPromptLayout.visibility = View.VISIBLE

                if (!questionInfo!!.questionKeyword.isNullOrEmpty()) {
                    val spannableString = SpannableString(binding.contentText.text.toString())
                    val keywords = questionInfo!!.questionKeyword.split("|")
                    for (keyword in keywords) {
                        val startIndex = spannableString.indexOf(keyword)
                        if (startIndex != -1) {
                            val endIndex = startIndex + keyword.length
                            spannableString.setSpan(
                                ForegroundColorSpan(Color.RED),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    // 应用带有部分红色的文本到 item_questiontext
                    binding.contentText.setText(spannableString)
                }
                if (!questionInfo!!.knackTextKeyword.isNullOrEmpty()) {
                    val questionString = binding.knackText.text.toString()
                    val spannableString = SpannableString(questionString)
                    val keywords = questionInfo!!.knackTextKeyword.split("|")
                    for (keyword in keywords) {
                        val startIndex = spannableString.indexOf(keyword)
                        if (startIndex != -1) {
                            val endIndex = startIndex + keyword.length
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
                // The adapter gets the final mask and the multiSelect flag before the single
                // rebind at the end of this handler.
                adapter!!.layoutMode = selectedMask
                adapter!!.multiSelect = true
                // 检查用户选择是否正确
                if (selectedMask == adapter!!.userAnswer) {
                    // An exact mask match is needed: picking only rows 0 and 1 when the answer is
                    // rows 0, 1 and 2 is wrong.
                    if (tikuSetting!!.isPlay) {
                        playSound(R.raw.b)
                    }
                    recordRightAnswer()
                } else {
                    // The rows picked but not correct become wrongPositions. For example, picks
                    // [0, 2] with correct rows [0, 1] give [2].
                    val minus = selectedPositions.filter { it !in adapter!!.correctPositions }  // 过滤出不在答案位置集合中的选中位置
                    Logger.log("minus" + minus)
                    adapter!!.wrongPositions = ArrayList(minus.toTypedArray().toList()) //向adapter传递错误位置集合
                    // As in the single-tap case, the wrong result is recorded only after the
                    // server accepts it.
                    viewModel.submitAnswer(
                        carType,
                        course,
                        questionInfo!!.questionId,
                        binding.chosenAnswerText.text.toString()
                    ) {
                        if (it) {
                            ToastUtil.show("错题已存入错题库")
                            if (tikuSetting!!.isPlay) {
                                playSound(R.raw.c)
                            }
                            recordWrongAnswer()
                        }
                    }
                }
                adapter!!.notifyDataSetChanged()
                // positionNo and answerYou keep the result inside questionInfo, and initView reads
                // both to restore the answered view.
                questionInfo!!.positionNo.addAll(adapter!!.correctPositions)//记录做过的题目正确位置
                questionInfo!!.answerYou = selectedMask
                // The delayed event is posted whether or not the answer was correct.
                Handler().postDelayed({
                    EventBus.getDefault()
                        .post(
                            DataHolders.BackTextPositionHolder(questionInfo, position - 1)
                        )
                }, 500)
            }
        })
        //口令按钮
        binding.vipLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Spends a free knack view on this question. The stored list gains an entry whose
                // second value is 9 minus the count before adding, and the list is saved. While
                // the list then holds at most 10 entries the knack area opens, so 4 entries show 6
                // left; beyond that the VIP dialog appears.
                var mUsers1 = ArrayList<FreeTimesInfo>()
                // A null from getMMKV() makes the !! throw. Missing data is read as an empty
                // string.
                var userList = getMMKV()?.decodeString("free_times", "")!!
                val gson = Gson()
                // A NullPointerException while parsing leaves mUsers1 as the empty list created
                // above.
                try {
                    val type = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
                    mUsers1 = gson.fromJson(userList, type)
                } catch (npe: NullPointerException) {
                }
                val bean = FreeTimesInfo(questionInfo!!.questionId, 9 - mUsers1!!.size)
                mUsers1.add(bean)
                val mmkv = ToastUtil.mmkv()
                // The list is written through ToastUtil.mmkv(), while every read in this fragment
                // goes through getMMKV().
                mmkv?.encode("free_times", JsonUtil.instance.toJson(mUsers1))

                //添加口令提示
                if (mUsers1.size <= 10) {
                    // Within the limit, the VIP entry and the used-up text are hidden and the
                    // remaining count is shown.
                    binding.vipLayout.visibility = View.GONE
                    binding.freeEndText.visibility = View.GONE
                    binding.freeLayout.visibility = View.VISIBLE
                    binding.freeNumberText.text = (10 - mUsers1.size).toString()
                    binding.knackLayout.visibility = View.VISIBLE
                    knackDialog = KnackDialog.show(activity, tikuSetting, questionInfo!!)
                } else {
                    showOpenVipDialog()
                }
            }
        })
        //查看原图
        binding.questionImage.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Shows the full image using the same url and mediaType as the inline image.
                CheckPhotoDialog.show(
                    activity, questionInfo!!.questionImgUrl, questionInfo!!.mediaType
                )
            }
        })

        //口令音频
        binding.tipLayout.setOnClickListener(object : SingleClickListener() {
            // Stops question audio first. Either VIP flag then opens the knack dialog directly.
            // Without VIP, a question already in the free list reopens at no cost. A new question
            // takes an entry and opens only if the list then has at most 10 entries; otherwise the
            // VIP dialog appears.
            override fun onSingleClick(v: View?) {
                // Without a knack audio url the tap does nothing at all, not even stopping
                // question audio.
                if (questionInfo!!.knackAudioUrl.isNullOrEmpty()) return
                //如果已经点击状态，取消播放
                audioPlaying = false
                audioPlayer.stop()
                binding.dutiImage.setImageResource(R.mipmap.v4)
                binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
                var mUsers1 = ArrayList<FreeTimesInfo>()
                var userList = getMMKV()?.decodeString("free_times", "")!!
                val gson = Gson()
                try {
                    val type = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
                    mUsers1 = gson.fromJson(userList, type)
                } catch (npe: NullPointerException) {
                }
                if(UserManager.getInstance().user.foreverVipFlag){
                    knackDialog = KnackDialog.show(
                        activity,
                        tikuSetting,
                        questionInfo!!
                    )
                }else if(UserManager.getInstance().user.k1k4VipFlag){
                    knackDialog = KnackDialog.show(
                        activity,
                        tikuSetting,
                        questionInfo!!
                    )
                }else if (mUsers1.size <= 10) {
                    // state records whether this question was found in the free list, so a found
                    // question is never charged again.
                    var state = false
                    for (item in mUsers1!!) {
                        if (item.questionId == questionInfo!!.questionId) {
                            knackDialog =
                                KnackDialog.show(activity, tikuSetting, questionInfo!!)
                            state = true
                        }
                    }
                    if (!state) {
                        // The stored value is 9 minus the count before adding: with 3 entries the
                        // new one stores 6.
                        val bean = FreeTimesInfo(questionInfo!!.questionId, 9 - mUsers1.size)
                        mUsers1.add(bean)
                        val mmkv = ToastUtil.mmkv()
                        mmkv?.encode("free_times", JsonUtil.instance.toJson(mUsers1))
                        // Size is checked again after adding, so the eleventh entry leads to the
                        // VIP dialog instead of the knack dialog.
                        if (mUsers1.size <= 10) {
                            refreshFreeTimes()
                            knackDialog =
                                KnackDialog.show(activity, tikuSetting, questionInfo!!)
                        } else {
                            showOpenVipDialog()
                        }
                    }
                } else {
                    showOpenVipDialog()
                }
            }
        })
        //播放语音
        binding.dutiLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // With no question audio url the tap is ignored.
                if (questionInfo!!.questionAudioUrl.isNullOrEmpty()) return
                // The first tap starts playback and the next tap stops it. The end of playback
                // also stops it and restores the icon and the text color.
                if (!audioPlaying) {
                    audioPlaying = true
                    audioPlayer.stop()
                    audioPlayer.play(questionInfo!!.questionAudioUrl)
                    // The icon plays an animated image through Glide while audio runs. The idle
                    // image is restored on every stop path.
                    Glide.with(activity2).asGif().load(R.raw.e).into(binding.dutiImage)
                    binding.dutiText.setTextColor(Color.parseColor("#ffff4115"))
                    // The completion listener is attached after play is called, on the player
                    // object that audioPlayer exposes.
                    audioPlayer.mediaPlayer.setOnCompletionListener {
                        audioPlaying = false
                        audioPlayer.stop()
                        binding.dutiImage.setImageResource(R.mipmap.v4)
                        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
                    }
                } else {
                    audioPlaying = false
                    audioPlayer.stop()
                    binding.dutiImage.setImageResource(R.mipmap.v4)
                    binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
                }
            }
        })
    }

    /**
     * Nothing is loaded here, because all data arrives through the arguments.
     */
    override fun initData() {}

    /**
     * Layout inflated for this page.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_bsnkexerclsesdetails
    }

    //播放语音
    fun playSound(raw: Int) {
        // Plays a raw resource once. MediaPlayer.create returns null when it cannot build a
        // player, hence the safe calls. Each player releases itself on completion, so none is kept
        // in a field.
        val mediaPlayer = MediaPlayer.create(context, raw)
        mediaPlayer?.setOnCompletionListener { it.release() }
        mediaPlayer?.start()
    }

    /**
     * Re-reads the free list when FreeTimesEvent arrives. Either VIP flag unlocks the knack area
     * outright. Otherwise at most 10 entries only updates the count, and more than 10 locks the
     * area and shows the VIP entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeTimesUpdated(freetimes: DataHolders.FreeTimesEvent) {
        var mUsers1 = ArrayList<FreeTimesInfo>()
        var userList = getMMKV()?.decodeString("free_times", "")!!
        val gson = Gson()
        try {
            val type = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
            mUsers1 = gson.fromJson(userList, type)
        } catch (npe: NullPointerException) {
        }
        if(UserManager.getInstance().user.foreverVipFlag){
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
        }else if(UserManager.getInstance().user.k1k4VipFlag){
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
        }else{
            // At or below the limit, visibilities stay as they were and only the remaining count
            // changes, for example 10 - 7 = 3.
            if (mUsers1!!.size <= 10) {
                binding.freeNumberText.text = (10 - mUsers1!!.size).toString()
            } else {
                binding.vipLayout.visibility = View.VISIBLE
                binding.freeLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.VISIBLE
                binding.knackLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Applies new settings from the event. The adapter rebinds with them, and the same font and
     * theme tables as in initView run again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun applyTikuSetting(tikusetting: DataHolders.TikuSettingHolder) {
        tikuSetting = tikusetting.tikuSetting
        // The adapter keeps its own reference to the settings, so it has to be updated in addition
        // to the field.
        adapter!!.settingInfo = tikusetting.tikuSetting
        adapter!!.notifyDataSetChanged()

        when (tikuSetting!!.fontsize) {
            1 -> {
                binding.typeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.jjqText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                binding.dutiText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                binding.collectText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                binding.removeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                binding.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.danaText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.answerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.nixuanzeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.chosenAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.sujijqText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.knackExplainTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.tucaoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                binding.knackText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.knackExplainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.gfjsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.officialExplText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            }

            2 -> {
                binding.typeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.jjqText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.dutiText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.collectText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.removeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.danaText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.answerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.nixuanzeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.chosenAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.sujijqText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.knackExplainTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.tucaoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                binding.knackText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.knackExplainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.gfjsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.officialExplText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            }

            3 -> {
                binding.typeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24F)
                binding.jjqText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.dutiText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.removeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.collectText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.danaText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.answerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.nixuanzeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.chosenAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.sujijqText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.knackExplainTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.tucaoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.knackText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.knackExplainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.gfjsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.officialExplText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
            }

            4 -> {
                binding.typeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26F)
                binding.jjqText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.dutiText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.removeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.collectText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                binding.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
                binding.danaText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
                binding.answerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
                binding.nixuanzeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
                binding.chosenAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
                binding.sujijqText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
                binding.knackExplainTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
                binding.tucaoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
                binding.knackText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
                binding.knackExplainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
                binding.gfjsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
                binding.officialExplText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
            }
        }

        when (tikuSetting!!.themetype) {
            1 -> {
                binding.contentText.setTextColor(Color.parseColor("#ff333333"))
                binding.collectText.setTextColor(Color.parseColor("#ff333333"))
                binding.dividerOne.setBackgroundColor(Color.parseColor("#F6F6F6"))
                binding.danaText.setTextColor(Color.parseColor("#ff333333"))
                binding.nixuanzeText.setTextColor(Color.parseColor("#ff333333"))
                binding.dividerTwo.setBackgroundColor(Color.parseColor("#F6F6F6"))
                binding.sujijqText.setTextColor(Color.parseColor("#ff333333"))
                binding.knackExplainTitleText.setTextColor(Color.parseColor("#333333"))
                binding.tucaoText.setBackgroundResource(R.drawable.xc)
                binding.tucaoText.setTextColor(Color.parseColor("#ff666666"))
                binding.knackText.setTextColor(Color.parseColor("#333333"))
                binding.knackExplainText.setTextColor(Color.parseColor("#333333"))
                binding.dividerThree.setBackgroundColor(Color.parseColor("#F6F6F6"))
                binding.gfjsText.setTextColor(Color.parseColor("#333333"))
                binding.officialExplText.setTextColor(Color.parseColor("#333333"))
            }

            2 -> {
                binding.contentText.setTextColor(Color.parseColor("#ff333333"))
                binding.collectText.setTextColor(Color.parseColor("#ff333333"))
                binding.dividerOne.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.danaText.setTextColor(Color.parseColor("#ff333333"))
                binding.nixuanzeText.setTextColor(Color.parseColor("#ff333333"))
                binding.dividerTwo.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.sujijqText.setTextColor(Color.parseColor("#ff333333"))
                binding.knackExplainTitleText.setTextColor(Color.parseColor("#333333"))
                binding.tucaoText.setBackgroundResource(R.drawable.kc)
                binding.tucaoText.setTextColor(Color.parseColor("#666666"))
                binding.knackText.setTextColor(Color.parseColor("#666666"))
                binding.knackExplainText.setTextColor(Color.parseColor("#666666"))
                binding.dividerThree.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.gfjsText.setTextColor(Color.parseColor("#333333"))
                binding.officialExplText.setTextColor(Color.parseColor("#666666"))
            }

            3 -> {
                binding.contentText.setTextColor(Color.parseColor("#999999"))
                binding.collectText.setTextColor(Color.parseColor("#999999"))
                binding.dividerOne.setBackgroundColor(Color.parseColor("#343434"))
                binding.danaText.setTextColor(Color.parseColor("#999999"))
                binding.nixuanzeText.setTextColor(Color.parseColor("#999999"))
                binding.dividerTwo.setBackgroundColor(Color.parseColor("#343434"))
                binding.sujijqText.setTextColor(Color.parseColor("#999999"))
                binding.knackExplainTitleText.setTextColor(Color.parseColor("#999999"))
                binding.tucaoText.setBackgroundResource(R.drawable.wc)
                binding.tucaoText.setTextColor(Color.parseColor("#666666"))
                binding.knackText.setTextColor(Color.parseColor("#999999"))
                binding.knackExplainText.setTextColor(Color.parseColor("#999999"))
                binding.dividerThree.setBackgroundColor(Color.parseColor("#343434"))
                binding.gfjsText.setTextColor(Color.parseColor("#999999"))
                binding.officialExplText.setTextColor(Color.parseColor("#999999"))
            }
        }
    }

    /**
     * Turns knack mode on or off from outside. On true it reveals the answer like initView's knack
     * branch, but without keyword highlighting. On false, an empty chosen answer reopens the
     * question.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKnackStateChanged(kandanstate: DataHolders.BooleanStateHolder) {
        Logger.log("题目的大小     ${position}   kandanstate.state" + kandanstate.state)
        // A true state locks the question by setting isSelected, whatever was picked before.
        if (kandanstate.state) {
            if (binding.chosenAnswerText.text.toString().isNullOrEmpty()) {
                binding.chosenAnswerLayout.visibility = View.GONE
            } else {
                binding.chosenAnswerLayout.visibility = View.VISIBLE
            }
            if (questionInfo!!.questionType == 2) {
                binding.confirmButton.visibility = View.GONE
                adapter!!.multiSelect = true //将 multiSelect 设置为 true
                adapter!!.notifyDataSetChanged()
            } else {
                adapter!!.checkMode = true // 启用 CheckMode
                adapter!!.notifyDataSetChanged() // 通知适配器更新
            }
            questionInfo!!.isSelected = true
            binding.wrongPromptLayout.visibility = View.VISIBLE
            refreshAnswerState()
        } else {
            //该用户没有做过当前题目，把所有的选项置为未选中
            if (binding.chosenAnswerText.text.toString().isNullOrEmpty()) {
                // Nothing picked yet, so the question goes back to unanswered, and multiple choice
                // gets its confirm button back.
                binding.chosenAnswerLayout.visibility = View.GONE
                questionInfo!!.isSelected = false
                if (questionInfo!!.questionType == 2) {
                    binding.confirmButton.visibility = View.VISIBLE
                    adapter!!.multiSelect = false
                    adapter!!.notifyDataSetChanged()
                } else {
                    adapter!!.checkMode = false // 关闭 CheckMode
                    adapter!!.notifyDataSetChanged() // 通知适配器更新
                }
                binding.wrongPromptLayout.visibility = View.GONE
            } else {
                binding.confirmButton.visibility = View.GONE
                binding.wrongPromptLayout.visibility = View.VISIBLE
                questionInfo!!.isSelected = true
                binding.chosenAnswerLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Clears the answer state so the question can be answered again. Picks, mask and chosen text
     * are emptied, the question text is rewritten without spans, and every option is unselected
     * before one rebind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resetQuestion(learnclearprogress: DataHolders.LearnClearProgressEvent) {
        // Clearing isSelected reopens onItemClick and the confirm button for this question.
        questionInfo!!.isSelected = false
        adapter!!.checkMode = false
        adapter!!.multiSelect = false
        adapter!!.showCorrect = false
        multiSelectAvailable = false
        // The confirm button returns to its disabled look, in line with multiSelectAvailable being
        // false.
        binding.confirmButton.setTextColor(Color.parseColor("#666666"))
        binding.confirmButton.setBackgroundResource(R.drawable.uc)
        selectedPositions!!.clear()
        selectedMask = 0
        binding.chosenAnswerText.text = ""
        // Writing plain text drops the red keyword spans from the question.
        binding.contentText.text = "          ${position}、${questionInfo!!.questionText}"
        if (questionInfo!!.questionType == 2) {
            binding.confirmButton.visibility = View.VISIBLE
        } else {
            binding.confirmButton.visibility = View.GONE
        }
        binding.wrongPromptLayout.visibility = View.GONE
        //清空adapter
        val size = options!!.size
        if (size > 0) {
            for (i in 0 until size) {
                // Each option's isSele flag is cleared in place, so the adapter, which holds the
                // same list, shows no picks.
                options!![i].isSele = false
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Hides every VIP and free-count view and shows the knack area.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipLayoutShown(p: DataHolders.VipLayoutShownEvent) {
        binding.vipLayout.visibility = View.GONE
        binding.freeLayout.visibility = View.GONE
        binding.freeEndText.visibility = View.GONE
        binding.knackLayout.visibility = View.VISIBLE
    }

    /**
     * Has the same effect as onVipLayoutShown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipLayoutHidden(p: DataHolders.VipLayoutHiddenEvent) {
        binding.vipLayout.visibility = View.GONE
        binding.freeLayout.visibility = View.GONE
        binding.freeEndText.visibility = View.GONE
        binding.knackLayout.visibility = View.VISIBLE
    }

    /**
     * Stops question audio and restores the idle icon and text color when FragmentFlushedEvent
     * arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFragmentFlushed(framentflushed: DataHolders.FragmentFlushedEvent) {
        binding.dutiImage.setImageResource(R.mipmap.v4)
        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
        audioPlaying = false
        audioPlayer.stop()
    }

    /**
     * Shows the knack area if a VIP flag is set or this question is already in the free list. With
     * 10 or fewer entries it updates the remaining count, and above 10 it locks the area. A
     * question not in the list keeps its current visibilities.
     */
    fun refreshFreeTimes() {
        var mUsers1 = ArrayList<FreeTimesInfo>()
        var userList = getMMKV()?.decodeString("free_times", "")!!
        val gson = Gson()
        try {
            val type = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
            mUsers1 = gson.fromJson(userList, type)
        } catch (npe: NullPointerException) {
        }
        if(UserManager.getInstance().user.foreverVipFlag){
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
        }else if(UserManager.getInstance().user.k1k4VipFlag){
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
        }else{
            //如果免费口令数量没超过10次
            if (mUsers1!!.size <= 10) {
                // The remaining count is 10 minus the list size, so 7 entries show 3.
                binding.freeNumberText.text = (10 - mUsers1!!.size).toString()
                //遍历已经打开过口令的题目
                for (item in mUsers1!!) {
                    //如果该题做过，隐藏升级按钮,显示题目解析
                    if (item.questionId == questionInfo!!.questionId) {
                        // Reached for every matching entry, and each match sets the same unlocked
                        // state.
                        binding.vipLayout.visibility = View.GONE
                        binding.freeLayout.visibility = View.VISIBLE
                        binding.freeEndText.visibility = View.GONE
                        binding.knackLayout.visibility = View.VISIBLE
                    }
                }
            }
            //如果已经达到免费次数10次
            else {
                // More than 10 entries shows the VIP entry and the used-up text, and hides the
                // knack area.
                binding.vipLayout.visibility = View.VISIBLE
                binding.freeLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.VISIBLE
                binding.knackLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Handles lists with fewer than 10 entries for refreshFreeTimesState. A question already in
     * the list is shown unlocked, and dialoge false plus the isEject setting also auto-opens the
     * dialog. A new question with the same two conditions takes a free entry, saves it and opens
     * the dialog. Otherwise the VIP entry and the remaining count are shown.
     */
    fun updateFreeTimesUi(
        mUsers1: ArrayList<FreeTimesInfo>, dialoge: Boolean
    ) {
        var state = false
        //遍历已经打开过口令的题目
        for (item in mUsers1!!) {
            //如果该题做过，隐藏升级按钮,显示题目解析
            if (item.questionId == questionInfo!!.questionId) {
                binding.vipLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.GONE
                binding.freeLayout.visibility = View.VISIBLE
                binding.freeNumberText.text = (10 - mUsers1!!.size).toString()
                binding.knackLayout.visibility = View.VISIBLE
                state = true
                // dialoge is true after a correct answer, which suppresses the automatic dialog.
                if (!dialoge) {
                    //如果自动弹出
                    if (tikuSetting!!.isEject) {
                        knackDialog = KnackDialog.show(
                            activity,
                            tikuSetting,
                            questionInfo!!
                        )
                    }
                }
            }
        }
        if (!state) {
            if (mUsers1!!.size < 10) {
                if (!dialoge) {
                    if (tikuSetting!!.isEject) {
                        // The new entry stores 9 minus the old size, for example 6 with 3 old
                        // entries, and the label then shows 10 - 4 = 6.
                        val bean = FreeTimesInfo(questionInfo!!.questionId, 9 - mUsers1.size)
                        mUsers1.add(bean)
                        val mmkv = ToastUtil.mmkv()
                        mmkv?.encode("free_times", JsonUtil.instance.toJson(mUsers1))
                        binding.vipLayout.visibility = View.GONE
                        binding.freeEndText.visibility = View.GONE
                        binding.freeLayout.visibility = View.VISIBLE
                        binding.freeNumberText.text = (10 - mUsers1!!.size).toString()
                        binding.knackLayout.visibility = View.VISIBLE
                        knackDialog = KnackDialog.show(
                            activity,
                            tikuSetting,
                            questionInfo!!
                        )
                    } else {
                        // Auto pop-up is off, so no free view is spent and the knack area stays
                        // offered but locked.
                        binding.vipLayout.visibility = View.VISIBLE
                        binding.freeEndText.visibility = View.GONE
                        binding.freeLayout.visibility = View.VISIBLE
                        binding.freeNumberText.text = (10 - mUsers1!!.size).toString()
                        binding.knackLayout.visibility = View.GONE
                    }
                } else {
                    binding.vipLayout.visibility = View.VISIBLE
                    binding.freeEndText.visibility = View.GONE
                    binding.freeLayout.visibility = View.VISIBLE
                    binding.freeNumberText.text = (10 - mUsers1!!.size).toString()
                    binding.knackLayout.visibility = View.GONE
                }
            } else {
                binding.vipLayout.visibility = View.VISIBLE
                binding.freeLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.VISIBLE
                binding.knackLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Runs after an answer: recordWrongAnswer passes false and recordRightAnswer passes true, and
     * only false lets the knack dialog auto-open when isEject is set. Without VIP, fewer than 10
     * entries go to updateFreeTimesUi, and exactly 10 adds one more entry and locks the area.
     */
    fun refreshFreeTimesState(dialoge: Boolean) {
        var mUsers1 = ArrayList<FreeTimesInfo>()
        var userList = getMMKV()?.decodeString("free_times", "")!!
        val gson = Gson()
        try {
            val type = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
            mUsers1 = gson.fromJson(userList, type)
        } catch (npe: NullPointerException) {
        }

        // Either VIP flag unlocks the knack area without touching the free list.
        if(UserManager.getInstance().user.foreverVipFlag){
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
            if (!dialoge) {
                //如果自动弹出
                if (tikuSetting!!.isEject) {
                    knackDialog = KnackDialog.show(
                        activity,
                        tikuSetting,
                        questionInfo!!
                    )
                }
            }
        }else if(UserManager.getInstance().user.k1k4VipFlag){
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
            if (!dialoge) {
                //如果自动弹出
                if (tikuSetting!!.isEject) {
                    knackDialog = KnackDialog.show(
                        activity,
                        tikuSetting,
                        questionInfo!!
                    )
                }
            }
        }else{
            //如果免费口令数量没超过10次
            if (mUsers1!!.size < 10) {
                // Fewer than 10 entries still leaves room for a new free view, and
                // updateFreeTimesUi decides whether to spend it.
                updateFreeTimesUi(mUsers1, dialoge)
            }
            //刚好到达限制次数
            else if (mUsers1!!.size == 10) {
                // The new entry brings the list to 11, so every later check for size <= 10 fails
                // and the area stays locked.
                val bean = FreeTimesInfo(questionInfo!!.questionId, 9 - mUsers1.size)
                mUsers1.add(bean)
                val mmkv = ToastUtil.mmkv()
                mmkv?.encode("free_times", JsonUtil.instance.toJson(mUsers1))
                binding.vipLayout.visibility = View.VISIBLE
                binding.freeLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.VISIBLE
                binding.knackLayout.visibility = View.GONE
            } else {
                // More than 10 entries: the area stays locked and nothing is written.
                binding.vipLayout.visibility = View.VISIBLE
                binding.freeLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.VISIBLE
                binding.knackLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Sets knack visibility without spending free views. VIP flags unlock it. With up to 10
     * entries, a listed question is unlocked and an unlisted one shows the VIP entry next to the
     * count. More than 10 locks it.
     */
    fun refreshAnswerState() {
        var mUsers1 = ArrayList<FreeTimesInfo>()
        var userList = getMMKV()?.decodeString("free_times", "")!!
        val gson = Gson()
        try {
            val type = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
            mUsers1 = gson.fromJson(userList, type)
        } catch (npe: NullPointerException) {
        }
        if(UserManager.getInstance().user.foreverVipFlag){
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
        }else if(UserManager.getInstance().user.k1k4VipFlag){
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
        }else{
            if (mUsers1!!.size <= 10) {
                // state stays false when this question is not in the list, and the branch below
                // then shows the locked but offered state.
                var state = false
                binding.freeNumberText.text = (10 - mUsers1!!.size).toString()
                //遍历已经打开过口令的题目
                for (item in mUsers1!!) {
                    if (item.questionId == questionInfo!!.questionId) {
                        binding.vipLayout.visibility = View.GONE
                        binding.freeLayout.visibility = View.VISIBLE
                        binding.freeEndText.visibility = View.GONE
                        binding.knackLayout.visibility = View.VISIBLE
                        state = true
                    }
                }
                // Unlisted question: the count stays visible together with the VIP entry, while
                // the knack area itself stays hidden.
                if (!state) {
                    binding.vipLayout.visibility = View.VISIBLE
                    binding.freeLayout.visibility = View.VISIBLE
                    binding.freeEndText.visibility = View.GONE
                    binding.knackLayout.visibility = View.GONE
                }
            } else {
                binding.vipLayout.visibility = View.VISIBLE
                binding.freeLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.VISIBLE
                binding.knackLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Runs after a wrong answer has been accepted. It updates the free-view UI with auto pop-up
     * allowed, colors the chosen answer, posts state 2 for this question as AnswerResultEvent and
     * TopicStateEvent, then posts a RecordInfoHolder.
     */
    fun recordWrongAnswer() {
        refreshFreeTimesState(false)
        binding.chosenAnswerLayout.visibility = View.VISIBLE
        binding.chosenAnswerText.setTextColor(Color.parseColor("#ffff4845"))
        // ExistTopicStateInfo is sent as a JSON string, not as an object.
        EventBus.getDefault().post(
            DataHolders.AnswerResultEvent(
                JsonUtil.instance.toJson(
                    ExistTopicStateInfo(
                        questionInfo!!.questionId, 2
                    )
                )
            )
        )
        EventBus.getDefault().post(
            DataHolders.TopicStateEvent(
                JsonUtil.instance.toJson(
                    ExistTopicStateInfo(
                        questionInfo!!.questionId, 2
                    )
                )
            )
        )
        val currentTimeMillis = System.currentTimeMillis()
        // SimpleDateFormat uses the default locale and time zone, so the stored time is local
        // wall-clock time.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val formattedDate = dateFormat.format(Date(currentTimeMillis))
        // RecordInfo takes the chosen and the correct answer from the two text views, so both must
        // hold letters before this call.
        EventBus.getDefault().post(
            DataHolders.RecordInfoHolder(
                RecordInfo(
                    questionInfo!!.questionId,
                    binding.chosenAnswerText.text.toString(),
                    binding.answerText.text.toString(),
                    "error",
                    carType,
                    course,
                    formattedDate
                )
            )
        )
    }

    /**
     * Counterpart for correct answers. Passing true means the knack dialog never auto-opens, the
     * events carry state 3, and the RecordInfoHolder is built from the same fields as in
     * recordWrongAnswer.
     */
    fun recordRightAnswer() {
        refreshFreeTimesState(true)
        binding.chosenAnswerLayout.visibility = View.VISIBLE
        binding.chosenAnswerText.setTextColor(Color.parseColor("#ff0fc601"))
        EventBus.getDefault().post(
            DataHolders.AnswerResultEvent(
                JsonUtil.instance.toJson(
                    ExistTopicStateInfo(
                        questionInfo!!.questionId, 3
                    )
                )
            )
        )
        EventBus.getDefault().post(
            DataHolders.TopicStateEvent(
                JsonUtil.instance.toJson(
                    ExistTopicStateInfo(
                        questionInfo!!.questionId, 3
                    )
                )
            )
        )
        val currentTimeMillis = System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val formattedDate = dateFormat.format(Date(currentTimeMillis))
        EventBus.getDefault().post(
            DataHolders.RecordInfoHolder(
                RecordInfo(
                    questionInfo!!.questionId,
                    binding.chosenAnswerText.text.toString(),
                    binding.answerText.text.toString(),
                    "error",
                    carType,
                    course,
                    formattedDate
                )
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeTimesDialogRefresh(freedialongtimes: DataHolders.FreeDialogTimesEvent) {
        // Reapplies the free-count visibility when FreeDialogTimesEvent arrives.
        refreshFreeTimes()
    }

    /**
     * Stops both the knack dialog's audio and the question audio, then leaves EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logger.log("   " + position + "    销毁")
        knackDialog?.audioPlayer?.stop()
        audioPlayer.stop()
        // The isRegistered check skips unregister when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Stops all audio when the page pauses and resets the audio button, so the page never shows a
     * playing state for a stopped player.
     */
    override fun onPause() {
        super.onPause()
        Logger.log("onPause" + position)
        // The knack dialog may be null or its player absent, so safe calls are used.
        knackDialog?.audioPlayer?.stop()
        //如果已经点击状态，取消播放
        audioPlaying = false
        audioPlayer.stop()
        binding.dutiImage.setImageResource(R.mipmap.v4)
        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
    }

    /**
     * Repeats the stop for the question player only; the knack dialog's audio is handled in
     * onPause.
     */
    override fun onStop() {
        super.onStop()
        Logger.log("onStop" + position)
        //如果已经点击状态，取消播放
        audioPlaying = false
        audioPlayer.stop()
        binding.dutiImage.setImageResource(R.mipmap.v4)
        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
    }

    /**
     * Registers for EventBus here, before the view exists. The subscriber methods dereference
     * questionInfo, adapter and binding with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val arguments = arguments
        if (arguments != null) {
            // newInstance writes these four keys. knackMode and position fall back to false and 0
            // when absent.
            val dataJson = arguments.getString("data", "")
            val tisetupJson = arguments.getString("tikuSettingInfo", "")
            // Both objects are parsed from JSON, so this fragment works on its own copies, not on
            // the instances passed to newInstance.
            questionInfo = JsonUtil.instance.fromJson(dataJson, BackTextInfo::class.java)
            tikuSetting = JsonUtil.instance.fromJson(tisetupJson, TikuSettingInfo::class.java)
            position = arguments.getInt("position", 0)
            knackMode = arguments.getBoolean("iskandan")
        }
    }

    companion object Helpers {
        /**
         * Stores the question and the settings as JSON strings, so changes this fragment makes to
         * questionInfo never reach the caller's BackTextInfo.
         */
        fun newInstance(
            position: Int,
            backtextinfo: BackTextInfo,
            iskandan: Boolean,
            tikuSettingInfo: TikuSettingInfo
        ): ErrorPreDetailsFragment {
            val fragment = ErrorPreDetailsFragment()
            val dataJson = JsonUtil.instance.toJson(backtextinfo)
            val tikuString = JsonUtil.instance.toJson(tikuSettingInfo)

            val args = Bundle()
            args.putBoolean("iskandan", iskandan)
            args.putInt("position", position)
            args.putString("data", dataJson)
            args.putString("tikuSettingInfo", tikuString)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Receives Alipay results posted by startAlipay. Handler() is bound to the looper of the
     * thread that creates the fragment, and messages with what other than 1 are ignored.
     */
    val payHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                Logger.log("xxxxxxxx msg" + msg.obj)
                Logger.log("xxxxxxxx msg" + msg.obj)
                Logger.log("xxxxxxxx msg" + msg)
                // The result map from payV2 is wrapped in PayResult to read its status.
                val payResult =
                    PayResult(msg.obj as Map<String?, String?>)
                val resultInfo = payResult.result // 同步返回需要验证的信息
                val resultStatus = payResult.resultStatus
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // On success the loading state is cleared and a fresh token is fetched, which
                    // leads to onPaySuccess.
                    PayHelper.hideLoading(null)
                    loadUserInfo()
                } else {
                    // Any other status reads the EnablePlayInfo saved under "enableplayinfo" and
                    // shows the failure through PayHelper.
                    val enablePlayInfoJson = ToastUtil.mmkv().getString("enableplayinfo", "")
                    if (enablePlayInfoJson != null) {
                        val enablePlayInfo: EnablePlayInfo = JsonUtil.instance.fromJson(
                            enablePlayInfoJson,
                            EnablePlayInfo::class.java
                        )
                        PayHelper.showPayFailed(
                            activity!!,
                            enablePlayInfo
                        )
                    }
                }
            }
        }
    }

    var orderInfo = ""

    // 在子线程中调起支付宝支付，结果交给 payHandler 处理
    fun startAlipay(orderInfo: String) {
        // The thread ends after sending a single message.
        val payThread = Thread {
            val alipay = PayTask(activity)
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            // what = 1 is the only value payHandler acts on.
            msg.what = 1
            msg.obj = result
            payHandler.sendMessage(msg)
        }

        payThread.start()
    }

    /**
     * Receives the bindVipSource result and discards it.
     */
    private fun onNoopResult(success: Boolean?) {}

    /**
     * Opens the VIP dialog with the source label "knack". When the user chooses to pay, payMethod
     * is stored for the success dialog and an order is requested.
     */
    fun showOpenVipDialog() {
        OpenVipDialog.factory.show(activity, "knack", object : VipPayListener {
            override fun onPay(source: Int, payMethod: Int, vipLevel: Int, vipDay: Int, amount: Long) {
                this@ErrorPreDetailsFragment.payMethod = payMethod

                // source 2 orders through Alipay. Any other value goes to WeChat, which first
                // requires the WeChat app to be installed.
                if (source == 2) {
                    viewModel.getAliPayOrder(vipLevel, vipDay, amount) { payInfo ->
                        startAlipay(payInfo)
                    }
                } else {
                    val api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID")
                    // Without the app installed no order is requested, and only a toast is shown.
                    if (!api.isWXAppInstalled) {
                        ToastUtil.show("请安装微信客户端")
                        return
                    }

                    // The order data from the view model is passed unchanged to WxPayHelper.
                    // activity!! throws if the fragment is detached.
                    viewModel.getWxOrder(vipLevel, vipDay, amount) { payInfo ->
                        WxPayHelper.create(activity!!).pay(payInfo)
                    }
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(bindwx: DataHolders.CodeHolderA) {
        // Exchanges the code from the event for a login id and continues in onBindWxResult.
        viewModel.oneWxKeyLogin(bindwx.code) { loginId ->
            onBindWxResult(loginId)
        }
    }

    private fun onBindWxResult(loginId: String) {
        // The login id is saved through TokenStore, and the log shows only whether a user token is
        // set, masked as asterisks.
        TokenStore.save(loginId)
        val userInfo = UserManager.getInstance().user
        Logger.log("解析userInfo  " + (if (userInfo.token.isNullOrEmpty()) "" else "******"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginByOneKey(loginbyonekey: DataHolders.TokenHolder) {
        // Same flow as onBindWxEvent, but it sends the one-key token to oneKeyLogin.
        viewModel.oneKeyLogin(loginbyonekey.token) { loginId ->
            onUserInfoLoaded(loginId)
        }
    }

    private fun onUserInfoLoaded(loginId: String) {
        // The log writes only asterisks or nothing, never the token itself.
        TokenStore.save(loginId)
        val userInfo = UserManager.getInstance().user
        Logger.log("解析userInfo  一键登录" + (if (userInfo.token.isNullOrEmpty()) "" else "******"))
    }

    /**
     * Called after a successful Alipay payment. It fetches a fresh access token and continues in
     * onPaySuccess.
     */
    fun loadUserInfo() {
        viewModel.refreshAccessToken { token ->
            onPaySuccess(token)
        }
    }

    /**
     * Saves the new token and asks the view model to re-check the VIP source "knack", ignoring the
     * result. It then shows PaymentSuccessfulDialog with payMethod and the user's
     * k1k4VipExpiredTime.
     */
    private fun onPaySuccess(mToken: String) {
        TokenStore.save(mToken)
        val userInfo = UserManager.getInstance()
        Logger.log("解析userInfo  " + (if (userInfo.user.token.isNullOrEmpty()) "" else "******"))

        // 检测用户最新的vip类型
        viewModel.bindVipSource("knack") { onNoopResult(null) }

        PaymentSuccessfulDialog.show(
            activity,
            payMethod,
            userInfo.user.k1k4VipExpiredTime,
            object : PaymentCallback {
                // Both callbacks do nothing, so closing the dialog has no further effect.
                override fun onConfirm() {
                }

                override fun onCancel() {
                }

            }
        )
    }
}
