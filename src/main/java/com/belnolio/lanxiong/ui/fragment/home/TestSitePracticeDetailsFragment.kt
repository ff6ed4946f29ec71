/*
 * Shows one practice question on its own page, with its options, image, correct answer, knack
 * text, official explanation and knowledge tags, and lets the user answer it once. newInstance
 * packs the question and display settings into the arguments as JSON and onCreate unpacks them.
 * initView then builds the screen in one of three modes: rebuilding an earlier answer, browsing
 * with the answer revealed when isKandan is set, or answering. bindListeners wires the taps. A
 * pick is scored against the question's bit-weighted answer value, saved as a per-category state
 * list in MMKV and announced on EventBus; for non-VIP users the knack section is metered by a
 * shared "free_times" list capped at ten questions, with a VIP purchase through Alipay or WeChat
 * once it runs out. EventBus subscribers registered in onCreate handle setting changes, VIP
 * refreshes, logins and progress resets until onDestroy unregisters them.
 */
package com.belnolio.lanxiong.ui.fragment.home

import android.annotation.SuppressLint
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
import audio.AudioPlayer
import callback.PaymentCallback
import listener.SingleClickListener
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
import api.AppHelper
import api.DataHolders
import api.ImageLoader
import api.JsonUtil
import api.TokenStore
import api.PayHelper
import io.reactivex.functions.Consumer
import vip.VipPayListener
import uiutil.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.PayResult
import pay.WxPayHelper
import app.user.UserManager
import toast.ToastUtil
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * The view model type is parameterised with this fragment. Every network call here (collect,
 * submit answer, payment orders, logins) goes through it and reports back through an RxJava
 * Consumer callback.
 */
class TestSitePracticeDetailsFragment : BindingFragment<ExamQuestionsViewModel<TestSitePracticeDetailsFragment>, FragmentBsnkexerclsesdetailsBinding>() {

    /**
     * The question on screen, parsed from the "data" argument in onCreate. Nearly every method
     * dereferences it with !!, so it must be set before initView or any listener runs. It is
     * changed in place (isSelected, answerYou, position, positionNo, userCollectFlag), and the
     * same object is posted in BackTextPositionHolder events.
     */
    var backtextinfo: BackTextInfo? = null
    /**
     * Created in initView. bindListeners calls adapter!! to attach the option click listener, so
     * initView has to run before bindListeners.
     */
    var adapter: BsnkExerclsesDetailsAdapter? = null
    // 多选题是否可以确认
    var isMultiMode: Boolean = false
    // 多选题已选选项的位掩码：A 16，B 32，C 64，D 128
    var selectedMask: Int = 0
    // 题目音频是否正在播放
    var isSelected: Boolean = false
    /**
     * Holds the last knack dialog shown, so onPause and onDestroy can stop the audio player inside
     * it.
     */
    var knackDialog: KnackDialog? = null
    /**
     * Payment type from the VIP dialog. showOpenVipDialog stores it and paySuccessRefresh passes
     * it to PaymentSuccessfulDialog once payment succeeds.
     */
    var payType = 1
    /**
     * One-based question number printed before the question text. Events that report this
     * question's slot send position - 1, so question 5 is reported as index 4.
     */
    var position: Int = 1
    /**
     * Category id from the arguments. It is the last part of every per-category MMKV key, together
     * with type and etype.
     */
    var classifyId: Long = 1
    /**
     * Option rows given to the adapter, one for each non-empty option in A-to-D order. refreshView
     * clears it before initView appends the rows again.
     */
    var questionsAs = ArrayList<ItemAoptionInfo>()
    /**
     * Row indexes ticked in a multiple-choice question, kept in step with selectedMask. Its size
     * decides whether the confirm button is enabled.
     */
    var selectedPositions = ArrayList<Int>()

    /**
     * Read from the "iskandan" argument. When true, initView opens the question with its answer
     * revealed and option taps ignored.
     */
    var isKandan = false

    /**
     * List of answered-question states for the current category, reloaded from MMKV by
     * saveRightAnswer and saveWrongAnswer. Each question keeps one entry, with state 2 for wrong
     * or 3 for right.
     */
    var existTopicStateInfoList = ArrayList<ExistTopicStateInfo>()
    /**
     * Theme, font size, sound and pop-up settings. initView and onTikuSettingChanged dereference
     * it with !!, so the "tikuSettingInfo" argument must parse to an object.
     */
    var tikuSettingInfo: TikuSettingInfo? = null
    /**
     * Read from the MMKV keys "carType" and "course" in initView, defaulting to 1. Together with
     * classifyId they form the suffix of every per-category key and are sent with each view model
     * call.
     */
    var type = 1
    var etype = 1
    /**
     * Origin label from the arguments, copied into every RecordInfo. The source!! there needs the
     * "source" argument to be present.
     */
    var source: String? = null
    /**
     * Plays the question's own audio clip. The isSelected field tracks whether it is playing, and
     * onPause, onFragmentFlushed and the knack tap all stop it.
     */
    var audioPlayer = AudioPlayer()

    companion object Factory {
        // Encodes everything into the argument Bundle, storing the two model objects as JSON
        // strings rather than parcelling them. Every key written here must match the key onCreate
        // reads, including the lower-case "iskandan".
        fun newInstance(
            position: Int,
            backtextinfo: BackTextInfo,
            classifyId: Long,
            iskandan: Boolean,
            tikuSettingInfo: TikuSettingInfo,
            source: String
        ): TestSitePracticeDetailsFragment {
            val fragment = TestSitePracticeDetailsFragment().apply {
                val defaultTextInfo = JsonUtil.instance.toJson(backtextinfo)
                val defaultTextInfo2 = JsonUtil.instance.toJson(tikuSettingInfo)
                val bundle = Bundle()
                bundle.putInt("position", position)
                bundle.putBoolean("iskandan", iskandan)
                bundle.putString("data", defaultTextInfo)
                bundle.putLong("classifyId", classifyId)
                bundle.putString("tikuSettingInfo", defaultTextInfo2)
                bundle.putString("source", source)
                arguments = bundle
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so the isRegistered check guards
        // against that. onDestroy performs the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Reverses newInstance: both JSON strings are parsed back into model objects. A missing
        // "position" or "classifyId" reads as 0 here, not as the field initial value of 1.
        arguments?.let {
            val defaultTextInfo = it.getString("data", "")
            backtextinfo = JsonUtil.instance.fromJson(defaultTextInfo, BackTextInfo::class.java)
            position = it.getInt("position", 0)
            classifyId = it.getLong("classifyId", 0)
            isKandan = it.getBoolean("iskandan")
            source = it.getString("source")


            val tikuSettingInfoString = it.getString("tikuSettingInfo", "")
            tikuSettingInfo = JsonUtil.instance.fromJson(tikuSettingInfoString, TikuSettingInfo::class.java)

        }
    }

    override fun initView() {
        Logger.log("查看答案刷新界面   $position   backtextinfo!!.questionId   ${backtextinfo!!.questionId}")

        // Category selectors come from MMKV, not from the arguments. Both default to 1 when unset,
        // and the !! means a null MMKV instance throws at this point.
        type = getMMKV()?.getInt("carType", 1)!!
        etype = getMMKV()?.getInt("course", 1)!!
        // The counter keys are a fixed prefix plus type_etype_classifyId. For example, type 1,
        // etype 4 and classifyId 12 give "...truenumberadd1_4_12" and "...wrongnumberadd1_4_12".
        trueNumber = getMMKV()!!.getInt(
            "test_site_practice_mmkv_bankexercises_truenumberadd${type}_${etype}_$classifyId", 0
        )
        wrongNumber = getMMKV()!!.getInt(
            "test_site_practice_mmkv_bankexercises_wrongnumberadd${type}_${etype}_$classifyId", 0
        )

        // Options are added only when non-empty, so a question with two filled options gets two
        // rows. The row index later picks the option weight in the click handler: row 0 is 16, row
        // 1 is 32, and so on.
        backtextinfo?.let {
            // option1   A
            if (it.option1?.isNotEmpty() == true) {
                questionsAs.add(ItemAoptionInfo(false, it.option1, it.questionType))
            }
            // option2   B
            if (it.option2?.isNotEmpty() == true) {
                questionsAs.add(ItemAoptionInfo(false, it.option2, it.questionType))
            }
            // option3   C
            if (it.option3?.isNotEmpty() == true) {
                questionsAs.add(ItemAoptionInfo(false, it.option3, it.questionType))
            }
            // option4   D
            if (it.option4?.isNotEmpty() == true) {
                questionsAs.add(ItemAoptionInfo(false, it.option4, it.questionType))
            }

            val layoutManager = LinearLayoutManager(activity2)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            binding.recyclerView.layoutManager = layoutManager

            adapter = BsnkExerclsesDetailsAdapter(questionsAs)

            // The settings are handed to the adapter before it is attached to the RecyclerView, so
            // the very first bind already uses the current theme.
            adapter!!.settingInfo = tikuSettingInfo
            binding.recyclerView.adapter = adapter
            adapter!!.notifyDataSetChanged()

            // userAnswer is the question's correct answer value. Both click paths compare the
            // picked weight or mask against it to decide right or wrong.
            adapter!!.userAnswer = it.answer

            // A placeholder is written into the model itself while the question text is empty, so
            // later rebuilds reuse it.
            if (it.questionText.isNullOrEmpty()) {
                it.questionText = "加载中。。。。。"
            }
            //判断
            if (it.questionType == 0) {
                binding.typeText.text = "判断"
                // The number and the "、" separator go before the question text, then leading
                // spaces are added. The keyword highlighting below searches this full string, so
                // span offsets account for the prefix.
                val text = position.toString() +"、"+ it.questionText

                binding.contentText.text = "          "+text

                binding.confirmButton.visibility = View.GONE
                binding.wrongPromptLayout.visibility = View.VISIBLE
            }
            //单选
            else if (it.questionType == 1) {
                binding.typeText.text = "单选"
                val text = position.toString() +"、"+ it.questionText
                binding.contentText.text = "          "+text

                binding.confirmButton.visibility = View.GONE
            }
            //多选
            else {
                binding.typeText.text = "多选"
                val text = position.toString() +"、"+ it.questionText
                binding.contentText.text = "          "+text

                binding.confirmButton.visibility = View.VISIBLE
                // The answer value is turned into comma-separated digits by AppHelper, and each
                // digit is parsed with toInt. correctPositions is only used to find the wrongly
                // ticked rows after a wrong multiple-choice answer.
                val convertToLettersTure = AppHelper().bitFlagsToDigits(it.answer)
                val split = convertToLettersTure.split(",")
                val s = split.map { it.toInt() }
                adapter!!.correctPositions = ArrayList(s)
            }

            // mediaType 0 hides the image and 1 loads a still image; any other value goes through
            // loadMedia. The image tap passes the same mediaType to CheckPhotoDialog.
            if (it.mediaType == 0) {
                binding.questionImage.visibility = View.GONE
            } else {
                binding.questionImage.visibility = View.VISIBLE
                if (it.mediaType == 1) {
                    ImageLoader.loadImage(
                        binding.questionImage, it.questionImgUrl
                    )
                } else {
                    ImageLoader.loadMedia(
                        binding.questionImage, it.questionImgUrl
                    )
                }
            }

            // answerText shows the correct answer in letters. saveRightAnswer and saveWrongAnswer
            // copy this text into the RecordInfo they post.
            binding.answerText.text = AppHelper().bitFlagsToLetters(it.answer)
            binding.knackText.text = it.knackText


            val knackTextExplain = it.knackTextExplain
            // With no explanation, both the title and the body are hidden. Otherwise, a
            // "|"-separated keyword list is handed to textHighLight, and without keywords the body
            // is shown as plain text.
            if (StringUtils.isEmpty(knackTextExplain)) {
                binding.knackExplainTitleLayout.visibility = View.GONE
                binding.knackExplainText.visibility = View.GONE
            } else {
                binding.knackExplainTitleLayout.visibility = View.VISIBLE
                binding.knackExplainText.visibility = View.VISIBLE
                val knackTextExplainKeyword = it.knackTextExplainKeyword
                if (StringUtils.isEmpty(knackTextExplainKeyword)) {
                    binding.knackExplainText.text = knackTextExplain
                } else {
                    binding.knackExplainText.text = AppHelper.textHighLight(knackTextExplain, knackTextExplainKeyword.split("|"))
                }
            }

            // officialExpl is treated as HTML markup and rendered through Html.fromHtml.
            binding.officialExplText.text = Html.fromHtml(it.officialExpl)

            // Knowledge tags come as "|"-separated items, each expected to hold a "-". Part 0 and
            // part 1 become the two FlexInfo fields, so "a-b|c-d" yields two tags.
            if (it.knowledges.isNullOrEmpty()){
                binding.kdLayout.visibility = View.GONE
            }else{
                binding.kdLayout.visibility = View.VISIBLE
                var flexInfoList = ArrayList<FlexInfo>()
                val knowledgeItems = it.knowledges.split("|").toTypedArray()
                for (item in knowledgeItems) {
                    val parts = item.split("-").toTypedArray()

                    val FlexTagsInfo= FlexInfo(parts[0], parts[1])
                    flexInfoList.add(FlexTagsInfo)
                }
                // FlexTags inflates R.layout.d3 for each tag and fills its fD text view with
                // knowledgeName from the list captured here.
                binding.flexTags.setAdapter(object : FlexTags.TagAdapter() {
                    override fun bindView(v: View, position: Int) {
                        v.findViewById<TextView>(R.id.fD).text = flexInfoList[position].knowledgeName
                    }

                    override fun createView(parent: ViewGroup): View {
                        return LayoutInflater.from(activity2).inflate(R.layout.d3, parent, false)
                    }

                    override fun getCount(): Int {
                        return flexInfoList.size

                    }
                })
            }


            //收藏题目
            if (it.userCollectFlag) {
                // The label and icon pair set here is the same pair the collect tap swaps after a
                // successful server call.
                binding.collectText.text = "已收藏"
                binding.collectImage.setImageResource(R.mipmap.H2)
            } else {
                binding.collectText.text = "收藏"
                binding.collectImage.setImageResource(R.mipmap.H3)
            }

            // isSelected on the model means the question was answered earlier, since the click
            // handlers set it on this same object. This branch rebuilds the answered view from the
            // stored answerYou, position and positionNo, not from taps.
            if (it.isSelected) {

                if (!it.questionKeyword.isNullOrEmpty()) {
                    val originalText = binding.contentText.text.toString()
                    val spannableString = SpannableString(originalText)
                    val keywordArray = it.questionKeyword.split("|")
                    for (keyword in keywordArray) {
                        // indexOf finds only the first occurrence, so each keyword is coloured
                        // once. For example, "stop" appearing twice in the text gets one red span,
                        // and a keyword that is absent is skipped.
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
                    binding.contentText.text = spannableString
                }
                if (!it.knackTextKeyword.isNullOrEmpty()) {
                    val originalTextknackText = binding.knackText.text.toString()
                    val spannableStringknackText = SpannableString(originalTextknackText)
                    val knackkeywordArray = it.knackTextKeyword.split("|")
                    for (keyword in knackkeywordArray) {
                        val startIndex = spannableStringknackText.indexOf(keyword)
                        if (startIndex != -1) {
                            val endIndex = startIndex + keyword.length
                            spannableStringknackText.setSpan(
                                ForegroundColorSpan(Color.RED),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    binding.knackText.text = spannableStringknackText
                }

                binding.wrongPromptLayout.visibility = View.VISIBLE
                // Shows the user's stored answer in letters, green when it equals the correct
                // value and red otherwise.
                binding.chosenAnswerText.text = AppHelper().bitFlagsToLetters(it.answerYou)

                if (it.answer == it.answerYou) {
                    binding.chosenAnswerText.setTextColor(Color.parseColor("#ff0fc601"))
                } else {
                    binding.chosenAnswerText.setTextColor(Color.parseColor("#ffff4845"))
                }

                // Multiple-choice reviews restore the wrongly ticked rows from positionNo.
                // Single-choice reviews reselect the stored row index, with showCorrect set from
                // the comparison.
                if (it.questionType == 2) {
                    binding.confirmButton.visibility = View.GONE
                    adapter!!.wrongPositions.addAll(it.positionNo)
                    adapter!!.multiSelect = true


                    adapter!!.notifyDataSetChanged()
                } else {
                    adapter!!.checkMode = true
                    adapter!!.notifyDataSetChanged()

                    if (it.answer == it.answerYou) {
                        adapter!!.showCorrect = true
                        adapter!!.updateSelectedPosition(it.position)
                    } else {
                        adapter!!.showCorrect = false
                        adapter!!.updateSelectedPosition(it.position)
                    }
                }

                // Sets the knack section's visibility for a question that is already answered,
                // without using up a free view.
                updateFreeTimesStatus()
            } else if (isKandan) {
                // On a first build chosenAnswerText is still empty, so the chosen-answer row only
                // shows when text is left from an earlier pass, as after refreshView.
                if (binding.chosenAnswerText.text.toString().isEmpty()) {
                    binding.chosenAnswerLayout.visibility = View.GONE
                } else {
                    binding.chosenAnswerLayout.visibility = View.VISIBLE
                }
                if (backtextinfo!!.questionType == 2) {
                    binding.confirmButton.visibility = View.GONE
                    adapter!!.multiSelect = true
                    adapter!!.notifyDataSetChanged()
                } else {
                    adapter!!.checkMode = true
                    adapter!!.notifyDataSetChanged()
                }
                // Marks the question as answered so option taps in bindListeners are ignored,
                // while answerYou stays unset.
                backtextinfo!!.isSelected = true
                binding.wrongPromptLayout.visibility = View.VISIBLE

                if (!it.questionKeyword.isNullOrEmpty()) {
                    val originalText = binding.contentText.text.toString()
                    val spannableString = SpannableString(originalText)
                    val keywordArray = it.questionKeyword.split("|")
                    for (keyword in keywordArray) {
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
                    binding.contentText.text = spannableString
                }
                if (!it.knackTextKeyword.isNullOrEmpty()) {
                    val originalTextknackText = binding.knackText.text.toString()
                    val spannableStringknackText = SpannableString(originalTextknackText)
                    val knackkeywordArray = it.knackTextKeyword.split("|")
                    for (keyword in knackkeywordArray) {
                        val startIndex = spannableStringknackText.indexOf(keyword)
                        if (startIndex != -1) {
                            val endIndex = startIndex + keyword.length
                            spannableStringknackText.setSpan(
                                ForegroundColorSpan(Color.RED),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    binding.knackText.text = spannableStringknackText
                }

                updateFreeTimesStatus()
            } else {
                // An empty chosen answer means nothing was picked yet: taps are re-enabled and the
                // explanation block is hidden. Otherwise the screen locks with the previous pick
                // shown.
                if (binding.chosenAnswerText.text.toString().isEmpty()) {
                    binding.chosenAnswerLayout.visibility = View.GONE
                    backtextinfo!!.isSelected = false
                    if (backtextinfo!!.questionType == 2) {
                        binding.confirmButton.visibility = View.VISIBLE
                        adapter!!.multiSelect = false
                        adapter!!.notifyDataSetChanged()
                    } else {
                        adapter!!.checkMode = false
                        adapter!!.notifyDataSetChanged()
                    }
                    binding.wrongPromptLayout.visibility = View.GONE
                } else {
                    binding.confirmButton.visibility = View.GONE
                    binding.wrongPromptLayout.visibility = View.VISIBLE
                    backtextinfo!!.isSelected = true
                    binding.chosenAnswerLayout.visibility = View.VISIBLE
                }
            }

            // Theme values 1, 2 and 3 each recolour text, dividers and the comment button. Any
            // other value leaves the layout's own colours. onTikuSettingChanged repeats this
            // table, so both copies must stay in step.
            when (tikuSettingInfo!!.themetype) {
                1 -> {
                    binding.contentText.setTextColor(Color.parseColor("#ff333333"))
                    binding.collectText.setTextColor(Color.parseColor("#ff333333"))
                    binding.dividerOne.setBackgroundColor(Color.parseColor("#F6F6F6"))
                    binding.danaText.setTextColor(Color.parseColor("#ff333333"))
                    binding.nixuanzeText.setTextColor(Color.parseColor("#ff333333"))
                    binding.dividerTwo.setBackgroundColor(Color.parseColor("#F6F6F6"))
                    binding.sujijqText.setTextColor(Color.parseColor("#ff333333"))
                    binding.jjqText.setTextColor(Color.parseColor("#333333"))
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
                    binding.jjqText.setTextColor(Color.parseColor("#333333"))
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
                    binding.jjqText.setTextColor(Color.parseColor("#999999"))
                    binding.tucaoText.setBackgroundResource(R.drawable.wc)
                    binding.tucaoText.setTextColor(Color.parseColor("#666666"))
                    binding.knackText.setTextColor(Color.parseColor("#999999"))
                    binding.knackExplainText.setTextColor(Color.parseColor("#999999"))
                    binding.dividerThree.setBackgroundColor(Color.parseColor("#343434"))
                    binding.gfjsText.setTextColor(Color.parseColor("#999999"))
                    binding.officialExplText.setTextColor(Color.parseColor("#999999"))
                }
            }

            // Font sizes 1 to 4 scale every text view, and other values keep the layout sizes.
            // jjqText is assigned twice in each case and the later, larger value wins: size 1 ends
            // at 16f, not 14f.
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
                    binding.jjqText.textSize = 16f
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
                    binding.jjqText.textSize = 18f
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
                    binding.jjqText.textSize = 20f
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
                    binding.jjqText.textSize = 22f
                    binding.tucaoText.textSize = 18f
                    binding.knackText.textSize = 22f
                    binding.knackExplainText.textSize = 22f
                    binding.gfjsText.textSize = 22f
                    binding.officialExplText.textSize = 22f
                }
            }
        }
    }

    /**
     * Records a wrong answer. It posts a timestamped RecordInfo, updates the free-view state
     * (which can pop up the knack dialog), replaces this question's entry in the stored state list
     * with state 2, and then posts the result events.
     */
    private fun saveWrongAnswer() {
        // The timestamp uses the device's local time zone in "yyyy-MM-dd HH:mm:ss" form.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = Date(System.currentTimeMillis())
        val formattedTime = formatter.format(date)
        EventBus.getDefault().post(
            DataHolders.RecordInfoHolder(
                RecordInfo(
                    backtextinfo!!.questionId, binding.chosenAnswerText.text.toString(), binding.answerText.text.toString(), source!!, type, etype, formattedTime
                )
            )
        )

        updateFreeTimesUi(false)
        // Reads the whole state list for the current category. If nothing is stored, the catch
        // keeps whatever existTopicStateInfoList already held.
        var listString = getMMKV()!!.decodeString(
            "test_site_practice_existtopicstate_list" + type + "_" + etype + "_" + classifyId,
            ""
        )
        val gson = Gson()
        try {
            val listType = object : TypeToken<ArrayList<ExistTopicStateInfo?>?>() {}.type
            existTopicStateInfoList = gson.fromJson(listString, listType)
        } catch (e: NullPointerException) {
        }
        binding.chosenAnswerLayout.visibility = View.VISIBLE
        // Only the first matching entry is removed, and break stops the loop right after removeAt
        // so later indexes are not read from a shifted list.
        for (i in existTopicStateInfoList.indices) {
            if (existTopicStateInfoList[i].questionId == backtextinfo!!.questionId) {
                existTopicStateInfoList.removeAt(i)
                break
            }
        }
        // 2 做错  3  做对
        binding.chosenAnswerText.setTextColor(Color.parseColor("#ffff4845"))
        // Besides the list, a single latest-answer entry is written under the same key without
        // "_list", and every answer overwrites it.
        val mmkv = getMMKV()
        if (mmkv != null) {
            val key = "test_site_practice_existtopicstate" + type + "_" + etype + "_" + classifyId
            val jsonObject = ExistTopicStateInfo(
                backtextinfo!!.questionId, 2
            )
            val jsonArray = JsonUtil.instance.toJson(jsonObject)
            mmkv.putString(key, jsonArray)
        }
        // Appends the wrong state and writes the list back as JSON, so each question ends up with
        // exactly one entry.
        existTopicStateInfoList.add(ExistTopicStateInfo(backtextinfo!!.questionId, 2))

        val mmkv2 = getMMKV()
        if (mmkv2 != null) {
            val key2 = "test_site_practice_existtopicstate_list" + type + "_" + etype + "_" + classifyId
            val jsonArray2 = JsonUtil.instance.toJson(existTopicStateInfoList)
            mmkv2.encode(key2, jsonArray2)
        }
        // AnswerResultEvent goes out first, then TopicStateEvent carrying 2 for wrong;
        // saveRightAnswer sends 3 instead.
        EventBus.getDefault().post(DataHolders.AnswerResultEvent())

        //错的
        EventBus.getDefault().post(DataHolders.TopicStateEvent(2))
    }

    /**
     * Per-category counters, read in initView from MMKV keys that end in type_etype_classifyId.
     */
    var trueNumber = 0
    var wrongNumber = 0
    /**
     * Mirrors saveWrongAnswer with state 3. It calls updateFreeTimesUi(true), which never pops up
     * the knack dialog, writes the list before the single entry, and posts the RecordInfo last.
     */
    private fun saveRightAnswer() {
        updateFreeTimesUi(true)
        var listString = getMMKV()!!.decodeString(
            "test_site_practice_existtopicstate_list" + type + "_" + etype + "_" + classifyId,
            ""
        )
        val gson = Gson()
        try {
            val listType = object : TypeToken<ArrayList<ExistTopicStateInfo?>?>() {}.type
            existTopicStateInfoList = gson.fromJson(listString, listType)
        } catch (e: NullPointerException) {
        }
        binding.chosenAnswerLayout.visibility = View.VISIBLE
        for (i in existTopicStateInfoList.indices) {
            if (existTopicStateInfoList[i].questionId == backtextinfo!!.questionId) {
                existTopicStateInfoList.removeAt(i)
                break
            }
        }
        // 2 做错  3  做对
        binding.chosenAnswerText.setTextColor(Color.parseColor("#ff0fc601"))
        existTopicStateInfoList.add(ExistTopicStateInfo(backtextinfo!!.questionId, 3))
        val mmkv2 = getMMKV()
        if (mmkv2 != null) {
            val key2 = "test_site_practice_existtopicstate_list" + type + "_" + etype + "_" + classifyId
            val jsonArray2 = JsonUtil.instance.toJson(existTopicStateInfoList)
            mmkv2.encode(key2, jsonArray2)
        }

        val mmkv3 = getMMKV()
        if (mmkv3 != null) {
            val key = "test_site_practice_existtopicstate" + type + "_" + etype + "_" + classifyId
            val jsonObject = ExistTopicStateInfo(
                backtextinfo!!.questionId, 3
            )
            val jsonArray = JsonUtil.instance.toJson(jsonObject)
            mmkv3.putString(key, jsonArray)
        }
        EventBus.getDefault().post(DataHolders.AnswerResultEvent())
        //对的
        EventBus.getDefault().post(DataHolders.TopicStateEvent(3))


        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = Date(System.currentTimeMillis())
        val formattedTime = formatter.format(date)
        EventBus.getDefault().post(
            DataHolders.RecordInfoHolder(
                RecordInfo(
                    backtextinfo!!.questionId, binding.chosenAnswerText.text.toString(), binding.answerText.text.toString(), source!!, type, etype, formattedTime
                )
            )
        )
    }

    /**
     * Runs after initView, because the option listener below dereferences adapter!!, which
     * initView creates.
     */
    override fun bindListeners() {
        super.bindListeners()

        /**
         * 吐槽
         */
        binding.tucaoText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // Opens the comment screen for this question id.
                RoastActivity.start(activity!!, backtextinfo!!.questionId)
            }
        })
        /**
         * 使用一次免费次数查看知识点
         */
        binding.vipLayout.setOnClickListener(object : SingleClickListener() {
            // Spends one free knack view on the current question. It appends an entry whose second
            // field is 9 minus the previous count; a list of 3 gets an entry with 6, grows to 4
            // and shows 6 left. Once the list passes 10, the VIP dialog opens instead.
            override fun onSingleClick(view: View?) {
                var freeTimesInfoList = ArrayList<FreeTimesInfo>()
                val decodeString = getMMKV()?.decodeString("free_times", "")!!
                val gson = Gson()
                try {
                    val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
                    freeTimesInfoList = gson.fromJson(decodeString, listType)
                } catch (e: NullPointerException) {
                }

                freeTimesInfoList.add(FreeTimesInfo(backtextinfo!!.questionId, 9 - freeTimesInfoList.size))
                ToastUtil.defaultMmkv()?.encode("free_times", JsonUtil.instance.toJson(freeTimesInfoList))

                if (freeTimesInfoList.size <= 10) {
                    binding.vipLayout.visibility = View.GONE
                    binding.freeEndText.visibility = View.GONE
                    binding.freeLayout.visibility = View.VISIBLE
                    binding.freeNumberText.text = (10 - freeTimesInfoList.size).toString() // 更新剩余次数
                    binding.knackLayout.visibility = View.VISIBLE
                    knackDialog = KnackDialog.show(activity, tikuSettingInfo,backtextinfo!!)

                } else {
                    showOpenVipDialog()
                }

            }
        })

        /**
         * 收藏
         */
        binding.collectLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // The flag decides between removing and adding a bookmark. Label, icon and flag
                // change only when the server callback reports true.
                if (backtextinfo!!.userCollectFlag) {
                    // Removal passes type, etype, the constant 1 and the question id in that
                    // order, matching the view model signature.
                    viewModel.removeCollectQuestion(type, etype, 1, backtextinfo!!.questionId, Consumer {
                        if (it) {
                            binding.collectText.text = "收藏"
                            binding.collectImage.setImageResource(R.mipmap.H3)
                            backtextinfo!!.userCollectFlag = false
                            // After 500 ms the updated model is posted with its zero-based index,
                            // so subscribers get the new userCollectFlag.
                            Handler().postDelayed({
                                EventBus.getDefault()
                                    .post(DataHolders.BackTextPositionHolder(backtextinfo, position - 1))
                            }, 500)
                        }
                    })
                } else {
                    viewModel.collectQuestion(type, etype, backtextinfo!!.questionId, Consumer {
                        if (it) {
                            backtextinfo!!.userCollectFlag = true
                            binding.collectText.text = "已收藏"
                            binding.collectImage.setImageResource(R.mipmap.H2)
                            Handler().postDelayed({
                                EventBus.getDefault()
                                    .post(DataHolders.BackTextPositionHolder(backtextinfo, position - 1))
                            }, 500)
                        }
                    })
                }
            }
        })

        /**
         * 选项选中事件
         */
        adapter!!.setItemClickListener(object : Adapter.ItemClickListener<ItemAoptionInfo> {
            override fun onItemClick(view: View, data: ItemAoptionInfo, position: Int) {
                // Once answered (isSelected set), taps are ignored. Single choice sets this flag
                // on the first tap and multiple choice sets it on confirm.
                if (!backtextinfo!!.isSelected) {
                    if (backtextinfo!!.questionType == 2) {
                        // A tick toggles the row's weight in or out of the mask. Ticking A and
                        // then C gives 16 + 64 = 80, and unticking A brings it back to 64. Rows
                        // past index 3 change the list but not the mask.
                        if (data.isSele) {
                            when (position) {
                                0 -> selectedMask -= 16
                                1 -> selectedMask -= 32
                                2 -> selectedMask -= 64
                                3 -> selectedMask -= 128
                            }

                            selectedPositions.remove(position)
                            data.isSele = false
                        } else {
                            when (position) {
                                0 -> selectedMask += 16
                                1 -> selectedMask += 32
                                2 -> selectedMask += 64
                                3 -> selectedMask += 128
                            }

                            selectedPositions.add(position)
                            data.isSele = true
                        }
                        // Only the tapped row is redrawn, which is enough to show its new isSele
                        // state.
                        adapter!!.notifyItemChanged(position)
                        // The confirm button is enabled only with two or more ticks. A alone (mask
                        // 16, one position) stays grey, and adding C (mask 80, two positions)
                        // turns it white on R.drawable.hc.
                        if (selectedMask == 0 || selectedPositions.size == 1) {
                            isMultiMode = false
                            binding.confirmButton.setTextColor(Color.parseColor("#666666"))
                            binding.confirmButton.setBackgroundResource(R.drawable.uc)
                        } else {
                            isMultiMode = true
                            binding.confirmButton.setTextColor(Color.WHITE)
                            binding.confirmButton.setBackgroundResource(R.drawable.hc)
                        }
                    } else {
                        // Marks the question as answered before anything else, so a second tap
                        // while submitAnswer is still pending is ignored.
                        backtextinfo!!.isSelected = true
                        // A single-choice pick is encoded with the same option weights as the
                        // multi-select mask, so the comparison with userAnswer below works for both
                        // question types.
                        when (position) {
                            0 -> adapter!!.selectedPosition = 16
                            1 -> adapter!!.selectedPosition = 32
                            2 -> adapter!!.selectedPosition = 64
                            3 -> adapter!!.selectedPosition = 128
                        }
                        // The picked weight is shown in letters and stored in answerYou, which
                        // initView later uses to rebuild this answer.
                        binding.chosenAnswerText.text = AppHelper().bitFlagsToLetters(adapter!!.selectedPosition)
                        backtextinfo!!.answerYou = adapter!!.selectedPosition

                        adapter!!.checkMode = true
                        binding.wrongPromptLayout.visibility = View.VISIBLE

                        // Highlights question and knack keywords at the moment of answering, using
                        // the same first-occurrence rule as initView.
                        if (!backtextinfo!!.questionKeyword.isNullOrEmpty()) {
                            val originalText = binding.contentText.text.toString()
                            val spannableString = SpannableString(originalText)
                            val keywordArray = backtextinfo!!.questionKeyword.split("|")
                            for (keyword in keywordArray) {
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
                            binding.contentText.text = spannableString
                        }
                        if (!backtextinfo!!.knackTextKeyword.isNullOrEmpty()) {
                            val originalTextknackText = binding.knackText.text.toString()
                            val spannableStringknackText = SpannableString(originalTextknackText)
                            val knackkeywordArray = backtextinfo!!.knackTextKeyword.split("|")
                            for (keyword in knackkeywordArray) {
                                val startIndex = spannableStringknackText.indexOf(keyword)
                                if (startIndex != -1) {
                                    val endIndex = startIndex + keyword.length
                                    spannableStringknackText.setSpan(
                                        ForegroundColorSpan(Color.RED),
                                        startIndex,
                                        endIndex,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                            binding.knackText.text = spannableStringknackText
                        }

                        adapter!!.notifyDataSetChanged()

                        // Correct picks are only saved locally. Wrong picks go through
                        // submitAnswer first, and the sound, toast and saveWrongAnswer run only if
                        // its callback reports true.
                        if (adapter!!.selectedPosition == adapter!!.userAnswer) {
                            adapter!!.showCorrect = true
                            if (tikuSettingInfo!!.isPlay) {
                                playSoundRes(R.raw.b)
                            }
                            saveRightAnswer()
                        } else {
                            viewModel.submitAnswer(
                                type,
                                etype,
                                backtextinfo!!.questionId,
                                binding.chosenAnswerText.text.toString(),
                                Consumer {
                                    if (it) {
                                        adapter!!.showCorrect = false
                                        if (tikuSettingInfo!!.isPlay) {
                                            playSoundRes(R.raw.c)
                                        }
                                        ToastUtil.showToast("错题已存入错题库")
                                        saveWrongAnswer()
                                    }
                                })
                        }
                        // The row index, not the weight, goes to the adapter and is kept in
                        // backtextinfo.position for the review branch of initView.
                        adapter!!.updateSelectedPosition(position)
                        backtextinfo!!.position = position

                        // The this@ qualifier is needed because the onItemClick parameter named
                        // position hides the fragment's one-based field. The event then reports
                        // position - 1.
                        Handler().postDelayed({
                            EventBus.getDefault()
                                .post(DataHolders.BackTextPositionHolder(backtextinfo, this@TestSitePracticeDetailsFragment.position - 1))
                        }, 500)
                    }
                }

            }
        })

        /**
         * 多选题确认
         */
        binding.confirmButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // isMultiMode is true only when two or more rows are ticked; otherwise the else
                // branch shows a toast and nothing is submitted.
                if (isMultiMode) {
                    binding.confirmButton.visibility = View.GONE
                    isMultiMode = false
                    backtextinfo!!.isSelected = true
                    binding.chosenAnswerText.text = AppHelper().bitFlagsToLetters(selectedMask)
                    binding.wrongPromptLayout.visibility = View.VISIBLE
                    if (!backtextinfo!!.questionKeyword.isNullOrEmpty()) {
                        val originalText = binding.contentText.text.toString()
                        val spannableString = SpannableString(originalText)
                        val keywordArray = backtextinfo!!.questionKeyword.split("|")
                        for (keyword in keywordArray) {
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
                        binding.contentText.text = spannableString
                    }
                    if (!backtextinfo!!.knackTextKeyword.isNullOrEmpty()) {
                        val originalTextknackText = binding.knackText.text.toString()
                        val spannableStringknackText = SpannableString(originalTextknackText)
                        val knackkeywordArray = backtextinfo!!.knackTextKeyword.split("|")
                        for (keyword in knackkeywordArray) {
                            val startIndex = spannableStringknackText.indexOf(keyword)
                            if (startIndex != -1) {
                                val endIndex = startIndex + keyword.length
                                spannableStringknackText.setSpan(
                                    ForegroundColorSpan(Color.RED),
                                    startIndex,
                                    endIndex,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        binding.knackText.text = spannableStringknackText
                    }
                    // The adapter compares selectedPosition against userAnswer, which holds the question's
                    // answer. Both use the same 16/32/64/128 option weights, so a correct
                    // multi-select produces a sum equal to the stored answer.
                    adapter!!.selectedPosition = selectedMask
                    // Setting the summed mask and multiSelect switches the adapter to showing the
                    // result for each row.
                    adapter!!.multiSelect = true
                    if (selectedMask == adapter!!.userAnswer) {
                        if (tikuSettingInfo!!.isPlay) {
                            playSoundRes(R.raw.b)
                        }
                        saveRightAnswer()
                    } else {
                        // Wrong rows are the ticked positions that are not in correctPositions.
                        // For example, selected [0, 2] with correct [0, 1] gives wrongPositions
                        // [2].
                        val minus = selectedPositions.filterNot { adapter!!.correctPositions.contains(it) }
                        Logger.log("minus" + minus)
                        adapter!!.wrongPositions = ArrayList(minus)
                        viewModel.submitAnswer(
                            type,
                            etype,
                            backtextinfo!!.questionId,
                            binding.chosenAnswerText.text.toString(),
                            Consumer {
                                if (it) {
                                    ToastUtil.showToast("错题已存入错题库")
                                    if (tikuSettingInfo!!.isPlay) {
                                        playSoundRes(R.raw.c)
                                    }
                                    saveWrongAnswer()
                                }
                            })
                    }
                    adapter!!.notifyDataSetChanged()
                    // The wrong rows and the mask are copied into the model so initView can
                    // restore this answer. addAll appends, and onLearnClearProgress is what clears
                    // positionNo.
                    backtextinfo!!.positionNo.addAll(adapter!!.wrongPositions)
                    backtextinfo!!.answerYou = selectedMask

                    Handler().postDelayed({
                        EventBus.getDefault()
                            .post(DataHolders.BackTextPositionHolder(backtextinfo, position - 1))
                    }, 500)
                } else {
                    ToastUtil.showToast("多选题，请选择多个选项")
                }
            }
        })

        /**
         * 图片点击预览
         */
        binding.questionImage.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // Opens the preview with the same URL and mediaType that initView used to load the
                // image.
                CheckPhotoDialog.show(activity, backtextinfo!!.questionImgUrl, backtextinfo!!.mediaType)
            }
        })

        /**
         * 知识点
         */
        binding.tipLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // The knack dialog opens only when the question has knack audio; without it the
                // tap does nothing.
                if (backtextinfo!!.knackAudioUrl.isNullOrEmpty()) {
                    return
                }
                // Stops the question's own audio and resets its icon first, so the two clips never
                // play at once.
                isSelected = false
                audioPlayer.stop()
                binding.dutiImage.setImageResource(R.mipmap.v4)
                binding.dutiText.setTextColor(Color.parseColor("#1578FF"))

                var freeTimesInfoList = ArrayList<FreeTimesInfo>()
                val decodeString = getMMKV()?.decodeString("free_times", "")!!
                val gson = Gson()
                try {
                    val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
                    freeTimesInfoList = gson.fromJson(decodeString, listType)
                } catch (e: NullPointerException) {
                }

                // Both VIP flags open the dialog without touching the free_times list.
                if (UserManager.getUserInfo().foreverVipFlag) {
                    knackDialog = KnackDialog.show(activity, tikuSettingInfo,backtextinfo!!)
                } else if (UserManager.getUserInfo().k1k4VipFlag) {
                    knackDialog = KnackDialog.show(activity, tikuSettingInfo,backtextinfo!!)
                } else {
                    //看题10次之内
                    if (freeTimesInfoList.size <= 10) {
                        var isContain = false
                        // A question already in the list reopens for free and costs no extra view.
                        for (f in freeTimesInfoList) {
                            if (f.questionId == backtextinfo!!.questionId) {
                                knackDialog = KnackDialog.show(activity, tikuSettingInfo,backtextinfo!!)
                                isContain = true
                            }
                        }
                        // A new question spends a view. If the list had 10 entries, the add makes
                        // 11 and the VIP dialog opens, yet the eleventh entry is still stored.
                        if (!isContain) {
                            freeTimesInfoList.add(FreeTimesInfo(backtextinfo!!.questionId, 9 - freeTimesInfoList.size))
                            ToastUtil.defaultMmkv()?.encode("free_times", JsonUtil.instance.toJson(freeTimesInfoList))
                            if (freeTimesInfoList.size <= 10) {
                                updateFreeTimesView()
                                knackDialog = KnackDialog.show(activity, tikuSettingInfo,backtextinfo!!)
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

        /**
         * 题目音频播放
         */
        binding.dutiLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // A question without an audio URL ignores the tap. Otherwise the tap toggles
                // between playing and stopped, tracked by isSelected.
                if (backtextinfo!!.questionAudioUrl.isNullOrEmpty()) {
                    return
                }
                if (!isSelected) {
                    isSelected = true
                    audioPlayer.stop()
                    audioPlayer.play(backtextinfo!!.questionAudioUrl)
                    // An animated GIF stands in for the icon while the clip plays. The completion
                    // listener, set again on every play, restores the static icon and the blue
                    // label.
                    Glide.with(activity2).asGif().load(R.raw.e).into(binding.dutiImage)
                    binding.dutiText.setTextColor(Color.parseColor("#ffff4115"))
                    audioPlayer.mediaPlayer.setOnCompletionListener {
                        isSelected = false
                        audioPlayer.stop()
                        binding.dutiImage.setImageResource(R.mipmap.v4)
                        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
                    }

                } else {
                    isSelected = false
                    audioPlayer.stop()
                    binding.dutiImage.setImageResource(R.mipmap.v4)
                    binding.dutiText.setTextColor(Color.parseColor("#1578FF"))

                }
            }
        })

    }

    /**
     * Both VIP refresh events unlock the knack section and hide the free-view counter and the VIP
     * prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipStateRefreshed(p: DataHolders.VipRefreshHolder) {

        binding.vipLayout.visibility = View.GONE
        binding.freeLayout.visibility = View.GONE
        binding.freeEndText.visibility = View.GONE
        binding.knackLayout.visibility = View.VISIBLE

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipStateRefreshedAlt(p: DataHolders.VipRefreshAltHolder) {

        binding.vipLayout.visibility = View.GONE
        binding.freeLayout.visibility = View.GONE
        binding.freeEndText.visibility = View.GONE
        binding.knackLayout.visibility = View.VISIBLE

    }

    /**
     * The Handler is created on the thread that builds the fragment, normally the main thread, and
     * receives the Alipay result that startAlipay sends from a worker thread.
     */
    private val payHandler = @SuppressLint("HandlerLeak") object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                Logger.log("xxxxxxxx msg" + msg.obj)
                val payV2Map: Any = msg.obj
                Logger.log("xxxxxxxx msg" + payV2Map)
                Logger.log("xxxxxxxx msg" + msg)
                // msg.obj is the map returned by payV2, wrapped in PayResult to read the status
                // string.
                val payResult = PayResult(msg.obj as Map<String?, String?>)

                val resultInfo: String = payResult.result
                val resultStatus: String = payResult.resultStatus

                // Only the status string "9000" counts as success here. Success notifies PayHelper
                // and refreshes the token; any other status hands the stored EnablePlayInfo to
                // PayHelper.onPayFailed.
                if (TextUtils.equals(resultStatus, "9000")) {
                    PayHelper.onPaySuccess(null)
                    paySuccessRefresh()

                } else {
                    // Failure handling reads "enableplayinfo" from the default MMKV instance and
                    // skips it when the value is null.
                    val storedString = ToastUtil.defaultMmkv().getString("enableplayinfo", "")
                    if (storedString != null) {
                        val enablePlayInfo = JsonUtil.instance.fromJson(
                            storedString, EnablePlayInfo::class.java
                        )
                        PayHelper.onPayFailed(activity!!, enablePlayInfo)
                    }
                }
            }
        }
    }

    /**
     * After a payment, fetches a fresh token and saves it. It then binds the VIP source "knack"
     * and shows the success dialog with the stored payType and the new expiry time from
     * UserManager.
     */
    fun paySuccessRefresh() {
        viewModel.refreshAccessToken(Consumer {
            TokenStore.save(it)
            Logger.log("解析userInfo  " + UserManager.getUserInfo().token)

            viewModel.bindVipSource("knack", Consumer {
            })

            PaymentSuccessfulDialog.show(activity, payType, UserManager.getUserInfo().k1k4VipExpiredTime, object : PaymentCallback {
                override fun onConfirm() {

                }

                override fun onCancel() {
                }
            })
        })
    }

    fun startAlipay(orderInfo: String) {
        // payV2 waits for the payment to finish, so it runs on a new thread. Its result map
        // travels back to payHandler as a what = 1 message.
        val callingPayRunnable = Runnable {
            val alipay = PayTask(activity)
            val payResult = alipay.payV2(orderInfo, true)
            val message = Message().apply {
                what = 1
                obj = payResult
            }
            payHandler.sendMessage(message)
        }
        Thread(callingPayRunnable).start()
    }

    /**
     * Re-reads the free_times list and refreshes the counter and knack visibility for this
     * question.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeDialogTimesChanged(freedialongtimes: DataHolders.FreeDialogTimesEvent) {
        updateFreeTimesView()
    }

    /**
     * A WeChat authorisation code from elsewhere is exchanged for a token through the view model
     * and saved in TokenStore.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxResult(bindwx: DataHolders.CodeHolderA) {
        viewModel.oneWxKeyLogin(bindwx.code, Consumer {
            TokenStore.save(it)
            Logger.log("解析userInfo  " + UserManager.getUserInfo().token)
        })
    }

    /**
     * A one-key-login token is exchanged for an app token and saved in TokenStore.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginByOneKey(loginbyonekey: DataHolders.TokenHolder) {
        viewModel.oneKeyLogin(loginbyonekey.token, Consumer {
            TokenStore.save(it)
            Logger.log("解析userInfo  一键登录" + UserManager.getUserInfo().token)
        })
    }

    /**
     * 播放答题音效
     */
    private fun playSoundRes(soundResId: Int) {
        // MediaPlayer.create returns null when the resource cannot be prepared, so the safe calls
        // skip playback. Each player releases itself when the clip ends.
        val selectMediaPlayer = MediaPlayer.create(context, soundResId)
        selectMediaPlayer?.setOnCompletionListener { it.release() }
        selectMediaPlayer?.start()
    }

    /**
     * Applies new display settings live: the adapter gets them and rebinds, then the same font and
     * theme tables as initView are applied again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTikuSettingChanged(tikusetting: DataHolders.TikuSettingHolder) {
        tikuSettingInfo = tikusetting.tikuSetting
        adapter!!.settingInfo = tikusetting.tikuSetting
        adapter!!.notifyDataSetChanged()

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
                binding.jjqText.textSize = 16f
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
                binding.jjqText.textSize = 18f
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
                binding.jjqText.textSize = 20f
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
                binding.jjqText.textSize = 22f
                binding.tucaoText.textSize = 18f
                binding.knackText.textSize = 22f
                binding.knackExplainText.textSize = 22f
                binding.gfjsText.textSize = 22f
                binding.officialExplText.textSize = 22f
            }
        }

        when (tikusetting.tikuSetting!!.themetype) {
            1 -> {
                binding.contentText.setTextColor(Color.parseColor("#ff333333"))
                binding.collectText.setTextColor(Color.parseColor("#ff333333"))
                binding.dividerOne.setBackgroundColor(Color.parseColor("#F6F6F6"))
                binding.danaText.setTextColor(Color.parseColor("#ff333333"))
                binding.nixuanzeText.setTextColor(Color.parseColor("#ff333333"))
                binding.dividerTwo.setBackgroundColor(Color.parseColor("#F6F6F6"))
                binding.sujijqText.setTextColor(Color.parseColor("#ff333333"))
                binding.jjqText.setTextColor(Color.parseColor("#333333"))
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
                binding.jjqText.setTextColor(Color.parseColor("#333333"))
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
                binding.jjqText.setTextColor(Color.parseColor("#999999"))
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
     * Refreshes the counter and unlocks the knack section only if this question is already in the
     * free list. If it is not, the visibilities are left unchanged; past 10 entries the section
     * locks.
     */
    private fun updateFreeTimesView() {
        var freeTimesInfoList = ArrayList<FreeTimesInfo>()
        val decodeString = getMMKV()?.decodeString("free_times", "")!!
        val gson = Gson()
        try {
            val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
            freeTimesInfoList = gson.fromJson(decodeString, listType)
        } catch (e: NullPointerException) {
        }
        if (UserManager.getUserInfo().foreverVipFlag) {//永久vip
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
        } else if (UserManager.getUserInfo().k1k4VipFlag) {//k1k4 vip
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
        } else {
            //普通用户10次以内
            if (freeTimesInfoList.size <= 10) {
                //看题次数更新
                binding.freeNumberText.text = (10 - freeTimesInfoList.size).toString() // 更新剩余次数
                for (f in freeTimesInfoList) {
                    if (f.questionId == backtextinfo!!.questionId) {
                        binding.vipLayout.visibility = View.GONE
                        binding.freeLayout.visibility = View.VISIBLE
                        binding.freeEndText.visibility = View.GONE
                        binding.knackLayout.visibility = View.VISIBLE
                    }
                }
            } else { //vip难记知识点
                binding.vipLayout.visibility = View.VISIBLE
                binding.freeLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.VISIBLE
                binding.knackLayout.visibility = View.GONE
            }
        }
    }


    /**
     * Runs for non-VIP users with fewer than 10 free entries. If the question is listed, the knack
     * section unlocks, and a wrong answer with isEject set also opens the dialog.
     */
    fun updateFreeTimesInList(freeTimesInfoList2: ArrayList<FreeTimesInfo>, isRight: Boolean) {
        var isContain = false

        for (f in freeTimesInfoList2) {
            //包含当前题
            if (f.questionId == backtextinfo!!.questionId) {
                binding.vipLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.GONE
                binding.freeLayout.visibility = View.VISIBLE
                binding.freeNumberText.text = (10 - freeTimesInfoList2.size).toString() // 更新剩余次数
                binding.knackLayout.visibility = View.VISIBLE
                isContain = true
                if (isRight == false && tikuSettingInfo!!.isEject) {
                    knackDialog = KnackDialog.show(activity, tikuSettingInfo,backtextinfo!!)
                }
            }
        }
        // An unlisted question spends a free view only on a wrong answer with isEject on.
        // Otherwise the counter shows but the knack section stays locked behind the VIP prompt.
        if (!isContain) {//10次以内没有包含本条信息
            if (freeTimesInfoList2.size < 10) {
                //1.保存本条数，并刷新ui，并且弹窗
                if (isRight == false && tikuSettingInfo!!.isEject) {
                    freeTimesInfoList2.add(FreeTimesInfo(backtextinfo!!.questionId, 9 - freeTimesInfoList2.size))
                    ToastUtil.defaultMmkv()?.encode("free_times", JsonUtil.instance.toJson(freeTimesInfoList2))
                    binding.vipLayout.visibility = View.GONE
                    binding.freeEndText.visibility = View.GONE
                    binding.freeLayout.visibility = View.VISIBLE
                    binding.freeNumberText.text = (10 - freeTimesInfoList2.size).toString() // 更新剩余次数
                    binding.knackLayout.visibility = View.VISIBLE
                    knackDialog = KnackDialog.show(activity, tikuSettingInfo,backtextinfo!!)
                } else {//2.不保存本条数，只刷新ui
                    binding.vipLayout.visibility = View.VISIBLE
                    binding.freeEndText.visibility = View.GONE
                    binding.freeLayout.visibility = View.VISIBLE
                    binding.freeNumberText.text = (10 - freeTimesInfoList2.size).toString() // 更新剩余次数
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
     * Called after every answer. VIP users get the section unlocked, plus the dialog on a wrong
     * answer with isEject set; fewer than 10 entries go to updateFreeTimesInList; 10 or more lock
     * the section.
     */
    fun updateFreeTimesUi(isRight: Boolean) {
        var freeTimesInfoList2 = ArrayList<FreeTimesInfo>()
        val decodeString = getMMKV()?.decodeString("free_times", "")!!
        val gson = Gson()
        try {
            val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
            freeTimesInfoList2 = gson.fromJson(decodeString, listType)
        } catch (e: NullPointerException) {
        }


        if (UserManager.getUserInfo().foreverVipFlag) {
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
            if (isRight == false && tikuSettingInfo!!.isEject) {
                knackDialog = KnackDialog.show(activity, tikuSettingInfo,backtextinfo!!)
            }
        } else if (UserManager.getUserInfo().k1k4VipFlag) {
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
            if (isRight == false && tikuSettingInfo!!.isEject) {
                knackDialog = KnackDialog.show(activity, tikuSettingInfo,backtextinfo!!)
            }
        } else if (freeTimesInfoList2.size < 10) {
            updateFreeTimesInList(freeTimesInfoList2, isRight)
        } else { //看第10条知识点以后就vip
            // At exactly 10 entries, one more entry is stored with second field 9 - 10 = -1. The
            // list grows to 11, so later checks using "<= 10" also lock.
            if (freeTimesInfoList2.size == 10) {//第10次那次加上最后一条
                freeTimesInfoList2.add(FreeTimesInfo(backtextinfo!!.questionId, 9 - freeTimesInfoList2.size))
                ToastUtil.defaultMmkv()?.encode("free_times", JsonUtil.instance.toJson(freeTimesInfoList2))
            }
            binding.vipLayout.visibility = View.VISIBLE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.VISIBLE
            binding.knackLayout.visibility = View.GONE
        }
    }


    /**
     * Opens the VIP offer for the "knack" source. payId 2 requests an Alipay order and starts it;
     * any other value uses WeChat and first checks that the WeChat app is installed.
     */
    private fun showOpenVipDialog() {

        OpenVipDialog.show(activity, "knack", object : VipPayListener {
            override fun onPay(payId: Int, payType: Int, roleId: Int, vipType: Int, money: Long) {
                this@TestSitePracticeDetailsFragment.payType = payType
                if (payId == 2) {
                    viewModel.getAliPayOrder(roleId, vipType, money, Consumer {
                        startAlipay(it)
                    })
                } else {
                    // Without the WeChat client a toast is shown, and the early return skips
                    // creating an order.
                    val api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
                    if (!api.isWXAppInstalled) {
                        ToastUtil.showToast("请安装微信客户端")
                        return
                    }
                    viewModel.getWxOrder(roleId, vipType, money, Consumer {
                        val wxPayHelper = WxPayHelper.WxPayFactory.create(activity!!)
                        wxPayHelper.pay(it)
                    })
                }
            }
        })

    }



    /**
     * Read-only refresh used when answers are revealed. It never adds entries: a listed question
     * unlocks, an unlisted one within 10 shows the counter and the VIP prompt, and more than 10
     * locks.
     */
    fun updateFreeTimesStatus(){

        var freeTimesInfoList2 = ArrayList<FreeTimesInfo>()
        val decodeString = getMMKV()?.decodeString("free_times", "")!!
        val gson = Gson()
        try {
            val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
            freeTimesInfoList2 = gson.fromJson(decodeString, listType)
        } catch (e: NullPointerException) {
        }

        if (UserManager.getUserInfo().foreverVipFlag) {
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
        } else if (UserManager.getUserInfo().k1k4VipFlag) {
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
        } else {
            //看过的10次内
            if (freeTimesInfoList2.size <= 10) {
                binding.freeNumberText.text = (10 - freeTimesInfoList2.size).toString() // 更新剩余次数
                var isContain = false
                for (f in freeTimesInfoList2) {
                    if (f.questionId == backtextinfo!!.questionId) {
                        binding.vipLayout.visibility = View.GONE
                        binding.freeLayout.visibility = View.VISIBLE
                        binding.freeEndText.visibility = View.GONE
                        binding.knackLayout.visibility = View.VISIBLE
                        isContain = true
                    }
                }//看过10条之外的题
                if (!isContain) {
                    binding.vipLayout.visibility = View.VISIBLE
                    binding.freeLayout.visibility = View.VISIBLE
                    binding.freeEndText.visibility = View.GONE
                    binding.knackLayout.visibility = View.GONE
                }

            } else { //vip难记知识点
                binding.vipLayout.visibility = View.VISIBLE
                binding.freeLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.VISIBLE
                binding.knackLayout.visibility = View.GONE
            }
        }
    }


    /**
     * Stops both audio sources, then unregisters from EventBus, matching the registration in
     * onCreate.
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
     * Stops the knack dialog audio and the question audio, and resets the play icon, so nothing
     * keeps playing once the page leaves the screen.
     */
    override fun onPause() {
        super.onPause()
        if (knackDialog != null) {
            knackDialog!!.audioPlayer.stop()
        }
        isSelected = false
        audioPlayer.stop()
        binding.dutiImage.setImageResource(R.mipmap.v4)
        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
    }

    /**
     * Switches reveal mode at runtime with the same rules as initView. true locks the question and
     * shows the answer; false unlocks it only if nothing was picked yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKandanStateChanged(kandanstate: DataHolders.BooleanStateHolder) {
        if (kandanstate.state) {
            if (binding.chosenAnswerText.text.toString().isEmpty()) {
                binding.chosenAnswerLayout.visibility = View.GONE
            } else {
                binding.chosenAnswerLayout.visibility = View.VISIBLE
            }
            if (backtextinfo!!.questionType == 2) {
                binding.confirmButton.visibility = View.GONE
                adapter!!.multiSelect = true
                adapter!!.notifyDataSetChanged()
            } else {
                adapter!!.checkMode = true
                adapter!!.notifyDataSetChanged()
            }
            backtextinfo!!.isSelected = true
            binding.wrongPromptLayout.visibility = View.VISIBLE

            updateFreeTimesStatus()
        } else {
            if (binding.chosenAnswerText.text.toString().isEmpty()) {
                binding.chosenAnswerLayout.visibility = View.GONE
                backtextinfo!!.isSelected = false
                if (backtextinfo!!.questionType == 2) {
                    binding.confirmButton.visibility = View.VISIBLE
                    adapter!!.multiSelect = false
                    adapter!!.notifyDataSetChanged()
                } else {
                    adapter!!.checkMode = false
                    adapter!!.notifyDataSetChanged()
                }
                binding.wrongPromptLayout.visibility = View.GONE
            } else {
                binding.confirmButton.visibility = View.GONE
                binding.wrongPromptLayout.visibility = View.VISIBLE
                backtextinfo!!.isSelected = true

                binding.chosenAnswerLayout.visibility = View.VISIBLE
            }


        }
    }

    /**
     * Stops the question audio and resets its icon when a flush event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFragmentFlushed(framentflushed: DataHolders.FragmentFlushedEvent) {
        isSelected = false
        audioPlayer.stop()
        binding.dutiImage.setImageResource(R.mipmap.v4)
        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
    }

    /**
     * Updates only the remaining-count label within 10 entries. VIP users unlock, and more than 10
     * entries locks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeTimesChanged(freetimes: DataHolders.FreeTimesEvent) {
        var freeTimesInfoList = ArrayList<FreeTimesInfo>()
        val decodeString = getMMKV()?.decodeString("free_times", "")!!
        val gson = Gson()
        try {
            val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
            freeTimesInfoList = gson.fromJson(decodeString, listType)
        } catch (e: NullPointerException) {
        }
        if (UserManager.getUserInfo().foreverVipFlag) {
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
        } else if (UserManager.getUserInfo().k1k4VipFlag) {
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
        } else if (freeTimesInfoList.size <= 10) {
            binding.freeNumberText.text = (10 - freeTimesInfoList.size).toString() // 更新剩余次数
        } else {
            binding.vipLayout.visibility = View.VISIBLE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.VISIBLE
            binding.knackLayout.visibility = View.GONE
        }
    }

    /**
     * Resets the question to unanswered: picks, mask, wrong rows and adapter modes are cleared,
     * and all rows are unticked. The confirm button returns to its grey state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLearnClearProgress(learnclearprogress: DataHolders.LearnClearProgressEvent) {
        backtextinfo!!.isSelected = false
        adapter!!.checkMode = false
        adapter!!.multiSelect = false
        adapter!!.showCorrect = false
        isMultiMode = false
        binding.confirmButton.setTextColor(Color.parseColor("#666666"))
        binding.confirmButton.setBackgroundResource(R.drawable.uc)
        selectedPositions.clear()
        selectedMask = 0
        adapter!!.wrongPositions.clear()
        backtextinfo!!.positionNo.clear()
        binding.chosenAnswerText.text = ""
        // Rebuilding the question text from the model drops the red keyword spans added earlier.
        binding.contentText.text = "          " + position + "、" + backtextinfo!!.questionText
        if (backtextinfo!!.questionType == 2) {
            binding.confirmButton.visibility = View.VISIBLE
        } else {
            binding.confirmButton.visibility = View.GONE
        }
        binding.wrongPromptLayout.visibility = View.GONE
        for (i in 0 until questionsAs.size) {
            questionsAs[i].isSele = false
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Clears the option rows first because initView only appends to questionsAs; without the clear
     * each option would appear twice.
     */
    fun refreshView() {
        questionsAs.clear()
        initView()
    }

    /**
     * Nothing loads here, because all data arrives through the arguments in onCreate.
     */
    override fun initData() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_bsnkexerclsesdetails
    }
}
