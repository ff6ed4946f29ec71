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
import com.blankj.utilcode.util.i1_2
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
import common.ToastUtil
import user.UserManager
import pay.PayResult
import pay.WxPayHelper
import vip.VipPayListener
import click.SingleClickListener
import callback.PaymentCallback
import logging.Logger
import api.AppHelper
import api.DataHolders
import api.ImageLoader
import api.JsonUtil
import api.PayHelper
import api.TokenStore
import audio.AudioPlayer

/**
 * Shows one question in review mode. Option taps are scored against the answer bit mask, the
 * result is posted over EventBus, and the free-explanation quota and the VIP panels are kept in
 * step with MMKV and UserManager.
 */
class ReviewDaoistMonkFragment : BindingFragment<ExamQuestionsViewModel<ReviewDaoistMonkFragment>, FragmentBsnkexerclsesdetailsBinding>()  {

    var question: MockBackTextInfo? = null
    var adapter: BsnkExerclsesDetailsAdapter? = null
    var options: ArrayList<ItemAoptionInfo> = ArrayList()
    var manySelect = false
    /**
     * Shown to the user as the question number, so it starts at 1. The delayed EventBus posts send
     * position - 1 as the index. If the "position" argument is missing, onCreate sets 0.
     */
    var position = 1
    var selectedType = 1

    // 多选题已选选项的位标记之和
    var selectedMask = 0
    var knackDialog: NewKnackDialog? = null


    var fromKandan = false
    var audioPlaying = false // 用于跟踪音频播放状态

    var tikuSetting: TikuSettingInfo? = null

    // 用于存储所有选中的位置
    var selectedPositions = ArrayList<Int>()

    var carType = 1
    var courseType = 1

    var audioPlayer = AudioPlayer() // 创建AudioPlayer实例

    // 创建页面对象
    companion object ReviewFragmentFactory {

        // 传递是否来自看答案 并且初始化题目并且将设置赋值
        fun create(position: Int, backtextinfo: MockBackTextInfo, iskandan: Boolean, tikuSettingInfo: TikuSettingInfo): ReviewDaoistMonkFragment {
            val fragment = ReviewDaoistMonkFragment()



            // 将对象转换为 json 传递

            val jsonString = JsonUtil.toJson(backtextinfo)

            val tikuSettingString = JsonUtil.toJson(tikuSettingInfo)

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFragmentFlushed(framentflushed: DataHolders.FragmentFlushedHolder) {
        audioPlaying = false
        audioPlayer.stop()
        binding.c.setImageResource(R.mipmap.v4)
        binding.v.setTextColor(Color.parseColor("#1578FF"))
    }

    override fun getLayoutId(): Int {
        return R.layout.B2
    }

    override fun initData() {}

    override fun initView() {
        binding.o.visibility = View.GONE
        //获取车型
        carType = mmkv?.getInt("carType", 1)!!
        courseType =  mmkv?.getInt("course", 1)!!
        // Empty option strings are skipped, so a true/false question gets 2 rows. Row index i then
        // matches bit 0x10 << i.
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
        val linearLayoutManager = LinearLayoutManager(mActivity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.r.layoutManager = linearLayoutManager

            adapter = BsnkExerclsesDetailsAdapter(options)
             adapter!!.setSettingInfo(tikuSetting)
             binding.r.adapter = adapter
             adapter!!.notifyDataSetChanged()

        Logger.log("查看答案刷新界面   "+position+"   isManySelectAoption   "+adapter!!.isManySelectAoption+"    isOpinionBoolean   "+adapter!!.isOpinionBoolean+"    adapter!!.isOpinionBoolean "+adapter!!.isOpinionBoolean)

        adapter!!.setCorrectAnswer(question!!.answer)


        // Filled before the number prefix is built, so the title never ends with an empty text.
        if(question!!.questionText.isNullOrEmpty()){
            question!!.questionText = "加载中。。。。。"
        }

        if(question!!.questionType == 0) {
            binding.J.text = "判断"
            // The leading spaces are part of the title text. onLearnProgressCleared rebuilds it
            // with the same prefix, so both places must change together.
            binding.t.text = "          "+ this.position +"、"+question!!.questionText
            // 隐藏底部多选按钮
            binding.a.visibility = View.GONE
        }else if(question!!.questionType == 1){
            binding.J.text = "单选"
            binding.t.text = "          "+ this.position +"、"+question!!.questionText

            // 隐藏底部多选按钮
            binding.a.visibility = View.GONE
        }else{
            binding.J.text = "多选"
            binding.t.text = "          "+ this.position +"、"+question!!.questionText

            // 显示底部多选按钮
            binding.a.visibility = View.VISIBLE

            // A multi-answer mask is turned into comma-separated option indexes and then into
            // ints. This relies on the helper returning only digits and commas, because toInt()
            // throws on anything else.
            var letters = AppHelper().bitFlagsToDigits(question!!.answer)

            // 正确答案所在的选项位置
            val correctPositions = letters.split(",").map { it.toInt() }
            // This cast assumes map{} returns an ArrayList, which holds for the standard Kotlin
            // implementation.
            adapter!!.correctPositions = correctPositions as ArrayList<Int>
        }

        binding.p.visibility = View.GONE

        // 在这里获取媒体信息
        if (question!!.mediaType == 0) {
            //隐藏图片
            binding.d.visibility = View.GONE
        } else if (question!!.mediaType == 1) {
            //显示图片
            binding.d.visibility = View.VISIBLE
            ImageLoader.loadImage(binding.d, question!!.questionImgUrl)
        } else {
            //显示图片
            binding.d.visibility = View.VISIBLE
            ImageLoader.loadGif(binding.d, question!!.questionImgUrl)
        }

        val answer = AppHelper().bitFlagsToLetters(question!!.answer)

        binding.s.text = answer
        binding.A.text = question!!.knackText
        val content = question!!.knackTextExplain

        // Without an explanation text, both the explanation header and its body are hidden.
        if (i1_2.i(content)){
            binding.h.visibility = View.GONE
            binding.B.visibility = View.GONE
        }else{
            binding.h.visibility = View.VISIBLE
            binding.B.visibility = View.VISIBLE
            val keyword = question!!.knackTextExplainKeyword

            if(!i1_2.i(keyword)){

                // 调用方法高亮关键字
                val highlightedContent = AppHelper.textHighLight(content, keyword.split("|"))
                binding.B.text = highlightedContent
            }else{
                binding.B.text =  content
            }
        }

        binding.E.text = Html.fromHtml(question!!.officialExpl)

        // Only the exact empty string hides the tags. A null value would fall through to split.
        if(question!!.knowledges==""){
            binding.k.visibility = View.GONE
        } else {
            binding.k.visibility = View.VISIBLE
            val knowledgeList = arrayListOf<FlexInfo>()

            // The expected format is "name-id|name-id". An entry without "-" makes split2[1] throw
            // IndexOutOfBounds.
            val split = question!!.knowledges.split("|").toTypedArray()
            split.forEach {
                val split2 = it.split("-").toTypedArray()
                knowledgeList.add(FlexInfo(split2[0],split2[1]))

            }


            // The FlexTags adapter gives the count, binds each tag's text and practice click, and
            // inflates tag views.
            val tagAdapter = object : FlexTags.b_2() {

                override fun b(): Int {
                    return knowledgeList.size
                }

                override fun d(v: View, i2: Int) {
                    val textView = v.findViewById<TextView>(R.id.fD)
                    textView.text = knowledgeList[i2].knowledgeName

                    //练习
                    textView.setOnClickListener(ReviewDaoistMonkPracticeListener(this@ReviewDaoistMonkFragment, knowledgeList, i2))
                }

                override fun e(parent: ViewGroup): View {
                    val view = LayoutInflater.from(mActivity).inflate(R.layout.d3, parent, false)
                    return view
                }
            }

            binding.b.setAdapter(tagAdapter)

        }

        if (question!!.userCollectFlag) {
            binding.G.text = "已收藏"
            binding.f.setImageResource(R.mipmap.H2)
        } else {
            binding.G.text = "收藏"
            binding.f.setImageResource(R.mipmap.H3)
        }
        // The question was already answered on an earlier visit. Keyword highlights, the user's
        // answer and the adapter marks are restored instead of waiting for a tap.
        if (question!!.isSelected) {
            // 获取TextView的文本
            if( !question!!.questionKeyword.isNullOrEmpty()){
                var content = binding.t.text.toString()
                val spannableString = SpannableString(content)
                val redColor = Color.RED  // 设置选中的文本颜色为红色
                question!!.questionKeyword.split("|").forEach {
                    // Only the first occurrence of each keyword is coloured, and keywords that are
                    // not found are skipped.
                    val startIndex = spannableString.indexOf(it)
                    if (startIndex != -1) {
                        val endIndex = startIndex + it.length
                        spannableString.setSpan(ForegroundColorSpan(redColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                }
                binding.t.text = spannableString
            }

            if( !question!!.knackTextKeyword.isNullOrEmpty()){
                var content = binding.A.text.toString()
                val spannableString = SpannableString(content)
                val redColor = Color.RED  // 设置选中的文本颜色为红色
                question!!.knackTextKeyword.split("|").forEach {
                    val startIndex = spannableString.indexOf(it)
                    if (startIndex != -1) {
                        val endIndex = startIndex + it.length
                        spannableString.setSpan(ForegroundColorSpan(redColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                }
                binding.A.text = spannableString
            }

            binding.p.visibility = View.VISIBLE
            binding.K.text = AppHelper().bitFlagsToLetters(question!!.answerYou)
            // Green when the stored answer mask equals the correct mask, red otherwise.
            if(question!!.answer == question!!.answerYou){
                binding.K.setTextColor(Color.parseColor("#ff0fc601"))

            } else {
                binding.K.setTextColor(Color.parseColor("#ffff4845"))
            }

            if (question!!.questionType == 2 ){
                binding.a.visibility = View.GONE
                // 恢复多选题的错误位置
                adapter!!.wrongPositions.addAll(question!!.positionNo)
                adapter!!.setManySelect(true)
                adapter!!.notifyDataSetChanged()
            }else{
                //刷新适配器
                adapter!!.setCheckMode(true)
                adapter!!.notifyDataSetChanged()
                if (question!!.answer == question!!.answerYou){
                    adapter!!.setShowCorrect(true)
                    adapter!!.setUpdateSelectedPosition(question!!.position)

                }else{
                    adapter!!.setShowCorrect(false)
                    adapter!!.setUpdateSelectedPosition(question!!.position)
                }

            }
        } else {
            // When opened from the answer-viewing mode, the answer is revealed at once and the
            // question is marked answered, whether or not the user picked anything. The answer row
            // q appears only if an answer text exists.
            if(fromKandan){
                if (binding.K.text.isNullOrEmpty()){
                    binding.q.visibility = View.GONE
                }else{
                    binding.q.visibility = View.VISIBLE
                }
            if (question!!.questionType == 2 ){
                binding.a.visibility = View.GONE
                adapter!!.setManySelect(true)
                adapter!!.notifyDataSetChanged()
            }else{
                //刷新适配器
                adapter!!.setCheckMode(true)
                adapter!!.notifyDataSetChanged()
            }

            question!!.isSelected  = true

            if( !question!!.questionKeyword.isNullOrEmpty()){
                var content = binding.t.text.toString()
                val spannableString = SpannableString(content)
                val redColor = Color.RED  // 设置选中的文本颜色为红色
                question!!.questionKeyword.split("|").forEach {
                    val startIndex = spannableString.indexOf(it)
                    if (startIndex != -1) {
                        val endIndex = startIndex + it.length
                        spannableString.setSpan(ForegroundColorSpan(redColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                }
                binding.t.text = spannableString
            }
            if( !question!!.knackTextKeyword.isNullOrEmpty()){
                var content = binding.A.text.toString()
                val spannableString = SpannableString(content)
                val redColor = Color.RED  // 设置选中的文本颜色为红色
                question!!.knackTextKeyword.split("|").forEach {
                    val startIndex = spannableString.indexOf(it)
                    if (startIndex != -1) {
                        val endIndex = startIndex + it.length
                        spannableString.setSpan(ForegroundColorSpan(redColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                }
                binding.A.text = spannableString
            }
            binding.p.visibility = View.VISIBLE
            }else{
            // Outside that mode, a question without a recorded answer is reopened for answering.
            // One that has an answer stays locked.
            if (binding.K.text.isNullOrEmpty()){
                binding.q.visibility = View.GONE
                question!!.isSelected  = false
                if (question!!.questionType == 2 ){
                    binding.a.visibility = View.VISIBLE
                    adapter!!.setManySelect(false)
                    adapter!!.notifyDataSetChanged()
                }else{
                    //刷新适配器
                    adapter!!.setCheckMode(false)
                    adapter!!.notifyDataSetChanged()
                }

                binding.p.visibility = View.GONE
            }else{
                binding.a.visibility = View.GONE
                binding.p.visibility = View.VISIBLE
                question!!.isSelected = true
                binding.q.visibility = View.VISIBLE
            }
            }

        }

        // Theme colours must match the copy in onTikuSettingChanged. Values other than 1 to 3 keep
        // the layout colours.
        when (tikuSetting!!.themetype) {
            1 -> {
                binding.t.setTextColor(Color.parseColor("#ff333333"))
                binding.G.setTextColor(Color.parseColor("#ff333333"))
                binding.v1.setBackgroundColor(Color.parseColor("#F6F6F6"))
                binding.u.setTextColor(Color.parseColor("#ff333333"))
                binding.D.setTextColor(Color.parseColor("#ff333333"))
                binding.d2.setBackgroundColor(Color.parseColor("#F6F6F6"))
                binding.H.setTextColor(Color.parseColor("#ff333333"))
                binding.C.setTextColor(Color.parseColor("#333333"))
                binding.I.setBackgroundResource(R.drawable.xc)
                binding.I.setTextColor(Color.parseColor("#ff666666"))
                binding.A.setTextColor(Color.parseColor("#333333"))
                binding.B.setTextColor(Color.parseColor("#333333"))
                binding.e2.setBackgroundColor(Color.parseColor("#F6F6F6"))
                binding.y.setTextColor(Color.parseColor("#333333"))
                binding.E.setTextColor(Color.parseColor("#333333"))
            }
            2 -> {
                binding.t.setTextColor(Color.parseColor("#ff333333"))
                binding.G.setTextColor(Color.parseColor("#ff333333"))
                binding.v1.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.u.setTextColor(Color.parseColor("#ff333333"))
                binding.D.setTextColor(Color.parseColor("#ff333333"))
                binding.d2.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.H.setTextColor(Color.parseColor("#ff333333"))
                binding.C.setTextColor(Color.parseColor("#333333"))
                binding.I.setBackgroundResource(R.drawable.kc)
                binding.I.setTextColor(Color.parseColor("#666666"))
                binding.A.setTextColor(Color.parseColor("#666666"))
                binding.B.setTextColor(Color.parseColor("#666666"))
                binding.e2.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.y.setTextColor(Color.parseColor("#333333"))
                binding.E.setTextColor(Color.parseColor("#666666"))
            }
            3 -> {
                binding.t.setTextColor(Color.parseColor("#999999"))
                binding.G.setTextColor(Color.parseColor("#999999"))
                binding.v1.setBackgroundColor(Color.parseColor("#343434"))
                binding.u.setTextColor(Color.parseColor("#999999"))
                binding.D.setTextColor(Color.parseColor("#999999"))
                binding.d2.setBackgroundColor(Color.parseColor("#343434"))
                binding.H.setTextColor(Color.parseColor("#999999"))
                binding.C.setTextColor(Color.parseColor("#999999"))
                binding.I.setBackgroundResource(R.drawable.wc)
                binding.I.setTextColor(Color.parseColor("#666666"))
                binding.A.setTextColor(Color.parseColor("#999999"))
                binding.B.setTextColor(Color.parseColor("#999999"))
                binding.e2.setBackgroundColor(Color.parseColor("#343434"))
                binding.y.setTextColor(Color.parseColor("#999999"))
                binding.E.setTextColor(Color.parseColor("#999999"))
            }
        }

        // Values other than 1 to 4 keep the layout text sizes.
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

    override fun initListener() {
        super.initListener()

        binding.I.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                RoastActivity.start(activity!!, question!!.questionId)
            }
        })

        adapter!!.setItemClickListener(object : Adapter.ItemClickListener<ItemAoptionInfo> {
            override fun onItemClick(view: View, data: ItemAoptionInfo, i: Int) {

                // Taps are ignored once the question is answered. That state is set here, on
                // submit, or by the answer-viewing mode.
                if (question!!.isSelected) {
                    // 如果已作答，就不再处理
                    return
                }
                if(question!!.questionType == 2){
                    if (data.isSele) {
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
                    adapter!!.notifyItemChanged(i)

                    // Submit is enabled only when at least two options are selected. A single
                    // option, or none, greys the button out again.
                    if (selectedMask != 0 && selectedPositions.size != 1) {
                        // 选中多个选项时才允许提交
                        manySelect = true
                        binding.a.setTextColor(Color.WHITE)
                        binding.a.setBackgroundResource(R.drawable.hc)
                    } else {
                        manySelect = false
                        binding.a.setTextColor(Color.parseColor("#666666"))
                        binding.a.setBackgroundResource(R.drawable.uc)
                    }

                }else {
                    // Single-choice and true/false questions are answered and scored on the first
                    // tap.
                    question!!.isSelected = true

                    when (i) {
                        0 -> adapter!!.setUserAnswer(0x10)
                        1 -> adapter!!.setUserAnswer(0x20)
                        2 -> adapter!!.setUserAnswer(0x40)
                        3 -> adapter!!.setUserAnswer(0x80)
                    }

                    binding.K.text = AppHelper().bitFlagsToLetters(adapter!!.getUserAnswer())

                    question!!.answerYou = adapter!!.getUserAnswer()


                    adapter!!.setCheckMode(true)


                    binding.p.visibility = View.VISIBLE

                if( !question!!.questionKeyword.isNullOrEmpty()){
                    var content = binding.t.text.toString()
                    val spannableString = SpannableString(content)
                    val redColor = Color.RED  // 设置选中的文本颜色为红色
                    question!!.questionKeyword.split("|").forEach {
                        val startIndex = spannableString.indexOf(it)
                        if (startIndex != -1) {
                            val endIndex = startIndex + it.length
                            spannableString.setSpan(ForegroundColorSpan(redColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }

                    }
                    binding.t.text = spannableString
                }

                if( !question!!.knackTextKeyword.isNullOrEmpty()){
                    var content = binding.A.text.toString()
                    val spannableString = SpannableString(content)
                    val redColor = Color.RED  // 设置选中的文本颜色为红色
                    question!!.knackTextKeyword.split("|").forEach {
                        val startIndex = spannableString.indexOf(it)
                        if (startIndex != -1) {
                            val endIndex = startIndex + it.length
                            spannableString.setSpan(ForegroundColorSpan(redColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }

                    }
                    binding.A.text = spannableString
                }

                    adapter!!.notifyDataSetChanged()

                // When correct, the question is recorded locally as mastered. When wrong, the
                // result only shows after the server callback reports the answer as a mistake.
                if (adapter!!.getUserAnswer() == adapter!!.getCorrectAnswer()) {
                    adapter!!.setShowCorrect(true)
                    when (tikuSetting!!.isPlay) {
                        true -> {
                            playSound(R.raw.b)
                }

                else ->{}
                }
                        addToMasteredBook()
                } else {
                    // 提交错题答案
                    mModel.submitAnswer(carType, courseType, question!!.questionId, binding.K.text.toString(), Consumer<Boolean> { isMistake ->
                        if (isMistake) {
                            adapter!!.setShowCorrect(false)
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
                    adapter!!.setUpdateSelectedPosition(i)

                    question!!.position = i

                    // The position event is sent 500 ms later, so the answer feedback stays
                    // visible before any listener acts on it. The Handler belongs to the main
                    // looper because this runs in a click.
                    val handler = Handler()
                    handler.postDelayed({
                    EventBus.getDefault().post(DataHolders.MockBackTextPositionHolder(question,this@ReviewDaoistMonkFragment.position-1))
                    }, 500)
                }
            }
        })

        binding.a.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (!manySelect) {
                    ToastUtil.show("多选题，请选择多个选项")
                    return
                }

                // The submit button is hidden at once, so a second submit cannot follow.
                binding.a.visibility = View.GONE


                manySelect = false

                question!!.isSelected = true

                binding.K.text = AppHelper().bitFlagsToLetters(selectedMask)
                binding.p.visibility = View.VISIBLE

                if( !question!!.questionKeyword.isNullOrEmpty()){
                    var content = binding.t.text.toString()
                    val spannableString = SpannableString(content)
                    val redColor = Color.RED  // 设置选中的文本颜色为红色
                    question!!.questionKeyword.split("|").forEach {
                        val startIndex = spannableString.indexOf(it)
                        if (startIndex != -1) {
                            val endIndex = startIndex + it.length
                            spannableString.setSpan(ForegroundColorSpan(redColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }

                    }
                    binding.t.text = spannableString
                }
                if( !question!!.knackTextKeyword.isNullOrEmpty()){
                    var content = binding.A.text.toString()
                    val spannableString = SpannableString(content)
                    val redColor = Color.RED  // 设置选中的文本颜色为红色
                    question!!.knackTextKeyword.split("|").forEach {
                        val startIndex = spannableString.indexOf(it)
                        if (startIndex != -1) {
                            val endIndex = startIndex + it.length
                            spannableString.setSpan(ForegroundColorSpan(redColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }

                    }
                    binding.A.text = spannableString
                }

                adapter!!.setUserAnswer(selectedMask)

                // 将多选模式设置为 true
                adapter!!.setManySelect(true)

                if (selectedMask == adapter!!.getCorrectAnswer()) {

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

                    adapter!!.wrongPositions = minus as ArrayList<Int>

                    // 提交错题答案
                    mModel.submitAnswer(carType, courseType, question!!.questionId, binding.K.text.toString(), Consumer<Boolean> { isMistake ->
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
                // The wrong picks and the mask are stored on the question object, so initView can
                // restore them when the page is rebuilt.
                question!!.positionNo.addAll(adapter!!.wrongPositions)
                question!!.answerYou = selectedMask

                val handler = Handler()
                handler.postDelayed({
                    EventBus.getDefault().post(DataHolders.MockBackTextPositionHolder(question,this@ReviewDaoistMonkFragment.position-1))
                }, 500)
            }
        })

        // 图片查看器
        binding.d.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                CheckPhotoDialog.show(activity, question!!.questionImgUrl, question!!.mediaType)
            }
        })

        // 查看解析
        binding.o.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Nothing happens when there is no explanation audio. Any question audio that is
                // playing is stopped before the dialog opens.
                if (question!!.knackAudioUrl.isNullOrEmpty()) {
                    return
                }
                audioPlaying = false // 重置音频播放状态
                audioPlayer.stop()
                binding.c.setImageResource(R.mipmap.v4)
                binding.v.setTextColor(Color.parseColor("#1578FF"))


                var freeTimes = arrayListOf<FreeTimesInfo>()

                // Reads the stored list of questions whose explanation was opened for free. The !!
                // throws if mmkv is null.
                val decodeString = mmkv?.decodeString("free_times", "")!!
                val gson = Gson()

                try {
                    val listType = object : TypeToken<ArrayList<FreeTimesInfo?>?>() {}.type
                    // Gson returns null for an empty string. Assigning that to a non-null Kotlin
                    // variable throws NullPointerException, which the catch turns back into the
                    // empty list.
                    freeTimes = gson.fromJson(decodeString, listType)
                } catch (e: NullPointerException) {
                    // 没有记录时保持空列表
                }


                if (UserManager.getUserInfo().foreverVipFlag) {
                    // 打开解析
                    knackDialog = NewKnackDialog.show(activity,tikuSetting,question!!)
                } else if (UserManager.getUserInfo().k1k4VipFlag) {
                    // 打开解析
                    knackDialog = NewKnackDialog.show(activity,tikuSetting,question!!)
                } else if (freeTimes.size <= 10) {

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
                        // Each new entry stores 9 - size before the add. With 3 entries stored,
                        // the new one gets 6 and the list grows to 4. The store is written before
                        // the limit is checked.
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
                    showVipDialog()
                }
            }
        })

        // 开通会员按钮
        binding.l.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                showVipDialog()
            }
        })

          // 播放题目音频
        binding.i.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(v: View?) {
                        if (question!!.questionAudioUrl.isNullOrEmpty()) {
                            return
                        }
                        // This one button toggles between play and stop. The completion listener
                        // resets the same UI that stop does.
                        if (!audioPlaying) {
                            audioPlaying = true
                            audioPlayer.stop()
                            audioPlayer.play(question!!.questionAudioUrl)
                            Glide.with(mActivity).x().load(R.raw.e).into(binding.c)
                            binding.v.setTextColor(Color.parseColor("#ffff4115"))
                            audioPlayer.mediaPlayer.setOnCompletionListener {
                                // 音频播放完毕后重置播放状态
                                audioPlaying = false
                                audioPlayer.stop()
                            binding.c.setImageResource(R.mipmap.v4)
                                binding.v.setTextColor(Color.parseColor("#1578FF"))
                            }
                        } else {
                            audioPlaying = false
                            audioPlayer.stop()
                            binding.c.setImageResource(R.mipmap.v4)
                            binding.v.setTextColor(Color.parseColor("#1578FF"))
                        }
                    }

                })
            }


    private fun addToWrongBook(){
        // Both book helpers run the quota check first, then reveal the answer row and post the
        // topic state. State 2 means wrong and 3 means mastered, which the receivers must read the
        // same way.
        checkVipAndFreeTimes(false)
        binding.q.visibility = View.VISIBLE
        binding.K.setTextColor(Color.parseColor("#ffff4845"))
        EventBus.getDefault().post(DataHolders.TopicStateHolder(JsonUtil.toJson(ExistTopicStateInfo(question!!.questionId,2))))
        EventBus.getDefault().post(DataHolders.TopicStateRefreshHolder(JsonUtil.toJson(ExistTopicStateInfo(question!!.questionId,2))))
    }

    private fun addToMasteredBook(){
        checkVipAndFreeTimes(true)
        binding.q.visibility = View.VISIBLE
        binding.K.setTextColor(Color.parseColor("#ff0fc601"))
        EventBus.getDefault().post(DataHolders.TopicStateHolder(JsonUtil.toJson(ExistTopicStateInfo(question!!.questionId,3))))
        EventBus.getDefault().post(DataHolders.TopicStateRefreshHolder(JsonUtil.toJson(ExistTopicStateInfo(question!!.questionId,3))))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onK1k4VipPurchased(p: DataHolders.K1k4VipPurchasedHolder) {
        binding.l.visibility = View.GONE
        binding.j.visibility = View.GONE
        binding.w.visibility = View.GONE
        binding.g.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipPurchased(p: DataHolders.VipPurchasedHolder) {
        binding.l.visibility = View.GONE
        binding.j.visibility = View.GONE
        binding.w.visibility = View.GONE
        binding.g.visibility = View.VISIBLE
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
            // 开始播放声音
            mediaPlayer.start()
        }

    }

    /**
     * Sets the VIP and free-quota panels after an answer. For a wrong answer, the explanation
     * dialog opens automatically when isEject is set and the user has access.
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
            binding.l.visibility = View.GONE
            binding.j.visibility = View.GONE
            binding.w.visibility = View.GONE
            binding.g.visibility = View.VISIBLE
            if (!isMastered){
                if(tikuSetting!!.isEject){
                    knackDialog = NewKnackDialog.show(activity,tikuSetting,question!!)
                }
            }

        } else if (UserManager.getUserInfo().k1k4VipFlag) {
            // 打开解析
            binding.l.visibility = View.GONE
            binding.j.visibility = View.GONE
            binding.w.visibility = View.GONE
            binding.g.visibility = View.VISIBLE
            if (!isMastered){
                if(tikuSetting!!.isEject){
                    knackDialog = NewKnackDialog.show(activity,tikuSetting,question!!)
                }
            }

        } else {

            // Ten free explanation records are allowed. checkFreeTimes records this question and
            // can go past the limit.
            if (freeTimes.size<=10){
                checkFreeTimes(freeTimes,isMastered)
            }else{
                //显示开通会员的按钮
                binding.l.visibility = View.VISIBLE
                binding.j.visibility = View.GONE
                binding.w.visibility = View.VISIBLE
                binding.g.visibility = View.GONE

            }

        }
    }

    private fun checkFreeTimes(
        freetimes: ArrayList<FreeTimesInfo>, isMastered: Boolean) {
        var hasAnswer = false
        freetimes.forEach {
            if (it.questionId == question!!.questionId) {
                binding.l.visibility = View.GONE
                binding.w.visibility = View.GONE
                binding.j.visibility = View.VISIBLE
                // The remaining count is 10 minus the records stored. With 4 records it shows 6.
                binding.x.text =  (10-freetimes.size).toString()
                binding.g.visibility = View.VISIBLE
                // 打开解析
                hasAnswer = true
                if (!isMastered){
                    if(tikuSetting!!.isEject){
                        knackDialog = NewKnackDialog.show(activity,tikuSetting,question!!)
                    }
                }
            }
        }
        if (!hasAnswer) {

                freetimes.add(
                    FreeTimesInfo(
                        question!!.questionId,
                        9 - freetimes.size
                    )
                )
                ToastUtil.getMmkv()?.encode("free_times",
                    JsonUtil.toJson(freetimes))
                if (freetimes.size<=10){
                    binding.l.visibility = View.GONE
                    binding.w.visibility = View.GONE
                    binding.j.visibility = View.VISIBLE
                    binding.x.text =  (10-freetimes.size).toString()
                    binding.g.visibility = View.VISIBLE
                    if (!isMastered){
                        if(tikuSetting!!.isEject){
                            knackDialog = NewKnackDialog.show(activity,tikuSetting,question!!)
                        }
                    }
                }else{
                    //显示开通会员的按钮
                    binding.l.visibility = View.VISIBLE
                    binding.j.visibility = View.GONE
                    binding.w.visibility = View.VISIBLE
                    binding.g.visibility = View.GONE

                }


        }
    }

    /**
     * Receives the Alipay result from the payment thread on the main looper. what == 1 is the only
     * message sent, by startAliPay.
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

                        // payV2 returns a Map of result fields. PayResult reads resultStatus from
                        // it.
                        val payResult = PayResult(msg.obj as Map<String?, String?>)
                        val resultInfo: String = payResult.result
                        val resultStatus: String = payResult.resultStatus
                        // "9000" goes to the success path, which refreshes the user info. Any
                        // other status shows the stored playback offer, if one is saved.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            PayHelper.onPaySuccess(null)
                            queryPayResult()
                        } else {
                            val enablePlayInfoJson = ToastUtil.getMmkv().getString("enableplayinfo","")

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


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeTimesUpdated(freetimes: DataHolders.FreeTimesHolder) {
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
            binding.l.visibility = View.GONE
            binding.j.visibility = View.GONE
            binding.w.visibility = View.GONE
            binding.g.visibility = View.VISIBLE

        } else if (UserManager.getUserInfo().k1k4VipFlag) {
            binding.l.visibility = View.GONE
            binding.j.visibility = View.GONE
            binding.w.visibility = View.GONE
            binding.g.visibility = View.VISIBLE

        } else {

            if (freeTimes.size<=10){
                binding.x.text =  (10-freeTimes.size).toString()
            }else{
                //显示开通会员的按钮
                binding.l.visibility = View.VISIBLE
                binding.j.visibility = View.GONE
                binding.w.visibility = View.VISIBLE
                binding.g.visibility = View.GONE

            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKnackStateChanged(kandanstate: DataHolders.BooleanStateHolder) {

        if (kandanstate.state){

            if (binding.K.text.isNullOrEmpty()){
                binding.q.visibility = View.GONE
            }else{
                binding.q.visibility = View.VISIBLE
            }
            if (question!!.questionType == 2 ){
                binding.a.visibility = View.GONE
                adapter!!.setManySelect(true)
                adapter!!.notifyDataSetChanged()
            }else{
                //刷新适配器
                adapter!!.setCheckMode(true)
                adapter!!.notifyDataSetChanged()
            }

            question!!.isSelected  = true
            binding.p.visibility = View.VISIBLE
        }else{
            if (binding.K.text.isNullOrEmpty()){
                binding.q.visibility = View.GONE
                question!!.isSelected  = false
                if (question!!.questionType == 2 ){
                    binding.a.visibility = View.VISIBLE
                    adapter!!.setManySelect(false)
                    adapter!!.notifyDataSetChanged()
                }else{
                    //刷新适配器
                    adapter!!.setCheckMode(false)
                    adapter!!.notifyDataSetChanged()
                }

                binding.p.visibility = View.GONE
            }else{
                binding.a.visibility = View.GONE
                binding.p.visibility = View.VISIBLE
                question!!.isSelected = true
                binding.q.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 题库设置变化时，更新字号和主题颜色。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTikuSettingChanged(tikusetting: DataHolders.TikuSettingHolder) {
        // The new setting replaces the one from the arguments, so later taps read the updated
        // isPlay and isEject values.
        tikuSetting = tikusetting.tikuSetting
        adapter!!.setSettingInfo(tikusetting.tikuSetting)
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
        when(tikusetting.tikuSetting.themetype){
            1->{
                binding.t.setTextColor(Color.parseColor("#ff333333"))
                binding.G.setTextColor(Color.parseColor("#ff333333"))
                binding.v1.setBackgroundColor(Color.parseColor("#F6F6F6"))
                binding.u.setTextColor(Color.parseColor("#ff333333"))
                binding.D.setTextColor(Color.parseColor("#ff333333"))
                binding.d2.setBackgroundColor(Color.parseColor("#F6F6F6"))
                binding.H.setTextColor(Color.parseColor("#ff333333"))
                binding.C.setTextColor(Color.parseColor("#333333"))
                binding.I.setBackgroundResource(R.drawable.xc)
                binding.I.setTextColor(Color.parseColor("#ff666666"))
                binding.A.setTextColor(Color.parseColor("#333333"))
                binding.B.setTextColor(Color.parseColor("#333333"))
                binding.e2.setBackgroundColor(Color.parseColor("#F6F6F6"))
                binding.y.setTextColor(Color.parseColor("#333333"))
                binding.E.setTextColor(Color.parseColor("#333333"))
            }
            2->{
                binding.t.setTextColor(Color.parseColor("#ff333333"))
                binding.G.setTextColor(Color.parseColor("#ff333333"))
                binding.v1.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.u.setTextColor(Color.parseColor("#ff333333"))
                binding.D.setTextColor(Color.parseColor("#ff333333"))
                binding.d2.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.H.setTextColor(Color.parseColor("#ff333333"))
                binding.C.setTextColor(Color.parseColor("#333333"))
                binding.I.setBackgroundResource(R.drawable.kc)
                binding.I.setTextColor(Color.parseColor("#666666"))
                binding.A.setTextColor(Color.parseColor("#666666"))
                binding.B.setTextColor(Color.parseColor("#666666"))
                binding.e2.setBackgroundColor(Color.parseColor("#B0BFC6"))
                binding.y.setTextColor(Color.parseColor("#333333"))
                binding.E.setTextColor(Color.parseColor("#666666"))
            }
            3->{
                binding.t.setTextColor(Color.parseColor("#999999"))
                binding.G.setTextColor(Color.parseColor("#999999"))
                binding.v1.setBackgroundColor(Color.parseColor("#343434"))
                binding.u.setTextColor(Color.parseColor("#999999"))
                binding.D.setTextColor(Color.parseColor("#999999"))
                binding.d2.setBackgroundColor(Color.parseColor("#343434"))
                binding.H.setTextColor(Color.parseColor("#999999"))
                binding.C.setTextColor(Color.parseColor("#999999"))
                binding.I.setBackgroundResource(R.drawable.wc)
                binding.I.setTextColor(Color.parseColor("#666666"))
                binding.A.setTextColor(Color.parseColor("#999999"))
                binding.B.setTextColor(Color.parseColor("#999999"))
                binding.e2.setBackgroundColor(Color.parseColor("#343434"))
                binding.y.setTextColor(Color.parseColor("#999999"))
                binding.E.setTextColor(Color.parseColor("#999999"))
            }
        }
    }

    /**
     * These sizes are in sp, the TextView default unit. Each level raises most views by 2sp and
     * the title by 4sp, or by 2sp at level 4.
     */
    private fun applyFontSize1() {
        binding.J.textSize = 12f
        binding.t.textSize = 16f
        binding.z.textSize = 14f
        binding.v.textSize = 14f
        binding.G.textSize = 14f
        binding.a.textSize = 16f
        binding.u.textSize = 16f
        binding.s.textSize = 16f
        binding.D.textSize = 16f
        binding.K.textSize = 16f
        binding.H.textSize = 16f
        binding.C.textSize = 16f
        binding.I.textSize = 12f
        binding.A.textSize = 16f
        binding.B.textSize = 16f
        binding.y.textSize = 16f
        binding.E.textSize = 16f
    }

    private fun applyFontSize2() {
        binding.J.textSize = 14f
        binding.t.textSize = 20f
        binding.z.textSize = 16f
        binding.v.textSize = 16f
        binding.G.textSize = 16f
        binding.a.textSize = 18f
        binding.u.textSize = 18f
        binding.s.textSize = 18f
        binding.D.textSize = 18f
        binding.K.textSize = 18f
        binding.H.textSize = 18f
        binding.C.textSize = 18f
        binding.I.textSize = 14f
        binding.A.textSize = 18f
        binding.B.textSize = 18f
        binding.y.textSize = 18f
        binding.E.textSize = 18f
    }

    private fun applyFontSize3() {
        binding.J.textSize = 16f
        binding.t.textSize = 24f
        binding.z.textSize = 18f
        binding.v.textSize = 18f
        binding.G.textSize = 18f
        binding.a.textSize = 20f
        binding.u.textSize = 20f
        binding.s.textSize = 20f
        binding.D.textSize = 20f
        binding.K.textSize = 20f
        binding.H.textSize = 20f
        binding.C.textSize = 20f
        binding.I.textSize = 16f
        binding.A.textSize = 20f
        binding.B.textSize = 20f
        binding.y.textSize = 20f
        binding.E.textSize = 20f
    }

    private fun applyFontSize4() {
        binding.J.textSize = 18f
        binding.t.textSize = 26f
        binding.z.textSize = 20f
        binding.v.textSize = 20f
        binding.G.textSize = 20f
        binding.a.textSize = 22f
        binding.u.textSize = 22f
        binding.s.textSize = 22f
        binding.D.textSize = 22f
        binding.K.textSize = 22f
        binding.H.textSize = 22f
        binding.C.textSize = 22f
        binding.I.textSize = 18f
        binding.A.textSize = 22f
        binding.B.textSize = 22f
        binding.y.textSize = 22f
        binding.E.textSize = 22f
    }

    // 清除做题进度后重置页面状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLearnProgressCleared(learnclearprogress: DataHolders.LearnClearProgressHolder) {
        // 重置作答状态
            question!!.isSelected  = false
            adapter!!.setCheckMode(false)
            adapter!!.setManySelect(false)
            adapter!!.setShowCorrect(false)

            manySelect = false
            binding.a.setTextColor(Color.parseColor("#666666"))
            binding.a.setBackgroundResource(R.drawable.uc)
            selectedPositions.clear()
            selectedMask = 0
            binding.K.text = ""
        binding.t.text = "          "+ this.position +"、"+question!!.questionText
            if(question!!.questionType == 2) {
                binding.a.visibility = View.VISIBLE
            }else{
                binding.a.visibility = View.GONE
            }


            binding.p.visibility = View.GONE
            for(i in 0 until options.size) {
                options[i].isSele = false
            }
        //更新适配器
        adapter!!.notifyDataSetChanged()
        }

    private fun showVipDialog() {
        OpenVipDialog.show(activity, "knack", object : VipPayListener {
            override fun onPaySelected(type: Int, btnType: Int, vipSource: Int, courseType: Int, priceId: Long) {
                selectedType = btnType

                // A type of 2 pays through Alipay. Any other value uses WeChat, which needs the
                // WeChat app installed first.
                if (type == 2) {
                    // 支付宝支付
                    mModel.getAliPayOrder(vipSource, courseType, priceId, Consumer<String> { orderStr ->
                        startAliPay(orderStr)
                    })
                } else {

                    val api = WXAPIFactory.createWXAPI(activity, "WX_APP_ID_PLACEHOLDER")
                    val installed = api.isWXAppInstalled
                    if (!installed) {
                        ToastUtil.show("请安装微信客户端")
                        return
                    }

                    // 微信支付
                    mModel.getWxOrder(vipSource, courseType, priceId,
                        Consumer<WxInfo> { wxInfo -> WxPayHelper.getInstance(activity!!).sendPayReq(wxInfo) })

                }
            }
        })
    }

    fun startAliPay(orderInfo: String) {
        // payV2 blocks until the payment ends, so it runs on its own thread. The result goes back
        // through payHandler.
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

    fun queryPayResult() {
        // After payment the user info is fetched again and saved, so the VIP flags and the expiry
        // time in the dialog reflect the purchase.
        mModel.refreshAccessToken(Consumer<String> { userInfo ->
            TokenStore.save(userInfo)
            Logger.log("解析userInfo  ")
            mModel.bindVipSource("knack", Consumer<Boolean> { })
            PaymentSuccessfulDialog.show(activity, selectedType, UserManager.getUserInfo().k1k4VipExpiredTime, object : PaymentCallback {
                override fun onConfirm() {
                }

                override fun onCancel() {

                }

            })
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard stops a second registration from throwing. The fragment is unregistered in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // 获取 Fragment 参数
        arguments?.let {

            val data = it.getString("data","")

            val tikuSettingInfo = it.getString("tikuSettingInfo","")

            // The arguments are parsed in onCreate, so question and tikuSetting are set before
            // initView dereferences them with !!.
            question = JsonUtil.fromJson(data,MockBackTextInfo::class.java)

            tikuSetting = JsonUtil.fromJson(tikuSettingInfo,TikuSettingInfo::class.java)

            position = it.getInt("position",0)

            fromKandan = it.getBoolean("iskandan")
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginByOneKey(loginbyonekey: DataHolders.TokenHolder) {
        mModel.oneKeyLogin(loginbyonekey.token, Consumer<String> { token ->
            handleUserInfo(token)
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWx(bindwx: DataHolders.CodeHolderA) {
        mModel.oneWxKeyLogin(bindwx.code, Consumer<String> { token ->
            handleWxBindResult(token)
        })
    }

    private fun handleWxBindResult(token:String) {
        //解析 token和userid缓存
        TokenStore.save(token)
        Logger.log("解析userInfo  ")
    }

    private fun handleUserInfo(data: String) {
        //解析 token和userid缓存
        TokenStore.save(data)
        Logger.log("解析userInfo  一键登录")

    }

    override fun onPause() {
        super.onPause()
        //停止音频播放
        val dialog = knackDialog
        if (dialog != null) {
            dialog.player.stop()
        }
        audioPlaying = false // 重置音频播放状态
        audioPlayer.stop()
        binding.c.setImageResource(R.mipmap.v4)
        binding.v.setTextColor(Color.parseColor("#1578FF"))
    }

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
