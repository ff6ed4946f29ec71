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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.user.UserManager
import pay.PayResult
import pay.WxPayHelper
import toast.ToastUtil
import com.alipay.sdk.app.PayTask
import com.android.baselib.service.User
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
import com.belnolio.lanxiong.model.WxInfo
import com.belnolio.lanxiong.ui.activity.home.KnackInfoActivity
import com.belnolio.lanxiong.ui.activity.home.RoastActivity
import com.belnolio.lanxiong.viewmodel.home.ExamQuestionsViewModel
import listener.SingleClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date
import vip.VipPayListener
import callback.PaymentCallback
import api.AppHelper
import api.DataHolders
import api.ImageLoader
import api.JsonUtil
import api.PayHelper
import api.TokenStore
import audio.AudioPlayer

/**
 * The view model is typed with this fragment; mViewModel serves collecting, answer submission,
 * order creation and token refresh, each answering through a lambda. viewBinding and most fields
 * are dereferenced with !! throughout, so every method here assumes the view exists and that
 * onCreate has filled backTextInfo and tikuSettingInfo.
 */
class BsnkExerclsesDetailsFragment : BindingFragment<ExamQuestionsViewModel<BsnkExerclsesDetailsFragment>, FragmentBsnkexerclsesdetailsBinding>() {

    /**
     * 题目信息
     */
    var backTextInfo: BackTextInfo? = null
    /**
     * 选项适配器
     */
    var adapter: BsnkExerclsesDetailsAdapter? = null

    /**
     * 多选题是否已选择多个选项
     */
    var multiChoice = false

    /**
     * 错个数
     */
    var wrongNumber = 0
    /**
     * 对个数
     */
    var rightNumber = 0
    /**
     * 多选题已选选项对应的答案值
     */
    var selectedAnswer = 0
    /**
     * 知识点弹框
     */
    var knackDialog: KnackDialog? = null

    /**
     * 是否是看答案界面
     */
    var kandan = false

    /**
     * 选项list
     */
    var optionList = ArrayList<ItemAoptionInfo>()

    /**
     * 当前题目的位置
     */
    var position = 1

    /**
     * 用户选择的多选答案的下标
     */
    var selectedIndexes = ArrayList<Int>()

    /**
     * 已存在的题目
     */
    var existTopicStates = ArrayList<ExistTopicStateInfo>()

    /**
     * 车型
     */
    var carType = 1

    /**
     * 科目
     */
    var course = 1

    /**
     * 播放音频
     */
    var audioPlayer = AudioPlayer()
    /**
     * Settings parsed from the "tikuSettingInfo" argument and replaced by onTikuSettingChanged.
     * themetype picks colours, fontsize picks text sizes, isPlay decides whether answer sounds
     * play, and isEject decides whether the tip dialog opens on its own after a wrong answer.
     * initView dereferences it with !!, so a fragment built without newInstance fails there.
     */
    var tikuSettingInfo: TikuSettingInfo? = null
    /**
     * True while question audio started from dutiLayout is treated as playing. The dutiLayout
     * click switches on this flag, and the tipLayout click, onPause and onFragmentFlushed set it
     * back to false together with the idle icon and colour.
     */
    var playingAudio = false

    /**
     * 开通会员弹框回调的类型，传给支付成功弹框
     */
    var payType = 1


    override fun getLayoutId(): Int {
        return R.layout.fragment_bsnkexerclsesdetails
    }

    /**
     * adapter is created here and bindListeners dereferences it with !!, so this method has to run
     * before the option listener is attached. backTextInfo must already be set by onCreate, since
     * the first log line reads it with !!.
     */
    override fun initView() {
        Logger.log("查看答案刷新界面   $position   backtextinfo!!.isSelected   ${backTextInfo!!.isSelected}")
        // carType and course fall back to 1 and go into every storage key and view model call
        // below. For carType 1 and course 4 the counter key read next becomes
        // "knack_learn_mmkv_bankexercises_truenumberadd1_4".
        carType = getMmkv()?.getInt("carType", 1)!!
        course = getMmkv()?.getInt("course", 1)!!
        rightNumber = getMmkv()!!.getInt("knack_learn_mmkv_bankexercises_truenumberadd"+carType + "_" + course, 0)
        wrongNumber = getMmkv()!!.getInt("knack_learn_mmkv_bankexercises_wrongnumberadd"+carType + "_" + course, 0)

        // Only non-empty option texts become rows, so a question with option3 and option4 empty
        // gets two rows. The row index is what the click listener maps to the flags 16, 32, 64 and
        // 128.
        if (!backTextInfo!!.option1.isNullOrEmpty()) {
            optionList.add(ItemAoptionInfo(false, backTextInfo!!.option1, backTextInfo!!.questionType))
        }
        if (!backTextInfo!!.option2.isNullOrEmpty()) {
            optionList.add(ItemAoptionInfo(false, backTextInfo!!.option2, backTextInfo!!.questionType))
        }
        if (!backTextInfo!!.option3.isNullOrEmpty()) {
            optionList.add(ItemAoptionInfo(false, backTextInfo!!.option3, backTextInfo!!.questionType))
        }
        if (!backTextInfo!!.option4.isNullOrEmpty()) {
            optionList.add(ItemAoptionInfo(false, backTextInfo!!.option4, backTextInfo!!.questionType))
        }

        val linearLayoutManager = LinearLayoutManager(activity2)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        viewBinding!!.recyclerView.layoutManager = linearLayoutManager
        // The adapter is built from optionList and also receives the settings for drawing.
        // userAnswer holds the stored answer flags, which the single-choice tap compares with
        // layoutMode and the confirm button compares with selectedAnswer.
        adapter = BsnkExerclsesDetailsAdapter(optionList)
        adapter!!.settingInfo = tikuSettingInfo
        viewBinding!!.recyclerView.adapter = adapter
        adapter!!.notifyDataSetChanged()
        adapter!!.userAnswer = backTextInfo!!.answer
        // The placeholder is written back into backTextInfo, so onLearnClearProgress rebuilds the
        // question line with it when the text is empty.
        if (backTextInfo!!.questionText.isNullOrEmpty()) {
            backTextInfo!!.questionText = "加载中。。。。。"
        }
        // questionType 0 and 1 are answered by one tap and hide the confirm button; any other
        // value is handled as multiple choice and needs it. The text is prefixed with spaces and
        // the 1-based position, so position 3 shows "3、" before the question text.
        if (backTextInfo!!.questionType == 0) {
            viewBinding!!.typeText.text = "判断"
            viewBinding!!.contentText.text = "          ${position}、${backTextInfo!!.questionText}"
            viewBinding!!.confirmButton.visibility = View.GONE
            // Only the true/false case shows wrongPromptLayout before any answer; the state
            // branches further down can hide it again, for example the unanswered branch when no
            // chosen answer text is shown.
            viewBinding!!.wrongPromptLayout.visibility = View.VISIBLE
        } else if (backTextInfo!!.questionType == 1) {
            viewBinding!!.typeText.text = "单选"
            viewBinding!!.contentText.text = "          ${position}、${backTextInfo!!.questionText}"
            viewBinding!!.confirmButton.visibility = View.GONE
        } else {
            viewBinding!!.typeText.text = "多选"
            viewBinding!!.contentText.text = "          ${position}、${backTextInfo!!.questionText}"
            viewBinding!!.confirmButton.visibility = View.VISIBLE
            // The comma-separated result of bitFlagsToDigits is parsed into integers and kept as
            // correctPositions. The confirm button compares the 0-based indexes in selectedIndexes
            // against this list to find wrong picks, so both have to use the same numbering.
            val selections = AppHelper().bitFlagsToDigits(backTextInfo!!.answer)

            adapter!!.correctPositions = ArrayList(selections.split(",").map { it.toInt() })
        }
        // mediaType 0 hides the image; 1 loads it as a still image and any other value loads it as
        // a GIF. The same mediaType is passed to CheckPhotoDialog when the image is tapped.
        if (backTextInfo!!.mediaType == 0) {
            viewBinding!!.questionImage.visibility = View.GONE
        } else {
            viewBinding!!.questionImage.visibility = View.VISIBLE
            if (backTextInfo!!.mediaType == 1) {
                ImageLoader.loadImage(viewBinding!!.questionImage, backTextInfo!!.questionImgUrl)
            } else {
                ImageLoader.loadGif(viewBinding!!.questionImage, backTextInfo!!.questionImgUrl)
            }
        }
        // answerText holds the correct answer as letters. saveKnackRecord and saveUnsureRecord
        // read this text back as the correct answer in the RecordInfo they post.
        viewBinding!!.answerText.text = AppHelper().bitFlagsToLetters(backTextInfo!!.answer)
        viewBinding!!.knackText.text = backTextInfo!!.knackText
        val knackTextExplain = backTextInfo!!.knackTextExplain
        // The explanation title and body are shown or hidden together. When keywords exist they
        // are split on "|" and passed to AppHelper.textHighLight; otherwise the plain text is
        // shown.
        if (StringUtils.isEmpty(knackTextExplain)) {
            viewBinding!!.knackExplainTitleLayout.visibility = View.GONE
            viewBinding!!.knackExplainText.visibility = View.GONE
        } else {
            viewBinding!!.knackExplainTitleLayout.visibility = View.VISIBLE
            viewBinding!!.knackExplainText.visibility = View.VISIBLE
            val knackTextExplainKeyword = backTextInfo!!.knackTextExplainKeyword
            if (!StringUtils.isEmpty(knackTextExplainKeyword)) {
                val highlightText: SpannableString = AppHelper.textHighLight(knackTextExplain, knackTextExplainKeyword.split("|"))
                viewBinding!!.knackExplainText.text = highlightText
            } else {
                viewBinding!!.knackExplainText.text = knackTextExplain
            }

        }

        // The official explanation is stored as HTML markup and rendered with Html.fromHtml
        // instead of being set as plain text.
        viewBinding!!.officialExplText.text = Html.fromHtml(backTextInfo!!.officialExpl)
        if (backTextInfo!!.knowledges.isNullOrEmpty()) {
            viewBinding!!.kdLayout.visibility = View.GONE
        } else {
            viewBinding!!.kdLayout.visibility = View.VISIBLE
            val flexInfos: ArrayList<FlexInfo> = ArrayList()
            // knowledges is read as "name-id" pairs joined by "|". For example "Signs-12|Lanes-30"
            // gives two tags: "Signs" with id "12" and "Lanes" with id "30". The part before the
            // first "-" is the name and the part after it is the id.
            val tempArray = backTextInfo!!.knowledges.split("|").toTypedArray()
            for (str in tempArray) {
                val tmpArray = str.split("-").toTypedArray()
                val str1 = tmpArray[0]
                val str2 = tmpArray[1]
                val flexInfo = FlexInfo(str1, str2)
                flexInfos.add(flexInfo)
            }
            // This local adapter shadows the option adapter field inside this block. Each tag
            // shows a knowledge name, and tapping it opens KnackInfoActivity with carType, course
            // and that tag's id.
            val adapter = object : FlexTags.TagAdapter() {
                override fun getCount(): Int {
                    return flexInfos.size
                }

                override fun bindView(view: View, i: Int) {
                    val tagText: TextView = view.findViewById(R.id.fD)
                    tagText.text = flexInfos[i].knowledgeName
                    tagText.setOnClickListener {
                        val launcherKnackInfoActivity = KnackInfoActivity.launcherKnackInfoActivity
                        val requireActivity = requireActivity()
                        val carType = carType
                        val course = course
                        val id = flexInfos[i].knowledgeId
                        launcherKnackInfoActivity.start(requireActivity, carType, course, id)
                    }
                }

                override fun createView(viewGroup: ViewGroup): View {
                    val v = LayoutInflater.from(activity2).inflate(R.layout.d3, viewGroup, false)
                    return v
                }
            }
            viewBinding!!.flexTags.setAdapter(adapter)
        }

        // The collect label and icon set here are the starting state; the collect click toggles
        // them again after the view model reports success.
        if (backTextInfo!!.userCollectFlag) {
            viewBinding!!.collectText.text = "已收藏"
            viewBinding!!.collectImage.setImageResource(R.mipmap.H2)
        } else {
            viewBinding!!.collectText.text = "收藏"
            viewBinding!!.collectImage.setImageResource(R.mipmap.H3)
        }

        // Restores a question that was already answered before this fragment was built. Keywords
        // are highlighted, the chosen answer from answerYou is shown in the correct colour when it
        // equals answer and in the wrong colour otherwise, and the adapter is switched to its
        // review mode.
        if (backTextInfo!!.isSelected) {
            if (!backTextInfo!!.questionKeyword.isNullOrEmpty()) {
                val text = viewBinding!!.contentText.text.toString()
                val spannableString = SpannableString(text)
                // Each "|"-separated keyword is coloured red at its first occurrence only, and
                // keywords that do not occur are skipped. For the text "3、Stop at the line" with
                // keywords "Stop|line", one span covers "Stop" and one covers "line". The same
                // loop appears in the other answer paths.
                for (keyword in backTextInfo!!.questionKeyword.split("|")) {
                    val start = spannableString.indexOf(keyword)
                    if (start != -1) {
                        val end = start + keyword.length
                        spannableString.setSpan(ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                viewBinding!!.contentText.text = spannableString
            }
            if (!backTextInfo!!.knackTextKeyword.isNullOrEmpty()) {
                val text = viewBinding!!.knackText.text.toString()
                val spannableString = SpannableString(text)
                for (keyword in backTextInfo!!.knackTextKeyword.split("|")) {
                    val start = spannableString.indexOf(keyword)
                    if (start != -1) {
                        val end = start + keyword.length
                        spannableString.setSpan(ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                viewBinding!!.knackText.text = spannableString
            }
            viewBinding!!.wrongPromptLayout.visibility = View.VISIBLE
            viewBinding!!.chosenAnswerText.text = AppHelper().bitFlagsToLetters(backTextInfo!!.answerYou)

            if (backTextInfo!!.answer == backTextInfo!!.answerYou) {
                // 正确
                viewBinding!!.chosenAnswerText.setTextColor(Color.parseColor("#ff0fc601"))
            } else {
                // 错误
                viewBinding!!.chosenAnswerText.setTextColor(Color.parseColor("#ffff4845"))
            }

            // For multiple choice, positionNo holds the wrong indexes that the confirm button
            // saved, so they can be marked again. multiSelect puts the adapter into its answered
            // multi-choice display.
            if (backTextInfo!!.questionType == 2) {
                viewBinding!!.confirmButton.visibility = View.GONE
                adapter!!.wrongPositions.addAll(backTextInfo!!.positionNo)
                adapter!!.multiSelect = true
                adapter!!.notifyDataSetChanged()

            } else {
                // For single choice, backTextInfo.position is the row index saved by the tap
                // listener. It is reselected, and showCorrect tells the adapter whether to draw
                // that row as right or wrong.
                adapter!!.checkMode = true
                adapter!!.notifyDataSetChanged()
                if (backTextInfo!!.answer == backTextInfo!!.answerYou) {
                    adapter!!.showCorrect = true
                    adapter!!.updateSelectedPosition(backTextInfo!!.position)
                }else{
                    adapter!!.showCorrect = false
                    adapter!!.updateSelectedPosition(backTextInfo!!.position)
                }
            }

            // Decides whether the tip section, the quota counter or the VIP entry is visible for
            // this already-answered question.
            refreshKnackLayout()
        } else {
            // Answer-viewing mode. The question is marked as selected so option taps are ignored,
            // and the review display and keyword highlighting are shown without recording any
            // answer.
            if (kandan) {
                val text = viewBinding!!.chosenAnswerText.text.toString()
                // The chosen answer row is shown only if it already holds text; in this branch
                // nothing has written to it yet.
                viewBinding!!.chosenAnswerLayout.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                if (backTextInfo!!.questionType == 2) {
                    viewBinding!!.confirmButton.visibility = View.GONE
                    adapter!!.multiSelect = true
                    adapter!!.notifyDataSetChanged()
                } else {
                    adapter!!.checkMode = true
                    adapter!!.notifyDataSetChanged()
                }
                backTextInfo!!.isSelected = true
                viewBinding!!.wrongPromptLayout.visibility = View.VISIBLE
                if (!backTextInfo!!.questionKeyword.isNullOrEmpty()) {
                    val text = viewBinding!!.contentText.text.toString()
                    val spannableString = SpannableString(text)
                    for (keyword in backTextInfo!!.questionKeyword.split("|")) {
                        val start = spannableString.indexOf(keyword)
                        if (start != -1) {
                            val end = start + keyword.length
                            spannableString.setSpan(ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    viewBinding!!.contentText.text = spannableString
                }
                if (!backTextInfo!!.knackTextKeyword.isNullOrEmpty()) {
                    val text = viewBinding!!.knackText.text.toString()
                    val spannableString = SpannableString(text)
                    for (keyword in backTextInfo!!.knackTextKeyword.split("|")) {
                        val start = spannableString.indexOf(keyword)
                        if (start != -1) {
                            val end = start + keyword.length
                            spannableString.setSpan(ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    viewBinding!!.knackText.text = spannableString
                }
                // Same visibility rules as the answered branch, so the tip section follows the VIP
                // flags and the free quota.
                refreshKnackLayout()
            } else {
                // Unanswered path. If the chosen answer text is empty, the question is reset to
                // accept input: confirm is shown for multiple choice, the adapter leaves review
                // mode and the prompt area is hidden. Otherwise the question is treated as
                // answered.
                val text = viewBinding!!.chosenAnswerText.text.toString()
                if (text.isEmpty()) {
                    viewBinding!!.chosenAnswerLayout.visibility = View.GONE
                    backTextInfo!!.isSelected = false
                    if (backTextInfo!!.questionType == 2) {
                        viewBinding!!.confirmButton.visibility = View.VISIBLE
                        adapter!!.multiSelect = false
                        adapter!!.notifyDataSetChanged()
                    } else {
                        adapter!!.checkMode = false
                        adapter!!.notifyDataSetChanged()
                    }
                    viewBinding!!.wrongPromptLayout.visibility = View.GONE
                } else {
                    viewBinding!!.confirmButton.visibility = View.GONE
                    viewBinding!!.wrongPromptLayout.visibility = View.VISIBLE
                    backTextInfo!!.isSelected = true
                    viewBinding!!.chosenAnswerLayout.visibility = View.VISIBLE
                }
            }
        }

        // themetype 1, 2 and 3 each set one colour scheme for the same group of views; any other
        // value keeps the colours from the layout. onTikuSettingChanged repeats this mapping when
        // the setting changes later.
        val themetype: Int? = tikuSettingInfo!!.themetype
        if (themetype == 1) {
            viewBinding!!.contentText.setTextColor(Color.parseColor("#ff333333"))
            viewBinding!!.collectText.setTextColor(Color.parseColor("#ff333333"))
            viewBinding!!.dividerOne.setBackgroundColor(Color.parseColor("#F6F6F6"))
            viewBinding!!.danaText.setTextColor(Color.parseColor("#ff333333"))
            viewBinding!!.nixuanzeText.setTextColor(Color.parseColor("#ff333333"))
            viewBinding!!.dividerTwo.setBackgroundColor(Color.parseColor("#F6F6F6"))
            viewBinding!!.sujijqText.setTextColor(Color.parseColor("#ff333333"))
            viewBinding!!.knackExplainTitleText.setTextColor(Color.parseColor("#333333"))
            viewBinding!!.tucaoText.setBackgroundResource(R.drawable.xc)
            viewBinding!!.tucaoText.setTextColor(Color.parseColor("#ff666666"))
            viewBinding!!.knackText.setTextColor(Color.parseColor("#333333"))
            viewBinding!!.knackExplainText.setTextColor(Color.parseColor("#333333"))
            viewBinding!!.dividerThree.setBackgroundColor(Color.parseColor("#F6F6F6"))
            viewBinding!!.gfjsText.setTextColor(Color.parseColor("#333333"))
            viewBinding!!.officialExplText.setTextColor(Color.parseColor("#333333"))
        } else if (themetype == 2) {
            viewBinding!!.contentText.setTextColor(Color.parseColor("#ff333333"))
            viewBinding!!.collectText.setTextColor(Color.parseColor("#ff333333"))
            viewBinding!!.dividerOne.setBackgroundColor(Color.parseColor("#B0BFC6"))
            viewBinding!!.danaText.setTextColor(Color.parseColor("#ff333333"))
            viewBinding!!.nixuanzeText.setTextColor(Color.parseColor("#ff333333"))
            viewBinding!!.dividerTwo.setBackgroundColor(Color.parseColor("#B0BFC6"))
            viewBinding!!.sujijqText.setTextColor(Color.parseColor("#ff333333"))
            viewBinding!!.knackExplainTitleText.setTextColor(Color.parseColor("#333333"))
            viewBinding!!.tucaoText.setBackgroundResource(R.drawable.kc)
            viewBinding!!.tucaoText.setTextColor(Color.parseColor("#666666"))
            viewBinding!!.knackText.setTextColor(Color.parseColor("#666666"))
            viewBinding!!.knackExplainText.setTextColor(Color.parseColor("#666666"))
            viewBinding!!.dividerThree.setBackgroundColor(Color.parseColor("#B0BFC6"))
            viewBinding!!.gfjsText.setTextColor(Color.parseColor("#333333"))
            viewBinding!!.officialExplText.setTextColor(Color.parseColor("#666666"))
        } else if (themetype == 3) {
            viewBinding!!.contentText.setTextColor(Color.parseColor("#999999"))
            viewBinding!!.collectText.setTextColor(Color.parseColor("#999999"))
            viewBinding!!.dividerOne.setBackgroundColor(Color.parseColor("#343434"))
            viewBinding!!.danaText.setTextColor(Color.parseColor("#999999"))
            viewBinding!!.nixuanzeText.setTextColor(Color.parseColor("#999999"))
            viewBinding!!.dividerTwo.setBackgroundColor(Color.parseColor("#343434"))
            viewBinding!!.sujijqText.setTextColor(Color.parseColor("#999999"))
            viewBinding!!.knackExplainTitleText.setTextColor(Color.parseColor("#999999"))
            viewBinding!!.tucaoText.setBackgroundResource(R.drawable.wc)
            viewBinding!!.tucaoText.setTextColor(Color.parseColor("#666666"))
            viewBinding!!.knackText.setTextColor(Color.parseColor("#999999"))
            viewBinding!!.knackExplainText.setTextColor(Color.parseColor("#999999"))
            viewBinding!!.dividerThree.setBackgroundColor(Color.parseColor("#343434"))
            viewBinding!!.gfjsText.setTextColor(Color.parseColor("#999999"))
            viewBinding!!.officialExplText.setTextColor(Color.parseColor("#999999"))
        }
        // fontsize 1 to 4 are size levels. Most labels grow by 2 sp per level, while the question
        // text goes 16, 20, 24, 26. For example, level 3 gives contentText 24 sp, most body text
        // 20 sp and the label sizes 16 or 18 sp. Other values keep the layout sizes.
        val fontsize: Int? = tikuSettingInfo!!.fontsize
        if (fontsize == 1) {
            //12
            viewBinding!!.typeText.setTextSize(12f)
            viewBinding!!.contentText.setTextSize(16f)
            viewBinding!!.jjqText.setTextSize(14f)
            viewBinding!!.dutiText.setTextSize(14f)
            viewBinding!!.collectText.setTextSize(14f)
            viewBinding!!.confirmButton.setTextSize(16f)
            viewBinding!!.danaText.setTextSize(16f)
            viewBinding!!.answerText.setTextSize(16f)
            viewBinding!!.nixuanzeText.setTextSize(16f)
            viewBinding!!.chosenAnswerText.setTextSize(16f)

            viewBinding!!.sujijqText.setTextSize(16f)
            viewBinding!!.knackExplainTitleText.setTextSize(16f)
            viewBinding!!.tucaoText.setTextSize(12f)
            viewBinding!!.knackText.setTextSize(16f)
            viewBinding!!.knackExplainText.setTextSize(16f)
            viewBinding!!.gfjsText.setTextSize(16f)
            viewBinding!!.officialExplText.setTextSize(16f)
        }else if(fontsize == 2){
            //14
            viewBinding!!.typeText.setTextSize(14f)
            viewBinding!!.contentText.setTextSize(20f)
            viewBinding!!.jjqText.setTextSize(16f)
            viewBinding!!.dutiText.setTextSize(16f)
            viewBinding!!.collectText.setTextSize(16f)
            viewBinding!!.confirmButton.setTextSize(18f)
            viewBinding!!.danaText.setTextSize(18f)
            viewBinding!!.answerText.setTextSize(18f)
            viewBinding!!.nixuanzeText.setTextSize(18f)
            viewBinding!!.chosenAnswerText.setTextSize(18f)

            viewBinding!!.sujijqText.setTextSize(18f)
            viewBinding!!.knackExplainTitleText.setTextSize(18f)
            viewBinding!!.tucaoText.setTextSize(14f)
            viewBinding!!.knackText.setTextSize(18f)
            viewBinding!!.knackExplainText.setTextSize(18f)
            viewBinding!!.gfjsText.setTextSize(18f)
            viewBinding!!.officialExplText.setTextSize(18f)
        }else if(fontsize == 3){
            //16
            viewBinding!!.typeText.setTextSize(16f)
            viewBinding!!.contentText.setTextSize(24f)
            viewBinding!!.jjqText.setTextSize(18f)
            viewBinding!!.dutiText.setTextSize(18f)
            viewBinding!!.collectText.setTextSize(18f)
            viewBinding!!.confirmButton.setTextSize(20f)
            viewBinding!!.danaText.setTextSize(20f)
            viewBinding!!.answerText.setTextSize(20f)
            viewBinding!!.nixuanzeText.setTextSize(20f)
            viewBinding!!.chosenAnswerText.setTextSize(20f)

            viewBinding!!.sujijqText.setTextSize(20f)
            viewBinding!!.knackExplainTitleText.setTextSize(20f)
            viewBinding!!.tucaoText.setTextSize(16f)
            viewBinding!!.knackText.setTextSize(20f)
            viewBinding!!.knackExplainText.setTextSize(20f)
            viewBinding!!.gfjsText.setTextSize(20f)
            viewBinding!!.officialExplText.setTextSize(20f)
        }else if(fontsize == 4){
            //18
            viewBinding!!.typeText.setTextSize(18f)
            viewBinding!!.contentText.setTextSize(26f)
            viewBinding!!.jjqText.setTextSize(20f)
            viewBinding!!.dutiText.setTextSize(20f)
            viewBinding!!.collectText.setTextSize(20f)
            viewBinding!!.confirmButton.setTextSize(22f)
            viewBinding!!.danaText.setTextSize(22f)
            viewBinding!!.answerText.setTextSize(22f)
            viewBinding!!.nixuanzeText.setTextSize(22f)
            viewBinding!!.chosenAnswerText.setTextSize(22f)

            viewBinding!!.sujijqText.setTextSize(22f)
            viewBinding!!.knackExplainTitleText.setTextSize(22f)
            viewBinding!!.tucaoText.setTextSize(18f)
            viewBinding!!.knackText.setTextSize(22f)
            viewBinding!!.knackExplainText.setTextSize(22f)
            viewBinding!!.gfjsText.setTextSize(22f)
            viewBinding!!.officialExplText.setTextSize(22f)
        }

    }

    override fun initData() {
    }


    /**
     * 根据会员状态和免费次数刷新口诀区域
     */
    private fun refreshFreeTimes() {
        // Called from onFreeDialogTimes and after the tipLayout click uses up a free view. Unlike
        // refreshKnackLayout, it leaves the visibilities unchanged when this question is not in
        // the free list and the quota is not exceeded.
        var freeList = ArrayList<FreeTimesInfo>()
        // The free list is stored as JSON under "free_times". When nothing is stored, Gson returns
        // null for the empty string and the assignment to the non-null list throws
        // NullPointerException. That exception is caught, so freeList stays empty and the counter
        // starts at 10.
        val freeTimesStr = getMmkv()?.decodeString("free_times", "")!!
        val gson = Gson()
        try {
            val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {
            }.type
            freeList = gson.fromJson(freeTimesStr, listType)
        } catch (e: NullPointerException) {
        }
        // Either VIP flag unlocks the tip section outright and hides the quota views, whatever the
        // free list holds.
        if (UserManager.getUserInfo().foreverVipFlag) {
            viewBinding!!.vipLayout.visibility = View.GONE
            viewBinding!!.freeLayout.visibility = View.GONE
            viewBinding!!.freeEndText.visibility = View.GONE
            viewBinding!!.knackLayout.visibility = View.VISIBLE
        } else if (UserManager.getUserInfo().k1k4VipFlag) {
            viewBinding!!.vipLayout.visibility = View.GONE
            viewBinding!!.freeLayout.visibility = View.GONE
            viewBinding!!.freeEndText.visibility = View.GONE
            viewBinding!!.knackLayout.visibility = View.VISIBLE
        } else {
            // Up to ten entries count as inside the quota, and the counter shows 10 minus the list
            // size, so 3 entries show 7. Only a question already in the list gets the tip section
            // opened here. Eleven or more entries show the exhausted state.
            if (freeList.size <= 10) {
                viewBinding!!.freeNumberText.text = (10 - freeList.size).toString()
                for (freeInfo in freeList) {
                    if (freeInfo.questionId == backTextInfo!!.questionId) {
                        viewBinding!!.vipLayout.visibility = View.GONE
                        viewBinding!!.freeLayout.visibility = View.VISIBLE
                        viewBinding!!.freeEndText.visibility = View.GONE
                        viewBinding!!.knackLayout.visibility = View.VISIBLE
                    }
                }
            } else {
                viewBinding!!.vipLayout.visibility = View.VISIBLE
                viewBinding!!.freeLayout.visibility = View.GONE
                viewBinding!!.freeEndText.visibility = View.VISIBLE
                viewBinding!!.knackLayout.visibility = View.GONE
            }
        }
    }

    /**
     * 非会员时按免费次数处理口诀区域
     * @param isCorrect 是否答对，答错时按设置自动弹出口诀弹框
     */
    fun checkFreeTimes(freeList: ArrayList<FreeTimesInfo>, isCorrect: Boolean) {
        // Called from checkKnackAccess only when the list has fewer than ten entries. If this
        // question already used a free view, the tip section is shown, and after a wrong answer
        // the tip dialog opens when isEject is set.
        var isExitsId = false
        for (freeInfo in freeList) {
            if (freeInfo.questionId == backTextInfo!!.questionId) {
                viewBinding!!.vipLayout.visibility = View.GONE
                viewBinding!!.freeEndText.visibility = View.GONE
                viewBinding!!.freeLayout.visibility = View.VISIBLE
                viewBinding!!.freeNumberText.text = (10 - freeList.size).toString()
                viewBinding!!.knackLayout.visibility = View.VISIBLE
                isExitsId = true
                if (!isCorrect) {
                    if (tikuSettingInfo!!.isEject) {
                        knackDialog = KnackDialog.show(activity, tikuSettingInfo, backTextInfo!!)
                    }
                }
            }
        }
        // For a question not yet in the list, a free view is used only after a wrong answer with
        // isEject set. The entry is stored with 9 minus the size before adding: with 4 entries it
        // gets 5, the list grows to 5 and the counter shows 10 - 5 = 5. In every other case the
        // VIP entry and the counter are shown and the tip section stays hidden.
        if (!isExitsId) {
            if (freeList.size < 10) {
                if (!isCorrect) {
                    if (tikuSettingInfo!!.isEject) {
                        // 该题未使用过免费次数，记入免费列表并弹出口诀
                        val tempId = backTextInfo!!.questionId
                        // The list is persisted before the dialog opens, so a later read by
                        // refreshKnackLayout or the tipLayout click already finds this question.
                        freeList.add(FreeTimesInfo(tempId,  9-freeList.size))
                        val mmkv = ToastUtil.mmkv()
                        mmkv?.encode("free_times", JsonUtil.toJson(freeList))
                        viewBinding!!.vipLayout.visibility = View.GONE
                        viewBinding!!.freeEndText.visibility = View.GONE
                        viewBinding!!.freeLayout.visibility = View.VISIBLE
                        viewBinding!!.freeNumberText.text = (10 - freeList.size).toString()
                        viewBinding!!.knackLayout.visibility = View.VISIBLE
                        knackDialog = KnackDialog.show(
                            activity,
                            tikuSettingInfo,
                            backTextInfo!!
                        )
                    } else {
                        viewBinding!!.vipLayout.visibility = View.VISIBLE
                        viewBinding!!.freeEndText.visibility = View.GONE
                        viewBinding!!.freeLayout.visibility = View.VISIBLE
                        viewBinding!!.freeNumberText.text = (10 - freeList.size).toString()
                        viewBinding!!.knackLayout.visibility = View.GONE
                    }
                } else {
                    viewBinding!!.vipLayout.visibility = View.VISIBLE
                    viewBinding!!.freeEndText.visibility = View.GONE
                    viewBinding!!.freeLayout.visibility = View.VISIBLE
                    viewBinding!!.freeNumberText.text = (10 - freeList.size).toString()
                    viewBinding!!.knackLayout.visibility = View.GONE
                }
            } else {
                viewBinding!!.vipLayout.visibility = View.VISIBLE
                viewBinding!!.freeLayout.visibility = View.GONE
                viewBinding!!.freeEndText.visibility = View.VISIBLE
                viewBinding!!.knackLayout.visibility = View.GONE
            }
        }
    }

    /**
     * 答题后根据会员状态和免费次数决定口诀区域与弹框
     * @param isCorrect 是否答对
     */
    fun checkKnackAccess(isCorrect: Boolean) {
        // Called from saveKnackRecord with false and saveUnsureRecord with true, after the outcome
        // is decided. It reads the same "free_times" list as the other quota methods and, on an
        // empty store, falls back to an empty list in the same way.
        var freeList = ArrayList<FreeTimesInfo>()
        val freeTimesStr = getMmkv()?.decodeString("free_times", "")!!
        val gson = Gson()
        try {
            val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {
            }.type
            freeList = gson.fromJson(freeTimesStr, listType)
        } catch (e: NullPointerException) {
        }
        // VIP users always see the tip section, and after a wrong answer the tip dialog opens when
        // isEject is set, without touching the free list.
        if (UserManager.getUserInfo().foreverVipFlag) {
            viewBinding!!.vipLayout.visibility = View.GONE
            viewBinding!!.freeLayout.visibility = View.GONE
            viewBinding!!.freeEndText.visibility = View.GONE
            viewBinding!!.knackLayout.visibility = View.VISIBLE
            if (!isCorrect) {
                if (tikuSettingInfo!!.isEject) {
                    //直接弹出知识点弹框
                    knackDialog =
                        KnackDialog.show(activity, tikuSettingInfo, backTextInfo!!)
                }
            }
        } else if (UserManager.getUserInfo().k1k4VipFlag) {
            viewBinding!!.vipLayout.visibility = View.GONE
            viewBinding!!.freeLayout.visibility = View.GONE
            viewBinding!!.freeEndText.visibility = View.GONE
            viewBinding!!.knackLayout.visibility = View.VISIBLE
            if (!isCorrect) {
                if (tikuSettingInfo!!.isEject) {
                    //直接弹出知识点弹框
                    knackDialog =
                        KnackDialog.show(activity, tikuSettingInfo, backTextInfo!!)
                }
            }
        } else {
            // Fewer than ten entries go through checkFreeTimes. At exactly ten, this question is
            // appended as an eleventh entry with value 9 - 10 = -1 and persisted. That makes the
            // list larger than ten, so the later checks that use <= 10 in refreshKnackLayout,
            // refreshFreeTimes and the click handlers show the quota as used up.
            if (freeList.size < 10) {
                checkFreeTimes(freeList, isCorrect)
            } else {
                if (freeList.size == 10) {
                    val tempId = backTextInfo!!.questionId
                    freeList.add(FreeTimesInfo(tempId,  9-freeList.size))
                    val mmkv = ToastUtil.mmkv()
                    mmkv?.encode("free_times", JsonUtil.toJson(freeList))
                }

                viewBinding!!.vipLayout.visibility = View.VISIBLE
                viewBinding!!.freeLayout.visibility = View.GONE
                viewBinding!!.freeEndText.visibility = View.VISIBLE
                viewBinding!!.knackLayout.visibility = View.GONE


            }

        }
    }


    /**
     * 根据会员状态和该题是否已用免费次数刷新口诀区域
     */
    fun refreshKnackLayout() {
        // Called from initView when restoring an answered or answer-viewing question, and from
        // onKandanState. Within the quota, it shows the tip for a question already in the free
        // list. For any other question it shows the VIP entry and the counter with the tip hidden,
        // so a fresh question never opens the tip section here.
        var freeList = ArrayList<FreeTimesInfo>()
        val freeTimesStr = getMmkv()?.decodeString("free_times", "")!!
        val gson = Gson()
        try {
            val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {
            }.type
            freeList = gson.fromJson(freeTimesStr, listType)
        } catch (e: NullPointerException) {
        }
        if (UserManager.getUserInfo().foreverVipFlag) {
            viewBinding!!.vipLayout.visibility = View.GONE
            viewBinding!!.freeLayout.visibility = View.GONE
            viewBinding!!.freeEndText.visibility = View.GONE
            viewBinding!!.knackLayout.visibility = View.VISIBLE
        } else if (UserManager.getUserInfo().k1k4VipFlag) {
            viewBinding!!.vipLayout.visibility = View.GONE
            viewBinding!!.freeLayout.visibility = View.GONE
            viewBinding!!.freeEndText.visibility = View.GONE
            viewBinding!!.knackLayout.visibility = View.VISIBLE
        } else {
            // With 6 stored entries the counter shows 4. A question is counted as unlocked only if
            // its id matches an entry's questionId.
            if (freeList.size <= 10) {
                viewBinding!!.freeNumberText.text = (10 - freeList.size).toString()
                var isExitsId = false


                // 该题已用过免费次数则直接显示口诀
                for (freeInfo in freeList) {
                    if (freeInfo.questionId == backTextInfo!!.questionId) {
                        viewBinding!!.vipLayout.visibility = View.GONE
                        viewBinding!!.freeLayout.visibility = View.VISIBLE
                        viewBinding!!.freeEndText.visibility = View.GONE
                        viewBinding!!.knackLayout.visibility = View.VISIBLE
                        isExitsId = true
                    }
                }
                if (!isExitsId) {
                    viewBinding!!.vipLayout.visibility = View.VISIBLE
                    viewBinding!!.freeLayout.visibility = View.VISIBLE

                    viewBinding!!.freeEndText.visibility = View.GONE
                    viewBinding!!.knackLayout.visibility = View.GONE
                }

            } else {
                viewBinding!!.vipLayout.visibility = View.VISIBLE
                viewBinding!!.freeLayout.visibility = View.GONE
                viewBinding!!.freeEndText.visibility = View.VISIBLE
                viewBinding!!.knackLayout.visibility = View.GONE
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeTimes(freetimes: DataHolders.FreeTimesEvent) {
        var freeList = ArrayList<FreeTimesInfo>()
        val freeTimesStr = getMmkv()?.decodeString("free_times", "")!!
        val gson = Gson()
        try {
            val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {
            }.type
            freeList = gson.fromJson(freeTimesStr, listType)
        } catch (e: NullPointerException) {
        }
        if (UserManager.getUserInfo().foreverVipFlag) {
            viewBinding!!.vipLayout.visibility = View.GONE
            viewBinding!!.freeLayout.visibility = View.GONE
            viewBinding!!.freeEndText.visibility = View.GONE
            viewBinding!!.knackLayout.visibility = View.VISIBLE
        } else if (UserManager.getUserInfo().k1k4VipFlag) {
            viewBinding!!.vipLayout.visibility = View.GONE
            viewBinding!!.freeLayout.visibility = View.GONE
            viewBinding!!.freeEndText.visibility = View.GONE
            viewBinding!!.knackLayout.visibility = View.VISIBLE
        } else if (freeList.size <= 10) {
            viewBinding!!.freeNumberText.text = (10 - freeList.size).toString()
        } else {
            viewBinding!!.vipLayout.visibility = View.VISIBLE
            viewBinding!!.freeLayout.visibility = View.GONE
            viewBinding!!.freeEndText.visibility = View.VISIBLE
            viewBinding!!.knackLayout.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKandanState(kandanstate: DataHolders.BooleanStateHolder) {
        if (kandanstate.state) {
            val text = viewBinding!!.chosenAnswerText.text.toString()
            viewBinding!!.chosenAnswerLayout.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
            if (backTextInfo!!.questionType == 2) {
                viewBinding!!.confirmButton.visibility = View.GONE
                adapter!!.multiSelect = true
                adapter!!.notifyDataSetChanged()
            } else {
                adapter!!.checkMode = true
                adapter!!.notifyDataSetChanged()
            }
            backTextInfo!!.isSelected = true
            viewBinding!!.wrongPromptLayout.visibility = View.VISIBLE
            refreshKnackLayout()
        } else {
            val text = viewBinding!!.chosenAnswerText.text.toString()
            if (text.isEmpty()) {
                viewBinding!!.chosenAnswerLayout.visibility = View.GONE
                backTextInfo!!.isSelected = false
                if (backTextInfo!!.questionType == 2) {
                    viewBinding!!.confirmButton.visibility = View.VISIBLE
                    adapter!!.multiSelect = false
                    adapter!!.notifyDataSetChanged()
                } else {
                    adapter!!.checkMode = false
                    adapter!!.notifyDataSetChanged()
                }
                viewBinding!!.wrongPromptLayout.visibility = View.GONE
            } else {
                viewBinding!!.confirmButton.visibility = View.GONE
                viewBinding!!.wrongPromptLayout.visibility = View.VISIBLE
                backTextInfo!!.isSelected = true
                viewBinding!!.chosenAnswerLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Attaches all click listeners. It must run after initView because the option listener is
     * attached to adapter!!.
     */
    override fun bindListeners() {
        super.bindListeners()
        // Opens RoastActivity for the current questionId.
        viewBinding!!.tucaoText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                val launcherRoastActivity = RoastActivity.Launcher
                launcherRoastActivity.start(activity!!, backTextInfo!!.questionId)
            }
        })
        // Toggles collection through the view model. The label, icon and userCollectFlag change
        // only when the callback reports true, so a failed call leaves the screen as it was.
        viewBinding!!.collectLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                if (backTextInfo!!.userCollectFlag) {
                    //移除收藏
                    val questionId: Long = backTextInfo!!.questionId
                    mViewModel!!.removeCollectQuestion(carType, course, 1, questionId) { b  ->
                        if (b) {
                    viewBinding!!.collectText.text = "收藏"
                    viewBinding!!.collectImage.setImageResource(R.mipmap.H3)
                            backTextInfo!!.userCollectFlag = false
                            // After 500 ms the updated backTextInfo is posted with the 0-based
                            // index position - 1, so position 5 is reported as index 4. Every
                            // answer and collect path posts this holder in the same way.
                            Handler().postDelayed({
                                EventBus.getDefault().post(DataHolders.BackTextPositionHolder(backTextInfo, position - 1))
                            }, 500)
                        }

                    }

                } else {
                    //添加收藏
                    val questionId: Long = backTextInfo!!.questionId
                    mViewModel!!.collectQuestion(carType,course,questionId){b->
                        if(b){
                    backTextInfo!!.userCollectFlag = true
                    viewBinding!!.collectText.text = "已收藏"
                    viewBinding!!.collectImage.setImageResource(R.mipmap.H2)
                            Handler().postDelayed({
                                EventBus.getDefault().post(DataHolders.BackTextPositionHolder(backTextInfo, position - 1))
                            }, 500)
                        }
                    }


                }
            }
        })
        // Taps are ignored once backTextInfo.isSelected is true, which covers answered questions,
        // answer-viewing mode and a question answered earlier in this same view.
        adapter!!.setItemClickListener(object : Adapter.ItemClickListener<ItemAoptionInfo> {
            override fun onItemClick(view: View, data: ItemAoptionInfo, i: Int) {
                if (!backTextInfo!!.isSelected) {
                    if (backTextInfo!!.questionType == 2) {
                        // Multiple choice toggles the tapped row's flag in selectedAnswer and its
                        // index in selectedIndexes. Tapping rows 0 and 2 gives 16 + 64 = 80 and
                        // indexes [0, 2]; tapping row 0 again gives 64 and [2]. Only the tapped
                        // row is redrawn.
                        if (data.isSele) {
                            //取消选择
                            when (i) {
                                0 -> selectedAnswer -= 16
                                1 -> selectedAnswer -= 32
                                2 -> selectedAnswer -= 64
                                3 -> selectedAnswer -= 128
                            }
                            selectedIndexes.remove(i)
                            data.isSele = false
                        } else {
                            when (i) {
                                0 -> selectedAnswer += 16
                                1 -> selectedAnswer += 32
                                2 -> selectedAnswer += 64
                                3 -> selectedAnswer += 128
                            }
                            selectedIndexes.add(i)
                            data.isSele = true
                        }
                        adapter!!.notifyItemChanged(i)
                        // The confirm button becomes active only with at least two picks. With one
                        // pick or none it stays grey and multiChoice is false, and the confirm
                        // click then shows a toast and returns.
                        if (selectedAnswer == 0 || selectedIndexes.size == 1) {
                            multiChoice = false
                            viewBinding!!.confirmButton.setTextColor(Color.parseColor("#666666"))
                            viewBinding!!.confirmButton.setBackgroundResource(R.drawable.uc)
                        } else {
                            multiChoice = true
                            viewBinding!!.confirmButton.setTextColor(Color.WHITE)
                            viewBinding!!.confirmButton.setBackgroundResource(R.drawable.hc)
                        }
                    } else {
                        // isSelected is set before any check or network call, so a second tap on
                        // the same question is ignored while the answer is being submitted.
                        backTextInfo!!.isSelected = true
                        // The tapped row becomes a single flag, for example row 2 gives 64. It is
                        // shown as letters, stored in answerYou and compared with userAnswer
                        // below.
                        when (i) {
                            0 -> adapter!!.layoutMode = 16
                            1 -> adapter!!.layoutMode = 32
                            2 -> adapter!!.layoutMode = 64
                            3 -> adapter!!.layoutMode = 128
                        }
                        viewBinding!!.chosenAnswerText.text = AppHelper().bitFlagsToLetters(adapter!!.layoutMode)
                        backTextInfo!!.answerYou = adapter!!.layoutMode
                        adapter!!.checkMode = true
                        viewBinding!!.wrongPromptLayout.visibility = View.VISIBLE
                        if (!backTextInfo!!.questionKeyword.isNullOrEmpty()) {
                            val text = viewBinding!!.contentText.text.toString()
                            val spannableString = SpannableString(text)
                            for (keyword in backTextInfo!!.questionKeyword.split("|")) {
                                val start = spannableString.indexOf(keyword)
                                if (start != -1) {
                                    val end = start + keyword.length
                                    spannableString.setSpan(ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                            }
                            viewBinding!!.contentText.text = spannableString
                        }
                        if (!backTextInfo!!.knackTextKeyword.isNullOrEmpty()) {
                            val text = viewBinding!!.knackText.text.toString()
                            val spannableString = SpannableString(text)
                            for (keyword in backTextInfo!!.knackTextKeyword.split("|")) {
                                val start = spannableString.indexOf(keyword)
                                if (start != -1) {
                                    val end = start + keyword.length
                                    spannableString.setSpan(ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                            }
                            viewBinding!!.knackText.text = spannableString
                        }
                        adapter!!.notifyDataSetChanged()
                        // A correct answer is recorded locally at once. A wrong answer is first
                        // sent with submitAnswer, and the sound, toast, showCorrect = false and
                        // saveKnackRecord happen only if the callback reports true. If it reports
                        // false, the wrong answer is not recorded here.
                        if (adapter!!.layoutMode == adapter!!.userAnswer) {
                            adapter!!.showCorrect = true
                            if (tikuSettingInfo!!.isPlay) {
                                playSound(R.raw.b)
                            }
                            saveUnsureRecord()
                        } else {
                            mViewModel!!.submitAnswer(carType, course, backTextInfo!!.questionId, viewBinding!!.chosenAnswerText.text.toString()){  b->
                                if(b) {
                                adapter!!.showCorrect = false
                                if (tikuSettingInfo!!.isPlay) {
                                    playSound(R.raw.c)
                                }
                                ToastUtil.showToast("错题已存入错题库")
                                saveKnackRecord()
                            }}
                        }
                        // The tapped index is saved in backTextInfo.position so initView can
                        // reselect it when the fragment is rebuilt from the posted holder.
                        adapter!!.updateSelectedPosition(i)
                        backTextInfo!!.position = i
                        Handler().postDelayed({
                            EventBus.getDefault().post(DataHolders.BackTextPositionHolder(backTextInfo, position - 1))
                        }, 500)
                    }
                }
            }
        })
        // Submits a multiple-choice answer. It needs at least two picks, as tracked by
        // multiChoice, and then locks the question with isSelected and shows the chosen letters.
        viewBinding!!.confirmButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                if (!multiChoice) {
                    ToastUtil.showToast("多选题，请选择多个选项")
                    return
                }
                viewBinding!!.confirmButton.visibility = View.GONE
                multiChoice = false
                backTextInfo!!.isSelected = true
                viewBinding!!.chosenAnswerText.text = AppHelper().bitFlagsToLetters(selectedAnswer)
                viewBinding!!.wrongPromptLayout.visibility = View.VISIBLE
                if (!backTextInfo!!.questionKeyword.isNullOrEmpty()) {
                    val text = viewBinding!!.contentText.text.toString()
                    val spannableString = SpannableString(text)
                    for (keyword in backTextInfo!!.questionKeyword.split("|")) {
                        val start = spannableString.indexOf(keyword)
                        if (start != -1) {
                            val end = start + keyword.length
                            spannableString.setSpan(ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    viewBinding!!.contentText.text = spannableString
                }
                if (!backTextInfo!!.knackTextKeyword.isNullOrEmpty()) {
                    val text = viewBinding!!.knackText.text.toString()
                    val spannableString = SpannableString(text)
                    for (keyword in backTextInfo!!.knackTextKeyword.split("|")) {
                        val start = spannableString.indexOf(keyword)
                        if (start != -1) {
                            val end = start + keyword.length
                            spannableString.setSpan(ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    viewBinding!!.knackText.text = spannableString
                }
                // layoutMode and multiSelect switch the adapter to the answered multi-choice
                // display. The correct/wrong decision compares the summed flags in selectedAnswer
                // with userAnswer.
                adapter!!.layoutMode = selectedAnswer
                adapter!!.multiSelect = true
                if (selectedAnswer == adapter!!.userAnswer) {
                    if (tikuSettingInfo!!.isPlay) {
                        playSound(R.raw.b)
                    }
                    saveUnsureRecord()
                } else {
                    // Wrong picks are the selected indexes that are not correct positions. With
                    // correct positions [0, 2] and picks [0, 1], the result is [1]. A missing
                    // correct option alone adds nothing to this list.
                    val minus = selectedIndexes.filterNot { adapter!!.correctPositions.contains(it) }
                    Logger.log("minus$minus")
                    adapter!!.wrongPositions = ArrayList(minus)
                    mViewModel!!.submitAnswer(carType, course, backTextInfo!!.questionId, viewBinding!!.chosenAnswerText.text.toString()){  b->
                        if(b) {
                        ToastUtil.showToast("错题已存入错题库")
                        if (tikuSettingInfo!!.isPlay) {
                            playSound(R.raw.c)
                        }
                        saveKnackRecord()
                    }}
                }
                // The redraw and the positionNo and answerYou updates run right away and do not
                // wait for the submitAnswer callback, so the holder posted 500 ms later carries
                // the picks even if submission fails.
                adapter!!.notifyDataSetChanged()
                backTextInfo!!.positionNo.addAll(adapter!!.wrongPositions)
                backTextInfo!!.answerYou = selectedAnswer
                Handler().postDelayed({
                    EventBus.getDefault().post(DataHolders.BackTextPositionHolder(backTextInfo, position - 1))
                }, 500)
            }
        })
        // Unlocks the tip by spending a free view. This question is appended without checking
        // whether it is already in the list, and the list is persisted before the size is checked.
        // With 10 entries the list becomes 11 and the VIP dialog opens instead of the tip.
        viewBinding!!.vipLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                var freeList = ArrayList<FreeTimesInfo>()
                val freeTimesStr = getMmkv()?.decodeString("free_times", "")!!
                val gson = Gson()
                try {
                    val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {
                    }.type
                    freeList = gson.fromJson(freeTimesStr, listType)
                } catch (e: NullPointerException) {
                }
                val tempId = backTextInfo!!.questionId
                freeList.add(FreeTimesInfo(tempId,  9-freeList.size))
                val mmkv = ToastUtil.mmkv()
                mmkv?.encode("free_times", JsonUtil.toJson(freeList))
                if (freeList.size <=10) {
                    viewBinding!!.vipLayout.visibility = View.GONE
                    viewBinding!!.freeEndText.visibility = View.GONE
                    viewBinding!!.freeLayout.visibility = View.VISIBLE
                    viewBinding!!.freeNumberText.text = (10 - freeList.size).toString()
                    viewBinding!!.knackLayout.visibility = View.VISIBLE
                    knackDialog = KnackDialog.show(activity, tikuSettingInfo, backTextInfo!!)
                } else {
                    showOpenVipDialog()
                }
            }
        })

        // Shows the question image full size, passing mediaType so the dialog can choose how to
        // load it.
        viewBinding!!.questionImage.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {

                CheckPhotoDialog.show(activity, backTextInfo!!.questionImgUrl, backTextInfo!!.mediaType)

            }
        })
        //若知识点已存在就直接弹出弹框，否则就判断免费次数是否使用完
        viewBinding!!.tipLayout.setOnClickListener(object : SingleClickListener() {
             // Opens the tip dialog. It returns at once when knackAudioUrl is empty. Otherwise it
             // stops the question audio and resets its icon first, so the dialog audio and the
             // question audio do not play together.
             override fun onSingleClick(view: View?) {
                 if (backTextInfo!!.knackAudioUrl.isNullOrEmpty()) {
                     return
                 }
                 playingAudio = false
                 audioPlayer.stop()
                 viewBinding!!.dutiImage.setImageResource(R.mipmap.v4)
                 viewBinding!!.dutiText.setTextColor(Color.parseColor("#1578FF"))
                 var freeList = ArrayList<FreeTimesInfo>()
                 val freeTimesStr = getMmkv()?.decodeString("free_times", "")!!
                 val gson = Gson()
                 try {
                     val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {
                     }.type
                     freeList = gson.fromJson(freeTimesStr, listType)
                 } catch (e: NullPointerException) {
                 }

                 // VIP users open the dialog directly. Other users open it for a question already
                 // in the free list, or spend a free view on it.
                 if (UserManager.getUserInfo().foreverVipFlag) {
                     knackDialog = KnackDialog.show(activity, tikuSettingInfo, backTextInfo!!)
                 } else if (UserManager.getUserInfo().k1k4VipFlag) {
                     knackDialog = KnackDialog.show(activity, tikuSettingInfo, backTextInfo!!)
                 } else {
                     if (freeList.size <= 10) {
                         var flag = false
                         for (i in freeList.indices) {
                             if (freeList[i].questionId == backTextInfo!!.questionId) {
                                 //有知识点
                                 knackDialog = KnackDialog.show(activity, tikuSettingInfo, backTextInfo!!)
                                 flag = true
                             }
                         }
                         // An unlisted question is added with 9 minus the old size and persisted.
                         // With 9 entries it gets 0, the list reaches 10, refreshFreeTimes shows 0
                         // and the dialog opens. The next unlisted question makes 11 entries and
                         // opens the VIP dialog. With more than ten entries the VIP dialog opens
                         // without adding anything.
                         if (!flag) {
                             val tempId = backTextInfo!!.questionId
                             freeList.add(FreeTimesInfo(tempId,  9-freeList.size))
                             val mmkv = ToastUtil.mmkv()
                             mmkv?.encode("free_times", JsonUtil.toJson(freeList))
                             if (freeList.size <= 10) {
                                 refreshFreeTimes()
                                 knackDialog = KnackDialog.show(activity, tikuSettingInfo, backTextInfo!!)
                             } else {
                                 showOpenVipDialog()
                             }
                         }
                     } else {
                         showOpenVipDialog()
                     }
                 }
             }
         })

        // Plays or stops the question audio. Nothing happens without questionAudioUrl. Starting
        // audio stops any previous playback, shows an animated GIF in dutiImage and changes the
        // text colour.
        viewBinding!!.dutiLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                if (backTextInfo!!.questionAudioUrl.isNullOrEmpty()) {
                    return
                }
                if (!playingAudio) {
                    playingAudio = true
                    audioPlayer.stop()
                    audioPlayer.play(backTextInfo!!.questionAudioUrl)
                    Glide.with(activity2).asGif().load(R.raw.e).into(viewBinding!!.dutiImage)
                    viewBinding!!.dutiText.setTextColor(Color.parseColor("#ffff4115"))
                    // When playback finishes, the player is stopped and the idle icon and colour
                    // are restored. playingAudio is not changed here, so the next tap follows the
                    // flag's current value.
                    audioPlayer.mediaPlayer.setOnCompletionListener { mp ->
                        audioPlayer.stop()
                        viewBinding!!.dutiImage.setImageResource(R.mipmap.v4)
                        viewBinding!!.dutiText.setTextColor(Color.parseColor("#1578FF"))
                    }
                } else {
                    playingAudio = false
                    audioPlayer.stop()
                    viewBinding!!.dutiImage.setImageResource(R.mipmap.v4)
                    viewBinding!!.dutiText.setTextColor(Color.parseColor("#1578FF"))
                }
            }
        })

    }

    /**
     * A completed VIP purchase unlocks the tip section here without reading the free list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipActivated(vipactivated: DataHolders.VipOpenedEvent) {
        viewBinding!!.vipLayout.visibility = View.GONE
        viewBinding!!.freeLayout.visibility = View.GONE
        viewBinding!!.freeEndText.visibility = View.GONE
        viewBinding!!.knackLayout.visibility = View.VISIBLE
    }

    /**
     * Handled like VipOpenedEvent: the quota views are hidden and the tip section is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipActivatedAgain(vipactivated: DataHolders.VipRefreshEvent) {
        viewBinding!!.vipLayout.visibility = View.GONE
        viewBinding!!.freeLayout.visibility = View.GONE
        viewBinding!!.freeEndText.visibility = View.GONE
        viewBinding!!.knackLayout.visibility = View.VISIBLE
    }

    /**
     * 监听是否需要刷新免费/vip
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeDialogTimes(freedialongtimes: DataHolders.FreeDialogTimesEvent) {
        //刷新免费或者vip次数
        refreshFreeTimes()
    }

    /**
     * 保存答错记录
     */
    private fun saveKnackRecord() {
        // Records a wrong answer. The posted RecordInfo holds the shown chosen letters, the shown
        // correct letters, the tag "knack_learn", carType, course and the local time as
        // "yyyy-MM-dd HH:mm:ss". checkKnackAccess(false) then decides whether the tip dialog
        // opens.
        val currentTimeMillis = System.currentTimeMillis()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val currentTime = simpleDateFormat.format(Date(currentTimeMillis))
        EventBus.getDefault().post(
            DataHolders.RecordInfoHolder(
                RecordInfo(
                    backTextInfo!!.questionId,
                    viewBinding!!.chosenAnswerText.text.toString(),
                    viewBinding!!.answerText.text.toString(),
                    "knack_learn",
                    carType, course, currentTime
                )
            )
        )

        checkKnackAccess(false)
        // The per-question state list is kept per vehicle type and subject. For carType 1 and
        // course 4 the key is "knack_learn_existtopicstate_list1_4". An empty store falls back
        // through the NullPointerException catch to the list already held in existTopicStates.
        val existTopicStateStr = getMmkv()!!.decodeString("knack_learn_existtopicstate_list" + carType + "_" + course, "")
        val gson = Gson()
        try {
            val listType = object : TypeToken<ArrayList<ExistTopicStateInfo?>?>() {
            }.type
            existTopicStates = gson.fromJson(existTopicStateStr, listType)
        } catch (e: NullPointerException) {
        }
        Logger.log("保存题目的大小    " + existTopicStates.size)
        viewBinding!!.chosenAnswerLayout.visibility = View.VISIBLE
        // Drops the first earlier entry for this question before adding state 2, so each save
        // leaves one entry per question as long as earlier saves did the same.
        for (i in 0 until existTopicStates.size) {
            if (existTopicStates[i].questionId == backTextInfo!!.questionId) {
                existTopicStates.removeAt(i)
                break
            }
        }
        viewBinding!!.chosenAnswerText.setTextColor(Color.parseColor("#ffff4845"))
        // A second key keeps only the latest single state object for this subject, separate from
        // the list.
        getMmkv()?.putString("knack_learn_existtopicstate" + carType + "_" + course,
            JsonUtil.toJson(ExistTopicStateInfo(backTextInfo!!.questionId, 2))
        )
        existTopicStates.add(ExistTopicStateInfo(backTextInfo!!.questionId, 2))
        getMmkv()?.encode("knack_learn_existtopicstate_list" + carType + "_" + course, JsonUtil.toJson(existTopicStates))
        // AnswerResultEvent and TopicStateEvent(2) tell other screens that this question now holds
        // state 2.
        EventBus.getDefault().post(DataHolders.AnswerResultEvent())
        EventBus.getDefault().post(DataHolders.TopicStateEvent(2))
        Logger.log("保存题目的大小    " + existTopicStates.size)
    }

    /**
     * 保存答对记录
     */
    private fun saveUnsureRecord() {
        // Records a correct answer in the same way as saveKnackRecord, with checkKnackAccess(true)
        // and state 3. No tip dialog opens automatically, because checkKnackAccess opens it only
        // for wrong answers.
        val currentTimeMillis = System.currentTimeMillis()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val currentTime = simpleDateFormat.format(Date(currentTimeMillis))
        EventBus.getDefault().post(
            DataHolders.RecordInfoHolder(
                RecordInfo(
                    backTextInfo!!.questionId,
                    viewBinding!!.chosenAnswerText.text.toString(),
                    viewBinding!!.answerText.text.toString(),
                    "knack_learn",
                    carType, course, currentTime
                )
            )
        )
        checkKnackAccess(true)
        val existTopicStateStr = getMmkv()!!.decodeString("knack_learn_existtopicstate_list" + carType + "_" + course, "")
        val gson = Gson()
        try {
            val listType = object : TypeToken<ArrayList<ExistTopicStateInfo?>?>() {
            }.type
            existTopicStates = gson.fromJson(existTopicStateStr, listType)
        } catch (e: NullPointerException) {
        }
        Logger.log("保存题目的大小    " + existTopicStates.size)
        viewBinding!!.chosenAnswerLayout.visibility = View.VISIBLE
        // Same single-entry replacement as in saveKnackRecord. Here the list is written before the
        // latest-state key, the reverse of saveKnackRecord's order; both keys get state 3.
        for (i in 0 until existTopicStates.size) {
            if (existTopicStates[i].questionId == backTextInfo!!.questionId) {
                existTopicStates.removeAt(i)
                break
            }
        }
        viewBinding!!.chosenAnswerText.setTextColor(Color.parseColor("#ff0fc601"))
        existTopicStates.add(ExistTopicStateInfo(backTextInfo!!.questionId, 3))
        getMmkv()?.encode("knack_learn_existtopicstate_list" + carType + "_" + course, JsonUtil.toJson(existTopicStates))
        getMmkv()?.putString("knack_learn_existtopicstate" + carType + "_" + course,
            JsonUtil.toJson(ExistTopicStateInfo(backTextInfo!!.questionId, 3))
        )
        EventBus.getDefault().post(DataHolders.AnswerResultEvent())
        EventBus.getDefault().post(DataHolders.TopicStateEvent(3))
        Logger.log("保存题目的大小    " + existTopicStates.size)
    }

    /**
     * 监听TikuSetting改变的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTikuSettingChanged(tikusetting: DataHolders.TikuSettingHolder) {
        // New settings are passed to the adapter and redrawn first. The text sizes and colours
        // below use the same level tables as initView, and values outside those ranges leave the
        // current sizes and colours unchanged.
        tikuSettingInfo = tikusetting.settingInfo
        adapter!!.settingInfo=tikusetting.settingInfo
        adapter!!.notifyDataSetChanged()
        when (tikuSettingInfo!!.fontsize) {
            1 -> {
                //12
                viewBinding!!.typeText.setTextSize(12f)
                viewBinding!!.contentText.setTextSize(16f)
                viewBinding!!.jjqText.setTextSize(14f)
                viewBinding!!.dutiText.setTextSize(14f)
                viewBinding!!.collectText.setTextSize(14f)
                viewBinding!!.confirmButton.setTextSize(16f)
                viewBinding!!.danaText.setTextSize(16f)
                viewBinding!!.answerText.setTextSize(16f)
                viewBinding!!.nixuanzeText.setTextSize(16f)
                viewBinding!!.chosenAnswerText.setTextSize(16f)

                viewBinding!!.sujijqText.setTextSize(16f)
                viewBinding!!.knackExplainTitleText.setTextSize(16f)
                viewBinding!!.tucaoText.setTextSize(12f)
                viewBinding!!.knackText.setTextSize(16f)
                viewBinding!!.knackExplainText.setTextSize(16f)
                viewBinding!!.gfjsText.setTextSize(16f)
                viewBinding!!.officialExplText.setTextSize(16f)
            }
            2 -> {
                //14
                viewBinding!!.typeText.setTextSize(14f)
                viewBinding!!.contentText.setTextSize(20f)
                viewBinding!!.jjqText.setTextSize(16f)
                viewBinding!!.dutiText.setTextSize(16f)
                viewBinding!!.collectText.setTextSize(16f)
                viewBinding!!.confirmButton.setTextSize(18f)
                viewBinding!!.danaText.setTextSize(18f)
                viewBinding!!.answerText.setTextSize(18f)
                viewBinding!!.nixuanzeText.setTextSize(18f)
                viewBinding!!.chosenAnswerText.setTextSize(18f)

                viewBinding!!.sujijqText.setTextSize(18f)
                viewBinding!!.knackExplainTitleText.setTextSize(18f)
                viewBinding!!.tucaoText.setTextSize(14f)
                viewBinding!!.knackText.setTextSize(18f)
                viewBinding!!.knackExplainText.setTextSize(18f)
                viewBinding!!.gfjsText.setTextSize(18f)
                viewBinding!!.officialExplText.setTextSize(18f)
            }
            3 -> {
                //16
                viewBinding!!.typeText.setTextSize(16f)
                viewBinding!!.contentText.setTextSize(24f)
                viewBinding!!.jjqText.setTextSize(18f)
                viewBinding!!.dutiText.setTextSize(18f)
                viewBinding!!.collectText.setTextSize(18f)
                viewBinding!!.confirmButton.setTextSize(20f)
                viewBinding!!.danaText.setTextSize(20f)
                viewBinding!!.answerText.setTextSize(20f)
                viewBinding!!.nixuanzeText.setTextSize(20f)
                viewBinding!!.chosenAnswerText.setTextSize(20f)

                viewBinding!!.sujijqText.setTextSize(20f)
                viewBinding!!.knackExplainTitleText.setTextSize(20f)
                viewBinding!!.tucaoText.setTextSize(16f)
                viewBinding!!.knackText.setTextSize(20f)
                viewBinding!!.knackExplainText.setTextSize(20f)
                viewBinding!!.gfjsText.setTextSize(20f)
                viewBinding!!.officialExplText.setTextSize(20f)
            }
            4 -> {
                //18
                viewBinding!!.typeText.setTextSize(18f)
                viewBinding!!.contentText.setTextSize(26f)
                viewBinding!!.jjqText.setTextSize(20f)
                viewBinding!!.dutiText.setTextSize(20f)
                viewBinding!!.collectText.setTextSize(20f)
                viewBinding!!.confirmButton.setTextSize(22f)
                viewBinding!!.danaText.setTextSize(22f)
                viewBinding!!.answerText.setTextSize(22f)
                viewBinding!!.nixuanzeText.setTextSize(22f)
                viewBinding!!.chosenAnswerText.setTextSize(22f)

                viewBinding!!.sujijqText.setTextSize(22f)
                viewBinding!!.knackExplainTitleText.setTextSize(22f)
                viewBinding!!.tucaoText.setTextSize(18f)
                viewBinding!!.knackText.setTextSize(22f)
                viewBinding!!.knackExplainText.setTextSize(22f)
                viewBinding!!.gfjsText.setTextSize(22f)
                viewBinding!!.officialExplText.setTextSize(22f)
            }
        }

        // themetype is read with a safe call from the event, so a null setting falls through every
        // branch and no colours change.
        val themetype: Int? = tikusetting.settingInfo?.themetype
        if (themetype == 1) {
            viewBinding!!.contentText.setTextColor(Color.parseColor("#ff333333"))
            viewBinding!!.collectText.setTextColor(Color.parseColor("#ff333333"))
            viewBinding!!.dividerOne.setBackgroundColor(Color.parseColor("#F6F6F6"))
            viewBinding!!.danaText.setTextColor(Color.parseColor("#ff333333"))
            viewBinding!!.nixuanzeText.setTextColor(Color.parseColor("#ff333333"))
            viewBinding!!.dividerTwo.setBackgroundColor(Color.parseColor("#F6F6F6"))
            viewBinding!!.sujijqText.setTextColor(Color.parseColor("#ff333333"))
            viewBinding!!.knackExplainTitleText.setTextColor(Color.parseColor("#333333"))
            viewBinding!!.tucaoText.setBackgroundResource(R.drawable.xc)
            viewBinding!!.tucaoText.setTextColor(Color.parseColor("#ff666666"))
            viewBinding!!.knackText.setTextColor(Color.parseColor("#333333"))
            viewBinding!!.knackExplainText.setTextColor(Color.parseColor("#333333"))
            viewBinding!!.dividerThree.setBackgroundColor(Color.parseColor("#F6F6F6"))
            viewBinding!!.gfjsText.setTextColor(Color.parseColor("#333333"))
            viewBinding!!.officialExplText.setTextColor(Color.parseColor("#333333"))
        } else if (themetype == 2) {
            viewBinding!!.contentText.setTextColor(Color.parseColor("#ff333333"))
            viewBinding!!.collectText.setTextColor(Color.parseColor("#ff333333"))
            viewBinding!!.dividerOne.setBackgroundColor(Color.parseColor("#B0BFC6"))
            viewBinding!!.danaText.setTextColor(Color.parseColor("#ff333333"))
            viewBinding!!.nixuanzeText.setTextColor(Color.parseColor("#ff333333"))
            viewBinding!!.dividerTwo.setBackgroundColor(Color.parseColor("#B0BFC6"))
            viewBinding!!.sujijqText.setTextColor(Color.parseColor("#ff333333"))
            viewBinding!!.knackExplainTitleText.setTextColor(Color.parseColor("#333333"))
            viewBinding!!.tucaoText.setBackgroundResource(R.drawable.kc)
            viewBinding!!.tucaoText.setTextColor(Color.parseColor("#ff666666"))
            viewBinding!!.knackText.setTextColor(Color.parseColor("#666666"))
            viewBinding!!.knackExplainText.setTextColor(Color.parseColor("#666666"))
            viewBinding!!.dividerThree.setBackgroundColor(Color.parseColor("#B0BFC6"))
            viewBinding!!.gfjsText.setTextColor(Color.parseColor("#333333"))
            viewBinding!!.officialExplText.setTextColor(Color.parseColor("#666666"))
        } else if (themetype == 3) {
            viewBinding!!.contentText.setTextColor(Color.parseColor("#999999"))
            viewBinding!!.collectText.setTextColor(Color.parseColor("#999999"))
            viewBinding!!.dividerOne.setBackgroundColor(Color.parseColor("#343434"))
            viewBinding!!.danaText.setTextColor(Color.parseColor("#999999"))
            viewBinding!!.nixuanzeText.setTextColor(Color.parseColor("#999999"))
            viewBinding!!.dividerTwo.setBackgroundColor(Color.parseColor("#343434"))
            viewBinding!!.sujijqText.setTextColor(Color.parseColor("#999999"))
            viewBinding!!.knackExplainTitleText.setTextColor(Color.parseColor("#999999"))
            viewBinding!!.tucaoText.setBackgroundResource(R.drawable.wc)
            viewBinding!!.tucaoText.setTextColor(Color.parseColor("#ff666666"))
            viewBinding!!.knackText.setTextColor(Color.parseColor("#999999"))
            viewBinding!!.knackExplainText.setTextColor(Color.parseColor("#999999"))
            viewBinding!!.dividerThree.setBackgroundColor(Color.parseColor("#343434"))
            viewBinding!!.gfjsText.setTextColor(Color.parseColor("#999999"))
            viewBinding!!.officialExplText.setTextColor(Color.parseColor("#999999"))
        }
    }

    /**
     * Resets this question to unanswered: review flags and the multi-choice state are cleared,
     * both the adapter's and the stored wrong positions are emptied, and every option's isSele is
     * set to false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLearnClearProgress(learnClearProgress: DataHolders.LearnClearProgressEvent) {
        backTextInfo!!.isSelected = false
        adapter!!.checkMode = false
        adapter!!.multiSelect = false
        adapter!!.showCorrect = false
        multiChoice = false
        viewBinding!!.confirmButton.setTextColor(Color.parseColor("#666666"))
        viewBinding!!.confirmButton.setBackgroundResource(R.drawable.uc)
        selectedIndexes.clear()
        adapter!!.wrongPositions.clear()
        backTextInfo!!.positionNo.clear()
        selectedAnswer = 0
        viewBinding!!.chosenAnswerText.text = ""
        // The question line is rebuilt as plain text, which also removes the keyword highlight
        // spans added when the question was answered.
        viewBinding!!.contentText.text = "          ${position}、${backTextInfo!!.questionText}"
        if (backTextInfo!!.questionType == 2) {
            viewBinding!!.confirmButton.visibility = View.VISIBLE
        } else {
            viewBinding!!.confirmButton.visibility = View.GONE
        }

        viewBinding!!.wrongPromptLayout.visibility = View.GONE
        for (info in optionList) {
            info.isSele = false
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * MediaPlayer.create returns null when the resource cannot be prepared. In that case the sound
     * is silently skipped. The player is released once playback completes.
     */
    private fun playSound(soundResourceId: Int) {
        // 获取 MediaPlayer
        val mediaPlayer = MediaPlayer.create(
            context,
            soundResourceId
        )
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener { it.release() }
            mediaPlayer.start()
        }
    }

    /**
     * 打开vip弹框
     */
    private fun showOpenVipDialog() {
        // Opens the VIP purchase dialog with the source "knack". paymentType is kept in payType
        // for the success dialog. payFlag 2 asks the view model for an Alipay order and passes it
        // to payByAlipay; any other value goes through WeChat Pay.
        OpenVipDialog.factory.show(activity, "knack", object : VipPayListener {
            override fun onPay(
                payFlag: Int,
                paymentType: Int,
                vipPriceType: Int,
                supportVipType: Int,
                vipId: Long
            ) {
                payType = paymentType
                if (payFlag == 2) {
                    // 支付宝支付
                    mViewModel!!.getAliPayOrder(vipPriceType,supportVipType,vipId){s-> payByAlipay(s)}
                } else {
                    val wxapi = WXAPIFactory
                        .createWXAPI(activity, "wx_app_id_placeholder")
                    // WeChat payment needs the WeChat client. Without it a toast is shown and no
                    // order is requested.
                    if (!wxapi.isWXAppInstalled) {
                        ToastUtil.showToast("请安装微信客户端")
                        return
                    }
                    mViewModel!!.getWxOrder(vipPriceType,supportVipType,vipId){ info: WxInfo ->
                        WxPayHelper.getInstance(activity!!).pay(info)
                    }
                }
            }
        })
    }

    /**
     * Receives the Alipay result that payByAlipay sends from its background thread with what = 1
     * and handles it on the Looper the Handler was created with. Other message codes are ignored.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    Logger.log("xxxxxxxx msg" + msg.obj)
                    val obj: Any = msg.obj
                    Logger.log("xxxxxxxx msg$obj")
                    Logger.log("xxxxxxxx msg$msg")
                    // msg.obj is the result map returned by PayTask.payV2, and PayResult reads the
                    // status and result fields from it.
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultInfo: String = payResult.result
                    val resultStatus: String = payResult.resultStatus
                    // Only a status equal to this literal counts as success:
                    // PayHelper.onPaySuccess runs, then the token refresh chain ends in
                    // onPayCompleted. Any other status goes to the failure handling.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PayHelper.onPaySuccess(null)
                        refreshUserInfoAfterPay()
                    } else {
                        // On failure, the stored "enableplayinfo" JSON is parsed and passed to
                        // PayHelper.onPayFailed. The null check only skips this when getString
                        // returns null.
                        val vipOpenTypeInfoStr = ToastUtil.mmkv().getString("enableplayinfo", "")
                        if (vipOpenTypeInfoStr != null) {
                            val vipOpenTypeInfo = JsonUtil.fromJson(vipOpenTypeInfoStr, EnablePlayInfo::class.java)
                            PayHelper.onPayFailed(activity!!, vipOpenTypeInfo)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is guarded, so a repeated onCreate does not register twice. onDestroy
        // removes it with the matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val arguments = arguments
        if (arguments != null) {
            // Both objects arrive as JSON strings written by newInstance. position falls back to 0
            // and iskandan to false when missing, and without arguments backTextInfo stays null,
            // which initView would then dereference.
            val string = arguments.getString("data", "")
            val tikuSettingInfostring = arguments.getString("tikuSettingInfo", "")
            backTextInfo = JsonUtil.fromJson(string, BackTextInfo::class.java)
            tikuSettingInfo = JsonUtil.fromJson(tikuSettingInfostring, TikuSettingInfo::class.java)
            position = arguments.getInt("position", 0)
            kandan = arguments.getBoolean("iskandan")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        // Stops the tip dialog's audio as well as the question audio, so neither keeps playing
        // after the fragment is destroyed.
        if (knackDialog != null) {
            knackDialog!!.audioPlayer.stop()
        }
        audioPlayer.stop()
    }

    /**
     * Leaving the page stops both players and puts the question audio button back to its idle
     * look, so a later tap starts playback again.
     */
    override fun onPause() {
        super.onPause()
        if (knackDialog != null) {
            knackDialog!!.audioPlayer.stop()
        }
        playingAudio = false
        audioPlayer.stop()
        viewBinding!!.dutiImage.setImageResource(R.mipmap.v4)
        viewBinding!!.dutiText.setTextColor(Color.parseColor("#1578FF"))
    }

    /**
     * Another screen asks this page to stop its question audio, for example when the shown
     * question changes; the effect matches onPause without touching the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFragmentFlushed(framentflushed: DataHolders.FragmentFlushedEvent) {
        playingAudio = false
        audioPlayer.stop()
        viewBinding!!.dutiImage.setImageResource(R.mipmap.v4)
        viewBinding!!.dutiText.setTextColor(Color.parseColor("#1578FF"))
    }

    /**
     * 支付宝支付
     */
    fun payByAlipay(orderInfo: String) {
        // PayTask.payV2 waits for the payment to finish, so it runs on a new thread and returns
        // its result to the main-side handler as message 1.
        val payRunnable = Runnable {
            // 构造PayTask 对象
            val alipay = PayTask(activity)
            // 调用支付接口，获取支付结果
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            handler.sendMessage(msg)
        }

        // 在子线程中发起支付
        Thread(payRunnable).start()
    }

    /**
     * newInstance is the way to create this fragment with the arguments onCreate expects. position
     * is the 1-based number shown before the question text.
     */
    companion object Factory {
        fun newInstance(
            position: Int,
            backtextinfo: BackTextInfo,
            iskandan: Boolean,
            tikuSettingInfo: TikuSettingInfo
        ): BsnkExerclsesDetailsFragment {
            val fragment = BsnkExerclsesDetailsFragment()
            // Both objects are serialised to JSON so they fit in the Bundle as strings; onCreate
            // parses them back into new instances.
            val listJson = JsonUtil.toJson(backtextinfo)
            val tikuSettingJson = JsonUtil.toJson(tikuSettingInfo)
            val bundle = Bundle()
            bundle.putBoolean("iskandan", iskandan)
            bundle.putInt("position", position)
            bundle.putString("data", listJson)
            bundle.putString(
                "tikuSettingInfo",
                tikuSettingJson
            )
            fragment.setArguments(bundle)
            return fragment
        }
    }

    private fun onPayCompleted(str: String) {
        // 支付成功
        val userInfo: User = TokenStore.save(str)
        // Called with the string from refreshAccessToken, which TokenStore.save turns into the
        // User whose k1k4VipExpiredTime is shown. bindVipSource reports "knack" as the purchase
        // source and ignores its result.
        Logger.log("解析userInfo")
        mViewModel!!.bindVipSource("knack") {

        }
        // payType was set by the VIP dialog callback before payment started; the dialog's confirm
        // and cancel callbacks do nothing.
        PaymentSuccessfulDialog.show(activity, payType, userInfo.k1k4VipExpiredTime, object : PaymentCallback {
            override fun onConfirm() {
            }

            override fun onCancel() {

            }
        })
    }

    /**
     * 支付成功后重新获取用户信息并显示支付成功弹框
     */
    fun refreshUserInfoAfterPay() {
        // After a successful payment, the token is refreshed first and onPayCompleted runs with
        // the new token string, so the success dialog shows the user data returned by that
        // refresh.
        mViewModel!!.refreshAccessToken { s -> onPayCompleted(s) }
    }

}
