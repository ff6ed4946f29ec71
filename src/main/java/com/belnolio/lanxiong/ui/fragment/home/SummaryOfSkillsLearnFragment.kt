/*
 * Shows one practice question as a page: its text, option rows, correct and chosen answers, knack
 * texts, explanations, knowledge tags and an optional image, and lets the user answer, collect the
 * question, play its audio and open the knack dialog. newInstance packs the question and settings
 * as JSON into the arguments, onCreate unpacks them, initView builds the option rows and restores
 * any earlier answer, and bindListeners then wires the taps; the listeners use adapter, which only
 * initView creates. An answer is scored by adding flags (16, 32, 64, 128 for option positions 0 to
 * 3) and comparing the sum with question.answer. Results go to MMKV topic-state lists and out over
 * EventBus. Non-VIP access to the knack is counted in a JSON list under "free_times", and a VIP
 * purchase runs through OpenVipDialog and then Alipay, reported back through payHandler, or
 * WeChat.
 */
package com.belnolio.lanxiong.ui.fragment.home

import uiutil.Logger
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.user.UserManager
import toast.ToastUtil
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
import com.belnolio.lanxiong.model.WxInfo
import com.belnolio.lanxiong.ui.activity.home.RoastActivity
import com.belnolio.lanxiong.viewmodel.home.ExamQuestionsViewModel
import pay.PayResult
import pay.WxPayHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import callback.PaymentCallback
import vip.VipPayListener
import listener.SingleClickListener
import api.AppHelper
import api.DataHolders
import api.ImageLoader
import api.JsonUtil
import api.PayHelper
import api.TokenStore
import audio.AudioPlayer
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The binding type is generated for the layout that getLayoutId returns, and the ViewModel
 * supplies the server calls for collecting, submitting answers, logging in and ordering payments.
 */
class SummaryOfSkillsLearnFragment :
    BindingFragment<ExamQuestionsViewModel<SummaryOfSkillsLearnFragment>, FragmentBsnkexerclsesdetailsBinding>() {
    /**
     * carType and course default to 1 and are reloaded from MMKV at the start of initView.
     * Together with knackId they end every MMKV key this class builds: carType 1, course 4 and
     * knackId 7 give the suffix "1_4_7".
     */
    var carType = 1
    var course = 1
    /**
     * Copied into each RecordInfo; both record methods read it with source!!, so the "source"
     * argument must have been set before an answer is recorded.
     */
    var source: String? = null
    /**
     * Read from the "iskandan" argument; when true and the question is not yet answered, initView
     * puts the page straight into its answered display.
     */
    var kandan = false
    /**
     * Both counters are read in initView from MMKV keys built from carType, course and knackId,
     * with 0 when the key is absent.
     */
    var trueCount: Int = 0
    var wrongCount: Int = 0

    /**
     * Created in initView and left null when question is null; the listeners and subscribers all
     * reach it through adapter!!.
     */
    var adapter: BsnkExerclsesDetailsAdapter? = null
    /**
     * One row per non-empty option text, so adapter positions run from 0 up to at most 3 and line
     * up with the flag values used when scoring.
     */
    private var options = arrayListOf<ItemAoptionInfo>()
    /**
     * Decoded from the "data" argument in onCreate. It is changed in place (isSelected, answerYou,
     * position, positionNo, userCollectFlag) and then posted in BackTextPositionHolder, so the
     * answered state travels with the object.
     */
    var question: BackTextInfo? = null
    /**
     * One-based; it is printed before the question text and sent as questionIndex - 1 in every
     * BackTextPositionHolder.
     */
    var questionIndex = 1  //题目序号
    private var knackId: Long = 0
    /**
     * Positions picked in a multi-select question, in tap order. remove on a Kotlin list of Int
     * removes by value, so untapping position 2 drops the value 2 wherever it sits.
     */
    var selectedOptions = ArrayList<Int>()
    /**
     * True only while two or more options are picked; confirmButton acts only when it is true.
     */
    var multiSelect = false
    /**
     * Sum of the flags of the picked options. Picking positions 0 and 2 gives 16 + 64 = 80;
     * untapping 2 again leaves 16.
     */
    var selectedBits = 0
    /**
     * Lets the same dutiLayout tap both start and stop the question audio. It is set false again
     * on completion, on a second tap, on tipLayout, on onFragmentFlushed and on onPause.
     */
    var audioPlaying = false
    var audioPlayer = AudioPlayer()
    /**
     * Stored by the onPay callback in showOpenVipDialog and shown later by fetchUserInfo in
     * PaymentSuccessfulDialog.
     */
    var payMode = 1
    /**
     * The last KnackDialog opened; kept so onPause and onDestroy can stop its audioPlayer.
     */
    var dialog: KnackDialog? = null
    /**
     * Reloaded from MMKV at the start of each record method before it is edited; when the stored
     * string is empty the earlier contents are kept.
     */
    var topicStates = ArrayList<ExistTopicStateInfo>()
    /**
     * Decoded from the "tikuSettingInfo" argument and replaced by onTikuSettingChanged; isPlay,
     * isEject, themetype and fontsize are read from it through tikuSetting!!.
     */
    var tikuSetting: TikuSettingInfo? = null

    /**
     * Receives the Alipay result that startAlipayPay sends from its worker thread. A Handler built
     * without a Looper argument uses the Looper of the thread that creates it, here the thread
     * constructing the fragment, so this code runs there rather than on the payment thread.
     */
    private val payHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Only what == 1 is handled, the value startAlipayPay puts on its message.
            if (msg.what == 1) {
                Logger.log("xxxxxxxx msg" + msg.obj)
                Logger.log("xxxxxxxx msg" + msg.obj)
                Logger.log("xxxxxxxx msg" + msg)

                @Suppress("UNCHECKED_CAST")
                val payResult = PayResult(msg.obj as Map<String?, String?>)
                val result: String = payResult.result
                val resultStatus: String = payResult.resultStatus
                // Only the status string "9000" takes the branch that refreshes the token and
                // shows the success dialog; every other status goes to the else branch.
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 支付成功，更新用户信息
                    fetchUserInfo()
                } else {
                    // 支付未成功，按保存的 enablePlayInfo 处理
                    val jsonString =
                        ToastUtil.storage().getString("enableplayinfo", "")
                    if (jsonString != null) {
                        PayHelper.pay(
                            activity!!,
                            JsonUtil.fromJson(jsonString, EnablePlayInfo::class.java)
                        )
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Stores the question and settings as JSON strings so the Bundle holds only strings and
         * primitives. onCreate reads the same keys back, so a key renamed here must be renamed
         * there too.
         */
        fun newInstance(
            questionIndex: Int,
            question: BackTextInfo,
            knackId: Long,
            iskandan: Boolean,
            tikuSettingInfo: TikuSettingInfo,
            source: String
        ): SummaryOfSkillsLearnFragment {
            // Seven values go in under six keys; onCreate reads "iskandan" with no default, so it
            // falls back to false if absent.
            val args = Bundle().apply {
                val data = JsonUtil.toJson(question)
                val setting = JsonUtil.toJson(tikuSettingInfo)
                putInt("questionIndex", questionIndex)
                putBoolean("iskandan", iskandan)
                putString("data", data)
                putLong("knackId", knackId)
                putString("tikuSettingInfo", setting)
                putString("source", source)
            }
            return SummaryOfSkillsLearnFragment().apply { arguments = args }
        }

    }


    /**
     * Needs initView to have run: the option listener is attached through adapter!!, which
     * initView creates, and the handlers read question!! and tikuSetting!!.
     */
    public override fun bindListeners() {
        super.bindListeners()
        binding.tucaoText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // Opens RoastActivity for the current question's id; question must be non-null.
                RoastActivity.start(activity!!, question!!.questionId)
            }
        })

        // Spends one free knack view. An entry for this question is appended to "free_times"
        // without looking for an existing one; if the list then holds ten or fewer entries the
        // free count and knack are shown and the knack dialog opens, otherwise the VIP dialog
        // opens.
        binding.vipLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {

                // 获取免费次数列表
                var list = ArrayList<FreeTimesInfo>()
                // A missing key yields the empty default string; a null getMMKV() would throw at
                // !!.
                val decodeString = getMMKV()?.decodeString("free_times", "")!!
                val gson = Gson()
                try {
                    val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
                    // Gson returns null for an empty string, and putting that null into the
                    // non-null list throws NullPointerException, which is caught so the list stays
                    // empty.
                    list = gson.fromJson(decodeString, listType)
                } catch (e: NullPointerException) {
                    // 解析失败时保留空列表
                }
                // The second FreeTimesInfo value is 9 minus the entries already stored: with 3
                // stored, the new entry gets 6.
                list.add(FreeTimesInfo(question!!.questionId, 9 - list.size))
                ToastUtil.storage()?.encode("free_times", JsonUtil.toJson(list))

                // Example: 9 stored entries become 10, the count shows 0 and the knack opens; 10
                // become 11 and the VIP dialog opens, with the eleventh entry already saved.
                if (list.size <= 10) {
                    binding.vipLayout.visibility = View.GONE
                    binding.freeEndText.visibility = View.GONE
                    binding.freeLayout.visibility = View.VISIBLE
                    binding.freeNumberText.text = (10 - list.size).toString()
                    binding.knackLayout.visibility = View.VISIBLE
                    dialog = KnackDialog.show(activity, tikuSetting, question!!)
                } else {
                    showOpenVipDialog()
                }

            }
        })

        // Toggles the collected state on the server; the local flag, label and icon change only
        // after the callback reports success, so a failed call leaves the page as it was.
        binding.collectLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                if (question!!.userCollectFlag) {
                    // The constant 1 is passed through to removeCollectQuestion as it stands.
                    viewModel.removeCollectQuestion(
                        carType, course, 1, question!!.questionId
                    ) { flag ->
                        if (flag!!) {
                            binding.collectText.text = "收藏"
                            binding.collectImage.setImageResource(R.mipmap.H3)
                            question!!.userCollectFlag = false
                            // After 500 ms the updated question is posted with its zero-based
                            // index, carrying the new userCollectFlag to subscribers.
                            Handler().postDelayed({
                                EventBus.getDefault()
                                    .post(
                                        DataHolders.BackTextPositionHolder(
                                            question,
                                            questionIndex - 1
                                        )
                                    )
                            }, 500)
                        }
                    }
                } else {
                    // Mirror of the removal branch: on success the flag is set to true and the
                    // collected label and icon are shown.
                    viewModel.collectQuestion(
                        carType, course, question!!.questionId
                    ) { flag ->
                        if (flag!!) {
                            question!!.userCollectFlag = true
                            binding.collectText.text = "已收藏"
                            binding.collectImage.setImageResource(R.mipmap.H2)
                            Handler().postDelayed({
                                EventBus.getDefault()
                                    .post(
                                        DataHolders.BackTextPositionHolder(
                                            question,
                                            questionIndex - 1
                                        )
                                    )
                            }, 500)
                        }
                    }
                }
            }
        })

        // Every tap is ignored once question.isSelected is true, so a single-answer question
        // accepts one tap and a multi-select question stops toggling after confirmation.
        adapter!!.setItemClickListener(object : Adapter.ItemClickListener<ItemAoptionInfo> {
            override fun onItemClick(view: View, data: ItemAoptionInfo, position: Int) {
                if (!question!!.isSelected) {
                    when (question!!.questionType) {
                        // For type 2 a tap toggles the option: its flag is added to or taken from
                        // selectedBits, its position added to or removed from selectedOptions, and
                        // its isSele mark flipped.
                        2 -> {//多选题
                            if (data.isSele) {
                                when (position) {
                                    0 -> selectedBits -= 16
                                    1 -> selectedBits -= 32
                                    2 -> selectedBits -= 64
                                    3 -> selectedBits -= 128
                                }
                                // Removal by value, not by index, since selectedOptions holds Int
                                // elements and Kotlin keeps remove for elements and removeAt for
                                // indexes.
                                selectedOptions.remove(position)
                                data.isSele = false
                            } else {
                                when (position) {
                                    0 -> selectedBits += 16
                                    1 -> selectedBits += 32
                                    2 -> selectedBits += 64
                                    3 -> selectedBits += 128
                                }
                                selectedOptions.add(position)
                                data.isSele = true
                            }

                            // Only the tapped row is redrawn to show its new isSele mark.
                            adapter!!.notifyItemChanged(position)

                            // The confirm button keeps its grey look and multiSelect stays false
                            // until two options are picked: one pick leaves a single entry, a
                            // second pick turns both on.
                            if (selectedBits == 0 || selectedOptions.size == 1) {
                                multiSelect = false
                                binding.confirmButton.setTextColor(Color.parseColor("#666666"))
                                binding.confirmButton.setBackgroundResource(R.drawable.uc)
                            } else {
                                multiSelect = true
                                binding.confirmButton.setTextColor(Color.WHITE)
                                binding.confirmButton.setBackgroundResource(R.drawable.hc)
                            }

                        }

                        else -> {
                            // Marked selected before anything else so any later tap on this
                            // question is ignored by the check at the top.
                            question!!.isSelected = true
                            // The tapped position becomes its flag (position 2 gives 64) in
                            // adapter.layoutMode, which is then both the shown chosen answer and
                            // the value stored in answerYou.
                            when (position) {
                                0 -> adapter!!.layoutMode = 16
                                1 -> adapter!!.layoutMode = 32
                                2 -> adapter!!.layoutMode = 64
                                3 -> adapter!!.layoutMode = 128
                            }
                            binding.chosenAnswerText.text =
                                AppHelper().bitFlagsToLetters(adapter!!.layoutMode)
                            question!!.answerYou = adapter!!.layoutMode
                            // checkMode switches the adapter into its answered display for a
                            // single-answer question.
                            adapter!!.checkMode = true

                            // The prompt area with the correct answer and knack opens as soon as
                            // an answer is given.
                            binding.wrongPromptLayout.visibility = View.VISIBLE
                            // Keywords are separated by "|", and only the first occurrence of each
                            // in the plain text of contentText is colored red. Calling toString
                            // drops existing spans, so coloring always starts from plain text;
                            // with "stop|yield", each of the two words gets one red span if found.
                            if (!question!!.questionKeyword.isNullOrEmpty()) {
                                val keywords: List<String> =
                                    question!!.questionKeyword.split("|")

                                // 用当前文本创建 SpannableString
                                val spannableString =
                                    SpannableString(binding.contentText.text.toString())

                                for (keyword in keywords) {
                                    val start = spannableString.indexOf(keyword)
                                    if (start != -1) {
                                        val end = start + keyword.length

                                        // 给关键字添加颜色
                                        spannableString.setSpan(
                                            ForegroundColorSpan(Color.RED),
                                            start,
                                            end,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                }

                                // 设置修改后的文本
                                binding.contentText.text  = spannableString
                            }


                            // The same first-occurrence coloring is applied to knackText using
                            // knackTextKeyword.
                            if (!question!!.knackTextKeyword.isNullOrEmpty()) {
                                val keywords: List<String> =
                                    question!!.knackTextKeyword.split("|")

                                // 用当前文本创建 SpannableString
                                val spannableString =
                                    SpannableString(binding.knackText.text.toString())

                                for (keyword in keywords) {
                                    val start = spannableString.indexOf(keyword)
                                    if (start != -1) {
                                        val end = start + keyword.length

                                        // 给关键字添加颜色
                                        spannableString.setSpan(
                                            ForegroundColorSpan(Color.RED),
                                            start,
                                            end,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                }

                                // 设置修改后的文本
                                binding.knackText.text  = spannableString
                            }

                            // All rows are redrawn with checkMode on; in the wrong branch
                            // showCorrect is set only later inside the server callback.
                            adapter!!.notifyDataSetChanged()
                            // userAnswer holds question.answer, so the answer is right only when
                            // the flags match exactly: tapping position 1 gives 32, correct only
                            // if answer is 32.
                            if (adapter!!.layoutMode == adapter!!.userAnswer) {
                                adapter!!.showCorrect = true

                                if (tikuSetting!!.isPlay) {
                                    //播放音乐
                                    playSound(R.raw.b)
                                }

                                // Writes the right-answer state to MMKV and posts the result
                                // events; no server call is made for a right answer.
                                recordRightAnswer()
                            } else {
                                // A wrong choice is sent to the server with the chosenAnswerText
                                // text. The sound, toast and local wrong record happen only when
                                // the callback reports success, so a failed submit records nothing
                                // locally.
                                viewModel.submitAnswer(
                                    carType, course, question!!.questionId, binding.chosenAnswerText.text.toString()
                                ) { flag ->
                                    if (flag!!) {
                                        adapter!!.showCorrect = false
                                        if (tikuSetting!!.isPlay) {
                                            //播放音乐
                                            playSound(R.raw.c)
                                        }
                                        ToastUtil.show("错题已存入错题库")
                                        recordWrongAnswer()
                                    }
                                }
                            }
                            // Position saved on the question so initView can highlight the same
                            // row when the page is rebuilt.
                            adapter!!.updateSelectedPosition(position)
                            question!!.position = position

                            // Posted after 500 ms with the answered question and its zero-based
                            // index, the same event the collect handlers send.
                            Handler().postDelayed({
                                EventBus.getDefault().post(
                                    DataHolders.BackTextPositionHolder(
                                        question,
                                        questionIndex - 1
                                    )
                                )
                            }, 500)
                        }
                    }
                }
            }
        })


        // Submits a multi-select answer built from selectedBits.
        binding.confirmButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // With fewer than two picks multiSelect is false and the else branch only shows a
                // toast; nothing is submitted.
                if (multiSelect) {
                    // The button hides and isSelected is set so the option listener ignores
                    // further taps from here on.
                    binding.confirmButton.visibility = View.GONE
                    multiSelect = false
                    question!!.isSelected = true
                    // The chosen answer is shown from the combined flags; both submitAnswer and
                    // the RecordInfo take their text from this view.
                    binding.chosenAnswerText.text  = AppHelper().bitFlagsToLetters(selectedBits)
                    binding.wrongPromptLayout.visibility = View.VISIBLE
                    if (!question!!.questionKeyword.isNullOrEmpty()) {
                        val keywords: List<String> = question!!.questionKeyword.split("|")

                        // 用当前文本创建 SpannableString
                        val spannableString =
                            SpannableString(binding.contentText.text.toString())

                        for (keyword in keywords) {
                            val start = spannableString.indexOf(keyword)
                            if (start != -1) {
                                val end = start + keyword.length

                                // 给关键字添加颜色
                                spannableString.setSpan(
                                    ForegroundColorSpan(Color.RED),
                                    start,
                                    end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )

                            }
                        }

                        // 设置修改后的文本
                        binding.contentText.text  = spannableString
                    }

                    if (!question!!.knackTextKeyword.isNullOrEmpty()) {
                        val keywords: List<String> =
                            question!!.knackTextKeyword.split("|")

                        // 用当前文本创建 SpannableString
                        val spannableString = SpannableString(binding.knackText.text.toString())

                        for (keyword in keywords) {
                            val start = spannableString.indexOf(keyword)
                            if (start != -1) {
                                val end = start + keyword.length

                                // 给关键字添加颜色
                                spannableString.setSpan(
                                    ForegroundColorSpan(Color.RED),
                                    start,
                                    end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }

                        // 设置修改后的文本
                        binding.knackText.text  = spannableString
                    }

                    // The adapter gets the combined flags and its multiSelect mode so it can draw
                    // the answered multi-select rows.
                    adapter!!.layoutMode = selectedBits
                    adapter!!.multiSelect = true
                    // The whole sum must match: answer 48 (positions 0 and 1) against picks 0, 1
                    // and 2 gives 112, which counts as wrong.
                    if (selectedBits == adapter!!.userAnswer) {
                        if (tikuSetting!!.isPlay) {
                            //播放音乐
                            playSound(R.raw.b)
                        }

                        recordRightAnswer()
                    } else {


                        // Wrong positions are the picks not found in correctPositions: with
                        // correct [0, 1] and picks [0, 2], minus is [2]. Correct positions that
                        // were missed are not added.
                        val minus = ArrayList<Int>()
                        for (item in selectedOptions) {
                            if (!adapter!!.correctPositions.contains(item)) {
                                minus.add(item)
                            }
                        }
                        Logger.log("minus" + minus)
                        // A copy of minus is stored, so later changes to either list do not affect
                        // the other.
                        adapter!!.wrongPositions = ArrayList(minus)

                        viewModel.submitAnswer(
                            carType, course, question!!.questionId, binding.chosenAnswerText.text.toString()
                        ) { flag ->
                            if (flag!!) {
                                ToastUtil.show("错题已存入错题库")
                                if (tikuSetting!!.isPlay) {
                                    //播放音乐
                                    playSound(R.raw.c)
                                }

                                recordWrongAnswer()

                            }
                        }
                    }

                    // Redraws every row with the new flags and wrong positions before they are
                    // saved on the question.
                    adapter!!.notifyDataSetChanged()
                    // The adapter's wrong positions are saved on the question so initView can
                    // mark them again when the page is shown again.
                    question!!.positionNo.addAll(adapter!!.wrongPositions)
                    // answerYou receives the flag sum, which initView compares with answer to
                    // color the chosen answer when the page is rebuilt.
                    question!!.answerYou = selectedBits
                    Handler().postDelayed({
                        EventBus.getDefault().post(
                            DataHolders.BackTextPositionHolder(
                                question,
                                questionIndex - 1
                            )
                        )
                    }, 500)
                } else {
                    ToastUtil.show("多选题，请选择多个选项")
                }
            }
        })


        // Opens the question image in CheckPhotoDialog with its URL and mediaType.
        binding.questionImage.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                CheckPhotoDialog.show(
                    activity, question!!.questionImgUrl, question!!.mediaType
                )
            }
        })

        // Opens the knack for this question, but only when it has knack audio. The question audio
        // is stopped and its icon reset first so the two do not play together.
        binding.tipLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                if (question!!.knackAudioUrl.isNullOrEmpty()) {
                    return
                }
                audioPlaying = false
                audioPlayer.stop()
                binding.dutiImage.setImageResource(R.mipmap.v4)
                binding.dutiText.setTextColor(Color.parseColor("#1578FF"))

                // 获取免费次数列表
                var list = ArrayList<FreeTimesInfo>()
                val decodeString = getMMKV()?.decodeString("free_times", "")!!
                val gson = Gson()
                try {
                    val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
                    list = gson.fromJson(decodeString, listType)
                } catch (e: NullPointerException) {
                    // 解析失败时保留空列表
                }
                // Either VIP flag opens the knack without reading or writing the free list.
                if (UserManager.getUserInfo().foreverVipFlag) {
                    dialog = KnackDialog.show(activity, tikuSetting, question!!)
                } else if (UserManager.getUserInfo().k1k4VipFlag) {
                    dialog = KnackDialog.show(activity, tikuSetting, question!!)
                } else {
                    // A non-VIP user with ten or fewer entries can reopen the knack for a question
                    // already in the list without spending another entry.
                    if (list.size <= 10) {
                        var flag = false
                        for (i in list.indices) {
                            if (list[i].questionId == question!!.questionId) {
                                dialog = KnackDialog.show(activity, tikuSetting, question!!)
                                flag = true
                            }
                        }
                        // A question not yet in the list spends an entry. Example: 10 entries
                        // without this question become 11, so the VIP dialog opens instead and the
                        // eleventh entry stays stored.
                        if (!flag) {
                            list.add(FreeTimesInfo(question!!.questionId, 9 - list.size))
                            ToastUtil.storage()?.encode("free_times", JsonUtil.toJson(list))

                            if (list.size <= 10) {
                                // refreshFreeTimesView recomputes the count from storage, which
                                // now includes the entry just written.
                                refreshFreeTimesView()
                                dialog = KnackDialog.show(activity, tikuSetting, question!!)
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

        // Toggles the question audio. The first tap plays questionAudioUrl and shows the R.raw.e
        // GIF in dutiImage; a second tap or the end of playback stops it and restores the v4 icon.
        binding.dutiLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                if (question!!.questionAudioUrl.isNullOrEmpty()) {
                    return
                }
                if (!audioPlaying) {
                    audioPlaying = true
                    // Stopping before play keeps an earlier playback from overlapping the new one.
                    audioPlayer.stop()
                    audioPlayer.play(question!!.questionAudioUrl)
                    Glide.with(activity2).asGif().load(R.raw.e).into(binding.dutiImage)
                    binding.dutiText.setTextColor(Color.parseColor("#ffff4115"))
                    // The completion listener is attached to audioPlayer.mediaPlayer after play
                    // has been called, and it resets audioPlaying and the icon.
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
     * Exchanges the token carried in TokenHolder through viewModel.oneKeyLogin and saves the
     * returned string with TokenStore on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOneKeyLoginEvent(loginbyonekey: DataHolders.TokenHolder) {
        viewModel.oneKeyLogin(
            loginbyonekey.token
        ) { s ->
            handleOneKeyToken(s)
        }
    }

    private fun handleOneKeyToken(s: String) {
        TokenStore.save(s)
        Logger.log("解析userInfo  一键登录")
    }

    /**
     * Same pattern for the code in CodeHolderA: oneWxKeyLogin's result string is saved through
     * handleWxBindToken.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxBindEvent(bindwx: DataHolders.CodeHolderA) {
        viewModel.oneWxKeyLogin(
            bindwx.code
        ) { s -> handleWxBindToken(s) }
    }

    private fun handleWxBindToken(s: String) {
        TokenStore.save(s)
        Logger.log("解析userInfo  ")
    }

    /**
     * Both VIP events switch to the unlocked layout without reading the free list; onVipPurchased
     * below does exactly the same.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipStateChanged(p: DataHolders.VipStateChanged) {
        // 隐藏免费次数相关布局，显示技巧布局
        binding.vipLayout.visibility = View.GONE
        binding.freeLayout.visibility = View.GONE
        binding.freeEndText.visibility = View.GONE
        binding.knackLayout.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipPurchased(p: DataHolders.VipPurchased) {
        // 隐藏免费次数相关布局，显示技巧布局
        binding.vipLayout.visibility = View.GONE
        binding.freeLayout.visibility = View.GONE
        binding.freeEndText.visibility = View.GONE
        binding.knackLayout.visibility = View.VISIBLE
    }

    /**
     * Non-VIP with ten or fewer entries: only the count text changes and visibility stays as it
     * was. Above ten the locked layout is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeTimesUpdated(freetimes: DataHolders.FreeTimesEvent) {
        // 获取免费次数列表
        var list = ArrayList<FreeTimesInfo>()
        val decodeString = getMMKV()?.decodeString("free_times", "")!!
        val gson = Gson()
        try {
            val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
            list = gson.fromJson(decodeString, listType)
        } catch (e: NullPointerException) {
            // 解析失败时保留空列表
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
            if (list.size <= 10) {
                binding.freeNumberText.text = (10 - list.size).toString()
            } else {
                binding.vipLayout.visibility = View.VISIBLE
                binding.freeLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.VISIBLE
                binding.knackLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Recomputes the free-view layout through refreshFreeTimesView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeDialogTimes(freedialongtimes: DataHolders.FreeDialogTimesEvent) {
        refreshFreeTimesView()
    }

    /**
     * Stops the question audio and resets its icon, the same reset onPause does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFragmentFlushed(framentflushed: DataHolders.FragmentFlushedEvent) {
        audioPlaying = false
        audioPlayer.stop()
        binding.dutiImage.setImageResource(R.mipmap.v4)
        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
    }

    /**
     * Takes the new settings, passes them to the adapter for the rows, and reapplies colors and
     * text sizes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTikuSettingChanged(tikusetting: DataHolders.TikuSettingHolder) {
        tikuSetting = tikusetting.tikuSetting

        adapter!!.settingInfo = tikusetting.tikuSetting
        adapter!!.notifyDataSetChanged()

        applyThemeAndFont()
    }

    /**
     * Returns the question to its unanswered state: flags, picks, wrong positions and option marks
     * are cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLearnClearProgress(learnclearprogress: DataHolders.LearnClearProgressEvent) {
        question!!.isSelected = false
        adapter!!.checkMode = false
        adapter!!.multiSelect = false
        adapter!!.showCorrect = false
        multiSelect = false
        binding.confirmButton.setTextColor(Color.parseColor("#666666"))
        binding.confirmButton.setBackgroundResource(R.drawable.uc)
        selectedOptions.clear()
        adapter!!.wrongPositions.clear()
        question!!.positionNo.clear()
        selectedBits = 0
        binding.chosenAnswerText.text = ""
        // contentText is rebuilt from the question text, so the red keyword spans disappear with
        // it; index 3 gives ten spaces then "3、" before the text.
        binding.contentText.text =
            "          " + questionIndex + "、" + question!!.questionText
        // Only type 2 needs confirmButton again, since single-answer questions are submitted by
        // the tap itself.
        if (question!!.questionType == 2) {
            binding.confirmButton.visibility = View.VISIBLE
        } else {
            binding.confirmButton.visibility = View.GONE
        }
        binding.wrongPromptLayout.visibility = View.GONE
        for (i in options.indices) {
            options[i].isSele = false
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Plays a short answer sound through its own MediaPlayer, separate from audioPlayer.
     */
    private fun playSound(soundResId: Int) {
        val mediaPlayer = MediaPlayer.create(context, soundResId)
        // MediaPlayer.create returns null when the resource cannot be prepared, hence the safe
        // calls; each player is released when it finishes.
        mediaPlayer?.setOnCompletionListener { it.release() }
        mediaPlayer?.start()
    }

    override fun initData() {
    }

    /**
     * Must name the layout the binding type was generated from.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_bsnkexerclsesdetails
    }

    /**
     * Relies on question, knackId, kandan and tikuSetting having been filled from the arguments by
     * onCreate.
     */
    override fun initView() {
        carType = getMMKV()?.getInt("carType", 1) ?: 1
        course = getMMKV()?.getInt("course", 1) ?: 1
        // Keys follow the pattern name + carType + "_" + course + "_" + knackId.
        trueCount = getMMKV()!!.getInt(
            "summary_skill_practice_mmkv_bankexercises_truenumberadd" + carType + "_" + course + "_" + knackId, 0
        )   //正确答案个数
        wrongCount = getMMKV()!!.getInt(
            "summary_skill_practice_mmkv_bankexercises_wrongnumberadd" + carType + "_" + course + "_" + knackId, 0
        )  //错误答案个数

        // Without a question only the counters are loaded and adapter stays null.
        if (question == null) {
            return
        }
        // Empty option texts are skipped, so a question with two options gets rows at positions 0
        // and 1 only.
        if (question!!.option1.isNotEmpty()) {
            options.add(ItemAoptionInfo(false, question!!.option1, question!!.questionType))
        }
        if (question!!.option2.isNotEmpty()) {
            options.add(ItemAoptionInfo(false, question!!.option2, question!!.questionType))
        }
        if (question!!.option3.isNotEmpty()) {
            options.add(ItemAoptionInfo(false, question!!.option3, question!!.questionType))
        }
        if (question!!.option4.isNotEmpty()) {
            options.add(ItemAoptionInfo(false, question!!.option4, question!!.questionType))
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(activity2).apply {
            orientation = RecyclerView.VERTICAL
        }

        // The adapter shares the options list itself, so isSele changes made on options show up on
        // notify.
        adapter = BsnkExerclsesDetailsAdapter(options)
        adapter!!.settingInfo = tikuSetting
        binding.recyclerView.adapter = adapter
        adapter!!.notifyDataSetChanged()
        // userAnswer is the flag sum that the option listener compares with the tapped flag.
        adapter!!.userAnswer = question!!.answer

        // A question with null or empty text gets a loading placeholder.
        if (question!!.questionText.isNullOrEmpty()) {
                question!!.questionText = "加载中。。。。。"
        }
        // questionType 0, 1 and 2 set the type label and content; any other value leaves both as
        // the layout defines them.
        when (question!!.questionType) {
            0 -> {
                binding.typeText.text = "判断"
                binding.contentText.text  =
                    "          " + questionIndex + "、" + question!!.questionText
                binding.confirmButton.visibility = View.GONE
                // Type 0 opens wrongPromptLayout at once, before any answer.
                binding.wrongPromptLayout.visibility = View.VISIBLE
            }

            1 -> {
                binding.typeText.text = "单选"
                binding.contentText.text  =
                    "          " + questionIndex + "、" + question!!.questionText
                binding.confirmButton.visibility = View.GONE
            }

            2 -> {
                binding.typeText.text = "多选"
                binding.contentText.text  =
                    "          " + questionIndex + "、" + question!!.questionText
                binding.confirmButton.visibility = View.VISIBLE
                // correctPositions comes from AppHelper.bitFlagsToDigits, which must give
                // comma-separated integers; a piece that is not a number makes toInt throw
                // NumberFormatException.
                val convertToLettersTure = AppHelper().bitFlagsToDigits(question!!.answer)
                val correctPositions = convertToLettersTure.split(",")
                    .map { it.toInt() }
                adapter!!.correctPositions = ArrayList(correctPositions)
            }
        }
        // mediaType 0 hides the image, 1 loads with loadUrlWithPlaceholders, and any other value
        // with loadWithPlaceholder.
        if (question!!.mediaType == 0) {
            binding.questionImage.visibility = View.GONE
        } else {
            binding.questionImage.visibility = View.VISIBLE
            if (question!!.mediaType == 1) {
                ImageLoader.loadUrlWithPlaceholders(binding.questionImage, question!!.questionImgUrl)
            } else {
                ImageLoader.loadWithPlaceholder(binding.questionImage, question!!.questionImgUrl)
            }

        }

        // answerText is filled now but stays inside wrongPromptLayout, which is shown only once an
        // answer is given or revealed.
        binding.answerText.text = AppHelper().bitFlagsToLetters(question!!.answer)
        binding.knackText.text  = question!!.knackText


        val knackTextExplain = question!!.knackTextExplain
        // The explanation title and text appear only when knackTextExplain has content.
        if (StringUtils.isEmpty(knackTextExplain)) {
            binding.knackExplainTitleLayout.visibility = View.GONE
            binding.knackExplainText.visibility = View.GONE
        } else {
            binding.knackExplainTitleLayout.visibility = View.VISIBLE
            binding.knackExplainText.visibility = View.VISIBLE
            val knackTextExplainKeyword = question!!.knackTextExplainKeyword
            // With keywords, the HTML is flattened to plain text before AppHelper.textHighLight
            // marks the "|"-separated keywords; without keywords the HTML formatting is kept.
            if (!StringUtils.isEmpty(knackTextExplainKeyword)) {
                val cleanedKnackExplain = HtmlCompat.fromHtml(
                    knackTextExplain, HtmlCompat.FROM_HTML_MODE_LEGACY
                ).toString()
                val highlightedKnackExplain = AppHelper.textHighLight(
                    cleanedKnackExplain, knackTextExplainKeyword.split("|")
                )
                binding.knackExplainText.text = highlightedKnackExplain
            } else {
                binding.knackExplainText.text  = HtmlCompat.fromHtml(
                    knackTextExplain, HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }


        }
        binding.officialExplText.text  = HtmlCompat.fromHtml(
            question!!.officialExpl, HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // knowledges holds "|"-separated entries, each split on "-" into the two FlexInfo fields:
        // "A-1|B-2" gives two tags. An entry without "-" throws ArrayIndexOutOfBoundsException at
        // item[1].
        if (question!!.knowledges.isNullOrEmpty()) {
            binding.kdLayout.visibility = View.GONE
        } else {
            binding.kdLayout.visibility = View.VISIBLE
            val itemProviderNew: MutableList<FlexInfo> = java.util.ArrayList()
            for (items in question!!.knowledges.split("|").toTypedArray()) {
                val item = items.split("-").toTypedArray()
                itemProviderNew.add(FlexInfo(item[0], item[1]))
            }

            // The tag adapter inflates one view per entry and reads itemProviderNew through its
            // closure.
            binding.flexTags.setAdapter(object : FlexTags.TagAdapter() {

                override fun createView(parent: ViewGroup): View {
                    return LayoutInflater.from(activity2).inflate(R.layout.d3, parent, false)
                }

                override fun bindView(v: View, position: Int) {
                    val text = v.findViewById<TextView>(R.id.fD)
                    text.text = itemProviderNew[position].knowledgeName
                    // Each tag hands the whole list and its position to ExamItemClickListener.
                    text.setOnClickListener(
                        ExamItemClickListener(
                            this@SummaryOfSkillsLearnFragment, itemProviderNew, position
                        )
                    )

                }

                override fun getCount(): Int {
                    return itemProviderNew.size
                }
            })
        }

        // The collect label and icon mirror userCollectFlag as decoded from the arguments.
        if (question!!.userCollectFlag) {
            binding.collectText.text = "已收藏"
            binding.collectImage.setImageResource(R.mipmap.H2)
        } else {
            binding.collectText.text = "收藏"
            binding.collectImage.setImageResource(R.mipmap.H3)
        }

        // Restores an answered question when the page is rebuilt, using answerYou, position and
        // positionNo saved on the question object.
        if (question!!.isSelected) {

            //高亮题目关键字
            if (question!!.questionKeyword.isNotEmpty()) {
                // Highlights from the plain text of contentText through AppHelper.textHighLight,
                // unlike the manual span loops used at answer time.
                val cleanedQuestionText = binding.contentText.text.toString()
                val highlightedQuestionText =
                    AppHelper.textHighLight(cleanedQuestionText, question!!.questionKeyword.split("|"))
                binding.contentText.text = highlightedQuestionText
            }
            //高亮答案关键字
            if (question!!.knackTextKeyword.isNotEmpty()) {
                val cleanedKnackText = binding.knackText.text.toString()
                val highlightedKnackText =
                    AppHelper.textHighLight(cleanedKnackText, question!!.knackTextKeyword.split("|"))
                binding.knackText.text = highlightedKnackText
            }

            binding.wrongPromptLayout.visibility = View.VISIBLE
            binding.chosenAnswerText.text  =
                AppHelper().bitFlagsToLetters(question!!.answerYou)
            // Green when answerYou equals answer, red otherwise.
            if (question!!.answer == question!!.answerYou) {
                binding.chosenAnswerText.setTextColor(Color.parseColor("#ff0fc601"))
            } else {
                binding.chosenAnswerText.setTextColor(Color.parseColor("#ffff4845"))
            }

            // Multi-select restores the saved wrong positions; single-answer restores checkMode,
            // showCorrect and the highlighted row.
            if (question!!.questionType == 2) {
                binding.confirmButton.visibility = View.GONE
                //设置已选选项
                adapter!!.wrongPositions.addAll(question!!.positionNo)
                adapter!!.multiSelect = true
                adapter!!.notifyDataSetChanged()
            } else {
                adapter!!.checkMode = true
                adapter!!.notifyDataSetChanged()
                if (question!!.answer == question!!.answerYou) {
                    adapter!!.showCorrect = true
                    adapter!!.updateSelectedPosition(question!!.position)
                } else {
                    adapter!!.showCorrect = false
                    adapter!!.updateSelectedPosition(question!!.position)
                }
            }
            // Recomputes the free-view layout for this answered question.
            updateFreeTimesStatus()
        } else {
            // With kandan set on an unanswered question the page switches to the answered display
            // without an answer being scored or recorded.
            if (kandan) {
                if (binding.chosenAnswerText.text.toString().isEmpty()) {
                    binding.chosenAnswerLayout.visibility = View.GONE
                } else {
                    binding.chosenAnswerLayout.visibility = View.VISIBLE
                }

                if (question!!.questionType == 2) {
                    binding.confirmButton.visibility = View.GONE
                    adapter!!.multiSelect = true
                    adapter!!.notifyDataSetChanged()
                } else {
                    adapter!!.checkMode = true
                    adapter!!.notifyDataSetChanged()
                }
                // isSelected is set so option taps are ignored while the answer is shown.
                question!!.isSelected = true
                binding.wrongPromptLayout.visibility = View.VISIBLE

                //高亮题目关键字
                if (!question!!.questionKeyword.isNullOrEmpty()) {
                    val keywords: List<String> =
                        question!!.questionKeyword.split("|")

                    // 用当前文本创建 SpannableString
                    val spannableString =
                        SpannableString(binding.contentText.text.toString())

                    for (keyword in keywords) {
                        val start = spannableString.indexOf(keyword)
                        if (start != -1) {
                            val end = start + keyword.length

                            // 给关键字添加颜色
                            spannableString.setSpan(
                                ForegroundColorSpan(Color.RED),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                    // 设置修改后的文本
                    binding.contentText.text  = spannableString
                }

                //高亮答案关键字
                if (question!!.knackTextKeyword.isNotEmpty()) {
                    val cleanedKnackText = binding.knackText.text.toString()
                    val highlightedKnackText =
                        AppHelper.textHighLight(cleanedKnackText, question!!.knackTextKeyword.split("|"))
                    binding.knackText.text = highlightedKnackText
                }

            } else {
                // An empty chosen answer leaves the page open for answering; otherwise it is shown
                // as answered.
                if (binding.chosenAnswerText.text.toString().isEmpty()) {
                    binding.chosenAnswerLayout.visibility = View.GONE
                    question!!.isSelected = false
                    if (question!!.questionType == 2) {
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
                    question!!.isSelected = true
                    binding.chosenAnswerLayout.visibility = View.VISIBLE
                }
            }
        }
        // Requires tikuSetting to be non-null.
        applyThemeAndFont()
    }

    /**
     * For VIP users the knack is shown. For a non-VIP user with ten or fewer entries the count is
     * updated and the knack shown only if this question has an entry; without one the layouts stay
     * unchanged.
     */
    private fun refreshFreeTimesView() {
        // 获取免费次数列表
        var list = ArrayList<FreeTimesInfo>()
        // Same empty-string handling as in the listeners: an empty value leaves the list empty.
        val decodeString = getMMKV()?.decodeString("free_times", "")!!
        val gson = Gson()
        try {
            val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
            list = gson.fromJson(decodeString, listType)
        } catch (e: NullPointerException) {
            // 解析失败时保留空列表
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
            if (list.size <= 10) {
                binding.freeNumberText.text = (10 - list.size).toString()
                for (i in list.indices) {
                    if (list[i].questionId == question!!.questionId) {
                        binding.vipLayout.visibility = View.GONE
                        binding.freeLayout.visibility = View.VISIBLE
                        binding.freeEndText.visibility = View.GONE
                        binding.knackLayout.visibility = View.VISIBLE
                    }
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
     * Called by refreshFreeTimesState while fewer than ten entries exist. With isFreeTimesUpdated
     * true, from recordRightAnswer, it never appends or opens the dialog; with false, from
     * recordWrongAnswer, it does both when tikuSetting.isEject is true.
     */
    fun updateFreeTimesList(list: ArrayList<FreeTimesInfo>, isFreeTimesUpdated: Boolean) {
        var flag = false
        for (i in list.indices) {
            if (list[i].questionId == question!!.questionId) {
                binding.vipLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.GONE
                binding.freeLayout.visibility = View.VISIBLE
                // The count is 10 minus the entries: 4 entries show 6.
                binding.freeNumberText.text = (10 - list.size).toString()
                binding.knackLayout.visibility = View.VISIBLE
                flag = true
                if (!isFreeTimesUpdated && tikuSetting!!.isEject) {
                    dialog = KnackDialog.show(activity, tikuSetting, question!!)
                }
            }
        }
        // A new question with room left spends an entry only for a wrong answer with isEject on;
        // otherwise the VIP prompt shows beside the count and the knack is hidden.
        if (!flag && list.size < 10) {
            if (!isFreeTimesUpdated && tikuSetting!!.isEject) {
                // Appended before the count is drawn, so 4 stored entries become 5 and the count
                // shows 5.
                list.add(FreeTimesInfo(question!!.questionId, 9 - list.size))
                ToastUtil.storage()?.encode("free_times", JsonUtil.toJson(list))

                binding.vipLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.GONE
                binding.freeLayout.visibility = View.VISIBLE
                binding.freeNumberText.text = (10 - list.size).toString()
                binding.knackLayout.visibility = View.VISIBLE
                dialog = KnackDialog.show(activity, tikuSetting, question!!)
            } else {
                binding.vipLayout.visibility = View.VISIBLE
                binding.freeEndText.visibility = View.GONE
                binding.freeLayout.visibility = View.VISIBLE
                binding.freeNumberText.text = (10 - list.size).toString()
                binding.knackLayout.visibility = View.GONE
            }
        } else if (!flag) {
            //免费次数用完后显示开通布局
            binding.vipLayout.visibility = View.VISIBLE
            // Reached when the question has no entry and ten or more exist, which
            // refreshFreeTimesState does not route here.
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.VISIBLE
            binding.knackLayout.visibility = View.GONE
        }
    }

    /**
     * For VIP users the knack is shown, and its dialog opens under the same false-flag and isEject
     * rule. Non-VIP lists under ten go to updateFreeTimesList; from ten on the locked layout is
     * shown.
     */
    fun refreshFreeTimesState(isFreeTimesUpdated: Boolean) {
        // 获取免费次数列表
        var list = ArrayList<FreeTimesInfo>()
        val decodeString = getMMKV()?.decodeString("free_times", "")!!
        val gson = Gson()
        try {
            val listType = object : TypeToken<java.util.ArrayList<FreeTimesInfo?>?>() {}.type
            list = gson.fromJson(decodeString, listType)
        } catch (e: NullPointerException) {
            // 解析失败时保留空列表
        }
        if (UserManager.getUserInfo().foreverVipFlag) {
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
            if (!isFreeTimesUpdated && tikuSetting!!.isEject) {
                dialog = KnackDialog.show(activity, tikuSetting, question!!)
            }
        } else if (UserManager.getUserInfo().k1k4VipFlag) {
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
            if (!isFreeTimesUpdated && tikuSetting!!.isEject) {
                dialog = KnackDialog.show(activity, tikuSetting, question!!)
            }
        } else {
            if (list.size < 10) {
                updateFreeTimesList(list, isFreeTimesUpdated)
            } else {
                // A list of exactly ten gets one more entry, making eleven, so later "ten or
                // fewer" checks in this class show the locked layout too.
                if (list.size == 10) {
                    list.add(FreeTimesInfo(question!!.questionId, 9 - list.size))
                    ToastUtil.storage()?.encode("free_times", JsonUtil.toJson(list))
                }
                binding.vipLayout.visibility = View.VISIBLE
                binding.freeLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.VISIBLE
                binding.knackLayout.visibility = View.GONE
            }
        }
    }


    /**
     * Like refreshFreeTimesView, except that a question without an entry shows the VIP prompt and
     * count with the knack hidden instead of leaving the layouts alone.
     */
    fun updateFreeTimesStatus(){
        // 更新免费次数
        // 获取免费次数列表
        var list = ArrayList<FreeTimesInfo>()
        val decodeString = getMMKV()?.decodeString("free_times", "")!!
        val gson = Gson()
        try {
            val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
            list = gson.fromJson(decodeString, listType)
        } catch (e: NullPointerException) {
            // 解析失败时保留空列表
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
            if (list.size <= 10) {
                binding.freeNumberText.text = (10 - list.size).toString()
                var flag = false
                for (i in list.indices) {
                    if (list[i].questionId == question!!.questionId) {
                        binding.vipLayout.visibility = View.GONE
                        binding.freeLayout.visibility = View.VISIBLE
                        binding.freeEndText.visibility = View.GONE
                        binding.knackLayout.visibility = View.VISIBLE
                        flag = true
                    }
                }
                // Example: 6 entries, none for this question, show a count of 4 with the VIP
                // prompt and no knack.
                if (!flag) {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKandanStateChanged(kandanstate: DataHolders.BooleanStateHolder) {
        // True reveals the answer display and marks the question selected; false undoes that only
        // when no answer text was chosen.
        if (kandanstate.state) {  //看答案状态下
            if (binding.chosenAnswerText.text.toString().isEmpty()) {
                binding.chosenAnswerLayout.visibility = View.GONE
            } else {
                binding.chosenAnswerLayout.visibility = View.VISIBLE
            }
            if (question!!.questionType == 2) {
                binding.confirmButton.visibility = View.GONE
                adapter!!.multiSelect = true
                adapter!!.notifyDataSetChanged()
            } else {
                adapter!!.checkMode = true
                adapter!!.notifyDataSetChanged()
            }
            question!!.isSelected = true
            binding.wrongPromptLayout.visibility = View.VISIBLE

            // Recomputes the free-view layout for the revealed question.
            updateFreeTimesStatus()
        } else {  //取消看答案状态
            if (binding.chosenAnswerText.text.toString().isEmpty()) {
                binding.chosenAnswerLayout.visibility = View.GONE
                question!!.isSelected = false
                if (question!!.questionType == 2) {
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
                question!!.isSelected = true
                binding.chosenAnswerLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Order: post the RecordInfo, spend a free entry if allowed, move this question's entry in the
     * topic-state list to the end with state 2, save it, then post the result events.
     */
    private fun recordWrongAnswer() {
        val currentTimeMillis = System.currentTimeMillis()
        val datestr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            .format(Date(currentTimeMillis))
        EventBus.getDefault().post(
            DataHolders.RecordInfoHolder(
                RecordInfo(question!!.questionId, binding.chosenAnswerText.text.toString(),binding.answerText.text.toString(),source!!,carType,course,datestr)
            )
        )

        // false lets refreshFreeTimesState spend a free entry and open the knack dialog for a
        // wrong answer.
        refreshFreeTimesState(false)

        // The list key has a "_list" part; the single latest state is written below under the key
        // without it.
        val decodeString = getMMKV()!!.decodeString(
            "summary_skill_practice_existtopicstate_list" + carType + "_" + course + "_" + knackId,
            ""
        )
        val gson = Gson()
        try {
            val listType = object : TypeToken<ArrayList<ExistTopicStateInfo?>?>() {}.type
            topicStates = gson.fromJson(decodeString, listType)
        } catch (e: NullPointerException) {
            // 解析失败时保留原列表
        }

        binding.chosenAnswerLayout.visibility = View.VISIBLE
        // Only the first entry for this question is removed; the fresh one is appended, so this
        // question's entry moves to the end of the list.
        for (i in topicStates.indices) {
            if (topicStates[i].questionId == question!!.questionId) {
                topicStates.removeAt(i)
                break
            }
        }

        binding.chosenAnswerText.setTextColor(Color.parseColor("#ffff4845"))

        // Holds only the most recent answered state for this carType, course and knackId,
        // overwriting the previous one.
        getMMKV()?.apply {
            this.putString(
                "summary_skill_practice_existtopicstate" + carType + "_" + course + "_" + knackId,
                JsonUtil.toJson(ExistTopicStateInfo(question!!.questionId, 2))
            )
        }

        // State 2 is what this method writes; recordRightAnswer writes 3 in the same two places.
        topicStates.add(ExistTopicStateInfo(question!!.questionId, 2))
        getMMKV()?.apply {
            this.encode(
                "summary_skill_practice_existtopicstate_list" + carType + "_" + course + "_" + knackId,
                JsonUtil.toJson(topicStates)
            )
        }


        // AnswerResultEvent carries no data; TopicStateEvent carries the same state value just
        // saved.
        EventBus.getDefault().post(DataHolders.AnswerResultEvent())
        EventBus.getDefault()
            .post(DataHolders.TopicStateEvent(2))
    }

    /**
     * Mirrors recordWrongAnswer with state 3 and green text, but passes true to
     * refreshFreeTimesState so no free entry is spent and no dialog opens, and posts the
     * RecordInfo last.
     */
    private fun recordRightAnswer() {
        refreshFreeTimesState(true)

        val decodeString = getMMKV()!!.decodeString(
            "summary_skill_practice_existtopicstate_list" + carType + "_" + course + "_" + knackId,
            ""
        )
        val gson = Gson()
        try {
            val listType = object : TypeToken<ArrayList<ExistTopicStateInfo?>?>() {}.type
            topicStates = gson.fromJson(decodeString, listType)
        } catch (e: NullPointerException) {
            // 解析失败时保留原列表
        }

        binding.chosenAnswerLayout.visibility = View.VISIBLE

        for (i in topicStates.indices) {
            if (topicStates[i].questionId == question!!.questionId) {
                topicStates.removeAt(i)
                break
            }
        }
        // Green marks the chosen answer as right, matching the color initView uses when answer
        // equals answerYou.
        binding.chosenAnswerText.setTextColor(Color.parseColor("#ff0fc601"))

        topicStates.add(ExistTopicStateInfo(question!!.questionId, 3))
        getMMKV()?.apply {
            this.encode(
                "summary_skill_practice_existtopicstate_list" + carType + "_" + course + "_" + knackId,
                JsonUtil.toJson(topicStates)
            )
        }

        getMMKV()?.apply {
            this.putString(
                "summary_skill_practice_existtopicstate" + carType + "_" + course + "_" + knackId,
                JsonUtil.toJson(ExistTopicStateInfo(question!!.questionId, 3))
            )
        }

        EventBus.getDefault().post(DataHolders.AnswerResultEvent())
        EventBus.getDefault()
            .post(DataHolders.TopicStateEvent(3))

        val currentTimeMillis = System.currentTimeMillis()
        val datestr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            .format(Date(currentTimeMillis))
        EventBus.getDefault().post(
            DataHolders.RecordInfoHolder(
                RecordInfo(question!!.questionId, binding.chosenAnswerText.text.toString(),binding.answerText.text.toString(),source!!,carType,course,datestr)
            )
        )

    }

    /**
     * Registers for EventBus here and unregisters in onDestroy; the isRegistered guard avoids the
     * exception EventBus throws when the same subscriber is registered twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Without arguments, question stays null and initView stops after loading the counters.
        arguments?.let {
            val data = it.getString("data", "")
            question = JsonUtil.fromJson(data, BackTextInfo::class.java)
            questionIndex = it.getInt("questionIndex", 1)
            knackId = it.getLong("knackId", 0)
            kandan = it.getBoolean("iskandan")
            source = it.getString("source")
            val setting = it.getString("tikuSettingInfo", "")
            // The settings are decoded here so applyThemeAndFont and the adapter have them when
            // initView runs.
            tikuSetting = JsonUtil.fromJson(setting, TikuSettingInfo::class.java)
        }
    }



    /**
     * Stops both the dialog's audio and the question audio before unregistering from EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        dialog?.let { it.audioPlayer.stop() }
        audioPlayer.stop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    /**
     * Stops both players and resets the audio icon so playback does not continue off screen.
     */
    override fun onPause() {
        super.onPause()
        dialog?.let { it.audioPlayer.stop() }
        audioPlaying = false
        audioPlayer.stop()
        binding.dutiImage.setImageResource(R.mipmap.v4)
        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
    }

    /**
     * themetype 1, 2 or 3 picks a color set, and other values keep the current colors. fontsize 1
     * to 4 sets sizes through TextView.textSize, which is in sp; contentText grows 16, 20, 24, 26.
     */
    fun applyThemeAndFont() {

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


        when (tikuSetting!!.fontsize) {
            1 -> {  //小号字体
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

            2 -> {  //中号字体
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

            3 -> {  //大号字体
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

            4 -> {  //超大号字体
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
     * Opens the VIP dialog with "knack" as its source. onPay records payMode, then buyType 2
     * orders through Alipay and any other buyType through WeChat.
     */
    private fun showOpenVipDialog() {
        OpenVipDialog.show(activity, "knack", object : VipPayListener {
            override fun onPay(
                buyType: Int, payMode: Int, bizId: Int, bizType: Int, monthPrice: Long
            ) {
                this@SummaryOfSkillsLearnFragment.payMode = payMode
                if (buyType == 2) {
                    viewModel.getAliPayOrder(
                        bizId, bizType, monthPrice
                    ) { s: String -> startAlipayPay(s) }
                } else {
                    // WeChat payment needs the WeChat app; without it the user sees a toast and no
                    // order is requested.
                    if (!WXAPIFactory.createWXAPI(activity, "wx_app_id_placeholder")
                            .isWXAppInstalled
                    ) {
                        ToastUtil.show("请安装微信客户端")
                        return
                    }
                    // The order returned as WxInfo is passed to WxPayHelper; the WeChat result is
                    // not handled in this class.
                    viewModel.getWxOrder(bizId, bizType, monthPrice) { info: WxInfo ->
                        WxPayHelper.getInstance(activity!!).pay(info)
                    }
                }
            }
        })
    }

    /**
     * PayTask.payV2 blocks, so it runs on a new thread. Its result map travels back in a Message
     * with what = 1 to payHandler, which handles it.
     */
    fun startAlipayPay(orderInfo: String) {
        val payRunnable = Runnable {
            val result = PayTask(activity).payV2(orderInfo, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            payHandler.sendMessage(msg)
        }

        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * Reached after a successful Alipay result: refreshes the access token, saves it, calls
     * bindVipSource with "knack", and shows PaymentSuccessfulDialog with payMode and
     * k1k4VipExpiredTime from UserManager.
     */
    fun fetchUserInfo() {
        viewModel.refreshAccessToken { s: String ->
            TokenStore.save(s)
            Logger.log("解析userInfo  ")
            viewModel.bindVipSource("knack") { }
            PaymentSuccessfulDialog.show(
                activity,
                payMode,
                UserManager.getUserInfo().k1k4VipExpiredTime,
                object : PaymentCallback {
                    override fun onConfirm() {
                    }

                    override fun onCancel() {
                    }
                })
        }

    }


}
