/*
 * Displays one question with up to four options. onCreate restores the question and display
 * settings from the JSON arguments that create() wrote, initView fills in the text, options,
 * media, explanations and keyword highlights, and initListener wires up the taps. An answer is a
 * bit mask in which option index i counts as 0x10 shifted left by i, so the first option is 0x10
 * and the fourth is 0x80. Single-choice questions lock on the first tap, while multi-choice
 * questions build up selectedMask and selectedPositions until the confirm button grades them.
 * After grading, the result is posted as EventBus events and, after 500 ms, the updated question
 * is posted back. A free-view quota is kept as a JSON list under "free_times" in mmkv, and VIP
 * purchase goes through Alipay or WeChat.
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
import com.belnolio.lanxiong.dialog.NewKnackDialog
import com.belnolio.lanxiong.dialog.OpenVipDialog
import com.belnolio.lanxiong.dialog.PaymentSuccessfulDialog
import com.belnolio.lanxiong.model.EnablePlayInfo
import com.belnolio.lanxiong.model.ExistTopicStateInfo
import com.belnolio.lanxiong.model.FlexInfo
import com.belnolio.lanxiong.model.FreeTimesInfo
import com.belnolio.lanxiong.model.ItemAoptionInfo
import com.belnolio.lanxiong.model.MockBackTextInfo
import com.belnolio.lanxiong.model.TikuSettingInfo
import com.belnolio.lanxiong.model.WxInfo
import com.belnolio.lanxiong.ui.activity.home.RoastActivity
import com.belnolio.lanxiong.viewmodel.home.ExamQuestionsViewModel
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil
import app.user.UserManager
import pay.PayResult
import pay.WxPayHelper
import vip.VipPayListener
import listener.SingleClickListener
import callback.PaymentCallback
import uiutil.Logger
import api.AppHelper
import api.DataHolders
import api.ImageLoader
import api.JsonUtil
import api.PayHelper
import api.TokenStore
import audio.AudioPlayer

class ReviewDaoistMonkFragment : BindingFragment<ExamQuestionsViewModel<ReviewDaoistMonkFragment>, FragmentBsnkexerclsesdetailsBinding>()  {

    /**
     * Parsed from the "data" argument in onCreate and dereferenced with !! everywhere else, so it
     * must be set before any view code runs. isSelected, answerYou, position and positionNo are
     * written back here, and the object itself is posted to the host after each answer.
     */
    var question: MockBackTextInfo? = null
    /**
     * Created in initView. initListener and every event handler use adapter!!, so they must not
     * run before initView.
     */
    var adapter: BsnkExerclsesDetailsAdapter? = null
    /**
     * Filled only from the non-empty option1..option4 fields. The adapter index i used in the
     * click handler is a position in this list.
     */
    var options: ArrayList<ItemAoptionInfo> = ArrayList()
    /**
     * True only while a multi-choice question has at least two options picked. The confirm button
     * refuses to submit while this is false.
     */
    var manySelect = false
    /**
     * Question number from create(), falling back to 0 when the argument is absent. It is shown
     * before the question text, and position-1 is posted as the index, so question 3 is posted as
     * index 2.
     */
    var position = 1
    /**
     * Holds btnType from the VIP dialog until queryPayResult passes it to PaymentSuccessfulDialog
     * after a successful Alipay payment.
     */
    var selectedType = 1

    // 多选题已选选项的位标记之和
    var selectedMask = 0
    /**
     * The most recently shown explanation dialog. onPause and onDestroy stop its player so its
     * audio does not outlive the page.
     */
    var knackDialog: NewKnackDialog? = null


    /**
     * Copied from the "iskandan" argument. When true, initView puts an unanswered question
     * straight into the revealed state, in which taps are ignored.
     */
    var fromKandan = false
    /**
     * The audio button, onFragmentFlushed, the explanation tip, onPause and the completion
     * listener all reset this flag together with the speaker icon and text colour, and they must
     * be kept in step.
     */
    var audioPlaying = false // 用于跟踪音频播放状态

    /**
     * Comes from the arguments and is replaced by onTikuSettingChanged. themetype selects colours,
     * fontsize selects a size preset, isPlay enables feedback sounds, and isEject auto-opens the
     * explanation after a wrong answer.
     */
    var tikuSetting: TikuSettingInfo? = null

    // 用于存储所有选中的位置
    var selectedPositions = ArrayList<Int>()

    /**
     * Read from mmkv in initView (default 1) and passed only to viewModel.submitAnswer, together
     * with courseType.
     */
    var carType = 1
    var courseType = 1

    /**
     * A single player for the question audio. The code stops it before each play and on every
     * reset, so at most one question clip plays at a time.
     */
    var audioPlayer = AudioPlayer() // 创建AudioPlayer实例

    // 创建页面对象
    companion object ReviewFragmentFactory {

        // 传递是否来自看答案 并且初始化题目并且将设置赋值
        fun create(position: Int, backtextinfo: MockBackTextInfo, iskandan: Boolean, tikuSettingInfo: TikuSettingInfo): ReviewDaoistMonkFragment {
            // Everything is passed as Bundle arguments, with the models serialised to JSON
            // strings, so the fragment can be rebuilt from its arguments. onCreate parses them
            // back.
            val fragment = ReviewDaoistMonkFragment()



            // 将对象转换为 json 传递

            val jsonString = JsonUtil.toJson(backtextinfo)

            val tikuSettingString = JsonUtil.toJson(tikuSettingInfo)

            // These four keys must match the ones onCreate reads. A mismatch leaves the defaults:
            // an empty JSON string for the models, position 0 and iskandan false.
            val args = Bundle().apply {
                putBoolean("iskandan",iskandan)
                putInt("position",position)
                putString("data", jsonString)
                putString("tikuSettingInfo", tikuSettingString)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * When a flush event arrives, the question audio is stopped and the speaker icon and text
     * colour are restored. This is the same reset that onPause performs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFragmentFlushed(framentflushed: DataHolders.FragmentFlushedEvent) {
        audioPlaying = false
        audioPlayer.stop()
        binding.dutiImage.setImageResource(R.mipmap.v4)
        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bsnkexerclsesdetails
    }

    /**
     * Intentionally empty. All setup happens in initView and initListener.
     */
    override fun initData() {}

    /**
     * Builds the page from question and tikuSetting. It must run before initListener because it
     * creates the adapter the listeners use.
     */
    override fun initView() {
        binding.tipLayout.visibility = View.GONE
        //获取车型
        carType = mmkv?.getInt("carType", 1)!!
        courseType =  mmkv?.getInt("course", 1)!!
        // Empty options are skipped, so a question with only two filled options gets a two-row
        // list. Bit flags and stored positions then refer to the indices in this shortened list.
        if (!question!!.option1.isNullOrEmpty()){
            options.add(ItemAoptionInfo(false,question!!.option1,question!!.questionType))
        }
        if (!question!!.option2.isNullOrEmpty()){
            options.add(ItemAoptionInfo(false,question!!.option2,question!!.questionType))
        }
        if (!question!!.option3.isNullOrEmpty()){
            options.add(ItemAoptionInfo(false,question!!.option3,question!!.questionType))
        }
        if (!question!!.option4.isNullOrEmpty()){
            options.add(ItemAoptionInfo(false,question!!.option4,question!!.questionType))
        }
        // 初始化 RecyclerView
        val linearLayoutManager = LinearLayoutManager(activity2)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager

            // settingInfo is set before the adapter is attached, so the first layout pass already
            // uses the current theme and font settings.
            adapter = BsnkExerclsesDetailsAdapter(options)
             adapter!!.settingInfo = tikuSetting
             binding.recyclerView.adapter = adapter
             adapter!!.notifyDataSetChanged()

        Logger.log("查看答案刷新界面   "+position+"   isManySelectAoption   "+adapter!!.multiSelect+"    isOpinionBoolean   "+adapter!!.checkMode+"    adapter!!.isOpinionBoolean "+adapter!!.checkMode)

        // userAnswer is the correct answer as a bit mask. The click handler and the confirm button
        // compare layoutMode and selectedMask against it.
        adapter!!.userAnswer = question!!.answer


        // Placeholder text, so the question line is never blank when the question has no text.
        if(question!!.questionText.isNullOrEmpty()){
            question!!.questionText = "加载中。。。。。"
        }

        // questionType 0 and 1 both grade on a single tap and hide the confirm button. Any other
        // value is treated as multi-choice and needs the confirm button.
        if(question!!.questionType == 0) {
            binding.typeText.text = "判断"
            // Ten leading spaces, the number, then the text, so position 3 shows "          3、"
            // before the question. onLearnProgressCleared rebuilds exactly this string.
            binding.contentText.text = "          "+ this.position +"、"+question!!.questionText
            // 隐藏底部多选按钮
            binding.confirmButton.visibility = View.GONE
        }else if(question!!.questionType == 1){
            binding.typeText.text = "单选"
            binding.contentText.text = "          "+ this.position +"、"+question!!.questionText

            // 隐藏底部多选按钮
            binding.confirmButton.visibility = View.GONE
        }else{
            binding.typeText.text = "多选"
            binding.contentText.text = "          "+ this.position +"、"+question!!.questionText

            // 显示底部多选按钮
            binding.confirmButton.visibility = View.VISIBLE

            // The answer mask is turned into a comma-separated digit string and each piece is
            // parsed with toInt(), so a piece that is not numeric throws NumberFormatException.
            var letters = AppHelper().bitFlagsToDigits(question!!.answer)

            // 正确答案所在的选项位置
            val correctPositions = letters.split(",").map { it.toInt() }
            // These indices are later removed from selectedPositions at confirm time to find the
            // options that were picked wrongly.
            adapter!!.correctPositions = correctPositions as ArrayList<Int>
        }

        binding.wrongPromptLayout.visibility = View.GONE

        // 在这里获取媒体信息
        if (question!!.mediaType == 0) {
            //隐藏图片
            binding.questionImage.visibility = View.GONE
        } else if (question!!.mediaType == 1) {
            //显示图片
            binding.questionImage.visibility = View.VISIBLE
            ImageLoader.loadImage(binding.questionImage, question!!.questionImgUrl)
        } else {
            //显示图片
            binding.questionImage.visibility = View.VISIBLE
            ImageLoader.loadGif(binding.questionImage, question!!.questionImgUrl)
        }

        // The correct answer is converted from its bit mask by AppHelper and shown in answerText
        // for every question type.
        val answer = AppHelper().bitFlagsToLetters(question!!.answer)

        binding.answerText.text = answer
        binding.knackText.text = question!!.knackText
        val content = question!!.knackTextExplain

        // When there is no explanation content, the title row and the text are both hidden.
        // Otherwise any "|"-separated keywords are highlighted through AppHelper.textHighLight.
        if (StringUtils.isEmpty(content)){
            binding.knackExplainTitleLayout.visibility = View.GONE
            binding.knackExplainText.visibility = View.GONE
        }else{
            binding.knackExplainTitleLayout.visibility = View.VISIBLE
            binding.knackExplainText.visibility = View.VISIBLE
            val keyword = question!!.knackTextExplainKeyword

            if(!StringUtils.isEmpty(keyword)){

                // 调用方法高亮关键字
                val highlightedContent = AppHelper.textHighLight(content, keyword.split("|"))
                binding.knackExplainText.text = highlightedContent
            }else{
                binding.knackExplainText.text =  content
            }
        }

        // officialExpl is parsed as HTML, so tags in it are rendered rather than shown as text.
        binding.officialExplText.text = Html.fromHtml(question!!.officialExpl)

        // knowledges has the form "name-value|name-value". Each "|" entry must contain a "-",
        // because split2[1] is read without a check. For example, "A-1|B-2" gives
        // FlexInfo("A","1") and FlexInfo("B","2").
        if(question!!.knowledges.isNullOrEmpty()){
            binding.kdLayout.visibility = View.GONE
        } else {
            binding.kdLayout.visibility = View.VISIBLE
            val knowledgeList = arrayListOf<FlexInfo>()

            val split = question!!.knowledges.split("|").toTypedArray()
            split.forEach {
                val split2 = it.split("-").toTypedArray()
                knowledgeList.add(FlexInfo(split2[0],split2[1]))

            }


            // Tag adapter for the knowledge points. createView inflates layout d3 for each tag,
            // and bindView sets the first field as the label and attaches a listener that receives
            // the whole list and the tag's index.
            val tagAdapter = object : FlexTags.TagAdapter() {

                override fun getCount(): Int {
                    return knowledgeList.size
                }

                override fun bindView(v: View, i2: Int) {
                    val textView = v.findViewById<TextView>(R.id.fD)
                    textView.text = knowledgeList[i2].knowledgeName

                    //练习
                    textView.setOnClickListener(ReviewDaoistMonkPracticeListener(this@ReviewDaoistMonkFragment, knowledgeList, i2))
                }

                override fun createView(parent: ViewGroup): View {
                    val view = LayoutInflater.from(activity2).inflate(R.layout.d3, parent, false)
                    return view
                }
            }

            binding.flexTags.setAdapter(tagAdapter)

        }

        // Only the label and icon reflect userCollectFlag. Nothing in this class changes the flag.
        if (question!!.userCollectFlag) {
            binding.collectText.text = "已收藏"
            binding.collectImage.setImageResource(R.mipmap.H2)
        } else {
            binding.collectText.text = "收藏"
            binding.collectImage.setImageResource(R.mipmap.H3)
        }
        // An already answered question, for example one revisited in the pager, is restored:
        // keywords highlighted, the chosen answer shown, and the adapter put back into its graded
        // state.
        if (question!!.isSelected) {
            // 获取TextView的文本
            if( !question!!.questionKeyword.isNullOrEmpty()){
                var content = binding.contentText.text.toString()
                val spannableString = SpannableString(content)
                val redColor = Color.RED  // 设置选中的文本颜色为红色
                question!!.questionKeyword.split("|").forEach {
                    // Only the first occurrence of each keyword is coloured, and keywords not
                    // found are skipped. For "          3、speed limit" with keywords
                    // "speed|limit", two spans are added.
                    val startIndex = spannableString.indexOf(it)
                    if (startIndex != -1) {
                        val endIndex = startIndex + it.length
                        spannableString.setSpan(ForegroundColorSpan(redColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                }
                binding.contentText.text = spannableString
            }

            if( !question!!.knackTextKeyword.isNullOrEmpty()){
                // The SpannableString is rebuilt from toString(), which discards any existing
                // spans, so running this block again reproduces the same highlighting instead of
                // stacking spans.
                var content = binding.knackText.text.toString()
                val spannableString = SpannableString(content)
                val redColor = Color.RED  // 设置选中的文本颜色为红色
                question!!.knackTextKeyword.split("|").forEach {
                    val startIndex = spannableString.indexOf(it)
                    if (startIndex != -1) {
                        val endIndex = startIndex + it.length
                        spannableString.setSpan(ForegroundColorSpan(redColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                }
                binding.knackText.text = spannableString
            }

            binding.wrongPromptLayout.visibility = View.VISIBLE
            // The chosen-answer colour uses the same two values that addToMasteredBook and
            // addToWrongBook set, depending on whether answerYou equals answer.
            binding.chosenAnswerText.text = AppHelper().bitFlagsToLetters(question!!.answerYou)
            if(question!!.answer == question!!.answerYou){
                binding.chosenAnswerText.setTextColor(Color.parseColor("#ff0fc601"))

            } else {
                binding.chosenAnswerText.setTextColor(Color.parseColor("#ffff4845"))
            }

            // For multi-choice questions, the wrongly picked indices saved in positionNo at
            // confirm time are restored into the adapter, and the confirm button stays hidden.
            if (question!!.questionType == 2 ){
                binding.confirmButton.visibility = View.GONE
                // 恢复多选题的错误位置
                adapter!!.wrongPositions.addAll(question!!.positionNo)
                adapter!!.multiSelect = true
                adapter!!.notifyDataSetChanged()
            }else{
                //刷新适配器
                adapter!!.checkMode = true
                adapter!!.notifyDataSetChanged()
                // The tapped index stored in question.position is replayed. showCorrect decides
                // whether that row is drawn as correct or wrong.
                if (question!!.answer == question!!.answerYou){
                    adapter!!.showCorrect = true
                    adapter!!.updateSelectedPosition(question!!.position)

                }else{
                    adapter!!.showCorrect = false
                    adapter!!.updateSelectedPosition(question!!.position)
                }

            }
        } else {
            // Revealed state: taps are ignored and the adapter draws the answer state. The
            // chosen-answer row appears only if chosenAnswerText already has text.
            if(fromKandan){
                if (binding.chosenAnswerText.text.isNullOrEmpty()){
                    binding.chosenAnswerLayout.visibility = View.GONE
                }else{
                    binding.chosenAnswerLayout.visibility = View.VISIBLE
                }
            if (question!!.questionType == 2 ){
                binding.confirmButton.visibility = View.GONE
                adapter!!.multiSelect = true
                adapter!!.notifyDataSetChanged()
            }else{
                //刷新适配器
                adapter!!.checkMode = true
                adapter!!.notifyDataSetChanged()
            }

            // Setting isSelected makes the click handler return at once, so the user cannot answer
            // while the answer is revealed.
            question!!.isSelected  = true

            if( !question!!.questionKeyword.isNullOrEmpty()){
                var content = binding.contentText.text.toString()
                val spannableString = SpannableString(content)
                val redColor = Color.RED  // 设置选中的文本颜色为红色
                question!!.questionKeyword.split("|").forEach {
                    val startIndex = spannableString.indexOf(it)
                    if (startIndex != -1) {
                        val endIndex = startIndex + it.length
                        spannableString.setSpan(ForegroundColorSpan(redColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                }
                binding.contentText.text = spannableString
            }
            if( !question!!.knackTextKeyword.isNullOrEmpty()){
                var content = binding.knackText.text.toString()
                val spannableString = SpannableString(content)
                val redColor = Color.RED  // 设置选中的文本颜色为红色
                question!!.knackTextKeyword.split("|").forEach {
                    val startIndex = spannableString.indexOf(it)
                    if (startIndex != -1) {
                        val endIndex = startIndex + it.length
                        spannableString.setSpan(ForegroundColorSpan(redColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                }
                binding.knackText.text = spannableString
            }
            binding.wrongPromptLayout.visibility = View.VISIBLE
            }else{
            // Not revealed and nothing chosen yet: the question is reopened for answering, with
            // the confirm button visible for multi-choice and the adapter out of check mode.
            if (binding.chosenAnswerText.text.isNullOrEmpty()){
                binding.chosenAnswerLayout.visibility = View.GONE
                question!!.isSelected  = false
                if (question!!.questionType == 2 ){
                    binding.confirmButton.visibility = View.VISIBLE
                    adapter!!.multiSelect = false
                    adapter!!.notifyDataSetChanged()
                }else{
                    //刷新适配器
                    adapter!!.checkMode = false
                    adapter!!.notifyDataSetChanged()
                }

                binding.wrongPromptLayout.visibility = View.GONE
            }else{
                // An answer is already shown, so the question stays locked and the feedback area
                // remains visible.
                binding.confirmButton.visibility = View.GONE
                binding.wrongPromptLayout.visibility = View.VISIBLE
                question!!.isSelected = true
                binding.chosenAnswerLayout.visibility = View.VISIBLE
            }
            }

        }

        // Theme values 1 to 3 recolour the texts and dividers, and any other value leaves the
        // layout's colours. onTikuSettingChanged repeats this same table, so edit both together.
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

        // Presets 1 to 4 map to the applyFontSize functions, and any other value keeps the
        // layout's default sizes.
        when (tikuSetting!!.fontsize) {
            1 -> {
                applyFontSize1()
            }
            2 -> {
                applyFontSize2()
            }
            3 -> {
                applyFontSize3()
            }
            4 -> {
                applyFontSize4()
            }
        }
    }

    /**
     * Uses adapter!!, so it must run after initView has created the adapter.
     */
    override fun initListener() {
        super.initListener()

        // Opens RoastActivity for this questionId. SingleClickListener is used for every button
        // here.
        binding.tucaoText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                RoastActivity.start(activity!!, question!!.questionId)
            }
        })

        // Handles option taps. Multi-choice toggles selection, while single-choice grades
        // immediately.
        adapter!!.setItemClickListener(object : Adapter.ItemClickListener<ItemAoptionInfo> {
            override fun onItemClick(view: View, data: ItemAoptionInfo, i: Int) {

                // Once isSelected is true, through an answer, reveal mode or a restored state,
                // every tap is ignored.
                if (question!!.isSelected) {
                    // 如果已作答，就不再处理
                    return
                }
                if(question!!.questionType == 2){
                    if (data.isSele) {
                        // Each index toggles its own flag, so picking indices 0 and 2 gives 0x10 +
                        // 0x40 = 0x50, and tapping index 2 again gives 0x10. The remove(i) below
                        // removes the value i from the list, not the element at index i.
                        when (i) {
                            0 -> {
                                selectedMask -= 0x10
                            }

                            1 -> {
                                selectedMask -= 0x20
                            }

                            2 -> {
                                selectedMask -= 0x40
                            }

                            3 -> {
                                selectedMask -= 0x80
                            }
                        }
                        // 将 i 移除出 selectedPositions

                        selectedPositions.remove(i)

                        data.isSele = false
                    } else {
                        when (i) {
                            0 -> {
                                selectedMask += 0x10

                            }

                            1 -> {
                                selectedMask += 0x20
                            }

                            2 -> {
                                selectedMask += 0x40
                            }

                            3 -> {
                                selectedMask += 0x80
                            }
                        }
                        // 将 i 添加到 selectedPositions
                        selectedPositions.add(i)

                        data.isSele = true
                    }
                    // Only the tapped row is redrawn, because only its isSele changed.
                    adapter!!.notifyItemChanged(i)

                    // A non-zero mask with a list size other than 1 means at least two picks. For
                    // example, 0x10 with one entry stays disabled, while 0x50 with two entries
                    // enables the button.
                    if (selectedMask != 0 && selectedPositions.size != 1) {
                        // 选中多个选项时才允许提交
                        manySelect = true
                        binding.confirmButton.setTextColor(Color.WHITE)
                        binding.confirmButton.setBackgroundResource(R.drawable.hc)
                    } else {
                        manySelect = false
                        binding.confirmButton.setTextColor(Color.parseColor("#666666"))
                        binding.confirmButton.setBackgroundResource(R.drawable.uc)
                    }

                }else {
                    // The question is locked before grading, so a fast second tap cannot be graded
                    // twice.
                    question!!.isSelected = true

                    // The tapped index is turned into the same flag layout used for the answer
                    // mask. For example, index 1 gives 0x20, which is compared with userAnswer
                    // below.
                    when (i) {
                        0 -> adapter!!.layoutMode = 0x10
                        1 -> adapter!!.layoutMode = 0x20
                        2 -> adapter!!.layoutMode = 0x40
                        3 -> adapter!!.layoutMode = 0x80
                    }

                    // The chosen answer is shown from the mask and saved as answerYou, so initView
                    // can restore it if the page is rebuilt.
                    binding.chosenAnswerText.text = AppHelper().bitFlagsToLetters(adapter!!.layoutMode)

                    question!!.answerYou = adapter!!.layoutMode


                    // Check mode makes the adapter draw the graded state on the redraw that
                    // notifyDataSetChanged requests below.
                    adapter!!.checkMode = true


                    binding.wrongPromptLayout.visibility = View.VISIBLE

                // The same first-occurrence keyword highlighting as in initView is applied once
                // the question has been answered.
                if( !question!!.questionKeyword.isNullOrEmpty()){
                    var content = binding.contentText.text.toString()
                    val spannableString = SpannableString(content)
                    val redColor = Color.RED  // 设置选中的文本颜色为红色
                    question!!.questionKeyword.split("|").forEach {
                        val startIndex = spannableString.indexOf(it)
                        if (startIndex != -1) {
                            val endIndex = startIndex + it.length
                            spannableString.setSpan(ForegroundColorSpan(redColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }

                    }
                    binding.contentText.text = spannableString
                }

                if( !question!!.knackTextKeyword.isNullOrEmpty()){
                    var content = binding.knackText.text.toString()
                    val spannableString = SpannableString(content)
                    val redColor = Color.RED  // 设置选中的文本颜色为红色
                    question!!.knackTextKeyword.split("|").forEach {
                        val startIndex = spannableString.indexOf(it)
                        if (startIndex != -1) {
                            val endIndex = startIndex + it.length
                            spannableString.setSpan(ForegroundColorSpan(redColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }

                    }
                    binding.knackText.text = spannableString
                }

                    // A full redraw is needed because check mode changes how every row is drawn,
                    // not only the tapped one.
                    adapter!!.notifyDataSetChanged()

                // A correct answer is recorded locally through addToMasteredBook without calling
                // the server. A wrong answer goes through submitAnswer, and its callback only acts
                // when isMistake is true.
                if (adapter!!.layoutMode == adapter!!.userAnswer) {
                    adapter!!.showCorrect = true
                    when (tikuSetting!!.isPlay) {
                        true -> {
                            // The feedback sound plays only when isPlay is true. playSound creates
                            // a separate player that releases itself when it finishes.
                            playSound(R.raw.b)
                }

                else ->{}
                }
                        addToMasteredBook()
                } else {
                    // 提交错题答案
                    viewModel.submitAnswer(carType, courseType, question!!.questionId, binding.chosenAnswerText.text.toString(), Consumer<Boolean> { isMistake ->
                        if (isMistake) {
                            // This runs asynchronously after the server reply. The wrong-answer
                            // sound, toast and addToWrongBook all depend on isMistake.
                            adapter!!.showCorrect = false
                            when (tikuSetting!!.isPlay) {
                                true -> {
                                    playSound(R.raw.c)
                                }

                                else ->{}
                            }
                            ToastUtil.show("错题已存入错题库")
                            addToWrongBook()
                        }
                    })
                }
                    // The tapped index is stored both in the adapter and in question.position, so
                    // initView can replay it later through updateSelectedPosition.
                    adapter!!.updateSelectedPosition(i)

                    question!!.position = i

                    // After a 500 ms delay, the updated question is posted with its zero-based
                    // index (position-1). The Handler uses the looper of the thread running the
                    // click, which is the main thread.
                    val handler = Handler()
                    handler.postDelayed({
                    EventBus.getDefault().post(DataHolders.MockBackTextPositionHolder(question,this@ReviewDaoistMonkFragment.position-1))
                    }, 500)
                }
            }
        })

        // Grades a multi-choice question using the mask built up by the option taps.
        binding.confirmButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // manySelect is false until two or more options are picked, so the user only gets
                // a toast.
                if (!manySelect) {
                    ToastUtil.show("多选题，请选择多个选项")
                    return
                }

                // The button is hidden and manySelect is cleared before grading, so a second
                // submission is impossible.
                binding.confirmButton.visibility = View.GONE


                manySelect = false

                question!!.isSelected = true

                // The chosen answer is shown from the accumulated mask, for example 0x50 for
                // indices 0 and 2.
                binding.chosenAnswerText.text = AppHelper().bitFlagsToLetters(selectedMask)
                binding.wrongPromptLayout.visibility = View.VISIBLE

                if( !question!!.questionKeyword.isNullOrEmpty()){
                    var content = binding.contentText.text.toString()
                    val spannableString = SpannableString(content)
                    val redColor = Color.RED  // 设置选中的文本颜色为红色
                    question!!.questionKeyword.split("|").forEach {
                        val startIndex = spannableString.indexOf(it)
                        if (startIndex != -1) {
                            val endIndex = startIndex + it.length
                            spannableString.setSpan(ForegroundColorSpan(redColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }

                    }
                    binding.contentText.text = spannableString
                }
                if( !question!!.knackTextKeyword.isNullOrEmpty()){
                    var content = binding.knackText.text.toString()
                    val spannableString = SpannableString(content)
                    val redColor = Color.RED  // 设置选中的文本颜色为红色
                    question!!.knackTextKeyword.split("|").forEach {
                        val startIndex = spannableString.indexOf(it)
                        if (startIndex != -1) {
                            val endIndex = startIndex + it.length
                            spannableString.setSpan(ForegroundColorSpan(redColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }

                    }
                    binding.knackText.text = spannableString
                }

                // layoutMode and multiSelect tell the adapter which rows the user picked and that
                // it should draw the multi-choice result.
                adapter!!.layoutMode = selectedMask

                // 将多选模式设置为 true
                adapter!!.multiSelect = true

                // The two masks are compared as whole numbers. For example, if userAnswer is 0x30
                // (indices 0 and 1) and the user picked 0x50, the answer is graded wrong.
                if (selectedMask == adapter!!.userAnswer) {

                    when (tikuSetting!!.isPlay) {
                        true -> {
                            playSound(R.raw.b)
                        }

                        else ->{}
                    }

                    addToMasteredBook()
                } else {

                    // 求差集得到答案中多余的答案
                    val minus =
                        selectedPositions.filter { position -> !adapter!!.correctPositions.contains(position) }
                    Logger.log("minus${minus}")

                    // wrongPositions holds only the extra picks. With picks [0, 2] and correct [0,
                    // 1] it becomes [2]. Correct options the user missed are not listed.
                    adapter!!.wrongPositions = minus as ArrayList<Int>

                    // 提交错题答案
                    viewModel.submitAnswer(carType, courseType, question!!.questionId, binding.chosenAnswerText.text.toString(), Consumer<Boolean> { isMistake ->
                        if (isMistake) {
                            ToastUtil.show("错题已存入错题库")
                            when (tikuSetting!!.isPlay) {
                                true -> {
                                    playSound(R.raw.c)
                                }

                                else ->{}
                            }
                            addToWrongBook()
                        }
                    })
                }
                // 记录多选题的错误位置和作答结果
                adapter!!.notifyDataSetChanged()
                // positionNo and answerYou are written back so initView can redraw this graded
                // state later. positionNo is added to, not replaced.
                question!!.positionNo.addAll(adapter!!.wrongPositions)
                question!!.answerYou = selectedMask

                // As with single-choice, the question is posted back after 500 ms with its
                // zero-based index.
                val handler = Handler()
                handler.postDelayed({
                    EventBus.getDefault().post(DataHolders.MockBackTextPositionHolder(question,this@ReviewDaoistMonkFragment.position-1))
                }, 500)
            }
        })

        // 图片查看器
        binding.questionImage.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Opens the image viewer with the URL and mediaType, so a GIF is shown as a GIF.
                CheckPhotoDialog.show(activity, question!!.questionImgUrl, question!!.mediaType)
            }
        })

        // 查看解析
        binding.tipLayout.setOnClickListener(object : SingleClickListener() {
            // Opens the explanation dialog while enforcing the same VIP and free-quota rules as
            // checkVipAndFreeTimes.
            override fun onSingleClick(v: View?) {
                // Nothing happens unless the question has explanation audio.
                if (question!!.knackAudioUrl.isNullOrEmpty()) {
                    return
                }
                // The question audio is stopped first, so it does not play over the dialog's
                // audio.
                audioPlaying = false // 重置音频播放状态
                audioPlayer.stop()
                binding.dutiImage.setImageResource(R.mipmap.v4)
                binding.dutiText.setTextColor(Color.parseColor("#1578FF"))


                var freeTimes = arrayListOf<FreeTimesInfo>()

                // free_times is a JSON array of FreeTimesInfo, one entry per question whose
                // explanation has used up a free view. Only a NullPointerException during parsing
                // is caught, and the list then stays empty.
                val decodeString = mmkv?.decodeString("free_times", "")!!
                val gson = Gson()

                try {
                    val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
                    freeTimes = gson.fromJson(decodeString, listType)
                } catch (e: NullPointerException) {
                    // 没有记录时保持空列表
                }


                // Either VIP flag opens the dialog without touching the quota.
                if (UserManager.getUserInfo().foreverVipFlag) {
                    // 打开解析
                    knackDialog = NewKnackDialog.show(activity,tikuSetting,question!!)
                } else if (UserManager.getUserInfo().k1k4VipFlag) {
                    // 打开解析
                    knackDialog = NewKnackDialog.show(activity,tikuSetting,question!!)
                } else if (freeTimes.size <= 10) {

                    // Reopening a question that is already in the list costs nothing and adds no
                    // new entry.
                    var hasAnswer = false

                    // 判断问题id是否在freeTimes中
                    freeTimes.forEach {
                        if (it.questionId == question!!.questionId) {

                            // 打开解析
                            knackDialog = NewKnackDialog.show(activity,tikuSetting,question!!)
                            hasAnswer = true
                        }
                    }
                    if (!hasAnswer) {
                        // The new entry's number is 9 - size before adding. With 3 entries it gets
                        // 6 and the list grows to 4. At 10 entries the list grows to 11, the VIP
                        // dialog is shown, but the entry is still saved.
                        freeTimes.add(FreeTimesInfo(question!!.questionId, 9 - freeTimes.size))
                        ToastUtil.getMmkv()?.encode("free_times", JsonUtil.toJson(freeTimes))
                        if (freeTimes.size <= 10) {
                            // 打开解析
                            knackDialog = NewKnackDialog.show(activity,tikuSetting,question!!)
                        } else {
                            showVipDialog()
                        }
                    }
                } else {
                    // With more than 10 entries, non-VIP users only get the VIP dialog.
                    showVipDialog()
                }
            }
        })

        // 开通会员按钮
        binding.vipLayout.setOnClickListener(object : SingleClickListener() {
            // The VIP row simply opens the purchase dialog.
            override fun onSingleClick(v: View?) {
                showVipDialog()
            }
        })

          // 播放题目音频
        binding.dutiLayout.setOnClickListener(object : SingleClickListener() {
                    // Toggles question audio: the first tap plays it with an animated GIF and a
                    // highlight colour, and a second tap stops it and restores the idle icon.
                    override fun onSingleClick(v: View?) {
                        if (question!!.questionAudioUrl.isNullOrEmpty()) {
                            return
                        }
                        if (!audioPlaying) {
                            audioPlaying = true
                            audioPlayer.stop()
                            audioPlayer.play(question!!.questionAudioUrl)
                            Glide.with(activity2).asGif().load(R.raw.e).into(binding.dutiImage)
                            binding.dutiText.setTextColor(Color.parseColor("#ffff4115"))
                            // The completion listener is set after play() starts, and it performs
                            // the same reset as a manual stop.
                            audioPlayer.mediaPlayer.setOnCompletionListener {
                                // 音频播放完毕后重置播放状态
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
     * Records a wrong answer. checkVipAndFreeTimes(false) may count a free view and auto-open the
     * explanation, then state 2 is posted as both an answer-result and a topic-state event.
     */
    private fun addToWrongBook(){
        checkVipAndFreeTimes(false)
        binding.chosenAnswerLayout.visibility = View.VISIBLE
        binding.chosenAnswerText.setTextColor(Color.parseColor("#ffff4845"))
        EventBus.getDefault().post(DataHolders.AnswerResultEvent(JsonUtil.toJson(ExistTopicStateInfo(question!!.questionId,2))))
        EventBus.getDefault().post(DataHolders.TopicStateEvent(JsonUtil.toJson(ExistTopicStateInfo(question!!.questionId,2))))
    }

    /**
     * Records a correct answer. The same quota check runs but never opens the explanation, and
     * state 3 is posted on both events.
     */
    private fun addToMasteredBook(){
        checkVipAndFreeTimes(true)
        binding.chosenAnswerLayout.visibility = View.VISIBLE
        binding.chosenAnswerText.setTextColor(Color.parseColor("#ff0fc601"))
        EventBus.getDefault().post(DataHolders.AnswerResultEvent(JsonUtil.toJson(ExistTopicStateInfo(question!!.questionId,3))))
        EventBus.getDefault().post(DataHolders.TopicStateEvent(JsonUtil.toJson(ExistTopicStateInfo(question!!.questionId,3))))
    }

    /**
     * After a k1k4 VIP purchase, the VIP and free-quota rows are hidden and the explanation area
     * is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onK1k4VipPurchased(p: DataHolders.K1k4VipPurchasedHolder) {
        binding.vipLayout.visibility = View.GONE
        binding.freeLayout.visibility = View.GONE
        binding.freeEndText.visibility = View.GONE
        binding.knackLayout.visibility = View.VISIBLE
    }

    /**
     * A general VIP purchase makes the same visibility change as the k1k4 purchase.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipPurchased(p: DataHolders.VipPurchasedHolder) {
        binding.vipLayout.visibility = View.GONE
        binding.freeLayout.visibility = View.GONE
        binding.freeEndText.visibility = View.GONE
        binding.knackLayout.visibility = View.VISIBLE
    }

    /**
     * 播放指定的声音资源。
     *
     * @param rawResId 要播放的声音资源的原始ID，通常是res/raw目录下的资源ID。
     */
    private fun playSound(rawResId: Int) {

        // 获取MediaPlayer实例
        val mediaPlayer = MediaPlayer.create(context, rawResId)

        // 检查MediaPlayer实例是否成功创建
        if (mediaPlayer != null) {
            // Each call has its own MediaPlayer, released when playback ends. If create returns
            // null, nothing plays and nothing is thrown.
            mediaPlayer.setOnCompletionListener { it.release() }
            // 开始播放声音
            mediaPlayer.start()
        }

    }

    /**
     * Runs after grading to decide whether the explanation area is unlocked. VIP users always see
     * it, and non-VIP users go through the free-view quota. isMastered suppresses the automatic
     * dialog for correct answers.
     */
    private fun checkVipAndFreeTimes(isMastered:Boolean) {

        var freeTimes = arrayListOf<FreeTimesInfo>()

        val decodeString = mmkv?.decodeString("free_times", "")!!
        val gson = Gson()

        try {
            val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
            freeTimes = gson.fromJson(decodeString, listType)
        }catch (e : NullPointerException){
            // 没有记录时保持空列表
        }

        if (UserManager.getUserInfo().foreverVipFlag) {
            // 打开解析
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
            // The explanation dialog pops up by itself only for a wrong answer, and only when the
            // setting's isEject is true.
            if (!isMastered){
                if(tikuSetting!!.isEject){
                    knackDialog = NewKnackDialog.show(activity,tikuSetting,question!!)
                }
            }

        } else if (UserManager.getUserInfo().k1k4VipFlag) {
            // 打开解析
            binding.vipLayout.visibility = View.GONE
            binding.freeLayout.visibility = View.GONE
            binding.freeEndText.visibility = View.GONE
            binding.knackLayout.visibility = View.VISIBLE
            if (!isMastered){
                if(tikuSetting!!.isEject){
                    knackDialog = NewKnackDialog.show(activity,tikuSetting,question!!)
                }
            }

        } else {

            // A list of 10 or fewer entries still allows free views through checkFreeTimes. More
            // than 10 locks the area and shows the VIP row.
            if (freeTimes.size<=10){
                checkFreeTimes(freeTimes,isMastered)
            }else{
                //显示开通会员的按钮
                binding.vipLayout.visibility = View.VISIBLE
                binding.freeLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.VISIBLE
                binding.knackLayout.visibility = View.GONE

            }

        }
    }

    /**
     * Checks whether this question has already used a free view. If not, it records one and
     * updates the counter, showing 10 - size.
     */
    private fun checkFreeTimes(
        freetimes: ArrayList<FreeTimesInfo>, isMastered: Boolean) {
        var hasAnswer = false
        // Already counted: the explanation is unlocked again without using another view. For
        // example, with 4 entries the counter shows 6.
        freetimes.forEach {
            if (it.questionId == question!!.questionId) {
                binding.vipLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.GONE
                binding.freeLayout.visibility = View.VISIBLE
                binding.freeNumberText.text =  (10-freetimes.size).toString()
                binding.knackLayout.visibility = View.VISIBLE
                // 打开解析
                hasAnswer = true
                if (!isMastered){
                    if(tikuSetting!!.isEject){
                        knackDialog = NewKnackDialog.show(activity,tikuSetting,question!!)
                    }
                }
            }
        }
        // First view of this question: an entry is added and saved. With 9 entries it becomes 10
        // and the counter shows 0. With 10 it becomes 11 and the VIP row appears.
        if (!hasAnswer) {

                freetimes.add(
                    FreeTimesInfo(
                        question!!.questionId,
                        9 - freetimes.size
                    )
                )
                // The write goes through ToastUtil.getMmkv() while the read uses the fragment's
                // mmkv. Both use the "free_times" key.
                ToastUtil.getMmkv()?.encode("free_times",
                    JsonUtil.toJson(freetimes))
                if (freetimes.size<=10){
                    binding.vipLayout.visibility = View.GONE
                    binding.freeEndText.visibility = View.GONE
                    binding.freeLayout.visibility = View.VISIBLE
                    binding.freeNumberText.text =  (10-freetimes.size).toString()
                    binding.knackLayout.visibility = View.VISIBLE
                    if (!isMastered){
                        if(tikuSetting!!.isEject){
                            knackDialog = NewKnackDialog.show(activity,tikuSetting,question!!)
                        }
                    }
                }else{
                    //显示开通会员的按钮
                    binding.vipLayout.visibility = View.VISIBLE
                    binding.freeLayout.visibility = View.GONE
                    binding.freeEndText.visibility = View.VISIBLE
                    binding.knackLayout.visibility = View.GONE

                }


        }
    }

    /**
     * Receives the Alipay result from the background thread started by startAliPay. This Handler
     * is bound to the looper of the thread that constructs the fragment.
     */
    private val payHandler = @SuppressLint("HandlerLeak")
        object : Handler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    1 -> {
                        Logger.log("xxxxxxxx msg${msg.obj}")
                        val payObj: Any = msg.obj
                        Logger.log("xxxxxxxx msg${payObj}")
                        Logger.log("xxxxxxxx msg${msg}")

                        // payV2 returns a map of strings, which PayResult wraps to expose
                        // resultStatus.
                        val payResult = PayResult(msg.obj as Map<String?, String?>)
                        val resultInfo: String = payResult.result
                        val resultStatus: String = payResult.resultStatus
                        // Status "9000" goes to PayHelper.onPaySuccess and queryPayResult. Any
                        // other status shows PayHelper.showEnablePlay with the EnablePlayInfo JSON
                        // stored under "enableplayinfo".
                        if (TextUtils.equals(resultStatus, "9000")) {
                            PayHelper.onPaySuccess(null)
                            queryPayResult()
                        } else {
                            val enablePlayInfoJson = ToastUtil.getMmkv().getString("enableplayinfo","")

                            // This step is skipped only when getString returns null, so an empty
                            // stored string still reaches fromJson.
                            if (enablePlayInfoJson != null) {
                                val enablePlayInfo = JsonUtil.fromJson(enablePlayInfoJson,
                                    EnablePlayInfo::class.java
                                )

                                PayHelper.showEnablePlay(activity!!, enablePlayInfo)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }


    /**
     * Refreshes the quota display from the stored list. Unlike checkFreeTimes it never adds an
     * entry, and with 10 or fewer entries it only updates the number, leaving the visibility as it
     * was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeTimesUpdated(freetimes: DataHolders.FreeTimesEvent) {
        var freeTimes = arrayListOf<FreeTimesInfo>()

        val decodeString = mmkv?.decodeString("free_times", "")!!
        val gson = Gson()

        try {
            val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
            freeTimes = gson.fromJson(decodeString, listType)
        }catch (e : NullPointerException){
            // 没有记录时保持空列表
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

            if (freeTimes.size<=10){
                binding.freeNumberText.text =  (10-freeTimes.size).toString()
            }else{
                //显示开通会员的按钮
                binding.vipLayout.visibility = View.VISIBLE
                binding.freeLayout.visibility = View.GONE
                binding.freeEndText.visibility = View.VISIBLE
                binding.knackLayout.visibility = View.GONE

            }

        }
    }

    /**
     * Reveal toggle from elsewhere in the app. It follows the fromKandan branch of initView but
     * does not re-apply the keyword highlights.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKnackStateChanged(kandanstate: DataHolders.BooleanStateHolder) {

        // When true, the question is locked and drawn in its answer state. When false, a question
        // with no chosen answer is reopened, while an answered one stays locked.
        if (kandanstate.state){

            if (binding.chosenAnswerText.text.isNullOrEmpty()){
                binding.chosenAnswerLayout.visibility = View.GONE
            }else{
                binding.chosenAnswerLayout.visibility = View.VISIBLE
            }
            if (question!!.questionType == 2 ){
                binding.confirmButton.visibility = View.GONE
                adapter!!.multiSelect = true
                adapter!!.notifyDataSetChanged()
            }else{
                //刷新适配器
                adapter!!.checkMode = true
                adapter!!.notifyDataSetChanged()
            }

            question!!.isSelected  = true
            binding.wrongPromptLayout.visibility = View.VISIBLE
        }else{
            if (binding.chosenAnswerText.text.isNullOrEmpty()){
                binding.chosenAnswerLayout.visibility = View.GONE
                question!!.isSelected  = false
                if (question!!.questionType == 2 ){
                    binding.confirmButton.visibility = View.VISIBLE
                    adapter!!.multiSelect = false
                    adapter!!.notifyDataSetChanged()
                }else{
                    //刷新适配器
                    adapter!!.checkMode = false
                    adapter!!.notifyDataSetChanged()
                }

                binding.wrongPromptLayout.visibility = View.GONE
            }else{
                binding.confirmButton.visibility = View.GONE
                binding.wrongPromptLayout.visibility = View.VISIBLE
                question!!.isSelected = true
                binding.chosenAnswerLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 题库设置变化时，更新字号和主题颜色。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTikuSettingChanged(tikusetting: DataHolders.TikuSettingHolder) {
        // The new setting is stored and given to the adapter first, so the redraw and the font and
        // theme updates below all use it.
        tikuSetting = tikusetting.tikuSetting
        adapter!!.settingInfo = tikusetting.tikuSetting
        adapter!!.notifyDataSetChanged()
        when (tikuSetting!!.fontsize) {
            1 -> {
                applyFontSize1()

            }
            2 -> {
                applyFontSize2()

            }
            3 -> {
                applyFontSize3()

            }
            4 -> {
                applyFontSize4()

            }
        }
        // The same colour table as in initView. A theme other than 1 to 3 leaves the previous
        // colours in place.
        when(tikusetting.tikuSetting!!.themetype){
            1->{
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
            2->{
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
            3->{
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
     * Smallest preset. TextView.textSize is in sp. The question text grows across presets 1 to 4
     * as 16, 20, 24 and 26.
     */
    private fun applyFontSize1() {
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

    /**
     * Preset 2: most texts are 2 sp larger than preset 1, and the question text is 4 sp larger.
     */
    private fun applyFontSize2() {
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

    /**
     * Preset 3: most texts are 2 sp larger than preset 2, and the question text is 4 sp larger.
     */
    private fun applyFontSize3() {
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

    /**
     * Largest preset: most texts are 2 sp larger than preset 3, and the question text is 2 sp
     * larger.
     */
    private fun applyFontSize4() {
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

    // 清除做题进度后重置页面状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLearnProgressCleared(learnclearprogress: DataHolders.LearnClearProgressEvent) {
        // 重置作答状态
            question!!.isSelected  = false
            // Clearing progress makes the question answerable again. The adapter's check, multi
            // and correct flags are all reset, along with manySelect and the confirm button's
            // disabled style.
            adapter!!.checkMode = false
            adapter!!.multiSelect = false
            adapter!!.showCorrect = false

            manySelect = false
            binding.confirmButton.setTextColor(Color.parseColor("#666666"))
            binding.confirmButton.setBackgroundResource(R.drawable.uc)
            // selectedPositions and selectedMask describe the same picks and must be cleared
            // together. If only one were cleared, the confirm-button rule would misjudge the next
            // selection.
            selectedPositions.clear()
            selectedMask = 0
            binding.chosenAnswerText.text = ""
        // Rebuilding the question text as a plain string removes the red keyword spans added when
        // the question was answered.
        binding.contentText.text = "          "+ this.position +"、"+question!!.questionText
            if(question!!.questionType == 2) {
                binding.confirmButton.visibility = View.VISIBLE
            }else{
                binding.confirmButton.visibility = View.GONE
            }


            binding.wrongPromptLayout.visibility = View.GONE
            // Each option's isSele flag is cleared so that no row is drawn as picked after the
            // redraw below.
            for(i in 0 until options.size) {
                options[i].isSele = false
            }
        //更新适配器
        adapter!!.notifyDataSetChanged()
        }

    /**
     * Opens the VIP dialog for the "knack" source. type 2 pays through Alipay, and any other type
     * pays through WeChat.
     */
    private fun showVipDialog() {
        OpenVipDialog.show(activity, "knack", object : VipPayListener {
            override fun onPay(type: Int, btnType: Int, vipSource: Int, courseType: Int, priceId: Long) {
                // btnType is saved so the success dialog shown by queryPayResult reflects the
                // option the user bought.
                selectedType = btnType

                if (type == 2) {
                    // 支付宝支付
                    viewModel.getAliPayOrder(vipSource, courseType, priceId, Consumer<String> { orderStr ->
                        startAliPay(orderStr)
                    })
                } else {

                    // WeChat payment stops with a toast if the WeChat app is not installed.
                    // Otherwise the order is fetched and passed to WxPayHelper.
                    val api = WXAPIFactory.createWXAPI(activity, "WX_APP_ID_PLACEHOLDER")
                    val installed = api.isWXAppInstalled
                    if (!installed) {
                        ToastUtil.show("请安装微信客户端")
                        return
                    }

                    // 微信支付
                    viewModel.getWxOrder(vipSource, courseType, priceId,
                        Consumer<WxInfo> { wxInfo -> WxPayHelper.getInstance(activity!!).sendPayReq(wxInfo) })

                }
            }
        })
    }

    /**
     * PayTask.payV2 blocks while the payment runs, so it is called on a new thread. The result map
     * is posted to payHandler as message 1.
     */
    fun startAliPay(orderInfo: String) {
        val runnable = Runnable {
            val alipay = PayTask(activity)
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            payHandler.sendMessage(msg)
        }

        val payThread = Thread(runnable)
        payThread.start()
    }

    /**
     * After a successful payment, the access token is refreshed and saved, the VIP source "knack"
     * is bound (its result is ignored), and PaymentSuccessfulDialog is shown with the k1k4 expiry
     * time.
     */
    fun queryPayResult() {
        viewModel.refreshAccessToken(Consumer<String> { userInfo ->
            TokenStore.save(userInfo)
            Logger.log("解析userInfo  ")
            viewModel.bindVipSource("knack", Consumer<Boolean> { })
            PaymentSuccessfulDialog.show(activity, selectedType, UserManager.getUserInfo().k1k4VipExpiredTime, object : PaymentCallback {
                override fun onConfirm() {
                }

                override fun onCancel() {

                }

            })
        })

    }

    /**
     * Registers with EventBus once, guarded by isRegistered, and restores the models from the
     * arguments written by create(). onDestroy undoes the registration.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // 获取 Fragment 参数
        arguments?.let {

            val data = it.getString("data","")

            val tikuSettingInfo = it.getString("tikuSettingInfo","")

            // Both models are parsed from JSON. The question must parse, because every later
            // method dereferences it with !!.
            question = JsonUtil.fromJson(data,MockBackTextInfo::class.java)

            tikuSetting = JsonUtil.fromJson(tikuSettingInfo,TikuSettingInfo::class.java)

            // position defaults to 0 here, while the field itself starts at 1.
            position = it.getInt("position",0)

            fromKandan = it.getBoolean("iskandan")
        }

    }

    /**
     * Exchanges the one-key login token through the view model and saves the returned token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginByOneKey(loginbyonekey: DataHolders.TokenHolder) {
        viewModel.oneKeyLogin(loginbyonekey.token, Consumer<String> { token ->
            handleUserInfo(token)
        })
    }

    /**
     * Exchanges the WeChat authorisation code for a token and saves it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWx(bindwx: DataHolders.CodeHolderA) {
        viewModel.oneWxKeyLogin(bindwx.code, Consumer<String> { token ->
            handleWxBindResult(token)
        })
    }

    /**
     * Saves the token returned after WeChat binding and does nothing else.
     */
    private fun handleWxBindResult(token:String) {
        //解析 token和userid缓存
        TokenStore.save(token)
        Logger.log("解析userInfo  ")
    }

    /**
     * Saves the token returned by one-key login and does nothing else.
     */
    private fun handleUserInfo(data: String) {
        //解析 token和userid缓存
        TokenStore.save(data)
        Logger.log("解析userInfo  一键登录")

    }

    /**
     * Leaving the page stops both the explanation dialog's player and the question audio, and
     * resets the speaker icon and colour.
     */
    override fun onPause() {
        super.onPause()
        //停止音频播放
        val dialog = knackDialog
        if (dialog != null) {
            dialog.player.stop()
        }
        audioPlaying = false // 重置音频播放状态
        audioPlayer.stop()
        binding.dutiImage.setImageResource(R.mipmap.v4)
        binding.dutiText.setTextColor(Color.parseColor("#1578FF"))
    }

    /**
     * Stops both players and unregisters from EventBus, pairing with the registration in onCreate,
     * so no events reach a destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        //停止音频播放
        val dialog = knackDialog
        if (dialog != null) {
            dialog.player.stop()
        }
        audioPlayer.stop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
