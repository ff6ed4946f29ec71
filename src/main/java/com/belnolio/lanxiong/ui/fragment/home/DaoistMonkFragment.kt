/*
 * Shows one exam question decoded from a JSON-serialized MockBackTextInfo, lets the user answer
 * it, and then reveals the answer, tips and explanations. newInstance packs the question and
 * display settings into the arguments, onCreate decodes them, and initView builds up to four
 * option rows and applies the theme and font tables. bindListeners wires answering: single-choice
 * questions are judged on the first tap and multi-choice ones after the confirm button, in both
 * cases by comparing summed bit flags with getAnswer(). Results go out over EventBus, while a list
 * stored under the MMKV key "free_times" limits how many questions a non-VIP user may open the tip
 * dialog for. Payment runs the Alipay PayTask on a worker thread and reports back through
 * payHandler.
 */
package com.belnolio.lanxiong.ui.fragment.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import audio.AudioPlayer
import callback.PaymentCallback
import com.alipay.sdk.app.PayTask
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
import com.belnolio.lanxiong.dialog.NewKnackDialog
import com.belnolio.lanxiong.dialog.OpenVipDialog
import com.belnolio.lanxiong.dialog.PaymentSuccessfulDialog
import com.belnolio.lanxiong.model.EnablePlayInfo
import com.belnolio.lanxiong.model.ExistTopicStateInfo
import com.belnolio.lanxiong.model.FlexInfo
import com.belnolio.lanxiong.model.FreeTimesInfo
import com.belnolio.lanxiong.model.ItemAoptionInfo
import com.belnolio.lanxiong.model.MockBackTextInfo
import com.belnolio.lanxiong.model.RecordInfo
import com.belnolio.lanxiong.model.TikuSettingInfo
import com.belnolio.lanxiong.ui.activity.home.RoastActivity
import com.belnolio.lanxiong.viewmodel.home.ExamQuestionsViewModel
import io.reactivex.functions.Consumer
import listener.SingleClickListener
import uiutil.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.PayResult
import toast.ToastUtil
import app.user.UserManager
import api.AppHelper
import api.DataHolders
import api.ImageLoader
import api.JsonUtil
import api.PayHelper
import api.TokenStore
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The ViewModel supplies the network calls (collect, submit, one-key login, token refresh). The
 * fields below hold the answer state for this one question, and onLearnProgressCleared puts most
 * of it back to its starting values.
 */
class DaoistMonkFragment :
    BindingFragment<ExamQuestionsViewModel<DaoistMonkFragment>, FragmentBsnkexerclsesdetailsBinding>() {


    /**
     * Decoded in onCreate from the "data" argument. Every later method dereferences it with !!, so
     * the fragment has to be created through newInstance, or given the same arguments, before
     * initView runs.
     */
    var mockBackTextInfo: MockBackTextInfo? = null

    /**
     * Built in initView. bindListeners and the event handlers reach it through adapter!!, so
     * initView has to have created it before any of them run.
     */
    var adapter: BsnkExerclsesDetailsAdapter? = null

    /**
     * True only while a multi-choice question has two or more options picked. The confirm handler
     * checks it and otherwise shows a toast asking for several options.
     */
    var isManySelectAoption: Boolean = false
    /**
     * Sum of the bit flags of the options picked in a multi-choice question: row 0 adds
     * 0b00010000, row 1 0b00100000, row 2 0b01000000 and row 3 0b10000000. Picking rows 0 and 2
     * gives 16 + 64 = 80, and deselecting row 0 leaves 64. A flag is only subtracted when its row
     * is already marked isSele, so each flag is counted at most once and the sum never goes
     * negative.
     */
    var selecteOption = 0

    /**
     * Holds the last tip dialog opened from this fragment so that onPause and onDestroy can stop
     * its player. Every opening path overwrites it, so only the most recent dialog is stopped.
     */
    var knackDialog: NewKnackDialog? = null

    /**
     * Taken from the "iskandan" argument. initView uses it to decide whether the question opens in
     * reveal mode. Later switches arrive through onKandanStateChanged, which does not write this
     * field.
     */
    var kandan = false
    /**
     * Tracks whether the question audio is playing, so a tap on dutiLayout either starts or stops
     * it. onPause, the tip click and onFragmentFlushed all set it back to false.
     */
    var isPlayIng = false

    /**
     * Display settings read here: theme type, font size, whether answer sounds play (isPlay) and
     * whether the tip dialog opens by itself after a wrong answer (isEject). onTikuSettingChanged
     * replaces the value.
     */
    var tikuSettingInfo: TikuSettingInfo? = null

    /**
     * Option rows in the order option1 to option4, with empty options skipped. A row's position is
     * what bindListeners maps to a bit flag, so a question with only two non-empty options uses
     * flags 0b00010000 and 0b00100000.
     */
    var list: ArrayList<ItemAoptionInfo> = ArrayList()

    /**
     * Question number placed before the question text. The default here is 1, but onCreate
     * replaces it with the argument and falls back to 0 if that argument is missing.
     */
    var position: Int = 1


    /**
     * Row indices the user has picked in a multi-choice question, kept in tap order. The number of
     * entries decides whether confirm is enabled, and after a wrong confirm the entries are
     * compared with correctPositions.
     */
    var selectedPositions: ArrayList<Int> = ArrayList()

    /**
     * Both are read from MMKV in initView, with a default of 1, and are passed to every ViewModel
     * call and to each RecordInfo posted.
     */
    var carType = 1
    var course = 1

    //播放
    var audioPlayer = AudioPlayer()

    companion object {
        // Serializes both models to JSON strings through JsonUtil so they fit in the Bundle, and
        // onCreate reverses this. The keys "iskandan", "position", "data" and "tikuSettingInfo"
        // must match the ones onCreate reads, or the fields there fall back to their defaults.
        fun newInstance(
            position: Int,
            mockBackTextInfo: MockBackTextInfo,
            kandan: Boolean,
            tikuSettingInfo: TikuSettingInfo
        ): DaoistMonkFragment {
            val fragment = DaoistMonkFragment()
            val data = JsonUtil.instance.toJson(mockBackTextInfo)
            val tikuSettingInfoStr = JsonUtil.instance.toJson(tikuSettingInfo)
            val bundle = Bundle().apply {
                putBoolean("iskandan", kandan)
                putInt("position", position)
                putString("data", data)
                putString("tikuSettingInfo", tikuSettingInfoStr)
            }
            fragment.arguments = bundle
            return fragment
        }

        // Stores the login result through TokenStore. loginByOneKey calls it from its ViewModel
        // callback. Because it sits in the companion object, it reads and writes no fragment
        // state.
        fun parseUserInfo(userInfo: String) {
            TokenStore.save(userInfo)
            Logger.log("解析userInfo  一键登录")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        arguments?.run {
            val data = this.getString("data", "")
            val tikuSettingInfoStr = this.getString("tikuSettingInfo", "")
            mockBackTextInfo = JsonUtil.instance.fromJson(data, MockBackTextInfo::class.java)
            tikuSettingInfo = JsonUtil.instance.fromJson(tikuSettingInfoStr, TikuSettingInfo::class.java)
            position = this.getInt("position", 0)
            kandan = this.getBoolean("iskandan")
        }
    }

    /**
     * Stops the tip dialog's player and the question audio, then unregisters so EventBus no longer
     * delivers events to a destroyed fragment whose binding is no longer used.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (knackDialog != null) {
            knackDialog!!.player.stop()
        }
        audioPlayer.stop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Stops both players and puts the play icon and the blue text color back, so the audio button
     * matches the stopped state when the user returns to this page.
     */
    override fun onPause() {
        super.onPause()
        if (knackDialog != null) {
            knackDialog!!.player.stop()
        }
        //切换页面结束播放
        isPlayIng = false
        audioPlayer.stop()
        binding.dutiImage.setImageResource(R.mipmap.ic_audio_play)
        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
    }

    override fun getLayoutId(): Int = R.layout.fragment_bsnkexerclsesdetails

    override fun initData() {}

    /**
     * Builds the whole question view from mockBackTextInfo and tikuSettingInfo. It also sets the
     * adapter fields that the row click handler in bindListeners relies on later: settingInfo,
     * userAnswer, correctPositions, checkMode and multiSelect.
     */
    override fun initView() {

        binding.tipLayout.visibility = View.GONE
        binding.collectLayout.visibility = View.GONE
        // getMMKV()?.getInt(...) is forced with !!, so a null store throws here instead of falling
        // back to 1.
        carType = getMMKV()?.getInt("carType", 1)!!
        course = getMMKV()?.getInt("course", 1)!!
        // Each non-empty option becomes an unselected row tagged with the question type. The four
        // separate checks keep the original option order, which the bit-flag mapping in
        // bindListeners depends on.
        if (!mockBackTextInfo!!.getOption1().isNullOrEmpty()) {
            list.add(ItemAoptionInfo(false, mockBackTextInfo!!.getOption1(), mockBackTextInfo!!.getQuestionType()))
        }
        if (!mockBackTextInfo!!.getOption2().isNullOrEmpty()) {
            list.add(ItemAoptionInfo(false, mockBackTextInfo!!.getOption2(), mockBackTextInfo!!.getQuestionType()))
        }
        if (!mockBackTextInfo!!.getOption3().isNullOrEmpty()) {
            list.add(ItemAoptionInfo(false, mockBackTextInfo!!.getOption3(), mockBackTextInfo!!.getQuestionType()))
        }
        if (!mockBackTextInfo!!.getOption4().isNullOrEmpty()) {
            list.add(ItemAoptionInfo(false, mockBackTextInfo!!.getOption4(), mockBackTextInfo!!.getQuestionType()))
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity2).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // The adapter is given this same list, so onLearnProgressCleared can clear isSele on the
        // shared row objects and simply call notifyDataSetChanged.
        adapter = BsnkExerclsesDetailsAdapter(list)
        adapter!!.settingInfo = tikuSettingInfo
        binding.recyclerView.adapter = adapter
        adapter!!.notifyDataSetChanged()
        Logger.log("查看答案刷新界面   " + position + "   isManySelectAoption   " + adapter!!.multiSelect + "    isOpinionBoolean   " + adapter!!.checkMode + "    adapter!!.checkMode " + adapter!!.checkMode)

        // userAnswer holds the stored answer as bit flags. The single-choice handler compares the
        // flag of the tapped row with it directly, so a question whose second option is correct
        // must have getAnswer() equal to 0b00100000, which is 32.
        adapter!!.userAnswer = mockBackTextInfo!!.getAnswer()
        // A question without text shows a loading placeholder instead of an empty line. The
        // placeholder is written back into mockBackTextInfo, so onLearnProgressCleared rebuilds
        // the text with it too.
        if (mockBackTextInfo!!.getQuestionText().isNullOrEmpty()) {
            mockBackTextInfo!!.setQuestionText("加载中。。。。。")
        }

        // Type 0 and type 1 are answered on the first tap, so the confirm button is hidden. Any
        // other type is treated as multi-choice. The leading spaces and the "position、text" format
        // are the same in every branch and in onLearnProgressCleared, which rebuilds the same
        // string.
        if (mockBackTextInfo!!.getQuestionType() == 0) {
            binding.typeText.text = "判断"
            binding.contentText.text = "          " + position + "、" + mockBackTextInfo!!.getQuestionText()
            binding.confirmButton.visibility = View.GONE
        } else if (mockBackTextInfo!!.getQuestionType() == 1) {
            binding.typeText.text = "单选"
            binding.contentText.text = "          " + position + "、" + mockBackTextInfo!!.getQuestionText()
            binding.confirmButton.visibility = View.GONE
        } else {
            binding.typeText.text = "多选"
            binding.contentText.text = "          " + position + "、" + mockBackTextInfo!!.getQuestionText()
            binding.confirmButton.visibility = View.VISIBLE
            // bitFlagsToDigits must return integers separated by commas, because each piece goes
            // through toInt, which throws NumberFormatException on anything else. The resulting
            // numbers become correctPositions, which the confirm handler compares with the row
            // indices in selectedPositions.
            val listInt = AppHelper().bitFlagsToDigits(mockBackTextInfo!!.getAnswer()).split(",").map { it.toInt() }
            adapter!!.correctPositions = ArrayList(listInt)
        }
        binding.wrongPromptLayout.visibility = View.GONE
        // mediaType 为 0 时没有题目媒体
        if (mockBackTextInfo!!.getMediaType() == 0) {
            binding.questionImage.visibility = View.GONE
        } else {
            binding.questionImage.visibility = View.VISIBLE
            // Media type 1 goes through loadImage and any other non-zero type goes through
            // loadMedia. The questionImage click handler passes the same type on to
            // CheckPhotoDialog.
            if (mockBackTextInfo!!.getMediaType() == 1) {
                ImageLoader.instance.loadImage(binding.questionImage, mockBackTextInfo!!.getQuestionImgUrl())
            } else {
                ImageLoader.instance.loadMedia(binding.questionImage, mockBackTextInfo!!.getQuestionImgUrl())
            }
        }
        // Shows the correct answer converted from its bit flags. onWrongAnswerAdded and
        // onRightAnswerAdded later copy this text into the RecordInfo they post.
        binding.answerText.text = AppHelper().bitFlagsToLetters(mockBackTextInfo!!.getAnswer())
        binding.knackText.text = mockBackTextInfo!!.getKnackText()

        //这是解析 .
        val knackTextExplain = mockBackTextInfo!!.getKnackTextExplain()
        // The explanation title and text appear only when explanation text exists. When keywords
        // are present, they are split on '|' and handed to AppHelper.textHighLight, which supplies
        // the styled text.
        if (StringUtils.isEmpty(knackTextExplain)) {
            binding.knackExplainTitleLayout.visibility = View.GONE
            binding.knackExplainText.visibility = View.GONE
        } else {
            binding.knackExplainTitleLayout.visibility = View.VISIBLE
            binding.knackExplainText.visibility = View.VISIBLE
            val knackTextExplainKeyword = mockBackTextInfo!!.getKnackTextExplainKeyword()
            if (!StringUtils.isEmpty(knackTextExplainKeyword)) {
                val spannableString2 = AppHelper.textHighLight(knackTextExplain, knackTextExplainKeyword.split("|"))
                binding.knackExplainText.text = spannableString2
            } else {
                binding.knackExplainText.text = knackTextExplain
            }
        }

        //官方解析
        binding.officialExplText.text = Html.fromHtml(mockBackTextInfo!!.getOfficialExpl())

        //知识点
        //标签的容器
        if (mockBackTextInfo!!.getKnowledges().isNullOrEmpty()) {
            binding.kdLayout.visibility = View.GONE
        } else {
            binding.kdLayout.visibility = View.VISIBLE
            val knowledgeList = ArrayList<FlexInfo>()
            // Entries are separated by '|' and each entry is split on '-' into the two values
            // passed to FlexInfo. Because knowledgeItem[1] is read, every entry must contain a
            // '-', or an IndexOutOfBoundsException is thrown. For "A-1|B-2" this builds two tags.
            mockBackTextInfo!!.getKnowledges().split("|").forEach {
                val knowledgeItem = it.split("-")
                knowledgeList.add(FlexInfo(knowledgeItem[0], knowledgeItem[1]))
            }
            val flexTagAdapter = object : FlexTags.TagAdapter() {
                // The FlexTags adapter hooks: getCount gives the count, createView inflates a tag
                // view, and bindView binds the tag at a position.
                override fun getCount(): Int = knowledgeList.size  // 返回标签数量
                override fun createView(parent: ViewGroup): View {
                    return LayoutInflater.from(activity2).inflate(R.layout.item_search_hot_text, parent, false)
                }

                // The tag shows knowledgeName, and its click listener receives this fragment, the
                // whole knowledge list and the tag's position, so the listener can look up the
                // tapped entry itself.
                override fun bindView(view: View, position: Int) {
                    val textView = view.findViewById<TextView>(R.id.tv_hot_text)
                    textView.text = knowledgeList[position].knowledgeName
                    //添加点击监听
                    textView.setOnClickListener(DaoistMonkKnowledgeClickListener(this@DaoistMonkFragment, knowledgeList, position))

                }
            }
            binding.flexTags.setAdapter(flexTagAdapter)
        }


        // Sets the starting collected state. The collect click handler later flips both the flag
        // and the icon, but only after the server call succeeds.
        if (mockBackTextInfo!!.getUserCollectFlag()) {
            binding.collectText.text = "已收藏"
            binding.collectImage.setImageResource(R.mipmap.ic_collected)
        } else {
            binding.collectText.text = "收藏"
            binding.collectImage.setImageResource(R.mipmap.ic_collect)
        }
        // Reveal mode shows the question as already answered. Multi-choice questions get
        // multiSelect and no confirm button, other types get checkMode, and isSelected is set so
        // row taps are ignored. Keywords in the question and tip text are then colored red.
        // onKandanStateChanged repeats this switch but skips the highlighting.
        if (kandan) {
            if (binding.chosenAnswerText.text.toString().isNullOrEmpty()) {
                binding.chosenAnswerLayout.visibility = View.GONE
            } else {
                binding.chosenAnswerLayout.visibility = View.VISIBLE
            }
            if (mockBackTextInfo!!.getQuestionType() == 2) {
                binding.confirmButton.visibility = View.GONE
                adapter!!.multiSelect = true
                adapter!!.notifyDataSetChanged()
            } else {
                adapter!!.checkMode = true
                adapter!!.notifyDataSetChanged()
            }
            mockBackTextInfo!!.setSelected(true)
            if (!mockBackTextInfo!!.getQuestionKeyword().isNullOrEmpty()) {
                // The SpannableString is rebuilt from toString(), so any earlier spans on the view
                // are dropped and only this pass's keywords end up colored.
                val spannableString1 = SpannableString(binding.contentText.text.toString())
                for (keyword in mockBackTextInfo!!.getQuestionKeyword().split("|")) {
                    // indexOf returns only the first match, so each keyword colors one occurrence.
                    // For the text "abcab" and the keyword "ab", only indices 0 to 2 (end
                    // exclusive) turn red. A keyword that is not found returns -1 and is skipped.
                    val startIndex = spannableString1.indexOf(keyword)
                    if (startIndex != -1) {  // 确保关键词存在
                        val endIndex = startIndex + keyword.length
                        spannableString1.setSpan(
                            ForegroundColorSpan(Color.RED),
                            startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                }
                binding.contentText.text = spannableString1
            }
            if (!mockBackTextInfo!!.getKnackTextKeyword().isNullOrEmpty()) {
                val spannableString2 = SpannableString(binding.knackText.text.toString())
                for (keyword in mockBackTextInfo!!.getKnackTextKeyword().split("|")) {
                    val startIndex = spannableString2.indexOf(keyword)
                    if (startIndex != -1) {  // 确保关键词存在
                        val endIndex = startIndex + keyword.length
                        spannableString2.setSpan(
                            ForegroundColorSpan(Color.RED),
                            startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                binding.knackText.text = spannableString2
            }
            binding.wrongPromptLayout.visibility = View.VISIBLE
        } else {
            if (binding.chosenAnswerText.text.toString().isNullOrEmpty()) {
                binding.chosenAnswerLayout.visibility = View.GONE
                mockBackTextInfo!!.setSelected(false)
                if (mockBackTextInfo!!.getQuestionType() == 2) {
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
                mockBackTextInfo!!.setSelected(true)
                binding.chosenAnswerLayout.visibility = View.VISIBLE
            }
        }

        // Theme types 1, 2 and 3 choose fixed color sets for the texts and dividers. Any other
        // value leaves the layout's own colors. onTikuSettingChanged holds the same table, so a
        // change here has to be copied there to keep both paths looking alike.
        when (tikuSettingInfo!!.getThemetype()) {
            1 -> {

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

            2 -> {

                binding.contentText.setTextColor(Color.parseColor("#ff333333"))
                binding.collectText.setTextColor(Color.parseColor("#ff333333"))
                binding.dividerOne.setBackgroundColor(Color.parseColor("#B0BFC6"))

                binding.danaText.setTextColor(Color.parseColor("#ff333333"))
                binding.nixuanzeText.setTextColor(Color.parseColor("#ff333333"))
                binding.dividerTwo.setBackgroundColor(Color.parseColor("#B0BFC6"))


                binding.sujijqText.setTextColor(Color.parseColor("#ff333333"))
                binding.knackExplainTitleText.setTextColor(Color.parseColor("#333333"))
                binding.tucaoText.setBackgroundResource(R.drawable.bg_roast_gray)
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
                binding.tucaoText.setBackgroundResource(R.drawable.bg_roast_dark)
                binding.tucaoText.setTextColor(Color.parseColor("#666666"))
                binding.knackText.setTextColor(Color.parseColor("#999999"))
                binding.knackExplainText.setTextColor(Color.parseColor("#999999"))
                binding.dividerThree.setBackgroundColor(Color.parseColor("#343434"))

                binding.gfjsText.setTextColor(Color.parseColor("#999999"))
                binding.officialExplText.setTextColor(Color.parseColor("#999999"))


            }
        }

        // Font settings 1 to 4 raise every size in fixed steps, and setTextSize(float) works in
        // sp. Setting 3 gives the question text 24sp, the type label and tucaoText 16sp, jjqText,
        // dutiText and collectText 18sp, and every other text 20sp. Values outside 1 to 4 keep the
        // layout sizes.
        when (tikuSettingInfo!!.getFontsize()) {
            1 -> {
                binding.typeText.setTextSize(12f)
                binding.contentText.setTextSize(16f)
                binding.jjqText.setTextSize(14f)
                binding.dutiText.setTextSize(14f)
                binding.collectText.setTextSize(14f)


                binding.confirmButton.setTextSize(16f)
                binding.danaText.setTextSize(16f)
                binding.answerText.setTextSize(16f)
                binding.nixuanzeText.setTextSize(16f)
                binding.chosenAnswerText.setTextSize(16f)
                binding.sujijqText.setTextSize(16f)
                binding.knackExplainTitleText.setTextSize(16f)
                binding.tucaoText.setTextSize(12f)
                binding.knackText.setTextSize(16f)
                binding.knackExplainText.setTextSize(16f)
                binding.gfjsText.setTextSize(16f)
                binding.officialExplText.setTextSize(16f)

            }
            2 -> {
                binding.typeText.setTextSize(14f)
                binding.contentText.setTextSize(20f)
                binding.jjqText.setTextSize(16f)
                binding.dutiText.setTextSize(16f)
                binding.collectText.setTextSize(16f)


                binding.confirmButton.setTextSize(18f)
                binding.danaText.setTextSize(18f)
                binding.answerText.setTextSize(18f)
                binding.nixuanzeText.setTextSize(18f)
                binding.chosenAnswerText.setTextSize(18f)
                binding.sujijqText.setTextSize(18f)
                binding.knackExplainTitleText.setTextSize(18f)
                binding.tucaoText.setTextSize(14f)
                binding.knackText.setTextSize(18f)
                binding.knackExplainText.setTextSize(18f)
                binding.gfjsText.setTextSize(18f)
                binding.officialExplText.setTextSize(18f)
            }
            3 -> {
                binding.typeText.setTextSize(16f)
                binding.contentText.setTextSize(24f)
                binding.jjqText.setTextSize(18f)
                binding.dutiText.setTextSize(18f)
                binding.collectText.setTextSize(18f)


                binding.confirmButton.setTextSize(20f)
                binding.danaText.setTextSize(20f)
                binding.answerText.setTextSize(20f)
                binding.nixuanzeText.setTextSize(20f)
                binding.chosenAnswerText.setTextSize(20f)
                binding.sujijqText.setTextSize(20f)
                binding.knackExplainTitleText.setTextSize(20f)
                binding.tucaoText.setTextSize(16f)
                binding.knackText.setTextSize(20f)
                binding.knackExplainText.setTextSize(20f)
                binding.gfjsText.setTextSize(20f)
                binding.officialExplText.setTextSize(20f)
            }
            4 -> {
                binding.typeText.setTextSize(18f)
                binding.contentText.setTextSize(26f)
                binding.jjqText.setTextSize(20f)
                binding.dutiText.setTextSize(20f)
                binding.collectText.setTextSize(20f)


                binding.confirmButton.setTextSize(22f)
                binding.danaText.setTextSize(22f)
                binding.answerText.setTextSize(22f)
                binding.nixuanzeText.setTextSize(22f)
                binding.chosenAnswerText.setTextSize(22f)
                binding.sujijqText.setTextSize(22f)
                binding.knackExplainTitleText.setTextSize(22f)
                binding.tucaoText.setTextSize(18f)
                binding.knackText.setTextSize(22f)
                binding.knackExplainText.setTextSize(22f)
                binding.gfjsText.setTextSize(22f)
                binding.officialExplText.setTextSize(22f)
            }
        }

    }

    /**
     * Wires every interactive part of the page: roast, collect, option rows, multi-choice confirm,
     * image preview, tip playback, the remaining-free-uses button and question audio. The row and
     * confirm handlers share selecteOption, selectedPositions and the adapter flags that initView
     * set up.
     */
    override fun bindListeners() {
        super.bindListeners()
        // Opens the roast screen for this question's id. Every handler here is a
        // SingleClickListener subclass and overrides onSingleClick.
        binding.tucaoText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                RoastActivity.start(this@DaoistMonkFragment.getActivity()!!, mockBackTextInfo!!.getQuestionId())
            }
        })
        //收藏题目
        binding.collectLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // Removes or adds the collection depending on the current flag. The flag, text and
                // icon change only inside the success callback, so a failed request leaves the
                // view showing the old state.
                if (mockBackTextInfo!!.getUserCollectFlag()) {
                    viewModel.removeCollectQuestion(carType, course, 1, mockBackTextInfo!!.getQuestionId(),
                        Consumer({ success ->
                            if (success) {
                                binding.collectText.text = "收藏"
                                binding.collectImage.setImageResource(R.mipmap.ic_collect)
                                mockBackTextInfo!!.setUserCollectFlag(false)
                            }
                        })
                    )
                } else {
                    viewModel.collectQuestion(
                        carType,
                        course,
                        mockBackTextInfo!!.getQuestionId(),
                        Consumer({ success ->
                            if (success) {
                                mockBackTextInfo!!.setUserCollectFlag(true)
                                binding.collectText.text = "已收藏"
                                binding.collectImage.setImageResource(R.mipmap.ic_collected)
                            }
                        })
                    )
                }
            }
        })

        // Handles a tap on an option row. Once isSelected is true the tap does nothing, so a
        // question can be answered only once until onLearnProgressCleared or a reveal-mode change
        // clears the flag.
        val mCallback = object : Adapter.ItemClickListener<ItemAoptionInfo> {
            override fun onItemClick(view: View, data1: ItemAoptionInfo, position: Int) {
                if (mockBackTextInfo!!.isSelected()) {

                } else {
                    // Multi-choice taps only toggle the row's flag and its index. Judging waits
                    // for the confirm button, and only that row is redrawn.
                    if (mockBackTextInfo!!.getQuestionType() == 2) {
                        if (data1.isSele) {
                            when (position) {
                                0 -> selecteOption -= 0b00010000 // 取消选择 A
                                1 -> selecteOption -= 0b00100000 // 取消选择 B
                                2 -> selecteOption -= 0b01000000 // 取消选择 C
                                3 -> selecteOption -= 0b10000000 // 取消选择 D
                            }
                            selectedPositions.remove(position)
                            data1.isSele = false
                        } else {
                            when (position) {
                                0 -> selecteOption += 0b00010000 // 选择 A
                                1 -> selecteOption += 0b00100000 // 选择 B
                                2 -> selecteOption += 0b01000000 // 选择 C
                                3 -> selecteOption += 0b10000000 // 选择 D
                            }
                            selectedPositions.add(position)
                            data1.isSele = true
                        }
                        adapter!!.notifyItemChanged(position)
                        // Confirm is enabled only with two or more picks. Zero picks
                        // (selecteOption is 0) or exactly one pick keeps the grey, disabled style
                        // and leaves isManySelectAoption false.
                        if (selecteOption == 0 || selectedPositions.size == 1) {
                            isManySelectAoption = false
                            binding.confirmButton.setTextColor(Color.parseColor("#666666"))
                            binding.confirmButton.setBackgroundResource(R.drawable.bg_confirm_disabled)
                        } else {
                            isManySelectAoption = true
                            binding.confirmButton.setTextColor(Color.parseColor("#ffffff"))
                            binding.confirmButton.setBackgroundResource(R.drawable.bg_confirm_enabled)
                        }
                    } else {
                        // A single-choice question is judged on this tap. isSelected is set first
                        // so later taps are ignored. layoutMode takes the tapped row's flag, so
                        // the third row gives 0b01000000 (64), and that value is converted into
                        // the chosen-answer text.
                        mockBackTextInfo!!.setSelected(true)
                        when (position) {
                            0 -> adapter!!.layoutMode = 0b00010000 //选择 A
                            1 -> adapter!!.layoutMode = 0b00100000  // 选择 B
                            2 -> adapter!!.layoutMode = 0b01000000//选择 C
                            3 -> adapter!!.layoutMode = 0b10000000//选择 D
                        }
                        binding.chosenAnswerText.text = AppHelper().bitFlagsToLetters(adapter!!.layoutMode)
                        adapter!!.checkMode = true
                        binding.wrongPromptLayout.visibility = View.VISIBLE
                        // Applies the same first-occurrence red highlighting as reveal mode in
                        // initView, rebuilt from the plain text of the view.
                        if (!mockBackTextInfo!!.getQuestionKeyword()
                                .isNullOrEmpty()
                        ) {
                            val spannableString = SpannableString(binding.contentText.text.toString())
                            for (keyword in mockBackTextInfo!!.getQuestionKeyword()
                                .split("|")) {
                                val startIndex = spannableString.indexOf(keyword)
                                if (startIndex != -1) {  // 确保关键词存在
                                    val endIndex = startIndex + keyword.length
                                    spannableString.setSpan(
                                        ForegroundColorSpan(Color.RED),
                                        startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                            binding.contentText.text = spannableString
                        }
                        if (!mockBackTextInfo!!.getKnackTextKeyword()
                                .isNullOrEmpty()
                        ) {
                            val spannableString = SpannableString(binding.knackText.text.toString())
                            for (keyword in mockBackTextInfo!!.getKnackTextKeyword()
                                .split("|")) {
                                val startIndex = spannableString.indexOf(keyword)
                                if (startIndex != -1) {  // 确保关键词存在
                                    val endIndex = startIndex + keyword.length
                                    spannableString.setSpan(
                                        ForegroundColorSpan(Color.RED),
                                        startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                            binding.knackText.text = spannableString
                        }
                        adapter!!.notifyDataSetChanged()

                        // A correct single choice makes no server call: it plays the right-answer
                        // sound if isPlay is set and calls onRightAnswerAdded. A wrong choice
                        // calls submitAnswer first. The wrong sound, the toast and
                        // onWrongAnswerAdded happen only when the ViewModel reports success.
                        if (adapter!!.layoutMode == adapter!!.userAnswer) {
                            adapter!!.showCorrect = true
                            //播放音频
                            if (tikuSettingInfo!!.isPlay()) {
                                playRawAudio(R.raw.answer_right)
                            }
                            onRightAnswerAdded()

                        } else {
                            viewModel.submitAnswer(carType,
                                course,
                                mockBackTextInfo!!.getQuestionId(),
                                binding.chosenAnswerText.text.toString(),
                                Consumer({ success ->
                                    if (success) {

                                        adapter!!.showCorrect = false
                                        if (tikuSettingInfo!!.isPlay()) {
                                            playRawAudio(R.raw.answer_wrong)
                                        }

                                        ToastUtil.showToast("错题已存入错题库")
                                        onWrongAnswerAdded()
                                    }
                                })
                            )
                        }
                        adapter!!.selectedPosition = position
                    }
                }
            }
        }
        // Registered after initView has created the adapter. The handler reads the adapter's row
        // objects and position directly.
        adapter!!.setItemClickListener(mCallback)

        //多选题的确定按钮
        binding.confirmButton.setOnClickListener(object : SingleClickListener() {
            // Multi-choice judging. Without two or more picks the handler only shows a toast.
            // Otherwise it hides itself, clears isManySelectAoption and sets isSelected, which
            // locks the answer against further row taps.
            override fun onSingleClick(view: View?) {
                if (isManySelectAoption) {
                    binding.confirmButton.visibility = View.GONE
                    isManySelectAoption = false
                    mockBackTextInfo!!.setSelected(true)
                    binding.chosenAnswerText.text = AppHelper().bitFlagsToLetters(selecteOption)
                    binding.wrongPromptLayout.visibility = View.VISIBLE
                    if (!mockBackTextInfo!!.getQuestionKeyword().isNullOrEmpty()) {
                        val spannableString = SpannableString(binding.contentText.text.toString())
                        for (keyword in mockBackTextInfo!!.getQuestionKeyword()
                            .split("|")) {
                            val startIndex = spannableString.indexOf(keyword)
                            if (startIndex != -1) {  // 确保关键词存在
                                val endIndex = startIndex + keyword.length
                                spannableString.setSpan(
                                    ForegroundColorSpan(Color.RED),
                                    startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        binding.contentText.text = spannableString
                    }
                    if (!mockBackTextInfo!!.getKnackTextKeyword().isNullOrEmpty()) {
                        val spannableString = SpannableString(binding.knackText.text.toString())
                        for (keyword in mockBackTextInfo!!.getKnackTextKeyword()
                            .split("|")) {
                            val startIndex = spannableString.indexOf(keyword)
                            if (startIndex != -1) {  // 确保关键词存在
                                val endIndex = startIndex + keyword.length
                                spannableString.setSpan(
                                    ForegroundColorSpan(Color.RED),
                                    startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        binding.knackText.text = spannableString
                    }
                    // Gives the adapter the summed flags and switches it to multi-select display,
                    // so the rows show the picked combination when redrawn at the end.
                    adapter!!.layoutMode = selecteOption
                    adapter!!.multiSelect = true

                    // Only an exact match counts. If the answer is rows 0 and 2 (80), picking rows
                    // 0, 1 and 2 (112) is wrong, and so is picking row 0 alone.
                    if (selecteOption == adapter!!.userAnswer) {
                        //播放音频
                        if (tikuSettingInfo!!.isPlay()) {
                            playRawAudio(R.raw.answer_right)
                        }
                        onRightAnswerAdded()
                    } else {
                        // Lists the picks that are not in correctPositions. With correct [0, 2]
                        // and picks [0, 1] this gives [1]. A correct option that the user missed
                        // does not appear in this list.
                        val minus =
                            selectedPositions.filterNot { adapter!!.correctPositions.contains(it) }
                        Logger.log("minus" + minus.toString())
                        adapter!!.wrongPositions = ArrayList(minus)
                        // The chosen-answer text set above is what gets submitted. It must be set
                        // before this call and before onWrongAnswerAdded reads it for the
                        // RecordInfo.
                        viewModel.submitAnswer(carType,
                            course,
                            mockBackTextInfo!!.getQuestionId(),
                            binding.chosenAnswerText.text.toString(),
                            Consumer({ success ->
                                if (success) {
                                    adapter!!.showCorrect = false
                                    if (tikuSettingInfo!!.isPlay()) {
                                        playRawAudio(R.raw.answer_wrong)
                                    }
                                    ToastUtil.showToast("错题已存入错题库")
                                    onWrongAnswerAdded()
                                }
                            })
                        )
                    }
                    adapter!!.notifyDataSetChanged()
                } else {
                    ToastUtil.showToast("多选题，请选择多个选项")
                }
            }
        })

        //查看题目图片
        binding.questionImage.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // Opens the preview with the same URL and media type that initView used to decide
                // between loadImage and loadMedia.
                CheckPhotoDialog.show(activity, mockBackTextInfo!!.getQuestionImgUrl(), mockBackTextInfo!!.getMediaType())
            }
        })



        //知识点讲解点击
        binding.tipLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // Does nothing when the question has no tip audio. Otherwise it first stops the
                // question audio and resets its button, so the two sounds never play together
                // before a tip dialog opens.
                if (mockBackTextInfo!!.getKnackAudioUrl().isNullOrEmpty()) {
                    return
                } else {
                    isPlayIng = false
                    audioPlayer.stop()
                    binding.dutiImage.setImageResource(R.mipmap.ic_audio_play)
                    binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
                }
                //记录次数
                var listSaves = ArrayList<FreeTimesInfo>()
                // The quota list is stored as JSON. If nothing is stored the default is used, and
                // if Gson returns null the Kotlin non-null check on the assignment throws
                // NullPointerException. The catch below then leaves listSaves as the empty list.
                val freetime = getMMKV()?.decodeString("free_times", "")!!
                val gson = Gson()
                try {
                    val type = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
                    listSaves =
                        gson.fromJson(freetime, type)
                } catch (e: NullPointerException) {
                    // 捕获到空指针异常时的处理逻辑
                }
                // Either VIP flag opens the tip dialog directly, without reading or changing the
                // quota.
                if (UserManager.getInstance().getUser().getForeverVipFlag()) {
                    knackDialog = NewKnackDialog.show(activity, tikuSettingInfo, mockBackTextInfo!!)
                } else if (UserManager.getInstance().getUser().getK1k4VipFlag()) {
                    knackDialog = NewKnackDialog.show(activity, tikuSettingInfo, mockBackTextInfo!!)
                } else {
                    // Non-VIP users get the tip for up to 10 recorded questions. A question that
                    // is already in the list opens the dialog without recording anything new.
                    if (listSaves.size <= 10) {
                        var isSaveId = 0;  //0 未包含  1包含
                        if (listSaves.size > 0) {
                            for (i in listSaves.indices) {
                                if (listSaves[i].questionId == mockBackTextInfo!!.getQuestionId()) {
                                    isSaveId = 1
                                    knackDialog = NewKnackDialog.show(activity, tikuSettingInfo, mockBackTextInfo!!)
                                }
                            }
                        }
                        // A new question is recorded with the value 9 minus the current size, so
                        // with 4 stored entries it stores 5 and the list grows to 5. If the list
                        // had 10 entries it grows to 11, the entry is still saved, and the VIP
                        // dialog opens instead of the tip.
                        if (isSaveId == 0) {
                            listSaves.add(
                                FreeTimesInfo(
                                    mockBackTextInfo!!.getQuestionId(),
                                    (9 - listSaves.size)
                                )
                            )
                            ToastUtil.getMMKV()?.encode("free_times", JsonUtil.instance.toJson(listSaves))
                            if (listSaves.size <= 10) {
                                knackDialog = NewKnackDialog.show(activity, tikuSettingInfo, mockBackTextInfo!!)
                            } else {
                                OpenVipDialog.show(activity, "knack", DaoistMonkWeChatPayCallback(this@DaoistMonkFragment))
                            }
                        }
                    } else {
                        // More than 10 stored entries means the quota is used up, so only the VIP
                        // dialog opens, with its own pay callback built from this fragment.
                        OpenVipDialog.show(activity, "knack", DaoistMonkSecondWeChatPayCallback(this@DaoistMonkFragment))
                    }
                }
            }
        })


        //知识点讲解剩余次数
        binding.vipLayout.setOnClickListener(object : SingleClickListener() {
            // Appends a record for this question without checking whether it is already listed,
            // then saves the list. If the new size is still 10 or less, it shows the remaining
            // count and opens the tip; with 7 entries after the append it shows 3.
            override fun onSingleClick(view: View?) {
                //记录次数
                var listSavesM = ArrayList<FreeTimesInfo>()
                val freetimeM = getMMKV()?.decodeString("free_times", "")!!
                val gsonM = Gson()
                try {
                    val typeM = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
                    listSavesM = gsonM.fromJson(freetimeM, typeM)
                } catch (e: NullPointerException) {
                    // 捕获到空指针异常时的处理逻辑
                }
                listSavesM.add(
                    FreeTimesInfo(
                        mockBackTextInfo!!.getQuestionId(),
                        (9 - listSavesM.size)
                    )
                )
                ToastUtil.getMMKV()?.encode("free_times", JsonUtil.instance.toJson(listSavesM))
                if (listSavesM.size <= 10) {
                    binding.vipLayout.visibility = View.GONE
                    binding.freeEndText.visibility = View.GONE
                    binding.freeLayout.visibility = View.VISIBLE
                    binding.freeNumberText.text = ((10 - listSavesM.size)).toString()
                    binding.knackLayout.visibility = View.VISIBLE
                    knackDialog = NewKnackDialog.show(activity, tikuSettingInfo, mockBackTextInfo!!)
                } else {
                    OpenVipDialog.show(activity, "knack", DaoistMonkThirdWeChatPayCallback(this@DaoistMonkFragment))
                }
            }
        })


        // Toggles the question audio. A question without an audio URL ignores the tap, so
        // isPlayIng stays false.
        binding.dutiLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                if (mockBackTextInfo!!.getQuestionAudioUrl().isNullOrEmpty()) {
                    return
                }
                if (!isPlayIng) {
                    isPlayIng = true
                    // Stops any earlier stream before playing. The completion listener is attached
                    // to audioPlayer.mediaPlayer after play is called, and on finish it resets the
                    // icon and color.
                    audioPlayer.stop()
                    audioPlayer.play(mockBackTextInfo!!.getQuestionAudioUrl())
                    Glide.with(activity2).asGif().load(R.raw.audio_playing).into(binding.dutiImage)
                    binding.dutiText.setTextColor(Color.parseColor("#ffff4115"))
                    audioPlayer.mediaPlayer.setOnCompletionListener { player: MediaPlayer? ->
                        audioPlayer.stop()
                        binding.dutiImage.setImageResource(R.mipmap.ic_audio_play)
                        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
                    }
                } else {
                    isPlayIng = false
                    audioPlayer.stop()
                    binding.dutiImage.setImageResource(R.mipmap.ic_audio_play)
                    binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
                }

            }
        })

    }


    /**
     * Plays a bundled sound on a new MediaPlayer each time and releases it when playback
     * completes. MediaPlayer.create returns null when the resource cannot be prepared, and the
     * ?.run then skips playback without an error.
     */
    private fun playRawAudio(audioResId: Int) {
        MediaPlayer.create(context, audioResId)?.run {
            setOnCompletionListener { it.release() }
            start()
        }
    }

    /**
     * Runs after a wrong answer has been confirmed. refreshKnackState(false) may open the tip
     * dialog by itself. The method then shows the chosen answer in red and posts two events
     * carrying the question id with status 2, plus a RecordInfo. That RecordInfo copies the chosen
     * and correct answer texts, so both views must already hold their final text.
     */
    private fun onWrongAnswerAdded() {
        refreshKnackState(false)
        binding.chosenAnswerLayout.visibility = View.VISIBLE
        binding.chosenAnswerText.setTextColor(Color.parseColor("#ffff4845"))
        EventBus.getDefault()
            .post(
                DataHolders.AnswerResultEvent(
                    JsonUtil.instance.toJson(
                        ExistTopicStateInfo(
                            mockBackTextInfo!!.getQuestionId(),
                            2
                        )
                    )
                )
            )
        EventBus.getDefault()
            .post(
                DataHolders.TopicStateEvent(
                    JsonUtil.instance.toJson(
                        ExistTopicStateInfo(
                            mockBackTextInfo!!.getQuestionId(),
                            2
                        )
                    )
                )
            )
        //发送做题记录
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The timestamp is the device's local time in "yyyy-MM-dd HH:mm:ss" form. A new formatter
        // is built on every call, so no formatter is shared across calls or threads.
        val timestamp = System.currentTimeMillis()
        val date = Date(timestamp)
        val formattedTime = simpleDateFormat.format(date) // 格式化后的时间字符串
        EventBus.getDefault()
            .post(
                DataHolders.RecordInfoHolder(
                    RecordInfo(
                        mockBackTextInfo!!.getQuestionId(),
                        binding.chosenAnswerText.text.toString(),
                        binding.answerText.text.toString(),
                        "mock_exam",
                        carType,
                        course, formattedTime
                    )
                )
            )
    }

    /**
     * The right-answer counterpart of onWrongAnswerAdded. It passes true to refreshKnackState, so
     * the tip dialog never opens by itself, shows the chosen answer in green, and posts the same
     * events with status 3 and the same record fields.
     */
    private fun onRightAnswerAdded() {
        refreshKnackState(true)
        binding.chosenAnswerLayout.visibility = View.VISIBLE
        binding.chosenAnswerText.setTextColor(Color.parseColor("#ff0fc601"))
        EventBus.getDefault()
            .post(
                DataHolders.AnswerResultEvent(
                    JsonUtil.instance.toJson(
                        ExistTopicStateInfo(
                            mockBackTextInfo!!.getQuestionId(),
                            3
                        )
                    )
                )
            )
        EventBus.getDefault()
            .post(
                DataHolders.TopicStateEvent(
                    JsonUtil.instance.toJson(
                        ExistTopicStateInfo(
                            mockBackTextInfo!!.getQuestionId(),
                            3
                        )
                    )
                )
            )
        //发送做题记录
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val timestamp = System.currentTimeMillis()
        val date = Date(timestamp)
        val formattedTime = simpleDateFormat.format(date) // 格式化后的时间字符串
        EventBus.getDefault()
            .post(
                DataHolders.RecordInfoHolder(
                    RecordInfo(
                        mockBackTextInfo!!.getQuestionId(),
                        binding.chosenAnswerText.text.toString(),
                        binding.answerText.text.toString(),
                        "mock_exam",
                        carType,
                        course, formattedTime
                    )
                )
            )
    }


    /**
     * Sets the tip area's visibility after an answer. value is true for a correct answer and false
     * for a wrong one. VIP users always see the tip layout and, after a wrong answer with isEject
     * set, get the dialog. Non-VIP users go through the "free_times" quota, decoded the same way
     * as in the tip click handler.
     */
    fun refreshKnackState(value: Boolean) {
        var listSaves = ArrayList<FreeTimesInfo>()
        val freetime = getMMKV()?.decodeString("free_times", "")!!
        val gson = Gson()
        try {
            val type = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
            listSaves = gson.fromJson(freetime, type)
        } catch (e: NullPointerException) {
            // 捕获到空指针异常时的处理逻辑
        }
        if (UserManager.getInstance().getUser().getForeverVipFlag()) {
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
            if (!value) {
                if (tikuSettingInfo!!.isEject()) {
                    knackDialog = NewKnackDialog.show(activity, tikuSettingInfo, mockBackTextInfo!!)
                }
            }
        } else if (UserManager.getInstance().getUser().getK1k4VipFlag()) {
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
            if (!value) {
                if (tikuSettingInfo!!.isEject()) {
                    knackDialog = NewKnackDialog.show(activity, tikuSettingInfo, mockBackTextInfo!!)
                }
            }
        } else {
            // With fewer than 10 entries, updateFreeTimes decides. At exactly 10, an entry with 9
            // minus 10 = -1 is appended and saved, so the list reaches 11 and every later check
            // sees the quota as used up. Above 10, the VIP prompt is shown again.
            if (listSaves.size < 10) {
                updateFreeTimes(listSaves, value)
            } else if (listSaves.size == 10) {
                listSaves.add(
                    FreeTimesInfo(
                        mockBackTextInfo!!.getQuestionId(),
                        9 - listSaves.size
                    )
                )
                ToastUtil.getMMKV()?.encode("free_times", JsonUtil.instance.toJson(listSaves))
                binding.vipLayout.visibility = View.VISIBLE
                binding.freeLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.VISIBLE
                binding.knackLayout.visibility = View.GONE
            } else {
                binding.vipLayout.visibility = View.VISIBLE
                binding.freeLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.VISIBLE
                binding.knackLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Works on the list decoded by refreshKnackState and uses value the same way. An
     * already-recorded question shows the free layout and, after a wrong answer with isEject,
     * opens the dialog. An unrecorded one uses a slot only when both conditions hold, and
     * otherwise shows the remaining count with the tip hidden.
     */
    fun updateFreeTimes(listSaves: ArrayList<FreeTimesInfo>, value: Boolean) {
        var isSaveId = false
        for (i in listSaves.indices) {
            if (listSaves[i].questionId == mockBackTextInfo!!.getQuestionId()) {
                binding.vipLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.GONE
                binding.freeLayout.visibility = View.VISIBLE
                // Shows the remaining free uses as 10 minus the list size, so 4 stored entries
                // show 6.
                binding.freeNumberText.text = ((10 - listSaves.size)).toString()
                binding.knackLayout.visibility = View.VISIBLE
                isSaveId = true
                if (!value) {
                    if (tikuSettingInfo!!.isEject()) {
                        knackDialog = NewKnackDialog.show(activity, tikuSettingInfo, mockBackTextInfo!!)
                    }
                }
            }
        }
        // 如果没有找到  添加新的知识点讲解记录
        if (!isSaveId) {
            //如果免费次数小于10
            if (listSaves.size < 10) {
                // Only a wrong answer with isEject set consumes a slot and saves the list. In
                // every other case the list is not written back, and the user sees the VIP prompt
                // together with the unchanged remaining count.
                if (!value) {
                    if (tikuSettingInfo!!.isEject()) {
                        listSaves.add(
                            FreeTimesInfo(
                                mockBackTextInfo!!.getQuestionId(),
                                (9 - listSaves.size)
                            )
                        )
                        ToastUtil.getMMKV()?.encode("free_times", JsonUtil.instance.toJson(listSaves))
                        binding.vipLayout.visibility = View.GONE
                        binding.freeEndText.visibility = View.GONE
                        binding.freeLayout.visibility = View.VISIBLE
                        binding.freeNumberText.text = ((10 - listSaves.size)).toString()
                        binding.knackLayout.visibility = View.VISIBLE
                        knackDialog = NewKnackDialog.show(activity, tikuSettingInfo, mockBackTextInfo!!)
                    } else {
                        binding.vipLayout.visibility = View.VISIBLE
                        binding.freeEndText.visibility = View.GONE
                        binding.freeLayout.visibility = View.VISIBLE
                        binding.freeNumberText.text = ((10 - listSaves.size)).toString()
                        binding.knackLayout.visibility = View.GONE
                    }
                } else {
                    binding.vipLayout.visibility = View.VISIBLE
                    binding.freeEndText.visibility = View.GONE
                    binding.freeLayout.visibility = View.VISIBLE
                    binding.freeNumberText.text = ((10 - listSaves.size)).toString()
                    binding.knackLayout.visibility = View.GONE
                }
            } else {
                // 免费次数已达到上限
                binding.vipLayout.visibility = View.VISIBLE
                binding.freeLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.VISIBLE
                binding.knackLayout.visibility = View.GONE
            }
        }
    }


//***********************************************以下事件

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLearnProgressCleared(learnclearprogress: DataHolders.LearnClearProgressEvent) {
        // Returns the question to its unanswered state after progress is cleared: it resets the
        // answer lock, the adapter flags, the multi-choice picks and sum, the confirm button
        // style, the chosen-answer text and the highlighted question text. It then shows the
        // confirm button only for type 2 and hides the wrong-answer area.
        mockBackTextInfo!!.setSelected(false)
        adapter!!.checkMode = false
        adapter!!.multiSelect = false
        adapter!!.showCorrect = false
        isManySelectAoption = false
        binding.confirmButton.setTextColor(Color.parseColor("#666666"))
        binding.confirmButton.setBackgroundResource(R.drawable.bg_confirm_disabled)
        selectedPositions.clear()
        selecteOption = 0
        binding.chosenAnswerText.text = ""
        binding.contentText.text = "          " + position + "、" + mockBackTextInfo!!.getQuestionText()
        if (mockBackTextInfo!!.getQuestionType() == 2) {
            binding.confirmButton.visibility = View.VISIBLE
        } else {
            binding.confirmButton.visibility = View.GONE
        }
        binding.wrongPromptLayout.visibility = View.GONE
        // Clears the selection on the row objects that the adapter shares, so notifyDataSetChanged
        // redraws every row as unpicked.
        if (list.size > 0) {
            for (i in 0 until list.size) {
                list[i].isSele = false
            }
        }
        adapter!!.notifyDataSetChanged()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeTimesUpdated(freetimes: DataHolders.FreeTimesEvent) {
        // Refreshes the quota display from the stored list. VIP users see the tip layout. Non-VIP
        // users with 10 or fewer entries get only the number updated, so exactly 10 shows 0 while
        // the other layouts stay as they are. With more than 10, the VIP prompt replaces the tip.
        var listSaves = ArrayList<FreeTimesInfo>()
        val freetime = getMMKV()?.decodeString("free_times", "")!!
        val gson = Gson()
        try {
            val type = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
            listSaves = gson.fromJson(freetime, type)
        } catch (e: NullPointerException) {
            // 捕获到空指针异常时的处理逻辑
        }
        if (UserManager.getInstance().getUser().getForeverVipFlag()) {
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
        } else if (UserManager.getInstance().getUser().getK1k4VipFlag()) {
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
        } else {
            if (listSaves.size <= 10) {
                binding.freeNumberText.text = ((10 - listSaves.size)).toString()
            } else {
                binding.vipLayout.visibility = View.VISIBLE
                binding.freeLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.VISIBLE
                binding.knackLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Stops the question audio when another page is shown, the same way onPause does, and leaves
     * the tip dialog's player running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFragmentFlushed(framentflushed: DataHolders.FragmentFlushedEvent) {
        //切换页面结束播放
        isPlayIng = false
        audioPlayer.stop()
        binding.dutiImage.setImageResource(R.mipmap.ic_audio_play)
        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
    }


    /**
     * A VIP update and a VIP expiry both show the tip layout and hide the quota and VIP prompts.
     * The handlers make identical visibility changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipUpdated(p: DataHolders.VipUpdatedHolder) {
        binding.vipLayout.visibility = View.GONE
        binding.freeLayout.visibility = View.GONE
        binding.freeEndText.visibility = View.GONE
        binding.knackLayout.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipExpired(p: DataHolders.VipExpiredHolder) {
        binding.vipLayout.visibility = View.GONE
        binding.freeLayout.visibility = View.GONE
        binding.freeEndText.visibility = View.GONE
        binding.knackLayout.visibility = View.VISIBLE
    }



    /**
     * Follows the same two branches as the reveal-mode block in initView, but without the keyword
     * highlighting. It does not update the kandan field, so a later initView would still use the
     * value from the arguments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKandanStateChanged(kandanstate: DataHolders.BooleanStateHolder) {
        if (kandanstate.state) {
            if (binding.chosenAnswerText.text.toString().isNullOrEmpty()) {
                binding.chosenAnswerLayout.visibility = View.GONE
            } else {
                binding.chosenAnswerLayout.visibility = View.VISIBLE
            }
            if (mockBackTextInfo!!.getQuestionType() == 2) {
                binding.confirmButton.visibility = View.GONE
                adapter!!.multiSelect = true
                adapter!!.notifyDataSetChanged()
            } else {
                adapter!!.checkMode = true
                adapter!!.notifyDataSetChanged()
            }
            mockBackTextInfo!!.setSelected(true)
            binding.wrongPromptLayout.visibility = View.VISIBLE
        } else {
            if (binding.chosenAnswerText.text.toString().isNullOrEmpty()) {
                binding.chosenAnswerLayout.visibility = View.GONE
                mockBackTextInfo!!.setSelected(false)
                if (mockBackTextInfo!!.getQuestionType() == 2) {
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
                mockBackTextInfo!!.setSelected(true)
                binding.chosenAnswerLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Stores the new settings, passes them to the adapter and redraws the rows, then applies the
     * same font-size and theme tables as initView. Values outside their ranges leave the current
     * sizes and colors in place rather than the layout defaults.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTikuSettingChanged(tikusetting: DataHolders.TikuSettingHolder) {
        this.tikuSettingInfo = tikusetting.tikuSettingInfo
        adapter!!.settingInfo = tikusetting.tikuSettingInfo
        adapter!!.notifyDataSetChanged()
        when (tikuSettingInfo!!.getFontsize()) {
            1 -> {
                binding.typeText.setTextSize(12f)
                binding.contentText.setTextSize(16f)
                binding.jjqText.setTextSize(14f)
                binding.dutiText.setTextSize(14f)
                binding.collectText.setTextSize(14f)


                binding.confirmButton.setTextSize(16f)
                binding.danaText.setTextSize(16f)
                binding.answerText.setTextSize(16f)
                binding.nixuanzeText.setTextSize(16f)
                binding.chosenAnswerText.setTextSize(16f)
                binding.sujijqText.setTextSize(16f)
                binding.knackExplainTitleText.setTextSize(16f)
                binding.tucaoText.setTextSize(12f)
                binding.knackText.setTextSize(16f)
                binding.knackExplainText.setTextSize(16f)
                binding.gfjsText.setTextSize(16f)
                binding.officialExplText.setTextSize(16f)
            }
            2 -> {
                binding.typeText.setTextSize(14f)
                binding.contentText.setTextSize(20f)
                binding.jjqText.setTextSize(16f)
                binding.dutiText.setTextSize(16f)
                binding.collectText.setTextSize(16f)


                binding.confirmButton.setTextSize(18f)
                binding.danaText.setTextSize(18f)
                binding.answerText.setTextSize(18f)
                binding.nixuanzeText.setTextSize(18f)
                binding.chosenAnswerText.setTextSize(18f)
                binding.sujijqText.setTextSize(18f)
                binding.knackExplainTitleText.setTextSize(18f)
                binding.tucaoText.setTextSize(14f)
                binding.knackText.setTextSize(18f)
                binding.knackExplainText.setTextSize(18f)
                binding.gfjsText.setTextSize(18f)
                binding.officialExplText.setTextSize(18f)
            }
            3 -> {
                binding.typeText.setTextSize(16f)
                binding.contentText.setTextSize(24f)
                binding.jjqText.setTextSize(18f)
                binding.dutiText.setTextSize(18f)
                binding.collectText.setTextSize(18f)


                binding.confirmButton.setTextSize(20f)
                binding.danaText.setTextSize(20f)
                binding.answerText.setTextSize(20f)
                binding.nixuanzeText.setTextSize(20f)
                binding.chosenAnswerText.setTextSize(20f)
                binding.sujijqText.setTextSize(20f)
                binding.knackExplainTitleText.setTextSize(20f)
                binding.tucaoText.setTextSize(16f)
                binding.knackText.setTextSize(20f)
                binding.knackExplainText.setTextSize(20f)
                binding.gfjsText.setTextSize(20f)
                binding.officialExplText.setTextSize(20f)
            }
            4 -> {
                binding.typeText.setTextSize(18f)
                binding.contentText.setTextSize(26f)
                binding.jjqText.setTextSize(20f)
                binding.dutiText.setTextSize(20f)
                binding.collectText.setTextSize(20f)


                binding.confirmButton.setTextSize(22f)
                binding.danaText.setTextSize(22f)
                binding.answerText.setTextSize(22f)
                binding.nixuanzeText.setTextSize(22f)
                binding.chosenAnswerText.setTextSize(22f)
                binding.sujijqText.setTextSize(22f)
                binding.knackExplainTitleText.setTextSize(22f)
                binding.tucaoText.setTextSize(18f)
                binding.knackText.setTextSize(22f)
                binding.knackExplainText.setTextSize(22f)
                binding.gfjsText.setTextSize(22f)
                binding.officialExplText.setTextSize(22f)
            }
        }
        when (tikusetting.tikuSettingInfo!!.getThemetype()) {
            1 -> {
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
            2 -> {

                binding.contentText.setTextColor(Color.parseColor("#ff333333"))
                binding.collectText.setTextColor(Color.parseColor("#ff333333"))
                binding.dividerOne.setBackgroundColor(Color.parseColor("#B0BFC6"))

                binding.danaText.setTextColor(Color.parseColor("#ff333333"))
                binding.nixuanzeText.setTextColor(Color.parseColor("#ff333333"))
                binding.dividerTwo.setBackgroundColor(Color.parseColor("#B0BFC6"))


                binding.sujijqText.setTextColor(Color.parseColor("#ff333333"))
                binding.knackExplainTitleText.setTextColor(Color.parseColor("#333333"))
                binding.tucaoText.setBackgroundResource(R.drawable.bg_roast_gray)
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
                binding.tucaoText.setBackgroundResource(R.drawable.bg_roast_dark)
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
     * Exchanges the received token through the ViewModel and hands the returned user info to
     * parseUserInfo for storage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginByOneKey(loginbyonekey: DataHolders.TokenHolder) {
        viewModel.oneKeyLogin(loginbyonekey.token, Consumer({ userInfo ->
            parseUserInfo(userInfo)
        }))
    }

    //支付宝
    fun startPay(orderInfo: String) {
        // PayTask.payV2 blocks until the payment flow returns, so it runs on a new thread. The
        // result comes back to the UI through payHandler rather than from this method.
        Thread { runPayTask(this, orderInfo) }.start()
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment, so
     * handleMessage runs there. Only messages with what == 1, as sent by runPayTask, are handled.
     */
    @SuppressLint("HandlerLeak")
    val payHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                Logger.log("xxxxxxxx msg" + msg.obj)
                val resultInfo = msg.obj
                Logger.log("xxxxxxxx msg" + resultInfo)
                Logger.log("xxxxxxxx msg" + msg.toString())
                @Suppress("UNCHECKED_CAST")
                val payResult = PayResult(msg.obj as Map<String?, String?>)
                val result = payResult.getResult()
                val resultStatus = payResult.getResultStatus()
                // Status "9000" calls PayHelper.onPaySuccess and refreshes the user through
                // loadUserInfo. Every other status reads the cached "enableplayinfo" JSON and
                // shows the payment type choices again.
                when (resultStatus) {
                    "9000" -> {
                        PayHelper.onPaySuccess(null)
                        loadUserInfo()
                    }
                    else -> {
                        val getPaysTypeInfo = ToastUtil.getMMKV().getString("enableplayinfo", "")
                        if (getPaysTypeInfo != null) {
                            val getPaysEnableInfo = JsonUtil.instance.fromJson(getPaysTypeInfo, EnablePlayInfo::class.java)
                            PayHelper.showPayTypes(this@DaoistMonkFragment.activity!!, getPaysEnableInfo)
                        }
                    }
                }
            }
        }
    }

    /**
     * Refreshes the access token and saves the returned user info, then reports the "knack" VIP
     * source and shows the success dialog with courseType and the VIP expiry time. The dialog
     * reads that expiry time after TokenStore.save, inside the same callback.
     */
    fun loadUserInfo() {
        viewModel.refreshAccessToken(Consumer({ userInfo ->
            TokenStore.save(userInfo)
            Logger.log("解析userInfo  ")
            viewModel.bindVipSource("knack", Consumer({ vipSource ->
            }))
            PaymentSuccessfulDialog.show(this@DaoistMonkFragment.activity, this@DaoistMonkFragment.courseType, UserManager.getInstance().getUser().getK1k4VipExpiredTime(), object : PaymentCallback {
                override fun onCancel() {

                }

                override fun onConfirm() {

                }
            })
        }))
    }


    /**
     * Passed to PaymentSuccessfulDialog by loadUserInfo. The shown code only gives it the default
     * of 1.
     */
    var courseType: Int = 1

    /**
     * Saves the user info returned by the WeChat binding login through TokenStore, the same way
     * parseUserInfo does.
     */
    fun parseBindWxUserInfo(userInfo: String) {
        TokenStore.save(userInfo)
        Logger.log("解析userInfo  ")
    }

    /**
     * Sends the received code to the ViewModel's WeChat login and casts the result to String
     * before storing it through parseBindWxUserInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWx(bindwx: DataHolders.CodeHolderA) {
        viewModel.oneWxKeyLogin(bindwx.code, Consumer({ userInfo ->
            parseBindWxUserInfo(userInfo as String)
        }))
    }


}

/**
 * Runs on the worker thread started by startPay. payV2 returns a result map once the payment flow
 * ends, and the map is sent to payHandler as a message with what = 1, which is the only value
 * handleMessage acts on.
 */
private fun DaoistMonkFragment.runPayTask(fragment: DaoistMonkFragment, orderInfo: String) {
    val alipay = PayTask(fragment.getActivity())
    val result = alipay.payV2(orderInfo, true)
    val msg = Message().apply {
        what = 1
        obj = result
    }
    fragment.payHandler.sendMessage(msg)
}
