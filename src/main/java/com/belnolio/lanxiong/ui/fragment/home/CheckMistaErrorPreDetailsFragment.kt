/*
 * Displays one exam question decoded from a BackTextInfo JSON argument, lets the user answer it,
 * and reports the outcome over EventBus. onCreate restores the question and a TikuSettingInfo from
 * the arguments; initView builds the option rows, stem, media, knack texts, tags, theme and font
 * sizes; initListeners wires answering, collecting, audio and the knack gate. True/false and
 * single-choice answers are judged on tap, while multi-choice answers accumulate option bits in
 * answerBits until the confirm button is pressed. Access to the knack section is metered by a JSON
 * list stored under "free_times" that several methods read, extend and rewrite, with VIP flags
 * bypassing it, and the paywall leads to Alipay or WeChat payment.
 */
package com.belnolio.lanxiong.ui.fragment.home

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
import audio.AudioPlayer
import callback.PaymentCallback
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
import com.belnolio.lanxiong.adapter.ChapterReferenceAdapter
import com.belnolio.lanxiong.adapter.base.Adapter
import com.belnolio.lanxiong.databinding.FragmentBsnkexerclsesdetailsBinding
import com.belnolio.lanxiong.dialog.CheckPhotoDialog
import com.belnolio.lanxiong.dialog.KnackDialog
import com.belnolio.lanxiong.dialog.OpenVipDialog
import com.belnolio.lanxiong.dialog.PaymentSuccessfulDialog
import com.belnolio.lanxiong.dialog.TikuDialog
import com.belnolio.lanxiong.model.BackTextInfo
import com.belnolio.lanxiong.model.EnablePlayInfo
import com.belnolio.lanxiong.model.ExistTopicStateInfo
import com.belnolio.lanxiong.model.FlexInfo
import com.belnolio.lanxiong.model.FreeTimesInfo
import com.belnolio.lanxiong.model.ItemAoptionInfo
import com.belnolio.lanxiong.model.TikuSettingInfo
import com.belnolio.lanxiong.model.WxInfo
import com.belnolio.lanxiong.ui.activity.home.RoastActivity
import com.belnolio.lanxiong.viewmodel.home.ExamQuestionsViewModel
import api.AppHelper
import api.DataHolders
import api.ImageLoader
import api.JsonUtil
import api.PayHelper
import api.TokenStore
import listener.SingleClickListener
import uiutil.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.PayResult
import pay.WxPayHelper
import app.user.UserManager
import toast.ToastUtil
import vip.VipPayListener

/**
 * The class is open and its three post methods are open, so a subclass can redirect the EventBus
 * notifications while reusing all rendering and answering logic.
 */
open class CheckMistaErrorPreDetailsFragment :
    BindingFragment<ExamQuestionsViewModel<CheckMistaErrorPreDetailsFragment>, FragmentBsnkexerclsesdetailsBinding>() {
    /**
     * 当前试题信息
     */
    var questionInfo: BackTextInfo? = null
    /**
     * Created in initView; initListeners and every event handler dereference it with !!, so they
     * rely on initView having run first.
     */
    var adapter: BsnkExerclsesDetailsAdapter? = null
    /**
     * True only while the multi-choice selection has at least two options and a non-zero bit sum;
     * confirm refuses to submit otherwise. Confirm and the clear-progress event set it back to
     * false.
     */
    var multiChoiceAnswered = false
    /**
     * Latest KnackDialog shown by any of the gate paths; kept so onPause and onDestroy can stop
     * its audioPlayer. Each new show replaces the reference.
     */
    var knackDialog: KnackDialog? = null
    /**
     * Comes from the "iskandan" argument; when true and the question was not answered yet,
     * initView opens it in reveal mode with the explanation visible and option taps ignored.
     */
    var kandan = false
    /**
     * Toggle state for the question audio button: set true when playback starts and back to false
     * by the second tap, onPause, onStop, the flush event and the knack audio tap.
     */
    var dutiPlay = false
    /**
     * Parsed from arguments and replaced by onTikuSettingChanged. themetype, fontsize, isPlay and
     * isEject are read from it with !!, so it must be non-null before initView runs.
     */
    var tikuSettingInfo: TikuSettingInfo? = null

    /**
     * 选项列表
     */
    var options = ArrayList<ItemAoptionInfo>()
    /**
     * Treated as 1-based: it is printed before the stem, and postQuestionUpdate posts
     * questionNumber - 1 as the list index, so 5 shows "5、" and posts index 4. onCreate overwrites
     * it from "position", defaulting to 0 when absent.
     */
    var questionNumber = 1
    /**
     * Copied from the OpenVipDialog callback and later passed to PaymentSuccessfulDialog once an
     * Alipay payment completes.
     */
    var payType = 1

    // 记录已选中的项目
    var selectedOptions = ArrayList<Int>()
    /**
     * Read from MMKV in initView together with course (default 1 each) and sent with the question
     * requests: knowledge lookup, remove, collect and answer submission.
     */
    var carType = 1
    var course = 1

    /**
     * Plays questionAudioUrl for the dutiLayout button; the lifecycle callbacks, the flush event
     * and the knack tap call stop() on it so that leaving the page or opening the knack ends
     * question playback.
     */
    var audioPlayer = AudioPlayer()

    /**
     * Stores the token returned by the WeChat code exchange in onWxBind; the !! means a null
     * result from the view model throws here.
     */
    private fun onWxBindResult(s: String?) {
        TokenStore.save(s!!)
        Logger.log("解析userInfo  ")
    }

    /**
     * Counterpart of onWxBindResult for the token returned by the one-key login in onOneKeyLogin.
     */
    private fun onTokenResolved(s: String?) {
        TokenStore.save(s!!)
        Logger.log("解析userInfo  一键登录")
    }

    /**
     * Delegates to refreshFreeTimes, so a change of the free-use count made elsewhere also
     * re-checks whether this question already holds a free entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    //刷新剩余的免费题数
    fun onFreeDialogTimesChanged(freedialongtimes: DataHolders.FreeDialogTimesEvent) {
        refreshFreeTimes()
    }

    /**
     * Same audio reset as onPause and onStop, triggered by an event: playback stops and the button
     * returns to its idle icon and text color.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFragmentFlushed(framentflushed: DataHolders.FragmentFlushedEvent) {
        dutiPlay = false

        //销毁音频播放
        audioPlayer.stop()

        binding.dutiImage.setImageResource(R.mipmap.v4)
        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
    }

    /**
     * Updates the gate from the stored list without matching this question's id; in the free
     * branch only the remaining number changes, so whatever visibility was set earlier stays as it
     * was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    //刷新剩余的免费题数显示
    fun onFreeTimesChanged(freetimes: DataHolders.FreeTimesEvent) {
        // A stored empty string makes Gson return null, and assigning that to the non-null getList
        // fails with NullPointerException; the empty catch swallows it, so getList keeps its empty
        // list and the count reads as 0 used.
        var getList = ArrayList<FreeTimesInfo>()
        val decodeString = getMMKV()?.decodeString("free_times", "")!!
        val gson = Gson()
        try {
            val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
            getList = gson.fromJson(decodeString, listType)
        } catch (e: NullPointerException) {
        }
        // Forever VIP is tested before k1k4 VIP and both ignore the free list. Without either, a
        // list of at most 10 entries leaves 10 - size free uses (3 entries show 7), and more than
        // 10 entries shows the paywall and the exhausted notice.
        if (UserManager.currentUser().foreverVipFlag) {
            //万年卡
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
        } else if (UserManager.currentUser().k1k4VipFlag) {
            //四科一轮包
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
        } else if (getList.size <= 10) {
            //免费次数
            binding.freeNumberText.text = (10 - getList.size).toString()
        } else {
            //非会员且免费次数已用完
            binding.vipLayout.visibility = View.VISIBLE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.VISIBLE
            binding.knackLayout.visibility = View.GONE
        }
    }

    /**
     * Both VIP events unlock the knack section directly, hiding paywall, free counter and
     * exhausted notice without reading the free list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipOpened(p: DataHolders.VipOpenedHolder) {
        binding.vipLayout.visibility = View.GONE
        binding.freeLayout.visibility = View.GONE
        binding.freeEndText.visibility = View.GONE
        binding.knackLayout.visibility = View.VISIBLE
    }

    /**
     * Same layout change as onVipOpened, for the VIP refresh event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipRefreshed(p: DataHolders.VipRefreshHolder) {
        binding.vipLayout.visibility = View.GONE
        binding.freeLayout.visibility = View.GONE
        binding.freeEndText.visibility = View.GONE
        binding.knackLayout.visibility = View.VISIBLE
    }


    //刷新剩余的免费题数
    fun refreshFreeTimes() {
        // Like onFreeTimesChanged, but in the free branch it also unlocks the knack section when
        // this question's id is already in the list. An unlisted question keeps the visibility set
        // earlier, and questionInfo must be set because the loop dereferences it.
        var getList = ArrayList<FreeTimesInfo>()
        val decodeString = getMMKV()?.decodeString("free_times", "")!!
        val gson = Gson()
        try {
            val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
            getList = gson.fromJson(decodeString, listType)
        } catch (e: NullPointerException) {
        }
        if (UserManager.currentUser().foreverVipFlag) {
            //万年卡
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE

        } else if (UserManager.currentUser().k1k4VipFlag) {
            //四科一轮包
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE

        } else if (getList.size <= 10) {
            //免费次数
            binding.freeNumberText.text = (10 - getList.size).toString()
            // Matching is by questionId only; a question spent once stays unlocked for as long as
            // its entry remains in the stored list.
            for (freeTimesInfo in getList) {
                if (freeTimesInfo.questionId == questionInfo!!.questionId) {
                    binding.vipLayout.visibility = View.GONE
                    binding.freeLayout.visibility = View.VISIBLE
                    binding.freeEndText.visibility = View.GONE
                    binding.knackLayout.visibility = View.VISIBLE
                }
            }
        } else {
            //非会员且免费次数已用完
            binding.vipLayout.visibility = View.VISIBLE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.VISIBLE
            binding.knackLayout.visibility = View.GONE
        }
    }

    /**
     * Registers with EventBus once (the isRegistered check avoids the exception EventBus throws on
     * a second register) and decodes the arguments written by newInstance, whose keys must match
     * those read here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val bundle = arguments
        if (bundle != null) {
            val string = bundle.getString("data", "")
            val tikuSettingInfostring = bundle.getString("tikuSettingInfo", "")
            // Both JSON strings are turned back into objects. Without a bundle the two fields stay
            // null, and initView, which dereferences both with !!, then fails.
            questionInfo = JsonUtil.fromJson(string, BackTextInfo::class.java)
            tikuSettingInfo = JsonUtil.fromJson(tikuSettingInfostring, TikuSettingInfo::class.java)
            // "iskandan" defaults to false when absent, so a fragment built without newInstance
            // starts in the normal answering mode.
            questionNumber = bundle.getInt("position", 0)
            kandan = bundle.getBoolean("iskandan")

        }
    }


    /**
     * Stops both the knack dialog's audio and the question audio and resets the play button, so
     * returning to the page starts from the idle state.
     */
    override fun onPause() {
        super.onPause()
        Logger.log("onPause${questionNumber}")
        knackDialog?.audioPlayer?.stop()

        dutiPlay = false

        //销毁音频播放
        audioPlayer.stop()

        binding.dutiImage.setImageResource(R.mipmap.v4)
        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
    }

    /**
     * Repeats the question audio reset from onPause; the knack dialog's audio is stopped only in
     * onPause and onDestroy.
     */
    override fun onStop() {
        super.onStop()
        Logger.log("onStop${questionNumber}")

        dutiPlay = false

        //销毁音频播放
        audioPlayer.stop()

        binding.dutiImage.setImageResource(R.mipmap.v4)
        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
    }

    /**
     * Stops any remaining audio and unregisters from EventBus, the counterpart of onCreate's
     * registration; a registered fragment would keep receiving main-thread events after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()

        knackDialog?.audioPlayer?.stop()

        //销毁音频播放
        audioPlayer.stop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

    }

    /**
     * Builds the page in a fixed order: option rows and adapter, stem text by type, media, answer,
     * knack and explanation texts, knowledge tags, collect state, one of three answer-state
     * branches, then theme colors and font sizes. The answer-state branches must follow the stem
     * and knack texts because their highlighting reads those TextViews back.
     */
    override fun initView() {

        //隐藏移除错题
        binding.tipLayout.visibility = View.VISIBLE
        binding.removeLayout.visibility = View.GONE

        //车型与科目
        carType = getMMKV()?.getInt("carType", 1)!!
        // getMMKV() may be null, and the !! then throws, so storage must be ready before initView
        // runs.
        course = getMMKV()?.getInt("course", 1)!!

        // Only non-empty options become rows, so a two-option question yields two rows. A row's
        // position (0 to 3) is what the click handler maps to the A to D bits, which stays aligned
        // only while empty options come after filled ones.
        if (!questionInfo!!.option1.isNullOrEmpty()) {
            options.add(ItemAoptionInfo(false, questionInfo!!.option1, questionInfo!!.questionType))
        }
        if (!questionInfo!!.option2.isNullOrEmpty()) {
            options.add(ItemAoptionInfo(false, questionInfo!!.option2, questionInfo!!.questionType))
        }
        if (!questionInfo!!.option3.isNullOrEmpty()) {
            options.add(ItemAoptionInfo(false, questionInfo!!.option3, questionInfo!!.questionType))
        }
        if (!questionInfo!!.option4.isNullOrEmpty()) {
            options.add(ItemAoptionInfo(false, questionInfo!!.option4, questionInfo!!.questionType))
        }

        val layoutManager = LinearLayoutManager(activity2)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView!!.layoutManager = layoutManager
        // The adapter receives the option list and the current settings before being attached;
        // notifyDataSetChanged then binds the rows with settingInfo already set.
        adapter = BsnkExerclsesDetailsAdapter(options)
        adapter!!.settingInfo = tikuSettingInfo
        binding.recyclerView!!.adapter = adapter
        adapter!!.notifyDataSetChanged()

        Logger.log("查看答案刷新界面   ${questionNumber}   isManySelectAoption   ${adapter!!.multiSelect}    isOpinionBoolean   ${adapter!!.checkMode}    adapter!!.checkMode ${adapter!!.checkMode}")

        // userAnswer is the correct answer as option bits; single-choice taps compare
        // adapter.layoutMode with it and confirm compares answerBits with it.
        adapter!!.userAnswer = questionInfo!!.answer

        // The placeholder is written into questionInfo itself, so it also appears in the question
        // that postQuestionUpdate later sends out.
        if (questionInfo!!.questionText.isNullOrEmpty()) {
            questionInfo!!.questionText = "加载中。。。。。"
        }


        // questionType 0 (判断) and 1 (单选) are judged on tap, so confirm is hidden; any other value
        // is handled as multi-choice and needs confirm. The leading spaces and number format must
        // match onLearnClearProgress, which rebuilds the same stem string.
        if (questionInfo!!.questionType == 0) {
            binding.typeText.text = "判断"
            binding.contentText.text = "          ${questionNumber}、" + questionInfo!!.questionText
            binding.confirmButton.visibility = View.GONE
        } else if (questionInfo!!.questionType == 1) {
            binding.typeText.text = "单选"
            binding.contentText.text = "          ${questionNumber}、" + questionInfo!!.questionText
            binding.confirmButton.visibility = View.GONE
        } else {
            //多选
            binding.typeText.text = "多选"
            binding.contentText.text = "          ${questionNumber}、" + questionInfo!!.questionText
            binding.confirmButton.visibility = View.VISIBLE
            // correctPositions comes from the answer bits: the helper's result is split on commas
            // and each part parsed as an Int, so a non-numeric part throws NumberFormatException.
            // Confirm later uses this list to find the wrongly chosen positions.
            adapter!!.correctPositions = AppHelper().bitFlagsToDigits(questionInfo!!.answer)
                .split(",")
                .mapTo(ArrayList()) { it.toInt() } // 先转为字符串列表，再转为整数列表
        }
        binding.wrongPromptLayout.visibility = View.GONE

        //题干图片
        if (questionInfo!!.mediaType == 0) {
            // mediaType 0 hides the image; 1 loads questionImgUrl with loadUrlWithPlaceholders and
            // any other value with loadWithPlaceholder. The same mediaType is passed to
            // CheckPhotoDialog when the image is tapped.
            binding.questionImage.visibility = View.GONE
        } else {
            binding.questionImage.visibility = View.VISIBLE
            if (questionInfo!!.mediaType == 1) {
                ImageLoader.loadUrlWithPlaceholders(
                    binding.questionImage, questionInfo!!.questionImgUrl
                )
            } else {
                ImageLoader.loadWithPlaceholder(
                    binding.questionImage, questionInfo!!.questionImgUrl
                )
            }
        }

        //答案
        binding.answerText.text = AppHelper().bitFlagsToLetters(questionInfo!!.answer)

        //口诀
        binding.knackText.text = questionInfo!!.knackText
        //口诀说明
        val knackTextExplain = questionInfo!!.knackTextExplain
        // The explanation title and body are hidden together when the text is empty; otherwise a
        // non-empty keyword string is split on '|' and handed to AppHelper.textHighLight.
        if (StringUtils.isEmpty(knackTextExplain)) {
            binding.knackExplainTitleLayout.visibility = View.GONE
            binding.knackExplainText.visibility = View.GONE
        } else {
            binding.knackExplainTitleLayout.visibility = View.VISIBLE
            binding.knackExplainText.visibility = View.VISIBLE
            val knackTextExplainKeyword = questionInfo!!.knackTextExplainKeyword
            if (!StringUtils.isEmpty(knackTextExplainKeyword)) {
                val keywords = knackTextExplainKeyword.split("|")
                val text = AppHelper.textHighLight(knackTextExplain, keywords)
                binding.knackExplainText.text = text
            } else {
                binding.knackExplainText.text = knackTextExplain

            }
        }

        //官方解析
        binding.officialExplText.text = Html.fromHtml(questionInfo!!.officialExpl)

        //考点
        if (questionInfo!!.knowledges.isNullOrEmpty()) {
            binding.kdLayout.visibility = View.GONE

        } else {
            binding.kdLayout.visibility = View.VISIBLE
            // 创建可修改的列表
            var allTagAmounts = ArrayList<FlexInfo>()

            var originalData = questionInfo!!.knowledges


            // knowledges is a '|'-separated list whose entries are split on '-', with the first
            // two parts passed to FlexInfo; each entry needs at least one '-' or data[1] throws.
            // For example "A-12|B-7" yields FlexInfo("A", "12") and FlexInfo("B", "7").
            var flexInfoData = originalData.split("|")
            for (knowledge in flexInfoData) {
                val data = knowledge.split("-")
                allTagAmounts.add(FlexInfo("${data[0]}", "${data[1]}"))
            }
            // This local adapter shadows the field of the same name inside the block; FlexTags
            // asks it for the tag count and inflates R.layout.d3 for each tag.
            val adapter = object : FlexTags.TagAdapter() {
                override fun getCount(): Int {
                    return allTagAmounts.size
                }

                override fun createView(parent: ViewGroup): View {
                    return LayoutInflater.from(activity2)
                        .inflate(R.layout.d3, parent, false)
                }

                override fun bindView(v: View, index: Int) {

                    val textView = v.findViewById<TextView>(R.id.fD)
                    textView.text = allTagAmounts[index].knowledgeName


                    // A tag tap starts the knowledge query by id and opens TikuDialog at once; the
                    // query callback puts its single result into the LiveData as a one-element
                    // list, which the dialog's observer then renders.
                    textView.setOnClickListener {

                        //点击考点
                        viewModel.queryKnowledgeById(carType, course, allTagAmounts[index].knowledgeId.toInt()) { viewModel.getLiveKnowledgeData().value = listOf(it) }
                        TikuDialog.Builder(requireActivity()).setCancelable(true).setViewId()
                            { context, view, dialog ->

                                val chapterReferenceRecyclerView =
                                    view.findViewById<RecyclerView>(R.id.recyclerView)
                                val noMessageText = view.findViewById<TextView>(R.id.no_message_text)
                                noMessageText.visibility = View.GONE
                                // The observer is bound to this fragment's lifecycle rather than
                                // to the dialog; LiveData also delivers the current value on
                                // observe, so a result set earlier is shown immediately.
                                viewModel.getLiveKnowledgeData()
                                    .observe(this@CheckMistaErrorPreDetailsFragment) {
                                        // An empty list reveals no_message_text, which starts
                                        // hidden for every dialog opened.
                                        if (it.isNotEmpty()) {
                                            chapterReferenceRecyclerView.apply {
                                                setHasFixedSize(true)
                                                val layoutManager = LinearLayoutManager(activity)
                                                layoutManager.orientation = RecyclerView.VERTICAL
                                                chapterReferenceRecyclerView.layoutManager =
                                                    layoutManager
                                                chapterReferenceRecyclerView.adapter =
                                                    ChapterReferenceAdapter(it)
                                            }
                                        } else {
                                            noMessageText.visibility = View.VISIBLE
                                        }

                                    }

                            }.setWidth().setHeight().create().show()
                    }


                }
            }

            binding.flexTags.setAdapter(adapter)
        }


        //收藏
        if (questionInfo!!.userCollectFlag) {
            // Initial collect state; the collect listener later changes the flag, text and icon
            // together, and only after the server confirms.
            binding.collectText.text = "已收藏"
            binding.collectImage.setImageResource(R.mipmap.H2)
        } else {
            binding.collectText.text = "收藏"
            binding.collectImage.setImageResource(R.mipmap.H3)
        }


        // isSelected marks a question already answered, and questionInfo carrying it is what
        // postQuestionUpdate sends out; such a question is restored rather than reset: keywords
        // turn red, the chosen answer is shown and the options render in their checked state.
        if (questionInfo!!.isSelected) {

            //文字标红
            val keyword = questionInfo!!.questionKeyword
            if (!keyword.isNullOrEmpty()) {
                //题干
                val string = binding.contentText.text.toString()
                val spannableString = SpannableString(string)
                // 使用indexOf方法找到关键字在字符串中的位置
                val split = keyword.split("|")
                for (data in split) {
                    // indexOf colors only the first occurrence of each keyword, and a keyword
                    // missing from the text is skipped; with keywords "红灯|绿灯" and a stem
                    // containing only 红灯, just that word turns red.
                    val startIndex = spannableString.indexOf(data)
                    if (startIndex != -1) {
                        // 使用setSpan方法设置关键字的颜色和样式
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.RED),
                            startIndex,
                            startIndex + data.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // 将修改后的SpannableString设置到TextView中
                binding.contentText.text = spannableString

            }

            //口诀关键词
            val keywordknackText = questionInfo!!.knackTextKeyword
            if (!keywordknackText.isNullOrEmpty()) {
                //口诀
                val string = binding.knackText.text.toString()
                val spannableString = SpannableString(string)
                // 使用indexOf方法找到关键字在字符串中的位置
                val split = keywordknackText.split("|")
                for (data in split) {
                    val startIndex = spannableString.indexOf(data)
                    if (startIndex != -1) {
                        // 使用setSpan方法设置关键字的颜色和样式
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.RED),
                            startIndex,
                            startIndex + data.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // 将修改后的SpannableString设置到TextView中
                binding.knackText.text = spannableString

            }

            binding.wrongPromptLayout.visibility = View.VISIBLE
            binding.chosenAnswerText.text =
                AppHelper().bitFlagsToLetters(questionInfo!!.answerYou)
            // The saved answer is colored by comparing answerYou with answer as whole bit values;
            // e.g. answer 48 with answerYou 16 is shown red.
            if (questionInfo!!.answer == questionInfo!!.answerYou) {
                //绿色
                binding.chosenAnswerText.setTextColor(Color.parseColor("#ff0fc601"))
            } else {
                //红色
                binding.chosenAnswerText.setTextColor(Color.parseColor("#ffff4845"))
            }
            if (questionInfo!!.questionType == 2) {

                binding.confirmButton.visibility = View.GONE
                // Multi-choice restore copies the wrong positions saved at confirm time into the
                // adapter and sets multiSelect, as confirm itself does.
                adapter!!.wrongPositions.addAll(questionInfo!!.positionNo)
                adapter!!.multiSelect = true
                adapter!!.notifyDataSetChanged()
            } else {
                // Single-choice restore notifies with checkMode true, then leaves checkMode true
                // for a correct answer and false otherwise before marking the saved position with
                // updateSelectedPosition.
                adapter!!.checkMode = true
                adapter!!.notifyDataSetChanged()
                if (questionInfo!!.answer == questionInfo!!.answerYou) {
                    adapter!!.checkMode = true
                } else {
                    adapter!!.checkMode = false
                }
                adapter!!.updateSelectedPosition(questionInfo!!.position)
            }
            // Re-checks the knack gate for a restored page without spending a free use.
            refreshFreeTimesState()
        } else if (kandan) {

            // Reveal mode: options are shown in their checked state, the explanation becomes
            // visible and isSelected is set so taps are ignored, but answerYou is not written.
            // chosenAnswerText has not been filled in this path, so its layout visibility depends
            // on the text the view already holds.
            val string = binding.chosenAnswerText.text.toString()
            if (string.isEmpty()) {
                binding.chosenAnswerLayout.visibility = View.GONE

            } else {
                binding.chosenAnswerLayout.visibility = View.VISIBLE
            }
            if (questionInfo!!.questionType == 2) {

                binding.confirmButton.visibility = View.GONE
                adapter!!.multiSelect = true
                adapter!!.notifyDataSetChanged()
            } else {
                adapter!!.checkMode = true
                adapter!!.notifyDataSetChanged()
            }
            // Setting isSelected here also means postQuestionUpdate, if triggered later, reports
            // the question as answered.
            questionInfo!!.isSelected = true
            binding.wrongPromptLayout.visibility = View.VISIBLE

            //文字标红
            val keyword = questionInfo!!.questionKeyword
            if (!keyword.isNullOrEmpty()) {
                //题干
                val string = binding.contentText.text.toString()
                val spannableString = SpannableString(string)
                // 使用indexOf方法找到关键字在字符串中的位置
                val split = keyword.split("|")
                for (data in split) {
                    val startIndex = spannableString.indexOf(data)
                    if (startIndex != -1) {
                        // 使用setSpan方法设置关键字的颜色和样式
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.RED),
                            startIndex,
                            startIndex + data.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // 将修改后的SpannableString设置到TextView中
                binding.contentText.text = spannableString

            }

            //口诀关键词
            val keywordknackText = questionInfo!!.knackTextKeyword
            if (!keywordknackText.isNullOrEmpty()) {
                //口诀
                val string = binding.knackText.text.toString()
                val spannableString = SpannableString(string)
                // 使用indexOf方法找到关键字在字符串中的位置
                val split = keywordknackText.split("|")
                for (data in split) {
                    val startIndex = spannableString.indexOf(data)
                    if (startIndex != -1) {
                        // 使用setSpan方法设置关键字的颜色和样式
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.RED),
                            startIndex,
                            startIndex + data.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // 将修改后的SpannableString设置到TextView中
                binding.knackText.text = spannableString

            }

            refreshFreeTimesState()
        } else {

            // Normal mode: with no chosen answer text the options are unlocked and multi-choice
            // shows confirm; existing text is treated as answered, keeping the explanation visible
            // and confirm hidden.
            val string = binding.chosenAnswerText.text.toString()
            if (string.isEmpty()) {
                binding.chosenAnswerLayout.visibility = View.GONE
                questionInfo!!.isSelected = false
                if (questionInfo!!.questionType == 2) {

                    binding.confirmButton.visibility = View.VISIBLE
                    adapter!!.multiSelect = false
                    adapter!!.notifyDataSetChanged()
                } else {
                    adapter!!.checkMode = false
                    adapter!!.notifyDataSetChanged()
                }
                binding.wrongPromptLayout.visibility = View.GONE
            } else {
                // This branch sets isSelected without showing keyword highlights, unlike the other
                // answered paths.
                binding.confirmButton.visibility = View.GONE
                binding.wrongPromptLayout.visibility = View.VISIBLE
                questionInfo!!.isSelected = true
                binding.chosenAnswerLayout.visibility = View.VISIBLE
            }
        }


        // themetype 1 to 3 each apply a fixed color set and tucao background; any other value
        // leaves the layout's own colors. The same table is repeated in onTikuSettingChanged, so a
        // change has to be made in both places.
        when (tikuSettingInfo!!.themetype) {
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

        // fontsize 1 to 4 enlarge most labels by 2 per level, while the stem goes 16, 20, 24, 26;
        // any other value leaves the layout sizes. onTikuSettingChanged holds a copy of this
        // table.
        when (tikuSettingInfo!!.fontsize) {
            1 -> {
                binding.typeText.textSize = 12f
                binding.contentText.textSize = 16f//题干
                binding.jjqText.textSize = 14f
                binding.dutiText.textSize = 14f
                binding.removeText.textSize = 14f
                binding.collectText.textSize = 14f//收藏
                binding.confirmButton.textSize = 16f
                binding.danaText.textSize = 16f//答案：
                binding.answerText.textSize = 16f//答案
                binding.nixuanzeText.textSize = 16f//你选择的是
                binding.chosenAnswerText.textSize = 16f//你选择的答案
                binding.sujijqText.textSize = 16f//速记
                binding.knackExplainTitleText.textSize = 16f//口诀说明
                binding.tucaoText.textSize = 12f//吐槽
                binding.knackText.textSize = 16f//口诀
                binding.knackExplainText.textSize = 16f//口诀说明内容
                binding.gfjsText.textSize = 16f
                binding.officialExplText.textSize = 16f
            }

            2 -> {
                binding.typeText.textSize = 14f
                binding.contentText.textSize = 20f//题干
                binding.jjqText.textSize = 16f
                binding.removeText.textSize = 16f
                binding.dutiText.textSize = 16f
                binding.collectText.textSize = 16f//收藏
                binding.confirmButton.textSize = 18f
                binding.danaText.textSize = 18f//答案：
                binding.answerText.textSize = 18f//答案
                binding.nixuanzeText.textSize = 18f//你选择的是
                binding.chosenAnswerText.textSize = 18f//你选择的答案
                binding.sujijqText.textSize = 18f//速记
                binding.knackExplainTitleText.textSize = 18f//口诀说明
                binding.tucaoText.textSize = 14f//吐槽
                binding.knackText.textSize = 18f//口诀
                binding.knackExplainText.textSize = 18f//口诀说明内容
                binding.gfjsText.textSize = 18f
                binding.officialExplText.textSize = 18f
            }

            3 -> {
                binding.typeText.textSize = 16f
                binding.contentText.textSize = 24f//题干
                binding.jjqText.textSize = 18f
                binding.dutiText.textSize = 18f
                binding.collectText.textSize = 18f//收藏
                binding.removeText.textSize = 18f
                binding.confirmButton.textSize = 20f
                binding.danaText.textSize = 20f//答案：
                binding.answerText.textSize = 20f//答案
                binding.nixuanzeText.textSize = 20f//你选择的是
                binding.chosenAnswerText.textSize = 20f//你选择的答案
                binding.sujijqText.textSize = 20f//速记
                binding.knackExplainTitleText.textSize = 20f//口诀说明
                binding.tucaoText.textSize = 16f//吐槽
                binding.knackText.textSize = 20f//口诀
                binding.knackExplainText.textSize = 20f//口诀说明内容
                binding.gfjsText.textSize = 20f
                binding.officialExplText.textSize = 20f
            }

            4 -> {
                binding.typeText.textSize = 18f
                binding.contentText.textSize = 26f//题干
                binding.jjqText.textSize = 20f
                binding.dutiText.textSize = 20f
                binding.removeText.textSize = 20f
                binding.collectText.textSize = 20f//收藏
                binding.confirmButton.textSize = 22f
                binding.danaText.textSize = 22f//答案：
                binding.answerText.textSize = 22f//答案
                binding.nixuanzeText.textSize = 22f//你选择的是
                binding.chosenAnswerText.textSize = 22f//你选择的答案
                binding.sujijqText.textSize = 22f//速记
                binding.knackExplainTitleText.textSize = 22f//口诀说明
                binding.tucaoText.textSize = 18f//吐槽
                binding.knackText.textSize = 22f//口诀
                binding.knackExplainText.textSize = 22f//口诀说明内容
                binding.gfjsText.textSize = 22f
                binding.officialExplText.textSize = 22f
            }
        }

    }


    //选项点击布局 监听
    override fun initListeners() {
        super.initListeners()

        // Asks the view model to remove this question from the wrong list (passing 1 as the third
        // argument) and hides the button only if the callback reports success; initView hides
        // removeLayout at start.
        binding.removeLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {

                viewModel.removeWrongQuestion(
                    carType,
                    course,
                    1,
                    questionInfo!!.questionId
                ) { isBoolean ->
                    if (isBoolean) {
                        binding.removeLayout.visibility = View.GONE
                        ToastUtil.toast("已移除错题")
                    }
                }
            }
        })

        // Opens RoastActivity for this question's id; activity!! throws if the fragment is no
        // longer attached.
        binding.tucaoText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {

                RoastActivity.start(activity!!, questionInfo!!.questionId)

            }
        })

        //收藏点击
        binding.collectLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {

                // The toggle reads the local flag to choose remove or collect; the flag, text and
                // icon change only in a successful callback, after which the updated question is
                // posted 500 ms later. A failed call leaves everything unchanged.
                if (questionInfo!!.userCollectFlag) {

                    viewModel.removeCollectQuestion(
                        carType,
                        course,
                        1,
                        questionInfo!!.questionId
                    ) { isBoolean ->
                        if (isBoolean) {
                            binding.collectText.text = "收藏"
                            binding.collectImage.setImageResource(R.mipmap.H3)

                            questionInfo!!.userCollectFlag = false

                            // Handler() binds to the calling thread's looper, here the main thread
                            // where the view model callback runs.
                            Handler().postDelayed({
                                postQuestionUpdate()
                            }, 500)
                        }
                    }
                } else {
                    viewModel.collectQuestion(
                        carType,
                        course,
                        questionInfo!!.questionId
                    ) { isBoolean ->
                        if (isBoolean) {
                            questionInfo!!.userCollectFlag = true

                            binding.collectText.text = "已收藏"
                            binding.collectImage.setImageResource(R.mipmap.H2)

                            Handler().postDelayed({
                                postQuestionUpdate()
                            }, 500)
                        }
                    }
                }


            }
        })


        //点击选项
        adapter!!.setItemClickListener(object : Adapter.ItemClickListener<ItemAoptionInfo> {
            // Option taps: an answered question (isSelected) ignores them. Multi-choice taps
            // toggle one option's bit and position; true/false and single-choice taps answer
            // immediately.
            override fun onItemClick(itemView: View, data: ItemAoptionInfo, position: Int) {
                if (questionInfo!!.isSelected) {
                    return
                }
                // multiChoiceAnswered, selectedOptions and answerBits are only touched in the
                // multi-choice branch; the single-choice branch writes adapter.layoutMode instead.
                if (questionInfo!!.questionType == 2) {
                    //多选选项
                    if (data.isSele) {
                        when (position) {
                            0 -> {
                                // Positions 0 to 3 map to bits 16, 32, 64 and 128. Deselecting
                                // subtracts exactly what selecting added, so answerBits stays the
                                // sum of selected bits: A plus C gives 80, deselecting A leaves
                                // 64. Positions above 3 change no bit.
                                answerBits -= 0b10000
                            }

                            1 -> {
                                answerBits -= 0b100000
                            }

                            2 -> {
                                answerBits -= 0b1000000
                            }

                            3 -> {
                                answerBits -= 0b10000000
                            }
                        }
                        // 从已选择的列表中移除对应的位置
                        selectedOptions.remove(position)
                        // remove on ArrayList<Int> removes the value position rather than an index
                        // (Kotlin uses removeAt for indexes), so the order of selections does not
                        // matter.
                        data.isSele = false
                    } else {
                        when (position) {
                            0 -> {
                                // A 选项
                                answerBits += 0b10000
                            }

                            1 -> {
                                // B 选项
                                answerBits += 0b100000
                            }

                            2 -> {
                                // C 选项
                                answerBits += 0b1000000
                            }

                            3 -> {
                                // D 选项
                                answerBits += 0b10000000
                            }
                        }
                        // 选择了一个新的选项，将其位置添加到已选择的列表中
                        selectedOptions.add(position)
                        data.isSele = true
                    }
                    // Only the tapped row is redrawn to reflect its new isSele state.
                    adapter!!.notifyItemChanged(position)

                    // Confirm is enabled only with at least two selections: a zero sum or a single
                    // selection greys the button. Selecting B alone keeps it grey; adding D turns
                    // it white and sets multiChoiceAnswered.
                    if (answerBits == 0 || selectedOptions.size == 1) {
                        multiChoiceAnswered = false
                        //文字颜色变灰
                        binding.confirmButton.setTextColor(Color.parseColor("#666666"))
                        //多选未选中按钮背景色
                        binding.confirmButton.setBackgroundResource(R.drawable.uc)
                    } else {
                        multiChoiceAnswered = true
                        //文字颜色白
                        binding.confirmButton.setTextColor(Color.parseColor("#ffffff"))
                        //多选选中按钮背景色
                        binding.confirmButton.setBackgroundResource(R.drawable.hc)

                    }

                } else {
                    // 判断或单选
                    questionInfo!!.isSelected = true
                    // The tapped position is translated to the same bit values as in multi-choice
                    // and stored in adapter.layoutMode; isSelected was set just before, so further
                    // taps return early.
                    when (position) {
                        0 -> {

                            // A 选项
                            adapter!!.layoutMode = 0b10000

                        }

                        1 -> {
                            // B 选项
                            adapter!!.layoutMode = 0b100000
                        }

                        2 -> {
                            // C 选项
                            adapter!!.layoutMode = 0b1000000
                        }

                        3 -> {
                            // D 选项
                            adapter!!.layoutMode = 0b10000000
                        }
                    }

                    binding.chosenAnswerText.text =
                        AppHelper().bitFlagsToLetters(adapter!!.layoutMode)
                    // answerYou keeps the chosen bits so a later restore can show them and compare
                    // them with answer.
                    questionInfo!!.answerYou = adapter!!.layoutMode


                    // checkMode is set true before the verdict so the following notify renders the
                    // result; a wrong answer sets it false only inside the submitAnswer callback.
                    adapter!!.checkMode = true
                    binding.wrongPromptLayout.visibility = View.VISIBLE


                    //文字标红
                    val keyword = questionInfo!!.questionKeyword
                    if (!keyword.isNullOrEmpty()) {
                        //题干
                        val string = binding.contentText.text.toString()
                        val spannableString = SpannableString(string)
                        // 使用indexOf方法找到关键字在字符串中的位置
                        val split = keyword.split("|")
                        for (data in split) {
                            val startIndex = spannableString.indexOf(data)
                            if (startIndex != -1) {
                                // 使用setSpan方法设置关键字的颜色和样式
                                spannableString.setSpan(
                                    ForegroundColorSpan(Color.RED),
                                    startIndex,
                                    startIndex + data.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        // 将修改后的SpannableString设置到TextView中
                        binding.contentText.text = spannableString

                    }

                    //口诀关键词
                    val keywordknackText = questionInfo!!.knackTextKeyword
                    if (!keywordknackText.isNullOrEmpty()) {
                        //口诀
                        val string = binding.knackText.text.toString()
                        val spannableString = SpannableString(string)
                        // 使用indexOf方法找到关键字在字符串中的位置
                        val split = keywordknackText.split("|")
                        for (data in split) {
                            val startIndex = spannableString.indexOf(data)
                            if (startIndex != -1) {
                                // 使用setSpan方法设置关键字的颜色和样式
                                spannableString.setSpan(
                                    ForegroundColorSpan(Color.RED),
                                    startIndex,
                                    startIndex + data.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        // 将修改后的SpannableString设置到TextView中
                        binding.knackText.text = spannableString

                    }

                    adapter!!.notifyDataSetChanged()

                    // Correct when the chosen bit equals userAnswer, e.g. tapping B gives 32 and
                    // is right only for answer 32. A correct answer plays R.raw.b when isPlay is
                    // on and calls showRightMark; a wrong one is submitted first, and its sound,
                    // toast and showWrongMark follow only when the callback reports success.
                    if (adapter!!.layoutMode == adapter!!.userAnswer) {
                        adapter!!.checkMode = true
                        if (tikuSettingInfo!!.isPlay) {
//                            选择对播放语音
                            playRawSound(R.raw.b)
                        }
                        //显示对
                        showRightMark()
                    } else {
                        //答错了存入错题库
                        viewModel.submitAnswer(
                            carType,
                            course,
                            questionInfo!!.questionId,
                            binding.chosenAnswerText.text.toString()
                        ) { isBoolean ->
                            if (isBoolean) {
                                adapter!!.checkMode = false
                                if (tikuSettingInfo!!.isPlay) {
//                                选择错播放语音
                                    playRawSound(R.raw.c)
                                }
                                ToastUtil.toast("错题已存入错题库")

                                //显示错
                                showWrongMark()

                            }
                        }
                    }

                    // The tapped position is marked in the adapter and saved in
                    // questionInfo.position, which initView's single-choice restore reads.
                    adapter!!.updateSelectedPosition(position)
                    questionInfo!!.position = position

                    // The updated questionInfo is posted after 500 ms; the wrong-answer
                    // submitAnswer callback may run before or after this post.
                    Handler().postDelayed({
                        postQuestionUpdate()
                    }, 500)

                }

            }
        })

        // Submits a multi-choice answer: without multiChoiceAnswered it only toasts. Otherwise it
        // hides confirm, marks the question answered, shows the chosen letters from answerBits,
        // highlights keywords and judges answerBits against userAnswer.
        binding.confirmButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (!multiChoiceAnswered) {
                    ToastUtil.toast("多选题，请选择多个选项")
                    return
                } else {

                    binding.confirmButton.visibility = View.GONE
                    multiChoiceAnswered = false

                    questionInfo!!.isSelected = true
                    binding.chosenAnswerText.text = AppHelper().bitFlagsToLetters(answerBits)

                    binding.wrongPromptLayout.visibility = View.VISIBLE

                    //文字标红
                    val keyword = questionInfo!!.questionKeyword
                    if (!keyword.isNullOrEmpty()) {
                        //题干
                        val string = binding.contentText.text.toString()
                        val spannableString = SpannableString(string)
                        // 使用indexOf方法找到关键字在字符串中的位置
                        val split = keyword.split("|")
                        for (data in split) {
                            val startIndex = spannableString.indexOf(data)
                            if (startIndex != -1) {
                                // 使用setSpan方法设置关键字的颜色和样式
                                spannableString.setSpan(
                                    ForegroundColorSpan(Color.RED),
                                    startIndex,
                                    startIndex + data.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        // 将修改后的SpannableString设置到TextView中
                        binding.contentText.text = spannableString

                    }

                    //口诀关键词
                    val keywordknackText = questionInfo!!.knackTextKeyword
                    if (!keywordknackText.isNullOrEmpty()) {
                        //口诀
                        val string = binding.knackText.text.toString()
                        val spannableString = SpannableString(string)
                        // 使用indexOf方法找到关键字在字符串中的位置
                        val split = keywordknackText.split("|")
                        for (data in split) {
                            val startIndex = spannableString.indexOf(data)
                            if (startIndex != -1) {
                                // 使用setSpan方法设置关键字的颜色和样式
                                spannableString.setSpan(
                                    ForegroundColorSpan(Color.RED),
                                    startIndex,
                                    startIndex + data.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        // 将修改后的SpannableString设置到TextView中
                        binding.knackText.text = spannableString

                    }

                    // layoutMode receives the whole bit sum and multiSelect switches the adapter
                    // into the answered display before the final notifyDataSetChanged.
                    adapter!!.layoutMode = answerBits

                    adapter!!.multiSelect = true
                    if (answerBits == adapter!!.userAnswer) {
                        if (tikuSettingInfo!!.isPlay) {
//                            选择对播放语音
                            playRawSound(R.raw.b)
                        }
                        //显示对
                        showRightMark()
                    } else {
                        //筛选出选错的选项
                        val result = selectedOptions.filterTo(ArrayList()) {
                            // Wrong positions are selections missing from correctPositions:
                            // selected [0, 2] with correct [0, 1] gives [2]. Correct options left
                            // unselected are not part of this list.
                            !adapter!!.correctPositions.contains(it)
                        }
                        Logger.log("minus${result}")

                        adapter!!.wrongPositions = result

                        //答错了存入错题库
                        viewModel.submitAnswer(
                            carType,
                            course,
                            questionInfo!!.questionId,
                            binding.chosenAnswerText.text.toString()
                        ) { isBoolean ->
                            if (isBoolean) {
                                ToastUtil.toast("错题已存入错题库")
                                if (tikuSettingInfo!!.isPlay) {
//                                选择错播放语音
                                    playRawSound(R.raw.c)
                                }
                                //显示错
                                showWrongMark()
                            }
                        }
                    }
                    adapter!!.notifyDataSetChanged()
                    // positionNo collects the wrong positions so initView's multi-choice restore
                    // can mark them again; answerYou keeps the submitted bit sum.
                    questionInfo!!.positionNo.addAll(adapter!!.wrongPositions)
                    questionInfo!!.answerYou = answerBits

                    Handler().postDelayed({
                        postQuestionUpdate()
                    }, 500)

                }

            }
        })


        // Spends a free use for this question without checking whether it already holds one: an
        // entry is appended and saved, then a list of at most 10 unlocks the knack section and
        // opens KnackDialog, while a longer one opens the VIP dialog. With 10 stored entries the
        // new one makes 11, so the VIP dialog appears and later reads treat the quota as used up.
        binding.vipLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {

                var getList = ArrayList<FreeTimesInfo>()
                val decodeString = getMMKV()?.decodeString("free_times", "")!!
                val gson = Gson()
                try {
                    val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
                    getList = gson.fromJson(decodeString, listType)
                } catch (e: NullPointerException) {
                }

                // The second FreeTimesInfo value is 9 minus the list size before appending: the
                // first entry gets 9, the tenth 0, an eleventh -1.
                getList.add(FreeTimesInfo(questionInfo!!.questionId, 9 - getList.size))
                val niub = ToastUtil.getStorage()
                niub?.encode(
                    "free_times", JsonUtil.toJson(getList)
                )


                if (getList.size <= 10) {
                    //免费次数没用完
                    binding.vipLayout.visibility = View.GONE
                    binding.freeEndText.visibility = View.GONE
                    binding.freeLayout.visibility = View.VISIBLE
                    binding.freeNumberText.text = (10 - getList.size).toString()
                    binding.knackLayout.visibility = View.VISIBLE
                    knackDialog = KnackDialog.show(activity, tikuSettingInfo, questionInfo!!)
                } else {
                    openVipDialog()
                }


            }
        })

        binding.questionImage.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {

                CheckPhotoDialog.show(
                    activity, questionInfo!!.questionImgUrl, questionInfo!!.mediaType
                )


            }
        })

        //口诀语音
        binding.tipLayout.setOnClickListener(object : SingleClickListener() {
            // Knack tap: without knackAudioUrl nothing happens; otherwise question audio stops
            // first, then VIP users and questions already listed get KnackDialog. An unlisted
            // question spends a use and opens it when the list still has at most 10 entries
            // afterwards; otherwise the VIP dialog opens, with the added entry still saved.
            override fun onSingleClick(v: View?) {

                val kouJueAudio = questionInfo!!.knackAudioUrl

                if (kouJueAudio.isNullOrEmpty()) {
                    return
                }

                dutiPlay = false

                //销毁音频播放
                audioPlayer.stop()

                binding.dutiImage.setImageResource(R.mipmap.v4)
                binding.dutiText.setTextColor(Color.parseColor("#1578FF"))


                var getList = ArrayList<FreeTimesInfo>()
                val decodeString = getMMKV()?.decodeString("free_times", "")!!
                val gson = Gson()
                try {
                    val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
                    getList = gson.fromJson(decodeString, listType)
                } catch (e: NullPointerException) {
                }
                if (UserManager.currentUser().foreverVipFlag) {
                    //万年卡
                    knackDialog = KnackDialog.show(activity, tikuSettingInfo, questionInfo!!)

                } else if (UserManager.currentUser().k1k4VipFlag) {
                    //四科一轮包
                    knackDialog = KnackDialog.show(activity, tikuSettingInfo, questionInfo!!)

                } else if (getList.size <= 10) {
                    //免费次数
                    var isMatch = false
                    for (freeTimesInfo in getList) {
                        if (freeTimesInfo.questionId == questionInfo!!.questionId) {
                            knackDialog =
                                KnackDialog.show(activity, tikuSettingInfo, questionInfo!!)
                            isMatch = true
                        }
                    }
                    // The new entry is saved before the size check, so refreshFreeTimes reads a
                    // list that already contains this question and unlocks its knack section.
                    if (!isMatch) {
                        getList.add(FreeTimesInfo(questionInfo!!.questionId, 9 - getList.size))
                        val niub = ToastUtil.getStorage()
                        niub?.encode(
                            "free_times", JsonUtil.toJson(getList)
                        )
                        // The VIP dialog here follows a free use being recorded, so the eleventh
                        // tap on a new question both exhausts the quota and opens the paywall.
                        if (getList.size <= 10) {
                            refreshFreeTimes()
                            knackDialog =
                                KnackDialog.show(activity, tikuSettingInfo, questionInfo!!)
                        } else {
                            openVipDialog()
                        }
                    }
                } else {
                    openVipDialog()
                }

            }
        })



        // Question audio toggle driven by dutiPlay: the first tap plays questionAudioUrl, shows
        // the animated R.raw.e GIF and recolors the label; the second stops playback and restores
        // the idle icon. Without an audio URL the tap is ignored.
        binding.dutiLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                val duti = questionInfo!!.questionAudioUrl
                if (duti.isNullOrEmpty()) {
                    return
                }
                if (!dutiPlay) {
//                    播放
                    dutiPlay = true

                    // Calling stop() before play ends any earlier playback that is still running.
                    audioPlayer.stop()

                    audioPlayer.play(questionInfo!!.questionAudioUrl)

                    // 加载播放中的动画图标
                    Glide.with(activity2).asGif().load(R.raw.e)
                        .into(binding.dutiImage)

                    binding.dutiText.setTextColor(Color.parseColor("#ffff4115"))

                    // 设置MediaPlayer的playbackComplete回调
                    audioPlayer.mediaPlayer.setOnCompletionListener {
                        // 音频播放完成后的处理
                        audioPlayer.stop()
                        // 停止动画效果
                        binding.dutiImage.setImageResource(R.mipmap.v4)

                        // The completion listener restores the icon and label color when playback
                        // finishes; dutiPlay is left as set by the first tap.
                        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))

                    }

                } else {
//                    暂停
                    dutiPlay = false

                    //销毁音频播放
                    audioPlayer.stop()

                    binding.dutiImage.setImageResource(R.mipmap.v4)
                    binding.dutiText.setTextColor(Color.parseColor("#1578FF"))

                }

            }
        })
    }

    /**
     * Free-use branch of updateFreeTimesView for lists under 10 entries. A listed question unlocks
     * the knack section and pops KnackDialog only when not iskandan and isEject; an unlisted one
     * spends a use under the same condition and otherwise shows the paywall with the remaining
     * count. The outer else runs only when a caller passes 10 or more entries.
     */
    fun checkFreeTimesLimit(getList: ArrayList<FreeTimesInfo>, iskandan: Boolean) {
        var isMatch = false
        for (freeTimesInfo in getList) {
            if (freeTimesInfo.questionId == questionInfo!!.questionId) {
                binding.vipLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.GONE
                binding.freeLayout.visibility = View.VISIBLE
                binding.freeNumberText.text = (10 - getList.size).toString()
                binding.knackLayout.visibility = View.VISIBLE
                isMatch = true
                if (!iskandan) {
                    if (tikuSettingInfo!!.isEject) {
                        knackDialog = KnackDialog.show(activity, tikuSettingInfo, questionInfo!!)
                    }
                }
            }
        }
        if (!isMatch) {
            if (getList.size < 10) {
                if (!iskandan) {
                    if (tikuSettingInfo!!.isEject) {
                        // A use is recorded only when the dialog is about to pop, so a correct
                        // answer or isEject off never spends one here.
                        getList.add(FreeTimesInfo(questionInfo!!.questionId, 9 - getList.size))
                        val niub = ToastUtil.getStorage()
                        niub?.encode(
                            "free_times", JsonUtil.toJson(getList)
                        )
                        binding.vipLayout.visibility = View.GONE
                        binding.freeEndText.visibility = View.GONE
                        binding.freeLayout.visibility = View.VISIBLE
                        binding.freeNumberText.text = (10 - getList.size).toString()
                        binding.knackLayout.visibility = View.VISIBLE
                        knackDialog = KnackDialog.show(activity, tikuSettingInfo, questionInfo!!)
                    } else {
                        // With isEject off, the paywall and the remaining count are shown together
                        // and the knack section stays hidden until the user spends a use by
                        // tapping the paywall.
                        binding.vipLayout.visibility = View.VISIBLE
                        binding.freeEndText.visibility = View.GONE
                        binding.freeLayout.visibility = View.VISIBLE
                        binding.freeNumberText.text = (10 - getList.size).toString()
                        binding.knackLayout.visibility = View.GONE
                    }
                } else {
                    binding.vipLayout.visibility = View.VISIBLE
                    binding.freeEndText.visibility = View.GONE
                    binding.freeLayout.visibility = View.VISIBLE
                    binding.freeNumberText.text = (10 - getList.size).toString()
                    binding.knackLayout.visibility = View.GONE
                }
            } else {
                // Exhausted layout, the same one the other readers show for more than 10 entries.
                binding.vipLayout.visibility = View.VISIBLE
                binding.freeLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.VISIBLE
                binding.knackLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Called after each judged answer, with iskandan true after a right answer and false after a
     * wrong one, so KnackDialog can pop automatically only after a mistake and with isEject on.
     * VIP users get the knack section, under 10 entries defers to checkFreeTimesLimit, exactly 10
     * records an eleventh entry and shows the paywall, and more shows the paywall.
     */
    fun updateFreeTimesView(iskandan: Boolean) {
        var getList = ArrayList<FreeTimesInfo>()
        val decodeString = getMMKV()?.decodeString("free_times", "")!!
        val gson = Gson()
        try {
            val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
            getList = gson.fromJson(decodeString, listType)
        } catch (e: NullPointerException) {
        }

        if (UserManager.currentUser().foreverVipFlag) {
            //万年卡
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
            if (!iskandan) {
                if (tikuSettingInfo!!.isEject) {
                    knackDialog = KnackDialog.show(activity, tikuSettingInfo, questionInfo!!)
                }
            }
        } else if (UserManager.currentUser().k1k4VipFlag) {
            //四科一轮包
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
            if (!iskandan) {
                if (tikuSettingInfo!!.isEject) {
                    knackDialog = KnackDialog.show(activity, tikuSettingInfo, questionInfo!!)
                }
            }
        } else if (getList.size < 10) {
            //免费次数
            checkFreeTimesLimit(getList, iskandan)
        } else if (getList.size == 10) {
            //第 11 道题
            getList.add(FreeTimesInfo(questionInfo!!.questionId, 9 - getList.size))
            // Storing the eleventh entry pushes the size past 10, so refreshFreeTimes,
            // refreshFreeTimesState and the taps from here on take their exhausted branches.
            val niub = ToastUtil.getStorage()
            niub?.encode(
                "free_times", JsonUtil.toJson(getList)
            )


            //非会员且免费次数已用完
            binding.vipLayout.visibility = View.VISIBLE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.VISIBLE
            binding.knackLayout.visibility = View.GONE


        } else {
            //非会员且免费次数已用完
            binding.vipLayout.visibility = View.VISIBLE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.VISIBLE
            binding.knackLayout.visibility = View.GONE
        }
    }

    /**
     * 按会员状态与免费次数刷新口诀区域
     */
    fun refreshFreeTimesState() {
        // Like refreshFreeTimes, but it writes nothing and uses a match flag so that an unlisted
        // question within the quota gets the paywall and free counter with the knack section
        // hidden, instead of keeping earlier visibility.
        var getList = ArrayList<FreeTimesInfo>()
        val decodeString = getMMKV()?.decodeString("free_times", "")!!
        val gson = Gson()
        try {
            val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
            getList = gson.fromJson(decodeString, listType)
        } catch (e: NullPointerException) {
        }
        if (UserManager.currentUser().foreverVipFlag) {
            //万年卡
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE

        } else if (UserManager.currentUser().k1k4VipFlag) {
            //四科一轮包
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE

        } else if (getList.size <= 10) {
            //免费次数
            binding.freeNumberText.text = (10 - getList.size).toString()
            var isMatch = false
            for (freeTimesInfo in getList) {
                if (freeTimesInfo.questionId == questionInfo!!.questionId) {
                    binding.vipLayout.visibility = View.GONE
                    binding.freeLayout.visibility = View.VISIBLE
                    binding.freeEndText.visibility = View.GONE
                    binding.knackLayout.visibility = View.VISIBLE
                    isMatch = true
                }
            }
            // isMatch stays false when the list is empty, so a first-time free user sees the
            // paywall plus a count of 10.
            if (!isMatch) {
                binding.vipLayout.visibility = View.VISIBLE
                binding.freeLayout.visibility = View.VISIBLE
                binding.freeEndText.visibility = View.GONE
                binding.knackLayout.visibility = View.GONE
            }
        } else {
            //非会员且免费次数已用完
            binding.vipLayout.visibility = View.VISIBLE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.VISIBLE
            binding.knackLayout.visibility = View.GONE
        }
    }

    /**
     * Overrides a base-class hook with no behavior for this page.
     */
    override fun setWheel() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bsnkexerclsesdetails
    }

    companion object {

        /**
         * Puts the question and settings into the arguments as JSON strings so they come back with
         * the fragment's arguments; onCreate reads them with the same four keys.
         */
        fun newInstance(
            position: Int, backtextinfo: BackTextInfo, iskandan: Boolean, tikuSettingInfo: TikuSettingInfo
        ): CheckMistaErrorPreDetailsFragment {
            val fragment = CheckMistaErrorPreDetailsFragment()
            val data = JsonUtil.toJson(backtextinfo)
            val settingData = JsonUtil.toJson(tikuSettingInfo)
            val bundle = Bundle()
            bundle.putBoolean("iskandan", iskandan)
            bundle.putInt("position", position)
            bundle.putString("data", data)
            bundle.putString("tikuSettingInfo", settingData)
            fragment.arguments = bundle
            return fragment
        }
    }

    /** Reports the answer state (ExistTopicStateInfo JSON) to the page's counters. */
    open fun postAnswerState(state: String) {
        EventBus.getDefault().post(DataHolders.AnswerResultEvent(state))
    }

    /** Reports the answer state (ExistTopicStateInfo JSON) to the page's answer sheet. */
    open fun postTopicState(state: String) {
        EventBus.getDefault().post(DataHolders.TopicStateEvent(state))
    }

    /** Hands the updated question back to the page's list. */
    open fun postQuestionUpdate() {
        // The page numbered 1 posts index 0; receivers get questionInfo as it stands, including
        // isSelected, answerYou and positionNo.
        EventBus.getDefault().post(DataHolders.BackTextPositionHolder(questionInfo, questionNumber - 1))
    }

    /**
     * Sum of the selected multi-choice option bits (16 for A up to 128 for D), written by the
     * option click handler, read by confirm and reset to 0 by onLearnClearProgress. Kotlin allows
     * the declaration after its uses inside the class.
     */
    var answerBits = 0 // 初始化为0

    /**
     * 播放答题提示音
     */
    fun playRawSound(mediaFile: Int) {
        // MediaPlayer.create returns null on failure, so the null-safe start skips playback. The
        // player is released once playback completes.
        val mp = MediaPlayer.create(context, mediaFile)
        mp?.setOnCompletionListener { it.release() }
        mp?.start()
    }

    /**
     * Applies new settings live: the adapter is re-bound with them and the same font and theme
     * tables as initView are re-applied, font sizes first. Text content and keyword highlights
     * stay as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTikuSettingChanged(tikusetting: DataHolders.TikuSettingHolder) {
        tikuSettingInfo = tikusetting.tikuSetting
        adapter!!.settingInfo = tikusetting.tikuSetting
        adapter!!.notifyDataSetChanged()
        when (tikuSettingInfo!!.fontsize) {
            1 -> {
                binding.typeText.textSize = 12f
                binding.contentText.textSize = 16f//题干
                binding.jjqText.textSize = 14f
                binding.dutiText.textSize = 14f
                binding.collectText.textSize = 14f//收藏
                binding.removeText.textSize = 14f
                binding.confirmButton.textSize = 16f
                binding.danaText.textSize = 16f//答案：
                binding.answerText.textSize = 16f//答案
                binding.nixuanzeText.textSize = 16f//你选择的是
                binding.chosenAnswerText.textSize = 16f//你选择的答案
                binding.sujijqText.textSize = 16f//速记
                binding.knackExplainTitleText.textSize = 16f//口诀说明
                binding.tucaoText.textSize = 12f//吐槽
                binding.knackText.textSize = 16f//口诀
                binding.knackExplainText.textSize = 16f//口诀说明内容
                binding.gfjsText.textSize = 16f
                binding.officialExplText.textSize = 16f

            }

            2 -> {
                binding.typeText.textSize = 14f
                binding.contentText.textSize = 20f//题干
                binding.jjqText.textSize = 16f
                binding.dutiText.textSize = 16f
                binding.collectText.textSize = 16f//收藏
                binding.removeText.textSize = 16f
                binding.confirmButton.textSize = 18f
                binding.danaText.textSize = 18f//答案：
                binding.answerText.textSize = 18f//答案
                binding.nixuanzeText.textSize = 18f//你选择的是
                binding.chosenAnswerText.textSize = 18f//你选择的答案
                binding.sujijqText.textSize = 18f//速记
                binding.knackExplainTitleText.textSize = 18f//口诀说明
                binding.tucaoText.textSize = 14f//吐槽
                binding.knackText.textSize = 18f//口诀
                binding.knackExplainText.textSize = 18f//口诀说明内容
                binding.gfjsText.textSize = 18f
                binding.officialExplText.textSize = 18f
            }

            3 -> {
                binding.typeText.textSize = 16f
                binding.contentText.textSize = 24f//题干
                binding.jjqText.textSize = 18f
                binding.dutiText.textSize = 18f
                binding.collectText.textSize = 18f//收藏
                binding.removeText.textSize = 18f
                binding.confirmButton.textSize = 20f
                binding.danaText.textSize = 20f//答案：
                binding.answerText.textSize = 20f//答案
                binding.nixuanzeText.textSize = 20f//你选择的是
                binding.chosenAnswerText.textSize = 20f//你选择的答案
                binding.sujijqText.textSize = 20f//速记
                binding.knackExplainTitleText.textSize = 20f//口诀说明
                binding.tucaoText.textSize = 16f//吐槽
                binding.knackText.textSize = 20f//口诀
                binding.knackExplainText.textSize = 20f//口诀说明内容
                binding.gfjsText.textSize = 20f
                binding.officialExplText.textSize = 20f
            }

            4 -> {
                binding.typeText.textSize = 18f
                binding.contentText.textSize = 26f//题干
                binding.jjqText.textSize = 20f
                binding.dutiText.textSize = 20f
                binding.removeText.textSize = 20f
                binding.collectText.textSize = 20f
                binding.confirmButton.textSize = 22f
                binding.danaText.textSize = 22f//答案：
                binding.answerText.textSize = 22f//答案
                binding.nixuanzeText.textSize = 22f//你选择的是
                binding.chosenAnswerText.textSize = 22f//你选择的答案
                binding.sujijqText.textSize = 22f//速记
                binding.knackExplainTitleText.textSize = 22f//口诀说明
                binding.tucaoText.textSize = 18f//吐槽
                binding.knackText.textSize = 22f//口诀
                binding.knackExplainText.textSize = 22f//口诀说明内容
                binding.gfjsText.textSize = 22f
                binding.officialExplText.textSize = 22f
            }

        }
        when (tikuSettingInfo!!.themetype) {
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
                binding.tucaoText.setTextColor(Color.parseColor("#ff666666"))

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
                binding.tucaoText.setTextColor(Color.parseColor("#ff666666"))

                binding.knackText.setTextColor(Color.parseColor("#999999"))
                binding.knackExplainText.setTextColor(Color.parseColor("#999999"))
                binding.dividerThree.setBackgroundColor(Color.parseColor("#343434"))
                binding.gfjsText.setTextColor(Color.parseColor("#999999"))
                binding.officialExplText.setTextColor(Color.parseColor("#999999"))
            }

        }
    }

    /**
     * Wrong-answer finish: updates the gate with iskandan false so KnackDialog may pop, colors the
     * chosen answer with the same red initView uses for a mismatch, and posts state 2 for this
     * question through both overridable post methods.
     */
    fun showWrongMark() {
        updateFreeTimesView(false)
        binding.chosenAnswerLayout.visibility = View.VISIBLE
        binding.chosenAnswerText.setTextColor(Color.parseColor("#ffff4845"))

        val existTopic = ExistTopicStateInfo(questionInfo!!.questionId, 2)
        val mian = JsonUtil.toJson(existTopic)
        postAnswerState(mian)

        val existTopicS = ExistTopicStateInfo(questionInfo!!.questionId, 2)
        val shanhuan = JsonUtil.toJson(existTopicS)
        postTopicState(shanhuan)
    }

    /**
     * Correct-answer finish: iskandan true keeps KnackDialog from popping, the chosen answer gets
     * the same green initView uses for a match, and state 3 is posted through both post methods.
     */
    fun showRightMark() {
        updateFreeTimesView(true)
        binding.chosenAnswerLayout.visibility = View.VISIBLE
        binding.chosenAnswerText.setTextColor(Color.parseColor("#ff0fc601"))

        val existTopic = ExistTopicStateInfo(questionInfo!!.questionId, 3)
        val mian = JsonUtil.toJson(existTopic)
        postAnswerState(mian)

        val existTopicS = ExistTopicStateInfo(questionInfo!!.questionId, 3)
        val shanhuan = JsonUtil.toJson(existTopicS)
        postTopicState(shanhuan)
    }

    /**
     * Switches reveal mode at run time, mirroring initView's kandan branch when state is true and
     * its last branch when false. Entering sets isSelected so option taps are ignored; leaving
     * unlocks the question again only if no chosen answer text is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    //半清演示
    fun onKandanStateChanged(kandanstate: DataHolders.BooleanStateHolder) {
        val state = kandanstate.state
        if (state) {
            //半清模式
            val string = binding.chosenAnswerText.text.toString()
            if (string.isEmpty()) {
                binding.chosenAnswerLayout.visibility = View.GONE

            } else {
                binding.chosenAnswerLayout.visibility = View.VISIBLE
            }
            if (questionInfo!!.questionType == 2) {

                binding.confirmButton.visibility = View.GONE
                adapter!!.multiSelect = true
                adapter!!.notifyDataSetChanged()
            } else {
                adapter!!.checkMode = true
                adapter!!.notifyDataSetChanged()
            }
            questionInfo!!.isSelected = true
            binding.wrongPromptLayout.visibility = View.VISIBLE
            refreshFreeTimesState()
        } else {
            //退出半清
            val string = binding.chosenAnswerText.text.toString()
            // An empty chosen answer means the question was never judged, so leaving reveal mode
            // restores the unanswered layout, including confirm for multi-choice.
            if (string.isEmpty()) {
                //退出半清还是空
                binding.chosenAnswerLayout.visibility = View.GONE
                questionInfo!!.isSelected = false
                if (questionInfo!!.questionType == 2) {

                    binding.confirmButton.visibility = View.VISIBLE
                    adapter!!.multiSelect = false
                    adapter!!.notifyDataSetChanged()
                } else {
//                    选项模式
                    adapter!!.checkMode = false
                    adapter!!.notifyDataSetChanged()
                }
                binding.wrongPromptLayout.visibility = View.GONE
            } else {
                //退出半清不是空
                binding.confirmButton.visibility = View.GONE
                binding.wrongPromptLayout.visibility = View.VISIBLE
                questionInfo!!.isSelected = true
                binding.chosenAnswerLayout.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Resets this page to unanswered: flags, selections, answerBits, saved wrong positions and
     * chosen text are cleared and confirm returns greyed for multi-choice. questionInfo.answerYou
     * and the stored free list are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    //重置本题的答题状态
    fun onLearnClearProgress(learnclearprogress: DataHolders.LearnClearProgressEvent) {
        questionInfo!!.isSelected = false
        adapter!!.checkMode = false
        adapter!!.multiSelect = false
        adapter!!.checkMode = false
        multiChoiceAnswered = false
        binding.confirmButton.setTextColor(Color.parseColor("#666666"))
        binding.confirmButton.setBackgroundResource(R.drawable.uc)
        selectedOptions.clear()
        adapter!!.wrongPositions.clear()
        questionInfo!!.positionNo.clear()
        answerBits = 0
        binding.chosenAnswerText.text = ""
        // Rebuilding the stem from plain text drops the red keyword spans added on answering.
        binding.contentText.text = "          ${questionNumber}、" + questionInfo!!.questionText
        if (questionInfo!!.questionType == 2) {
            binding.confirmButton.visibility = View.VISIBLE
        } else {
            binding.confirmButton.visibility = View.GONE
        }
        binding.wrongPromptLayout.visibility = View.GONE

        // Clearing isSele on each option lets the final notify redraw every row unselected.
        options.forEach {
            it.isSele = false
        }
        adapter!!.notifyDataSetChanged()

    }

    /**
     * Passes the one-key login token to the view model and stores the token it returns via
     * onTokenResolved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOneKeyLogin(loginbyonekey: DataHolders.TokenHolder) {

        viewModel.oneKeyLogin(loginbyonekey.token) {
            onTokenResolved(it)
        }
    }

    /**
     * Passes the WeChat auth code to the view model and stores the returned token via
     * onWxBindResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxBind(bindwx: DataHolders.CodeHolderA) {

        viewModel.oneWxKeyLogin(bindwx.code) {
            onWxBindResult(it)
        }
    }

    /**
     * payV2 blocks until the Alipay flow returns, so it runs on a new thread; its result map is
     * sent to handler with what = 1 so the outcome is handled on the handler's thread.
     */
    fun payWithAlipay(orderInfo: String) {
        val payRunnable = Runnable {

            val alipay = PayTask(activity)

            val result = alipay.payV2(orderInfo, true)

            val msg = Message()

            msg.what = 1

            msg.obj = result

            handler.sendMessage(msg)
        }

        // 必须异步调用
        Thread(payRunnable).start()
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment; it
     * handles only what == 1, the payment result message from payWithAlipay.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                Logger.log("xxxxxxxx msg" + (msg.obj))
                val t: Any = msg.obj
                Logger.log("xxxxxxxx msg${t}")
                Logger.log("xxxxxxxx msg${msg}")
                val p = msg.obj
                // msg.obj must be the Map returned by payV2 for the cast to succeed; PayResult
                // reads the result and status strings from it.
                val payResult = PayResult(p as Map<String?, String?>)
                val resultInfo: String = payResult.getResult()
                val resultStatus: String = payResult.getResultStatus()
                if (TextUtils.equals(resultStatus, "9000")) {
                    PayHelper.onPayResult(null)

                    requestPayInfo()
                } else {

                    // Any status other than "9000" reopens the pay dialog using the EnablePlayInfo
                    // JSON stored under "enableplayinfo"; the "9000" path instead calls
                    // PayHelper.onPayResult(null) and requestPayInfo.
                    val store = ToastUtil.getStorage().getString("enableplayinfo", "")
                    if (store != null) {
                        val getEnablePlayInfo = JsonUtil.fromJson<EnablePlayInfo>(
                            store, EnablePlayInfo::class.java
                        )
                        PayHelper.showPayDialog(activity!!, getEnablePlayInfo)
                    }
                }
            }
        }
    }


    /**
     * After a completed Alipay payment, requests a refreshed access token and passes it to
     * onVipPurchased.
     */
    fun requestPayInfo() {
        viewModel.refreshAccessToken { onVipPurchased(it) }
    }

    /**
     * Saves the new token, reports "knack" as the VIP source, and shows PaymentSuccessfulDialog
     * with the payType stored by openVipDialog and the current user's k1k4 expiry; both dialog
     * callbacks do nothing.
     */
    private fun onVipPurchased(s: String?) {
        TokenStore.save(s!!)
        Logger.log("解析userInfo  ")
        viewModel.bindVipSource("knack") { }
        PaymentSuccessfulDialog.show(
            activity, payType, UserManager.currentUser().k1k4VipExpiredTime,
            object : PaymentCallback {
                override fun onConfirm() {
                }

                override fun onCancel() {

                }
            })
    }


    /**
     * Opens the VIP purchase dialog tagged "knack" and routes the chosen payment: the pay type is
     * stored for the success dialog, then the order is requested from the view model with the
     * dialog's car type, course and goods id.
     */
    fun openVipDialog() {
        OpenVipDialog.show(activity, "knack", object : VipPayListener {
            override fun onPay(
                payWay: Int,
                payType: Int,
                orderCarType: Int,
                orderCourse: Int,
                goodsId: Long
            ) {
                this@CheckMistaErrorPreDetailsFragment.payType = payType
                // payWay 2 requests an Alipay order string and runs payWithAlipay; any other value
                // requires the WeChat app to be installed, then requests a WxInfo order and hands
                // it to WxPay.
                if (payWay == 2) {
                    // 支付宝
                    viewModel.getAliPayOrder(orderCarType, orderCourse, goodsId) {
                        payWithAlipay(it)
                    }

                } else {
                    //微信支付
                    val api = WXAPIFactory.createWXAPI(activity, "WX_APP_ID")
                    //检查是否安装微信APP
                    if (!api.isWXAppInstalled) {
                        ToastUtil.toast("请安装微信客户端")
                        return
                    }
                    //发起支付
                    viewModel.getWxOrder(orderCarType, orderCourse, goodsId) {
                        WxPay(it)
                    }
                }
            }
        })
    }

    /**
     * Creates a WxPayHelper for the host activity and starts payment with the order from
     * getWxOrder; activity!! throws if the fragment is detached.
     */
    private fun WxPay(info: WxInfo) {
        val wxPayHelper = WxPayHelper.create(activity!!)
        wxPayHelper.pay(info)

    }

}
