/*
 * Shows one exam question, lets the user answer it, and then reveals the correct answer, the knack
 * text and the official explanation. The knack panel stays locked unless the user is a VIP or
 * still has free uses left. newInstance stores the question and the settings as JSON in the
 * arguments, and onCreate reads them back and registers for EventBus. initView then runs initData,
 * which builds the options, the adapter and the visible state. setListener dereferences that
 * adapter, so it depends on initData having run first. A choice flows through the adapter's
 * display flags, a server call for wrong answers, a per-category topic-state list in MMKV and
 * delayed EventBus posts to the hosting screen. The free quota is a JSON list under "free_times"
 * whose size every refresh method compares with 10. Purchases go through Alipay on a worker thread
 * or through WeChat, and other screens drive resets, settings and unlocks through the @Subscribe
 * methods.
 */
package com.belnolio.lanxiong.ui.fragment.home

import app.user.UserManager
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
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
import com.belnolio.lanxiong.model.WxInfo
import com.belnolio.lanxiong.ui.activity.home.KnowledgeActivity
import com.belnolio.lanxiong.ui.activity.home.RoastActivity
import com.belnolio.lanxiong.viewmodel.home.ExamQuestionsViewModel
import toast.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Date
import uiutil.Logger
import pay.PayResult
import pay.WxPayHelper
import api.AppHelper
import api.DataHolders
import api.ImageLoader
import api.JsonUtil
import api.PayHelper
import api.TokenStore
import vip.VipPayListener

/**
 * viewModel and binding come from BindingFragment. Every network call here goes through
 * ExamQuestionsViewModel and reports back on a Consumer, and the callbacks then touch binding and
 * question directly.
 */
class ClassifyLearnDetailsFragment :
    BindingFragment<ExamQuestionsViewModel<ClassifyLearnDetailsFragment>, FragmentBsnkexerclsesdetailsBinding>() {

    /*题目内容*/
    var question: BackTextInfo? = null
    /**
     * The display number shown before the question text, read from the "position" argument. The
     * BackTextPositionHolder events carry questionIndex - 1 instead.
     */
    var questionIndex: Int = 1
    /**
     * Plays the question audio for the duti button. onPause, onDestroy, onFramentFlushed and the
     * tip click all stop it so that only one clip is heard.
     */
    var audioPlayer = AudioPlayer() // 播放器实例
    /**
     * Sum of the flags of the chosen options in a multi-select question: position 0 adds 16, 1
     * adds 32, 2 adds 64 and 3 adds 128. Choosing positions 0 and 2 gives 80, and that value is
     * compared with adapter.userAnswer on confirm.
     */
    var selectedBits: Int = 0
    /**
     * Adapter positions currently ticked in a multi-select question, kept beside selectedBits so
     * that the wrong positions can be worked out per option.
     */
    var selectedIndexes: ArrayList<Int> = ArrayList()
    /**
     * True only while at least one flag is set and the ticked count is not 1. The confirm button
     * refuses to submit while this is false.
     */
    var multiSelect = false
    /**
     * Category id, used as the last part of every per-category MMKV key, for example
     * "category_practice_existtopicstate_list1_1_5" for carType 1, course 1 and classifyId 5.
     */
    var classifyId: Long = 1
    /**
     * One entry per non-empty option of the question, in order. The adapter draws this same list,
     * so clearing isSele here changes what it shows.
     */
    var options: ArrayList<ItemAoptionInfo> = ArrayList()
    /**
     * Created in initData. Every click handler and subscriber uses it with !!, so none of them may
     * run before initData.
     */
    var adapter: BsnkExerclsesDetailsAdapter? = null
    /**
     * From the "iskandan" argument. When it is true and the question is unanswered, initData opens
     * the page with the answer already revealed.
     */
    var kandan = false

    var correctCount: Int = 0
    var wrongCount: Int = 0
    var carType: Int = 1
    var course: Int = 1
    /**
     * Last parsed copy of the per-category topic-state list. If parsing throws
     * NullPointerException, the previous in-memory list is reused and saved back.
     */
    var topicStates: ArrayList<ExistTopicStateInfo> = ArrayList()
    /**
     * Parsed from the "tikuSettingInfo" argument and replaced by onTikuSetting. Its fontsize,
     * themetype, isPlay and isEject fields drive text size, colours, sound effects and the
     * automatic knack dialog.
     */
    var tikuSetting: TikuSettingInfo? = null
    /**
     * The most recently opened knack dialog. It is kept so that onPause and onDestroy can stop its
     * own audio player.
     */
    var knackDialog: KnackDialog? = null
    /**
     * Toggle state of the question-audio button. It is true only between a play click and a stop,
     * completion, pause or flush.
     */
    var playing = false
    /**
     * Passed into every RecordInfo. recordWrongAnswer and recordCorrectAnswer use it with !!, so
     * newInstance must receive it.
     */
    var source: String? = null
    /**
     * Payment type chosen in the VIP dialog, remembered so that onPaySuccess can pass it to
     * PaymentSuccessfulDialog after the asynchronous payment returns.
     */
    var paymentType = 1

    /**
     * 创建Fragment实例
     *
     *带参数的实例化
     */
    companion object Factory {
        /**
         * Both objects travel as JSON strings under the keys "data" and "tikuSettingInfo".
         * onCreate reads exactly these keys back, so a key renamed here must be renamed there too.
         */
        fun newInstance(position: Int, backtextinfo: BackTextInfo, classifyId: Long, iskandan: Boolean, tikuSettingInfo: TikuSettingInfo, source: String): ClassifyLearnDetailsFragment {
            val fragment = ClassifyLearnDetailsFragment()
            val json = JsonUtil.toJson(backtextinfo)
            val json2 = JsonUtil.toJson(tikuSettingInfo)
            val args = Bundle()
            // 添加参数
            args.putInt("position", position)
            args.putBoolean("iskandan", iskandan)
            args.putString("data", json)
            args.putLong("classifyId", classifyId)
            args.putString("tikuSettingInfo", json2)
            args.putString("source", source)

            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bsnkexerclsesdetails
    }

    /**
     * initData builds the adapter and the whole page state here, before setListener attaches click
     * handlers to that adapter.
     */
    override fun initView() {
        initData()
    }

    // initView has built the page and setListener has bound its adapter; a second initData from
    // the base would add the options again under a new adapter without the listener.
    override fun setupData(savedInstanceState: Bundle?) = Unit

    /**
     * Attaches every click handler. The adapter!! call below needs the adapter that initData
     * created, so this must run after initView.
     */
    override fun setListener() {
        super.setListener()
        binding.tucaoText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // Crashes if the fragment is detached or no question was parsed, since both are
                // dereferenced with !!.
                RoastActivity.start(activity!!, question!!.questionId)
            }

        })


        // Spends one free use on this question without checking for a duplicate entry. With 10
        // entries already stored, the new entry makes 11, which is saved and then routed to
        // openVipDialog.
        binding.vipLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {

                var freelist = ArrayList<FreeTimesInfo>()
                //被保存的字符串
                val json = getMMKV()?.decodeString("free_times", "")!!
                val gson = Gson()
                // When nothing is stored yet, Gson returns null for the empty string, and the
                // non-null assignment throws NullPointerException. The catch then keeps the empty
                // list, so a first run counts as zero uses.
                try {
                    val listType = object : TypeToken<ArrayList<FreeTimesInfo>?>() {}.type
                    freelist = gson.fromJson<ArrayList<FreeTimesInfo>>(json, listType)
                } catch (e: NullPointerException) {

                }
                // The second value is 9 minus the size before adding, which equals 10 minus the
                // size after adding. With 3 stored entries it is 6, matching the "6" shown in
                // freeNumberText below.
                var newfreeanswerinfo = FreeTimesInfo(question!!.questionId, 9 - freelist.size)
                freelist.add(newfreeanswerinfo)//添加本次练习
                ToastUtil.defaultMmkv()?.encode("free_times", JsonUtil.toJson(freelist))
                // Only the list size matters here: 11 or more entries opens the purchase dialog,
                // and 10 or fewer unlocks the panel and shows the remaining count.
                if (freelist.size > 10) {//需要购买vip
                    openVipDialog()
                } else {
                    binding.vipLayout.visibility = View.GONE
                    binding.freeEndText.visibility = View.GONE
                    binding.freeLayout.visibility = View.VISIBLE
                    binding.freeNumberText.text = (10 - freelist.size).toString()
                    binding.knackLayout.visibility = View.VISIBLE
                    //解析面板
                    knackDialog = KnackDialog.show(activity, tikuSetting, question!!)
                }
            }
        })
        binding.collectLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // The flag decides whether this click removes or adds the collection. It is
                // flipped only after the server reports success, so a failed call leaves the icon
                // and the flag unchanged.
                if (question!!.userCollectFlag) {
                    viewModel.removeCollectQuestion(
                        carType,
                        course,
                        1,
                        question!!.questionId,
                        Consumer<Boolean> { success ->
                            if (success) {
                                binding.collectText.text = "收藏"
                                binding.collectImage.setImageResource(R.mipmap.H3)
                                question!!.userCollectFlag = false
                                // Half a second after the change, the updated question and its
                                // zero-based index are posted so that the host can refresh its
                                // stored copy.
                                Handler().postDelayed(Runnable {
                                    EventBus.getDefault().post(DataHolders.BackTextPositionHolder(question, questionIndex - 1))
                                }, 500)
                            }
                        },
                    )
                } else {
                    viewModel.collectQuestion(
                        carType,
                        course,
                        question!!.questionId,
                        Consumer<Boolean> { success ->
                            if (success) {
                                question!!.userCollectFlag = true
                                binding.collectText.text = "已收藏"
                                binding.collectImage.setImageResource(R.mipmap.H2)
                                Handler().postDelayed(Runnable {
                                    EventBus.getDefault().post(DataHolders.BackTextPositionHolder(question, questionIndex - 1))
                                }, 500)

                            }
                        },
                    )
                }
            }
        })

        // Handles taps on options. A single-answer tap submits at once, while a multi-select tap
        // only toggles the option until the confirm button is pressed.
        adapter!!.setItemClickListener(object : Adapter.ItemClickListener<ItemAoptionInfo> {
            override fun onItemClick(view: View, data: ItemAoptionInfo, position: Int) {
                // isSelected is set before any result is known, so a second tap while the server
                // call is pending is also ignored.
                if (question!!.isSelected) return //如果已经做过不允许重新点击
                // Type 2 is the multi-select case, matching initData, where any type other than 0
                // and 1 is labelled 多选.
                if (question!!.questionType == 2) {

                    // 多选模式 - 更新 selectedBits 并允许多选
                    if (data.isSele)
                        data.isSele = false
                    else
                        data.isSele = true
                    // 通知适配器刷新
                    adapter!!.notifyItemChanged(position)
                    // Positions above 3 change no flag, so only the first four options can
                    // contribute to the answer value.
                    when (position) {
                        0 -> if (data.isSele) selectedBits += 16 else selectedBits -= 16
                        1 -> if (data.isSele) selectedBits += 32 else selectedBits -= 32
                        2 -> if (data.isSele) selectedBits += 64 else selectedBits -= 64
                        3 -> if (data.isSele) selectedBits += 128 else selectedBits -= 128
                    }
                    // remove on a list of Int removes the value, not the index, so the position
                    // number itself is taken out.
                    if (data.isSele) selectedIndexes.add(position) else selectedIndexes.remove(position)
                    // Example: one ticked option gives size 1, which keeps confirm disabled;
                    // ticking a second option gives size 2 and enables it.
                    if (selectedBits != 0 && selectedIndexes.size != 1) {
                        binding.confirmButton.setTextColor(Color.WHITE);
                        binding.confirmButton.setBackgroundResource(R.drawable.hc)
                        multiSelect = true
                    } else {
                        binding.confirmButton.setTextColor(Color.parseColor("#666666"));
                        binding.confirmButton.setBackgroundResource(R.drawable.uc)
                        multiSelect = false
                    }
                } else {
                    // Locks the question immediately, so the result below is final for this
                    // single-answer tap.
                    question!!.isSelected = true
                    // 更新适配器
                    when (position) {
                        // The adapter stores the flag of the chosen option, not its index, so it
                        // can be compared directly with userAnswer, which holds question.answer.
                        0 -> adapter!!.selectedPosition = 16 // 1 << 4
                        1 -> adapter!!.selectedPosition = 32 // 1 << 5
                        2 -> adapter!!.selectedPosition = 64 // 1 << 6
                        3 -> adapter!!.selectedPosition = 128 // 1 << 7
                    }
                    // Shows the user's choice in letter form. The same text is later sent to
                    // submitAnswer and stored in RecordInfo.
                    binding.chosenAnswerText.text = AppHelper().bitFlagsToLetters(adapter!!.selectedPosition)
                    question!!.answerYou = adapter!!.selectedPosition
                    adapter!!.checkMode = true
                    binding.wrongPromptLayout.visibility = View.VISIBLE
                    //标红题干
                    if (question!!.questionKeyword != null && question!!.questionKeyword!!.length != 0) {
                        // The span is rebuilt from plain text, so any earlier colouring is
                        // dropped. Each keyword marks only its first occurrence; for a keyword
                        // value of "A|B", the first "A" and the first "B" are coloured.
                        val spannableString = SpannableString(binding.contentText.text.toString())
                        val keywordsArray = question!!.questionKeyword!!.split("|")
                        for (keyword in keywordsArray) {
                            val start = spannableString.indexOf(keyword)
                            if (start != -1) {
                                val end = start + keyword.length
                                spannableString.setSpan(
                                    ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        binding.contentText.text = spannableString
                    }
                    //标红口诀
                    if (question!!.knackTextKeyword != null && question!!.knackTextKeyword!!.length != 0) {
                        // Same highlighting as the question text, applied to the knack text with
                        // the knackTextKeyword value.
                        val spannableString = SpannableString(binding.knackText.text.toString())
                        val keywordsArray = question!!.knackTextKeyword!!.split("|")
                        for (keyword in keywordsArray) {
                            val start = spannableString.indexOf(keyword)
                            if (start != -1) {
                                val end = start + keyword.length
                                spannableString.setSpan(
                                    ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        binding.knackText.text = spannableString
                    }

                    adapter!!.notifyDataSetChanged()
                    // A correct answer is recorded locally only. A wrong one is first sent to the
                    // server, and the wrong-answer sound, toast and local record follow only if
                    // that call succeeds.
                    if (adapter!!.selectedPosition == adapter!!.userAnswer) {
                        adapter!!.showCorrect = true
                        if (tikuSetting!!.isPlay){
                            playSoundEffect(R.raw.b)
                        }
                        recordCorrectAnswer()
                    } else {
                        // Nothing is recorded locally if this call fails, although the question
                        // stays locked as answered.
                        viewModel.submitAnswer(
                            carType,
                            course,
                            question!!.questionId,
                            binding.chosenAnswerText.text.toString(),
                            Consumer<Boolean> { success ->
                                if (success) {
                                    adapter!!.showCorrect = false
                                    if (tikuSetting!!.isPlay){
                                        playSoundEffect(R.raw.c)
                                    }
                                    ToastUtil.show("错题已存入错题库")
                                    recordWrongAnswer()
                                }
                            },
                        )
                    }
                    // question.position keeps the tapped index so that initData can restore the
                    // highlighted option when the page is rebuilt.
                    adapter!!.updateSelectedPosition(position)
                    question!!.setPosition(position)
                    // Posted after the result handling above, so the host receives the question
                    // with answerYou and position already set.
                    Handler().postDelayed(Runnable {
                        EventBus.getDefault().post(DataHolders.BackTextPositionHolder(question, questionIndex - 1))
                    }, 500)
                }
            }
        })
        binding.confirmButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // Blocks submission until two or more options are ticked. The toast says a
                // multi-select question needs several options.
                if (!multiSelect) {
                    ToastUtil.show("多选题，请选择多个选项")
                    return
                }
                // Hiding confirm and clearing multiSelect makes this a one-time submit for the
                // question.
                binding.confirmButton.visibility = View.GONE
                multiSelect = false
                question!!.isSelected = true
                // The letters come from the summed flags, for example 80 for positions 0 and 2.
                // That text is what submitAnswer and RecordInfo receive.
                binding.chosenAnswerText.text = AppHelper().bitFlagsToLetters(selectedBits)
                binding.wrongPromptLayout.visibility = View.VISIBLE
                //标红题干
                if (question!!.questionKeyword != null && question!!.questionKeyword!!.length != 0) {
                    val spannableString = SpannableString(binding.contentText.text.toString())
                    val keywordsArray = question!!.questionKeyword!!.split("|")
                    for (keyword in keywordsArray) {
                        val start = spannableString.indexOf(keyword)
                        if (start != -1) {
                            val end = start + keyword.length
                            spannableString.setSpan(
                                ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    binding.contentText.text = spannableString
                }
                //标红口诀
                if (question!!.knackTextKeyword != null && question!!.knackTextKeyword!!.length != 0) {
                    val spannableString = SpannableString(binding.knackText.text.toString())
                    val keywordsArray = question!!.knackTextKeyword!!.split("|")
                    for (keyword in keywordsArray) {
                        val start = spannableString.indexOf(keyword)
                        if (start != -1) {
                            val end = start + keyword.length
                            spannableString.setSpan(
                                ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    binding.knackText.text = spannableString
                }

                // The adapter gets the sum of flags, and adapter.multiSelect switches it to
                // showing the multi-select result.
                adapter!!.selectedPosition = selectedBits
                adapter!!.multiSelect = true
                // Only an exact match of all flags counts as correct; a subset of the right
                // options goes down the wrong path.
                if (selectedBits == adapter!!.userAnswer) {
                    adapter!!.wrongPositions = ArrayList()
                    if (tikuSetting!!.isPlay){
                        playSoundEffect(R.raw.b)
                    }
                    recordCorrectAnswer()
                } else {
                    // The ticked positions that are not correct. With correct positions [0, 1] and
                    // ticked [0, 2], wrongPositions becomes [2].
                    val minus = selectedIndexes.filterNot { adapter!!.correctPositions.contains(it) }
                    Logger.d("minus" + minus)
                    adapter!!.wrongPositions = ArrayList(minus)

                    viewModel.submitAnswer(
                        carType,
                        course,
                        question!!.questionId,
                        binding.chosenAnswerText.text.toString(),
                        Consumer<Boolean> { success ->
                            if (success) {
                                ToastUtil.show("错题已存入错题库")
                                if (tikuSetting!!.isPlay){
                                    playSoundEffect(R.raw.c)
                                }
                                recordWrongAnswer()
                            }
                        },
                    )
                }

                adapter!!.notifyDataSetChanged()
                // The wrong positions are copied onto the question so that initData can mark them
                // again when the page is rebuilt. On a correct submit, the copied list is empty.
                question!!.positionNo!!.clear()
                question!!.positionNo!!.addAll(adapter!!.wrongPositions)
                question!!.answerYou = selectedBits

                // Posted after positionNo and answerYou are filled in above, so the host receives
                // the complete result.
                Handler().postDelayed(Runnable {
                    EventBus.getDefault().post(DataHolders.BackTextPositionHolder(question, questionIndex - 1))
                }, 500)
            }
        })
        binding.questionImage.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // Passes the media type along with the URL, the same mediaType that initData uses
                // to choose how to load the image.
                CheckPhotoDialog.show(activity, question!!.questionImgUrl, question!!.mediaType)
            }
        })
        binding.tipLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // Without knack audio the click does nothing at all, not even opening the knack
                // dialog.
                if (question!!.knackAudioUrl == null || question!!.knackAudioUrl!!.length == 0) return
                playing = false
                audioPlayer.stop()
                binding.dutiImage.setImageResource(R.mipmap.v4)
                binding.dutiText.setTextColor(Color.parseColor("#1578FF"))

                // Question audio is stopped first, so the knack dialog's audio never plays on top
                // of it.
                var freelist = ArrayList<FreeTimesInfo>()
                //被保存的字符串
                val json = getMMKV()?.decodeString("free_times", "")!!
                val gson = Gson()
                // Same empty-store handling as the VIP click: a null from Gson becomes
                // NullPointerException and the list stays empty.
                try {
                    val listType = object : TypeToken<ArrayList<FreeTimesInfo>?>() {}.type
                    freelist = gson.fromJson<ArrayList<FreeTimesInfo>>(json, listType)
                } catch (e: NullPointerException) {

                }
                // Either VIP flag opens the dialog without reading or changing the free list.
                if (UserManager.getUserInfo().foreverVipFlag) {
                    knackDialog = KnackDialog.show(activity, tikuSetting, question!!)
                    return
                } else if (UserManager.getUserInfo().k1k4VipFlag) {
                    knackDialog = KnackDialog.show(activity, tikuSetting, question!!)
                    return
                } else {//如果有免费次数
                    // With more than 10 entries the quota is spent, and no new entry is added.
                    if (freelist.size > 10) {//需要购买vip
                        openVipDialog()
                    } else {
                        //检测重复
                        var samequestion = false
                        // A question already in the list reopens for free. It does not consume
                        // another use.
                        freelist.forEach {
                            if (it.questionId == question!!.questionId) {
                                knackDialog = KnackDialog.show(activity, tikuSetting, question!!)
                                samequestion = true
                            }
                        }
                        if (!samequestion) {
                            // A new question takes one use. As in the VIP click, the stored value
                            // is the count left after this addition.
                            var newfreeanswerinfo = FreeTimesInfo(question!!.questionId, 9 - freelist.size)
                            freelist.add(newfreeanswerinfo)//添加本次练习
                            ToastUtil.defaultMmkv()?.encode("free_times", JsonUtil.toJson(freelist))

                            // With exactly 10 entries before this addition, the list reaches 11,
                            // and the user is sent to the purchase dialog even though the entry
                            // was saved.
                            if (freelist.size <= 10) {
                                invokeRefreshFreeTimes()
                                //解析面板
                                knackDialog = KnackDialog.show(activity, tikuSetting, question!!)
                            } else {
                                //开通VIP
                                openVipDialog()
                            }
                        }
                    }
                }
            }
        })

        binding.dutiLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                //首先判空
                if (question!!.questionAudioUrl == null || question!!.questionAudioUrl!!.length == 0) return
                //状态机 点击第一次是播放声音  再次点击则停止播放
                //当前状态为没有播放-》则播放音频且改变状态为正在播放
                if (!playing) {
                    // Flips the state before playing, so a second click goes to the stop branch
                    // below.
                    playing = true
                    //先停止上一次的播放
                    audioPlayer.stop()
                    //再播放这一次的播放
                    audioPlayer.play(question!!.questionAudioUrl)
                    //动图播放
                    Glide.with(activity2).asGif().load(R.raw.e).into(binding.dutiImage)
                    binding.dutiText.setTextColor(Color.parseColor("#ffff4115"))
                    //播放结束监听
                    audioPlayer.mediaPlayer.setOnCompletionListener { mp ->
                        playing = false
                        // The completion listener is set on the player's MediaPlayer after play,
                        // and it restores the idle icon and blue text just as a manual stop does.
                        audioPlayer.stop()
                        binding.dutiImage.setImageResource(R.mipmap.v4)
                        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
                    }
                } else {
                    //当前状态为正在播放-》则停止播放
                    playing = false
                    audioPlayer.stop()
                    binding.dutiImage.setImageResource(R.mipmap.v4)
                    binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
                }

            }
        })
    }

    override fun initListener() = Unit


    /*重做*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLearnClearProgress(learnclearprogress: DataHolders.LearnClearProgressEvent) {
        // Puts the question back into the unanswered state when the host asks for a redo. It
        // resets selection data and adapter flags but not question.answerYou or
        // adapter.wrongPositions.
        question!!.isSelected = false
        adapter!!.checkMode = false
        adapter!!.multiSelect = false
        adapter!!.showCorrect = false
        multiSelect = false

        binding.confirmButton.setTextColor(Color.parseColor("#666666"));
        binding.confirmButton.setBackgroundResource(R.drawable.uc)
        selectedIndexes.clear()
        selectedBits = 0
        binding.chosenAnswerText.text = ""

        // Rewriting the plain text removes the red keyword spans added when the question was
        // answered.
        binding.contentText.text = "          " + questionIndex.toString() + "、" + question!!.questionText
        if (question!!.questionType == 2) {
            binding.confirmButton.visibility = View.VISIBLE
        } else {
            binding.confirmButton.visibility = View.GONE
        }
        binding.wrongPromptLayout.visibility = View.GONE

        // Clearing isSele on the shared options list unticks every option the adapter draws.
        if (!options.isNullOrEmpty()) {
            for (i in 0 until options.size) {
                options[i].isSele = false
            }
        }

        adapter!!.notifyDataSetChanged()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKandanState(kandanstate: DataHolders.BooleanStateHolder) {
        // A false state returns to answering mode unless an answer is already shown. A true state
        // reveals the answer for every question, answered or not.
        if (!kandanstate.state) {
            // An empty chosen-answer text means the user never answered, so the question is
            // unlocked again.
            if (binding.chosenAnswerText.text.toString().isNullOrEmpty()) {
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
        } else {
            // In reveal mode the chosen-answer row appears only if the user actually answered.
            if (binding.chosenAnswerText.text.toString().isNullOrEmpty()) {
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
            // Reveal mode also recomputes whether the knack panel is unlocked for this question.
            refreshAnswerState()
        }
    }

    /*更新题库设置*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTikuSetting(tikusetting: DataHolders.TikuSettingHolder) {
        // The adapter receives the new settings too, so option rows follow the same size and theme
        // as the texts below.
        tikuSetting = tikusetting.info
        adapter!!.settingInfo = tikusetting.info
        adapter!!.notifyDataSetChanged()
        // Only sizes 1 to 4 change anything; any other value keeps the current text sizes.
        when (tikuSetting!!.fontsize) {
            1 -> {
                // Values map in order to the 17 parameters of applyFontSize. At size 1, for
                // example, typeText and tucaoText get 12, contentText gets 16 and the option
                // labels get 14.
                applyFontSize(12f, 16f, 14f, 14f, 14f, 16f, 16f, 16f, 16f, 16f, 16f, 16f, 12f, 16f, 16f, 16f, 16f)
            }

            2 -> {
                applyFontSize(14f, 20f, 16f, 16f, 16f, 18f, 18f, 18f, 18f, 18f, 18f, 18f, 14f, 18f, 18f, 18f, 18f)
            }

            3 -> {
                applyFontSize(16f, 24f, 18f, 18f, 18f, 20f, 20f, 20f, 20f, 20f, 20f, 20f, 16f, 20f, 20f, 20f, 20f)
            }

            4 -> {
                applyFontSize(18f, 26f, 20f, 20f, 20f, 22f, 22f, 22f, 22f, 22f, 22f, 22f, 18f, 22f, 22f, 22f, 22f)
            }
        }
        // Only theme types 1 to 3 are handled. The tables match the ones initData applies, so the
        // page looks the same after a live change as after a rebuild.
        when (tikusetting.info!!.themetype) {
            1 -> {
                applyTheme(
                    "#ff333333",
                    "#F6F6F6",
                    "#ff333333",
                    "#ff333333",
                    "#F6F6F6",
                    "#ff333333",
                    "#333333",
                    R.drawable.xc,
                    "#ff666666",
                    "#333333",
                    "#333333",
                    "#F6F6F6",
                    "#333333",
                    "#333333"
                )
            }

            2 -> {
                applyTheme(
                    "#ff333333",
                    "#B0BFC6",
                    "#ff333333",
                    "#ff333333",
                    "#B0BFC6",
                    "#ff333333",
                    "#333333",
                    R.drawable.kc,
                    "#ff666666",
                    "#666666",
                    "#666666",
                    "#B0BFC6",
                    "#333333",
                    "#666666"
                )
            }

            3 -> {
                applyTheme(
                    "#999999", "#343434", "#999999", "#999999", "#343434", "#999999", "#999999", R.drawable.wc, "#ff666666", "#999999", "#999999", "#343434", "#999999", "#999999"
                )
            }
        }
    }

    /**
     * Sets one text size per view, in the same order as the parameters. Callers pass all 17 values
     * positionally, so a missing or reordered value shifts every later size.
     */
    private fun applyFontSize(
        typeText: Float,
        contentText: Float,

        jjqText: Float,
        dutiText: Float,
        collectText: Float,

        confirmButton: Float,
        danaText: Float,
        answerText: Float,

        nixuanzeText: Float,
        chosenAnswerText: Float,
        sujijqText: Float,

        knackExplainTitleText: Float,
        tucaoText: Float,
        knackText: Float,
        knackExplainText: Float,
        gfjsText: Float,
        officialExplText: Float
    ) {
        binding.typeText.textSize = typeText
        binding.contentText.textSize = contentText

        binding.jjqText.textSize = jjqText
        binding.dutiText.textSize = dutiText
        binding.collectText.textSize = collectText

        binding.confirmButton.textSize = confirmButton
        binding.danaText.textSize = danaText
        binding.answerText.textSize = answerText

        binding.nixuanzeText.textSize = nixuanzeText
        binding.chosenAnswerText.textSize = chosenAnswerText
        binding.sujijqText.textSize = sujijqText

        binding.knackExplainTitleText.textSize = knackExplainTitleText
        binding.tucaoText.textSize = tucaoText
        binding.knackText.textSize = knackText
        binding.knackExplainText.textSize = knackExplainText
        binding.gfjsText.textSize = gfjsText
        binding.officialExplText.textSize = officialExplText
    }

    /**
     * Each colour string goes through Color.parseColor, which throws IllegalArgumentException on a
     * malformed value.
     */
    private fun applyTheme(
        contentTextColor: String,
        dividerOneColor: String,
        danaTextColor: String,
        nixuanzeTextColor: String,
        dividerTwoColor: String,
        sujijqTextColor: String,
        knackExplainTitleTextColor: String,
        tucaoBackground: Int,
        tucaoTextColor: String,
        knackTextColor: String,
        knackExplainTextColor: String,
        dividerThreeColor: String,
        gfjsTextColor: String,
        officialExplTextColor: String
    ) {
        binding.contentText.setTextColor(Color.parseColor(contentTextColor));
        // The collect label reuses the question text colour rather than having its own parameter.
        binding.collectText.setTextColor(Color.parseColor(contentTextColor));
        binding.dividerOne.setBackgroundColor(Color.parseColor(dividerOneColor));
        binding.danaText.setTextColor(Color.parseColor(danaTextColor));
        binding.nixuanzeText.setTextColor(Color.parseColor(nixuanzeTextColor));
        binding.dividerTwo.setBackgroundColor(Color.parseColor(dividerTwoColor));
        binding.sujijqText.setTextColor(Color.parseColor(sujijqTextColor));
        binding.knackExplainTitleText.setTextColor(Color.parseColor(knackExplainTitleTextColor));
        binding.tucaoText.setBackgroundResource(tucaoBackground)
        binding.tucaoText.setTextColor(Color.parseColor(tucaoTextColor));
        binding.knackText.setTextColor(Color.parseColor(knackTextColor));
        binding.knackExplainText.setTextColor(Color.parseColor(knackExplainTextColor));
        binding.dividerThree.setBackgroundColor(Color.parseColor(dividerThreeColor));
        binding.gfjsText.setTextColor(Color.parseColor(gfjsTextColor));
        binding.officialExplText.setTextColor(Color.parseColor(officialExplTextColor));
    }


    /**
     * Records a wrong answer. The history record comes first; then the free-quota refresh, which
     * may open the knack dialog. Finally the question's state 2 is saved in the per-category
     * topic-state list.
     */
    private fun recordWrongAnswer() {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val currentDate = Date(System.currentTimeMillis())
        val formattedDate: String = sdf.format(currentDate)
        // The record carries the chosen and correct answers as the displayed letter texts,
        // together with the current local time in yyyy-MM-dd HH:mm:ss form.
        EventBus.getDefault().post(DataHolders.RecordInfoHolder(RecordInfo(question!!.questionId, binding.chosenAnswerText.text.toString(), binding.answerText.text.toString(), source!!, carType, course, formattedDate)))
        // A false argument lets refreshFreeState open the knack dialog when the isEject setting is
        // on.
        refreshFreeState(false)

        //存储重复错误
        //原有习题集

        val jsonmylist = getMMKV()!!.decodeString("category_practice_existtopicstate_list" + carType + "_" + course + "_" + classifyId, "")
        val gson5 = Gson()
        try {
            val listType = object : TypeToken<ArrayList<ExistTopicStateInfo>?>() {}.type
            // An empty store makes this throw NullPointerException, and the catch keeps the
            // previous topicStates field.
            topicStates = gson5.fromJson<ArrayList<ExistTopicStateInfo>>(jsonmylist, listType)
        } catch (e: NullPointerException) {

        }

        binding.chosenAnswerLayout.visibility = View.VISIBLE
        // Removes at most one earlier state for this question, so the list keeps a single entry
        // per question id once the new one is appended.
        for (index in topicStates.indices) {
            if (topicStates[index].questionId == question!!.questionId) {
                topicStates.removeAt(index)
                break
            }
        }
        binding.chosenAnswerText.setTextColor(Color.parseColor("#ffff4845"))
        // Besides the list, the last answered question's state is stored on its own under the key
        // without "_list".
        getMMKV()?.putString("category_practice_existtopicstate" + carType + "_" + course + "_" + classifyId, JsonUtil.toJson(ExistTopicStateInfo(question!!.questionId, 2)))
        topicStates.add(ExistTopicStateInfo(question!!.questionId, 2))
        getMMKV()?.encode("category_practice_existtopicstate_list" + carType + "_" + course + "_" + classifyId, JsonUtil.toJson(topicStates))
        EventBus.getDefault().post(DataHolders.AnswerResultEvent())
        EventBus.getDefault().post(DataHolders.TopicStateEvent(2))
    }


    /**
     * Records a correct answer. The same per-category bookkeeping as recordWrongAnswer runs, but
     * with state 3, and the history record is posted last instead of first.
     */
    private fun recordCorrectAnswer() {

        // A true argument never opens the knack dialog automatically, whatever isEject says.
        refreshFreeState(true)

        //存储重复记录信息
        //原有习题集
        val jsonmylist = getMMKV()!!.decodeString("category_practice_existtopicstate_list" + carType + "_" + course + "_" + classifyId, "")
        val gson5 = Gson()
        try {
            val listType = object : TypeToken<ArrayList<ExistTopicStateInfo>?>() {}.type
            topicStates = gson5.fromJson<ArrayList<ExistTopicStateInfo>>(jsonmylist, listType)
        } catch (e: NullPointerException) {

        }
        binding.chosenAnswerLayout.visibility = View.VISIBLE
        for (index in topicStates.indices) {
            if (topicStates[index].questionId == question!!.questionId) {
                topicStates.removeAt(index)
                break
            }
        }
        binding.chosenAnswerText.setTextColor(Color.parseColor("#ff0fc601"))
        // State 3 goes into the list here, while the wrong path stores 2. The same numbers are
        // posted in TopicStateEvent.
        topicStates.add(ExistTopicStateInfo(question!!.questionId, 3))
        getMMKV()?.encode("category_practice_existtopicstate_list" + carType + "_" + course + "_" + classifyId, JsonUtil.toJson(topicStates))
        getMMKV()?.putString("category_practice_existtopicstate" + carType + "_" + course + "_" + classifyId, JsonUtil.toJson(ExistTopicStateInfo(question!!.questionId, 3)))
        EventBus.getDefault().post(DataHolders.AnswerResultEvent())
        EventBus.getDefault().post(DataHolders.TopicStateEvent(3))
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val currentDate = Date(System.currentTimeMillis())
        val formattedDate: String = sdf.format(currentDate)
        // chosenAnswerText was set before this method runs, so the record holds the submitted
        // answer.
        EventBus.getDefault().post(DataHolders.RecordInfoHolder(RecordInfo(question!!.questionId, binding.chosenAnswerText.text.toString(), binding.answerText.text.toString(), source!!, carType, course, formattedDate)))
    }

    /**
     * Stops both players before unregistering, so audio never outlives the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        knackDialog?.audioPlayer?.stop()
        audioPlayer.stop() // 停止播放
        // The isRegistered check pairs with the one in onCreate, so an unregistered instance is
        // never unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFramentFlushed(framentflushed: DataHolders.FragmentFlushedEvent) {
        // Resets the audio button to idle whenever the host reports a page refresh, so a clip from
        // another page does not keep playing.
        playing = false
        audioPlayer.stop()
        binding.dutiImage.setImageResource(R.mipmap.v4)
        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
    }

    /**
     * Leaving the page stops both the question audio and the knack dialog's audio and resets the
     * button. A later click therefore starts from the idle state.
     */
    override fun onPause() {
        super.onPause()
        knackDialog?.audioPlayer?.stop()
        playing = false
        audioPlayer.stop() // 停止播放
        binding.dutiImage.setImageResource(R.mipmap.v4)
        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
    }

    /**
     * Registers for events and parses the arguments before the view exists. initData later reads
     * question and tikuSetting from what is parsed here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The check keeps a second onCreate on the same instance from registering twice, which
        // EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Defaults apply when a key is missing: questionIndex becomes 0 and classifyId becomes 0.
        arguments?.let {
            val json = it.getString("data", "")
            question = JsonUtil.fromJson(json, BackTextInfo::class.java)
            questionIndex = it.getInt("position", 0)
            classifyId = it.getLong("classifyId", 0)
            kandan = it.getBoolean("iskandan")
            source = it.getString("source")


            val jsontiku = it.getString("tikuSettingInfo", "")
            tikuSetting = JsonUtil.fromJson(jsontiku, TikuSettingInfo::class.java)

        }
    }

    /**
     * Builds the page from question and tikuSetting. It creates the options and the adapter, then
     * restores either the answered view, the revealed view or the answering view, and finally
     * applies the theme and font size.
     */
    override fun initData() {
        Logger.d("查看答案刷新界面   " + questionIndex + "   backtextinfo!!.questionId   " + question!!.questionId)

        // carType and course come from MMKV with a default of 1, and they take part in every
        // per-category key and server call.
        carType = getMMKV()?.getInt("carType", 1)!!
        course = getMMKV()?.getInt("course", 1)!!
        // Counters are read per category from keys that end in carType, course and classifyId.
        correctCount = getMMKV()!!.getInt("category_practice_mmkv_bankexercises_truenumberadd" + carType + "_" + course + "_" + classifyId, 0)
        wrongCount = getMMKV()!!.getInt("category_practice_mmkv_bankexercises_wrongnumberadd" + carType + "_" + course + "_" + classifyId, 0)

        // Stops here when no question was parsed, which leaves the adapter null.
        if (question == null) return

        // Empty options are skipped, so a question with three filled options gets three rows at
        // positions 0 to 2.
        if (question!!.option1 != null && question!!.option1!!.length != 0)
            options.add(ItemAoptionInfo(false, question!!.option1, question!!.questionType))
        if (question!!.option2 != null && question!!.option2!!.length != 0)
            options.add(ItemAoptionInfo(false, question!!.option2, question!!.questionType))
        if (question!!.option3 != null && question!!.option3!!.length != 0)
            options.add(ItemAoptionInfo(false, question!!.option3, question!!.questionType))
        if (question!!.option4 != null && question!!.option4!!.length != 0)
            options.add(ItemAoptionInfo(false, question!!.option4, question!!.questionType))

        binding.recyclerView.layoutManager = LinearLayoutManager(activity2).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // A new adapter is created over options. setupData is overridden to avoid a second call of
        // this method.
        adapter = BsnkExerclsesDetailsAdapter(options)
        adapter!!.settingInfo = tikuSetting
        binding.recyclerView.adapter = adapter
        adapter!!.notifyDataSetChanged()
        // userAnswer holds the question's answer flags, compared with the single tap flag or with
        // selectedBits in the multi-select case.
        adapter!!.userAnswer = question!!.answer
        if (question!!.questionText == null || question!!.questionText!!.length == 0)
            question!!.questionText = "加载中。。。。。"
        // Type 0 and type 1 hide confirm. Every other type is shown as multi-select with the
        // confirm button and the correct positions.
        if (question!!.questionType == 0) {//判断
            binding.typeText.text = "判断"
            binding.contentText.text = "          " + questionIndex.toString() + "、" + question!!.questionText
            binding.confirmButton.visibility = View.GONE
            binding.wrongPromptLayout.visibility = View.VISIBLE
        } else if (question!!.questionType == 1) {//单选
            binding.typeText.text = "单选"
            binding.contentText.text = "          " + questionIndex.toString() + "、" + question!!.questionText
            binding.confirmButton.visibility = View.GONE
        } else {//多选
            binding.typeText.text = "多选"
            binding.contentText.text = "          " + questionIndex.toString() + "、" + question!!.questionText
            binding.confirmButton.visibility = View.VISIBLE
            // The answer flags are turned into comma-separated text by bitFlagsToDigits and parsed
            // into integers. A value that is not a number would throw NumberFormatException here.
            val correctPositions = AppHelper().bitFlagsToDigits(question!!.answer).split(",").map { it.toInt() }
            adapter!!.correctPositions = ArrayList(correctPositions)
        }

        // mediaType 0 hides the image, 1 uses loadUrlWithPlaceholders, and every other value uses
        // loadWithPlaceholder.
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

        // The correct answer is shown in letter form, and recordWrongAnswer and
        // recordCorrectAnswer copy this text into RecordInfo.
        binding.answerText.text = AppHelper().bitFlagsToLetters(question!!.answer)

        binding.knackText.text = question!!.knackText
        // The explanation block is hidden when the text is empty. When a keyword list is present,
        // it is split on "|" and passed to AppHelper.textHighLight.
        if (StringUtils.isEmpty(question!!.knackTextExplain)) {
            binding.knackExplainTitleLayout.visibility = View.GONE
            binding.knackExplainText.visibility = View.GONE
        } else {
            binding.knackExplainTitleLayout.visibility = View.VISIBLE
            binding.knackExplainText.visibility = View.VISIBLE
            if (StringUtils.isEmpty(question!!.knackTextExplainKeyword)) {
                binding.knackExplainText.text = question!!.knackTextExplain
            } else {
                val keywordsArray = question!!.knackTextExplainKeyword!!.split("|")
                val explainstr = AppHelper.textHighLight(question!!.knackTextExplain!!, keywordsArray)
                binding.knackExplainText.text = explainstr
            }
        }

        // officialExpl is rendered as HTML, so tags in it become formatting rather than visible
        // text.
        binding.officialExplText.text = Html.fromHtml(question!!.officialExpl)

        /**
         * 显示知识点
         */
        if (question!!.knowledges.isNullOrEmpty())
            binding.kdLayout.visibility = View.GONE
        else {
            binding.kdLayout.visibility = View.VISIBLE
            //题目标签
            val knowledgeList: ArrayList<FlexInfo> = ArrayList()
            // Knowledge points are separated by "|", and each piece must contain "-". The part
            // before it goes to FlexInfo's first argument and the part after to the second, so
            // "a-b|c-d" gives two tags.
            val knowledgeListString: List<String> = question!!.knowledges!!.split("|")
            for (item in knowledgeListString) {
                val itemkd = item.split("-")
                val flexInfo: FlexInfo = FlexInfo(itemkd[0], itemkd[1])
                knowledgeList.add(flexInfo)
            }
            // This local adapter shadows the field of the same name; the tags use it and the
            // options keep the field.
            val adapter: FlexTags.TagAdapter = object : FlexTags.TagAdapter() {
                override fun getCount(): Int {
                    return knowledgeList.size
                }

                override fun createView(parent: ViewGroup): View {
                    return LayoutInflater.from(activity2).inflate(R.layout.d3, parent, false)
                }

                override fun bindView(v: View, position: Int) {
                    val tv: TextView = v.findViewById<TextView>(R.id.fD)
                    tv.text = knowledgeList[position].knowledgeName
                    tv.setOnClickListener(object : SingleClickListener() {
                        override fun onSingleClick(view: View?) {
                            KnowledgeActivity.start(
                                activity!!, "", "", knowledgeList[position].knowledgeId
                            )
                        }
                    })

                }
            }
            binding.flexTags.setAdapter(adapter)
        }

        // The collect label and icon follow userCollectFlag, the same flag the collect click flips
        // after a server success.
        if (question!!.userCollectFlag) {
            binding.collectText.text = "已收藏"
            binding.collectImage.setImageResource(R.mipmap.H2)
        } else {
            binding.collectText.text = "收藏"
            binding.collectImage.setImageResource(R.mipmap.H3)
        }

        // An answered question is redrawn as answered: keyword colouring, the chosen letters and
        // the option marks are restored from answerYou, position and positionNo.
        if (question!!.isSelected) {
            //标红题干
            if (question!!.questionKeyword != null && question!!.questionKeyword!!.length != 0) {
                val spannableString = SpannableString(binding.contentText.text.toString())
                val keywordsArray = question!!.questionKeyword!!.split("|")
                for (keyword in keywordsArray) {
                    val start = spannableString.indexOf(keyword)
                    if (start != -1) {
                        val end = start + keyword.length
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                binding.contentText.text = spannableString
            }
            //标红口诀
            if (question!!.knackTextKeyword != null && question!!.knackTextKeyword!!.length != 0) {
                val spannableString = SpannableString(binding.knackText.text.toString())
                val keywordsArray = question!!.knackTextKeyword!!.split("|")
                for (keyword in keywordsArray) {
                    val start = spannableString.indexOf(keyword)
                    if (start != -1) {
                        val end = start + keyword.length
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                binding.knackText.text = spannableString
            }
            binding.wrongPromptLayout.visibility = View.VISIBLE
            // Green is used when answerYou equals answer, red otherwise, matching the colours set
            // by recordCorrectAnswer and recordWrongAnswer.
            binding.chosenAnswerText.text = AppHelper().bitFlagsToLetters(question!!.answerYou)


            if (question!!.answer == question!!.answerYou) {
                binding.chosenAnswerText.setTextColor(Color.parseColor("#ff0fc601"))
            } else {
                binding.chosenAnswerText.setTextColor(Color.parseColor("#ffff4845"))
            }

            if (question!!.questionType == 2) {
                binding.confirmButton.visibility = View.GONE
                // positionNo was filled on confirm, so a multi-select answer gets its wrong
                // options marked again.
                adapter!!.wrongPositions.addAll(question!!.positionNo)
                adapter!!.multiSelect = true
                adapter!!.notifyDataSetChanged()
            } else {
                adapter!!.checkMode = true
                adapter!!.notifyDataSetChanged()
                if (question!!.answer == question!!.answerYou) {
                    adapter!!.showCorrect = true
                    // position was stored on the single-answer tap and now highlights the same
                    // option again.
                    adapter!!.updateSelectedPosition(question!!.position)
                } else {
                    adapter!!.showCorrect = false
                    adapter!!.updateSelectedPosition(question!!.position)
                }
            }
            refreshAnswerState()
        } else {
            // The reveal setting marks the question as answered without an answer, so option taps
            // are ignored from here on.
            if (kandan) {
                if (binding.chosenAnswerText.text.toString().isNullOrEmpty()) {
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
                // isSelected becomes true here without answerYou being set, so the option click
                // guard blocks answering in reveal mode.
                question!!.isSelected = true
                binding.wrongPromptLayout.visibility = View.VISIBLE
                //标红题干
                if (question!!.questionKeyword != null && question!!.questionKeyword!!.length != 0) {
                    val spannableString = SpannableString(binding.contentText.text.toString())
                    val keywordsArray = question!!.questionKeyword!!.split("|")
                    for (keyword in keywordsArray) {
                        val start = spannableString.indexOf(keyword)
                        if (start != -1) {
                            val end = start + keyword.length
                            spannableString.setSpan(
                                ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    binding.contentText.text = spannableString
                }
                //标红口诀
                if (question!!.knackTextKeyword != null && question!!.knackTextKeyword!!.length != 0) {
                    val spannableString = SpannableString(binding.knackText.text.toString())
                    val keywordsArray = question!!.knackTextKeyword!!.split("|")
                    for (keyword in keywordsArray) {
                        val start = spannableString.indexOf(keyword)
                        if (start != -1) {
                            val end = start + keyword.length
                            spannableString.setSpan(
                                ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    binding.knackText.text = spannableString
                }
                refreshAnswerState()
            } else {
                // On a fresh view the chosen-answer text is empty, so this path unlocks answering
                // and hides the prompt.
                if (binding.chosenAnswerText.text.toString().isNullOrEmpty()) {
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
        // The theme is applied after the state is restored, so the theme colours replace any
        // chosen-answer colour only on the views that applyTheme touches.
        when (tikuSetting!!.themetype) {
            1 -> {
                applyTheme(
                    "#ff333333",
                    "#F6F6F6",
                    "#ff333333",
                    "#ff333333",
                    "#F6F6F6",
                    "#ff333333",
                    "#333333",
                    R.drawable.xc,
                    "#ff666666",
                    "#333333",
                    "#333333",
                    "#F6F6F6",
                    "#333333",
                    "#333333"
                )
            }

            2 -> {
                applyTheme(
                    "#ff333333",
                    "#B0BFC6",
                    "#ff333333",
                    "#ff333333",
                    "#B0BFC6",
                    "#ff333333",
                    "#333333",
                    R.drawable.kc,
                    "#666666",
                    "#666666",
                    "#666666",
                    "#B0BFC6",
                    "#333333",
                    "#666666"
                )
            }

            3 -> {
                applyTheme(
                    "#999999", "#343434", "#999999", "#999999", "#343434", "#999999", "#999999", R.drawable.wc, "#666666", "#999999", "#999999", "#343434", "#999999", "#999999"
                )
            }
        }

        // Font sizes come last and use the same table as onTikuSetting.
        when (tikuSetting!!.fontsize) {
            1 -> {
                applyFontSize(12f, 16f, 14f, 14f, 14f, 16f, 16f, 16f, 16f, 16f, 16f, 16f, 12f, 16f, 16f, 16f, 16f)
            }

            2 -> {
                applyFontSize(14f, 20f, 16f, 16f, 16f, 18f, 18f, 18f, 18f, 18f, 18f, 18f, 14f, 18f, 18f, 18f, 18f)
            }

            3 -> {
                applyFontSize(16f, 24f, 18f, 18f, 18f, 20f, 20f, 20f, 20f, 20f, 20f, 20f, 16f, 20f, 20f, 20f, 20f)
            }

            4 -> {
                applyFontSize(18f, 26f, 20f, 20f, 20f, 22f, 22f, 22f, 22f, 22f, 22f, 22f, 18f, 22f, 22f, 22f, 22f)
            }
        }
    }


    /**
     * Decides the knack panel's visibility without changing the free list. A VIP always sees it;
     * otherwise it opens only if this question is already among the stored free uses.
     */
    fun refreshAnswerState() {
        /**
         * 根据会员状态和免费次数刷新口诀面板
         */
        var freelist = ArrayList<FreeTimesInfo>()
        //被保存的字符串
        val jsonfree = getMMKV()?.decodeString("free_times", "")!!
        val gson2 = Gson()
        try {
            val listType = object : TypeToken<ArrayList<FreeTimesInfo>?>() {}.type
            freelist = gson2.fromJson<ArrayList<FreeTimesInfo>>(jsonfree, listType)
        } catch (e: NullPointerException) {

        }
        if (UserManager.getUserInfo().foreverVipFlag) {
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
            return
        } else if (UserManager.getUserInfo().k1k4VipFlag) {
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
            return
        } else {//如果有免费次数
            // With more than 10 entries the panel locks and the quota-ended text appears.
            if (freelist.size > 10) {//需要购买vip
                binding.vipLayout.visibility = View.VISIBLE
                binding.freeLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.VISIBLE
                binding.knackLayout.visibility = View.GONE
            } else {
                //刷新次数
                binding.freeNumberText.text = (10 - freelist.size).toString()

                // Example: 4 stored entries including this question show "6" with the panel open.
                // The same 4 entries without this question show "6" with the panel locked and the
                // VIP prompt visible.
                var hasnow = false
                freelist.forEach {
                    if (it.questionId == question!!.questionId) {
                        binding.vipLayout.visibility = View.GONE
                        binding.freeLayout.visibility = View.VISIBLE
                        binding.freeEndText.visibility = View.GONE
                        binding.knackLayout.visibility = View.VISIBLE
                        hasnow = true
                    }
                }
                // Reached when the quota has uses left but this question has not spent one, so
                // both the remaining count and the VIP prompt are shown.
                if (hasnow == false) {
                    binding.vipLayout.visibility = View.VISIBLE
                    binding.freeLayout.visibility = View.VISIBLE
                    binding.freeEndText.visibility = View.GONE
                    binding.knackLayout.visibility = View.GONE
                }
            }
        }


    }

    /**
     * Called after each answer. correct false means a wrong answer, which may open the knack
     * dialog when isEject is set and the user is a VIP or still has quota.
     */
    fun refreshFreeState(correct: Boolean) {
        var freelist = ArrayList<FreeTimesInfo>()
        //被保存的字符串
        val jsonfree = getMMKV()?.decodeString("free_times", "")!!
        val gson2 = Gson()
        try {
            val listType = object : TypeToken<ArrayList<FreeTimesInfo>?>() {}.type
            freelist = gson2.fromJson<ArrayList<FreeTimesInfo>>(jsonfree, listType)
        } catch (e: NullPointerException) {

        }
        if (UserManager.getUserInfo().foreverVipFlag) {
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
            if (!correct) {
                if (tikuSetting!!.isEject) {
                    knackDialog = KnackDialog.show(activity, tikuSetting, question!!)
                }
            }
            return
        } else if (UserManager.getUserInfo().k1k4VipFlag) {
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
            if (!correct) {
                if (tikuSetting!!.isEject) {
                    knackDialog = KnackDialog.show(activity, tikuSetting, question!!)
                }
            }
            return
        } else {//如果有免费次数
            // Below 10 entries the question may still use a free slot. That check is delegated to
            // checkFreeQuestion.
            if (freelist.size < 10) {//进行中

                checkFreeQuestion(freelist, correct)

            } else if (freelist.size == 10) {//刚好达到10
                //存入当前题目到最后
                var newfreeanswerinfo = FreeTimesInfo(question!!.questionId, 9 - freelist.size)
                // At exactly 10 entries an 11th is appended with the value -1 and saved. Every
                // later check then sees more than 10 and locks the panel.
                freelist.add(newfreeanswerinfo)//添加本次练习
                ToastUtil.defaultMmkv()?.encode("free_times", JsonUtil.toJson(freelist))

                binding.vipLayout.visibility = View.VISIBLE
                binding.freeLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.VISIBLE
                binding.knackLayout.visibility = View.GONE
            } else {
                //开通VIP
                binding.vipLayout.visibility = View.VISIBLE
                // Already past 10 entries, the panel stays locked and nothing is saved.
                binding.freeLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.VISIBLE
                binding.knackLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Decides whether this question can use the free quota. A question already stored keeps its
     * access, and a new question spends a use only when the answer was wrong and isEject is on.
     */
    fun checkFreeQuestion(freelist: ArrayList<FreeTimesInfo>, smartDearn: Boolean) {
        //免费的有效次数查询
        var samequestion = false
        // A duplicate id keeps the panel open and the count unchanged. On a wrong answer with
        // isEject set, it opens the dialog.
        freelist.forEach {
            if (it.questionId == question!!.questionId) {
                //重复题目无需存储
                binding.vipLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.GONE
                binding.freeLayout.visibility = View.VISIBLE
                binding.freeNumberText.text = (10 - freelist.size).toString()
                binding.knackLayout.visibility = View.VISIBLE
                samequestion = true
                if (!smartDearn) {
                    if (tikuSetting!!.isEject) {
                        knackDialog = KnackDialog.show(activity, tikuSetting, question!!)
                    }
                }
            }
        }

        // A question not yet stored is only added further down, and only on the
        // wrong-answer-with-isEject path.
        if (samequestion == false) {
            if (freelist.size < 10) {
                // A wrong answer with isEject spends a use. Example: 3 entries become 4, the
                // stored value is 6, the text shows 6, and the dialog opens.
                if (!smartDearn) {
                    if (tikuSetting!!.isEject) {
                        //存入当前题目
                        var newfreeanswerinfo = FreeTimesInfo(question!!.questionId, 9 - freelist.size)
                        // The entry is saved right away, so later refreshes find this question and
                        // keep its panel open.
                        freelist.add(newfreeanswerinfo)//添加本次练习
                        ToastUtil.defaultMmkv()?.encode("free_times", JsonUtil.toJson(freelist))

                        binding.vipLayout.visibility = View.GONE
                        binding.freeEndText.visibility = View.GONE
                        binding.freeLayout.visibility = View.VISIBLE
                        binding.freeNumberText.text = (10 - freelist.size).toString()
                        binding.knackLayout.visibility = View.VISIBLE

                        knackDialog = KnackDialog.show(activity, tikuSetting, question!!)
                    } else {
                        // A wrong answer without isEject spends nothing and leaves the panel
                        // locked behind the VIP prompt with the remaining count.
                        binding.vipLayout.visibility = View.VISIBLE
                        binding.freeEndText.visibility = View.GONE
                        binding.freeLayout.visibility = View.VISIBLE
                        binding.freeNumberText.text = (10 - freelist.size).toString()
                        binding.knackLayout.visibility = View.GONE
                    }
                } else {
                    // A correct answer never spends a free use; the panel stays locked with the
                    // remaining count shown.
                    binding.vipLayout.visibility = View.VISIBLE
                    binding.freeEndText.visibility = View.GONE
                    binding.freeLayout.visibility = View.VISIBLE
                    binding.freeNumberText.text = (10 - freelist.size).toString()
                    binding.knackLayout.visibility = View.GONE
                }
            } else {
                //开通VIP
                binding.vipLayout.visibility = View.VISIBLE
                binding.freeLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.VISIBLE
                binding.knackLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Refreshes the panel after a free use. At 10 or fewer entries it only updates the count, and
     * it opens the panel for a question that is in the list; otherwise visibility is left as it
     * was.
     */
    private fun invokeRefreshFreeTimes() {
        var freelist = ArrayList<FreeTimesInfo>()
        //被保存的字符串
        val json = getMMKV()?.decodeString("free_times", "")!!
        val gson = Gson()
        try {
            val listType = object : TypeToken<ArrayList<FreeTimesInfo>?>() {}.type
            freelist = gson.fromJson<ArrayList<FreeTimesInfo>>(json, listType)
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
        } else if (freelist.size <= 10) {
            // Example: after the tip click adds the fourth entry, the count shows 6 and the panel
            // opens because this question is now stored.
            binding.freeNumberText.text = (10 - freelist.size).toString()
            freelist.forEach {
                if (it.questionId == question!!.questionId) {
                    binding.vipLayout.visibility = View.GONE
                    binding.freeLayout.visibility = View.VISIBLE
                    binding.freeEndText.visibility = View.GONE
                    binding.knackLayout.visibility = View.VISIBLE
                }
            }
        } else {
            // More than 10 entries locks the panel.
            binding.vipLayout.visibility = View.VISIBLE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.VISIBLE
            binding.knackLayout.visibility = View.GONE
        }
    }

    /**
     * Opens the purchase dialog for the "knack" source, and the chosen channel decides whether an
     * Alipay or a WeChat order is requested.
     */
    private fun openVipDialog() {
        OpenVipDialog.show(activity, "knack", object : VipPayListener {
            override fun onPay(innerType: Int, paytype: Int, channelId: Int, packageId: Int, tikuId: Long) {
                // Stored before any order call, so onPaySuccess later reports the type the user
                // picked.
                paymentType = paytype
                // innerType 2 requests an Alipay order string, and any other value takes the
                // WeChat route. That route first requires the WeChat app to be installed.
                if (innerType == 2) { //支付宝支付
                    viewModel.getAliPayOrder(
                        channelId, packageId, tikuId, Consumer<String> { response ->
                            aliPay(response)
                        },
                    )
                } else { //微信支付
                    //首先检查设备是否安装微信
                    if (!WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID").isWXAppInstalled) {
                        ToastUtil.show("请安装微信客户端")
                        return
                    }
                    // The WeChat order is handed to WxPayHelper. Its result is not handled in this
                    // fragment.
                    viewModel.getWxOrder(
                        channelId, packageId, tikuId, Consumer<WxInfo> { wxInfo ->
                            WxPayHelper.getInstance(activity!!).pay(wxInfo)
                        },
                    )
                }
            }
        })
    }

    //支付宝支付
    fun aliPay(orderInfo: String) {
        // PayTask.payV2 waits for the payment to finish, so it runs on a new thread and hands its
        // result map to payHandler as message 1.
        val payRunnable = Runnable {
            val alipay = PayTask(activity)
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            payHandler.sendMessage(msg)
        }

        // A new thread is started for each payment. Nothing here joins or cancels it.
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * Created with the no-argument Handler constructor when the fragment is constructed, so
     * messages are handled on that thread's Looper. Only messages with what == 1 are processed.
     */
    private val payHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                Logger.d("xxxxxxxx msg" + msg.obj)
                val obj = msg.obj
                Logger.d("xxxxxxxx msg" + obj)
                Logger.d("xxxxxxxx msg" + msg)
                // The message object is the map that payV2 returned, and PayResult reads the
                // status and the result from it.
                val payResult = PayResult(msg.obj as Map<String?, String?>)

                val resultInfo = payResult.result
                val resultStatus = payResult.resultStatus
                // Only status "9000" leads to onPaySuccess. Every other status goes to the failure
                // handling below.
                if (TextUtils.equals(resultStatus, "9000")) {
                    onPaySuccess()
                } else {
                    // On failure, the stored EnablePlayInfo is passed to
                    // PayHelper.handlePayFailure. The null check skips this when getString returns
                    // null.
                    val payinfo = ToastUtil.defaultMmkv().getString("enableplayinfo", "")
                    if (payinfo != null) {
                        val payInfo = JsonUtil.fromJson(payinfo, EnablePlayInfo::class.java)
                        PayHelper.handlePayFailure(activity!!, payInfo)
                    }
                }
            }
        }
    }

    /**
     * After payment, the access token is refreshed and saved first. The VIP source is then bound
     * to "knack", and the success dialog shows the payment type and the k1k4 VIP expiry time.
     */
    fun onPaySuccess() {
        viewModel.refreshAccessToken(Consumer<String> { response ->
            TokenStore.save(response)
            Logger.d("解析userInfo  ")
            // The result of binding the source is ignored, and the success dialog opens whether or
            // not it succeeds.
            viewModel.bindVipSource("knack", Consumer<Boolean> { })
            //支付成功界面
            PaymentSuccessfulDialog.show(
                activity,
                paymentType,
                UserManager.getUserInfo().k1k4VipExpiredTime, object : PaymentCallback {
                    // Both dialog callbacks do nothing, so closing the dialog leaves the page as
                    // it is; unlocking comes from the unlock events below.
                    override fun onConfirm() {
                    }

                    override fun onCancel() {
                    }
                })
        })
    }


    /**
     * Unlocks the knack panel on request, without touching the free list or checking VIP flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKnackUnlocked(p: DataHolders.UnlockEvent) {
        binding.vipLayout.visibility = View.GONE
        binding.freeLayout.visibility = View.GONE
        binding.freeEndText.visibility = View.GONE
        binding.knackLayout.visibility = View.VISIBLE
    }

    /**
     * Same unlock as onKnackUnlocked, triggered by the VIP event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipUnlocked(p: DataHolders.VipUnlocked) {
        binding.vipLayout.visibility = View.GONE
        binding.freeLayout.visibility = View.GONE
        binding.freeEndText.visibility = View.GONE
        binding.knackLayout.visibility = View.VISIBLE
    }

    /**
     * Re-reads the free list when the host reports a change. A VIP keeps the panel open; otherwise
     * only the count or the locked state is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeTimes(freetimes: DataHolders.FreeTimesEvent) {
        var freelist = ArrayList<FreeTimesInfo>()
        //被保存的字符串
        val json = getMMKV()?.decodeString("free_times", "")!!
        val gson = Gson()
        try {
            val listType = object : TypeToken<ArrayList<FreeTimesInfo>?>() {}.type
            freelist = gson.fromJson<ArrayList<FreeTimesInfo>>(json, listType)
        } catch (e: NullPointerException) {

        }

        if (UserManager.getUserInfo().foreverVipFlag) {
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
            return
        } else if (UserManager.getUserInfo().k1k4VipFlag) {
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
            return
        } else {
            // At 10 or fewer entries only the number changes, and visibility stays as the last
            // refresh left it.
            if (freelist.size <= 10) {

                //刷新次数
                binding.freeNumberText.text = (10 - freelist.size).toString()
            } else {
                //本次无免费额度需要升级
                binding.vipLayout.visibility = View.VISIBLE
                binding.freeLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.VISIBLE
                binding.knackLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Handles the dialog's free-use event with the same refresh as the tip click.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeDialongTimes(freedialongtimes: DataHolders.FreeDialogTimesEvent) {
        invokeRefreshFreeTimes()
    }


    /**
     * Exchanges the one-key login token for a new access token and saves it. The page itself is
     * not refreshed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginByOneKey(loginbyonekey: DataHolders.TokenHolder) {
        viewModel.oneKeyLogin(
            loginbyonekey.token,
            Consumer<String> { response ->
                TokenStore.save(response)
                Logger.d("解析userInfo  " + "一键登录")
            },
        )
    }

    /**
     * Same flow as onLoginByOneKey, but using the WeChat code from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWx(bindwx: DataHolders.CodeHolderA) {
        viewModel.oneWxKeyLogin(
            bindwx.code,
            Consumer<String> { response ->
                TokenStore.save(response)
                Logger.d("解析userInfo  ")
            },
        )
    }

    /**
     * Each effect gets its own MediaPlayer. If create returns null, no sound plays.
     */
    private fun playSoundEffect(soundResId: Int) {

        val mediaPlayer = MediaPlayer.create(context, soundResId)
        // Releasing on completion frees each short-lived player once its sound ends, since nothing
        // else keeps a reference to it.
        mediaPlayer?.setOnCompletionListener { it.release() }
        mediaPlayer?.start()
    }

}
