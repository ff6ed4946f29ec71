/*
 * Shows one question with its options, lets the user answer it once and records the outcome.
 * initView builds option rows from option1 to option4 and restores an earlier answer.
 * bindListeners then wires the taps: single-choice and true/false questions are judged on the
 * first tap, while multi-choice ones collect option bits until the confirm button is pressed.
 * judge sends a wrong answer to the server, and saveAnswer stores the 2 or 3 state in mmkv and
 * posts events for the activity. postBackText hands the changed BackTextInfo back so the
 * activity's list matches the page.
 */
package com.belnolio.lanxiong.ui.fragment.home

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.baselib.ui.base.BindingFragment
import com.google.gson.Gson
import com.welneza.libflextags.view.FlexTags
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
import com.belnolio.lanxiong.viewmodel.home.ExamQuestionsViewModel
import listener.SingleClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil
import api.AppHelper
import api.DataHolders
import api.ImageLoader
import api.JsonUtil
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * One question page of 难题攻克 (DifficultyOvercomeDetailsActivity). Answer states are kept under
 * the "difficulty_overcome" keys that the activity reads back after AnswerResultEvent and
 * TopicStateEvent.
 */
class DifficultyOvercomeDetailsFragment : BindingFragment<ExamQuestionsViewModel<DifficultyOvercomeDetailsFragment>, FragmentBsnkexerclsesdetailsBinding>() {

    /**
     * Parsed from the "data" argument in onCreate; every listener changes this object and sends it
     * back through postBackText.
     */
    var backTextInfo: BackTextInfo? = null
    var tikuSettingInfo: TikuSettingInfo? = null
    var adapter: BsnkExerclsesDetailsAdapter? = null
    var options: ArrayList<ItemAoptionInfo> = ArrayList()
    var position: Int = 1      // 1-based question number
    var carType: Int = 1
    var course: Int = 1
    /**
     * Adapter positions of the options picked in a multi-choice question, in the order they were
     * tapped.
     */
    var selectedPositions = ArrayList<Int>()
    /**
     * Replaced by the list stored in mmkv each time saveAnswer runs; it only survives in memory
     * when nothing is stored.
     */
    var existTopicStates: ArrayList<ExistTopicStateInfo> = ArrayList()
    /**
     * Taken from the "iskandan" argument; it is the answer mode applied in initView when the
     * question has no earlier answer.
     */
    var kandan: Boolean = false
    /**
     * Kept so its audio can be stopped on FragmentFlushedEvent and in onDestroy.
     */
    var knackDialog: KnackDialog? = null

    /** Sum of the bits of the selected options of a multi-choice question (A=16 ... D=128). */
    var answerBits = 0
    /**
     * True while at least two options are picked; it enables the confirm button and is reset once
     * the answer is confirmed.
     */
    var multiSelectFinished = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTikuSettingEvent(tikusetting: DataHolders.TikuSettingHolder) {
        // New settings reach the adapter and redraw every option row.
        tikuSettingInfo = tikusetting.tikuSetting
        adapter?.settingInfo = tikusetting.tikuSetting
        adapter?.notifyDataSetChanged()
    }

    override fun bindListeners() {
        // adapter is created in initView, so this method needs initView to have run before it.
        super.bindListeners()
        binding.collectLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The flag and the icon change only after the server call succeeds, and
                // postBackText then carries the new flag to the activity's copy.
                if (backTextInfo!!.userCollectFlag) {
                    viewModel.removeCollectQuestion(carType, course, 1, backTextInfo!!.questionId) { isSuccess ->
                        if (isSuccess) {
                            binding.collectText.text = "收藏"
                            binding.collectImage.setImageResource(R.mipmap.ic_collect)
                            backTextInfo!!.userCollectFlag = false
                            postBackText()
                        }
                    }
                } else {
                    viewModel.collectQuestion(carType, course, backTextInfo!!.questionId) { isSuccess ->
                        if (isSuccess) {
                            backTextInfo!!.userCollectFlag = true
                            binding.collectText.text = "已收藏"
                            binding.collectImage.setImageResource(R.mipmap.ic_collected)
                            postBackText()
                        }
                    }
                }
            }
        })

        adapter!!.setItemClickListener(object : Adapter.ItemClickListener<ItemAoptionInfo> {
            override fun onItemClick(view: View, data: ItemAoptionInfo, position: Int) {
                // Once a question is answered or locked in answer mode, option taps are ignored.
                if (backTextInfo!!.isSelected) return
                // Multi-choice toggles the option's bit. For example, tapping A and then C gives
                // answerBits 16 + 64 = 80 and selectedPositions [0, 2]; tapping C again takes it
                // back to 16.
                if (backTextInfo!!.questionType == 2) {
                    val bit = optionBit(position)
                    if (data.isSele) {
                        answerBits -= bit
                        selectedPositions.remove(position)
                        data.isSele = false
                    } else {
                        answerBits += bit
                        selectedPositions.add(position)
                        data.isSele = true
                    }
                    adapter!!.notifyItemChanged(position)
                    // A multi-choice answer needs at least two options.
                    multiSelectFinished = answerBits != 0 && selectedPositions.size > 1
                    // The confirm button only looks enabled when a valid multi-choice answer is
                    // ready.
                    if (multiSelectFinished) {
                        binding.confirmButton.setTextColor(Color.parseColor("#FFFFFF"))
                        binding.confirmButton.setBackgroundResource(R.drawable.bg_confirm_enabled)
                    } else {
                        binding.confirmButton.setTextColor(Color.parseColor("#666666"))
                        binding.confirmButton.setBackgroundResource(R.drawable.bg_confirm_disabled)
                    }
                } else {
                    // Single-choice and true/false questions are settled on the first tap. Here
                    // position is the tapped option's index, not the question number; tapping the
                    // second option gives layoutMode 32.
                    backTextInfo!!.isSelected = true
                    adapter!!.layoutMode = optionBit(position)
                    binding.chosenAnswerText.text = AppHelper().bitFlagsToLetters(adapter!!.layoutMode)
                    backTextInfo!!.answerYou = adapter!!.layoutMode
                    adapter!!.checkMode = true
                    binding.wrongPromptLayout.visibility = View.VISIBLE
                    // showCorrect is true only when the tapped bit equals the stored answer bits.
                    adapter!!.showCorrect = adapter!!.layoutMode == adapter!!.userAnswer
                    adapter!!.notifyDataSetChanged()
                    judge(adapter!!.layoutMode)
                    adapter!!.updateSelectedPosition(position)
                    // The option index is kept on the question so a rebuilt page can highlight the
                    // same option again.
                    backTextInfo!!.position = position
                    postBackText()
                }
            }
        })

        binding.confirmButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // With fewer than two options picked, the tap only shows a toast and nothing is
                // submitted.
                if (!multiSelectFinished) {
                    ToastUtil.show("多选题，请选择多个选项")
                    return
                }
                binding.confirmButton.visibility = View.GONE
                multiSelectFinished = false
                backTextInfo!!.isSelected = true
                binding.chosenAnswerText.text = AppHelper().bitFlagsToLetters(answerBits)
                binding.wrongPromptLayout.visibility = View.VISIBLE
                adapter!!.layoutMode = answerBits
                adapter!!.multiSelect = true
                // Example: if selectedPositions is [0, 2] and correctPositions holds 0 and 1, then
                // wrongPositions becomes [2].
                if (answerBits != adapter!!.userAnswer) {
                    // Marked wrong: the selected options that are not in the correct set.
                    adapter!!.wrongPositions = ArrayList(selectedPositions.toSet().subtract(adapter!!.correctPositions.toSet()))
                }
                judge(answerBits)
                adapter!!.notifyDataSetChanged()
                // Wrong positions are copied into positionNo so that initView can mark them again
                // when the page is rebuilt.
                backTextInfo!!.positionNo.addAll(adapter!!.wrongPositions)
                backTextInfo!!.answerYou = answerBits
                postBackText()
            }
        })

        binding.questionImage.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                CheckPhotoDialog.show(activity, backTextInfo!!.questionImgUrl, backTextInfo!!.mediaType)
            }
        })

        binding.tipLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The knack dialog opens only for questions that have a knack audio URL.
                if (!backTextInfo!!.knackAudioUrl.isNullOrEmpty()) {
                    knackDialog = KnackDialog.show(activity, tikuSettingInfo, backTextInfo!!)
                }
            }
        })

        binding.tucaoText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                RoastActivity.start(activity!!, backTextInfo!!.questionId)
            }
        })
    }

    /** Option n (0..3) stands for the bit 16 shl n, the encoding of BackTextInfo.answer. */
    private fun optionBit(position: Int): Int = if (position in 0..3) 16 shl position else 0

    /** A right answer is saved at once; a wrong one after the server has stored it. */
    private fun judge(answer: Int) {
        // userAnswer was set to backTextInfo.answer in initView, so this compares the whole bit
        // set. For example, 48 (A and B) matches only when both A and B are correct.
        if (answer == adapter!!.userAnswer) {
            saveAnswer(3)
        } else {
            // The wrong answer goes to the server as the letters shown on screen. If the call
            // fails, no state is stored or posted, but the page stays answered.
            viewModel.submitAnswer(carType, course, backTextInfo!!.questionId, binding.chosenAnswerText.text.toString()) { isSuccess ->
                if (isSuccess) {
                    ToastUtil.show("错题已存入错题库")
                    saveAnswer(2)
                }
            }
        }
    }

    /** The activity writes its list back from this event, by 0-based index. */
    private fun postBackText() {
        // The event is posted 500 ms later on the thread's Looper. Question 5 is sent with index
        // 4.
        Handler().postDelayed({
            EventBus.getDefault().post(DataHolders.BackTextPositionHolder(backTextInfo, position - 1))
        }, 500)
    }

    override fun initView() {
        // Car type and course come from mmkv and default to 1; they also form the keys used in
        // saveAnswer.
        carType = mmkv!!.getInt("carType", 1)
        course = mmkv!!.getInt("course", 1)
        // Empty option texts are skipped, so a true/false question with only two texts gets two
        // rows and indexes 0 and 1.
        for (option in listOf(backTextInfo!!.option1, backTextInfo!!.option2, backTextInfo!!.option3, backTextInfo!!.option4)) {
            if (!option.isNullOrEmpty()) {
                options.add(ItemAoptionInfo(false, option, backTextInfo!!.questionType))
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity2)
        adapter = BsnkExerclsesDetailsAdapter(options)
        adapter!!.settingInfo = tikuSettingInfo
        binding.recyclerView.adapter = adapter
        adapter!!.userAnswer = backTextInfo!!.answer

        if (backTextInfo!!.questionText.isNullOrEmpty()) {
            // While the question text is missing, a loading placeholder is shown in its place.
            backTextInfo!!.questionText = "加载中。。。。。"
        }
        // The text is prefixed with the question number; for example, question 3 reads "3、"
        // followed by the question.
        binding.contentText.text = "          $position、${backTextInfo!!.questionText}"
        // questionType 0 is 判断 (true/false), 1 is 单选 (single choice), and any other value is
        // handled as multi-choice.
        when (backTextInfo!!.questionType) {
            0 -> binding.typeText.text = "判断"
            1 -> binding.typeText.text = "单选"
            else -> {
                binding.typeText.text = "多选"
                binding.confirmButton.visibility = View.VISIBLE
                // The correct positions are parsed from the comma-separated digits of the answer
                // bits and are later compared with selectedPositions.
                adapter!!.correctPositions = ArrayList(AppHelper().bitFlagsToDigits(backTextInfo!!.answer).split(",").map { it.toInt() })
            }
        }
        // Only multi-choice questions keep the confirm button.
        if (backTextInfo!!.questionType != 2) {
            binding.confirmButton.visibility = View.GONE
        }

        // mediaType 0 means the question has no image; any other value loads questionImgUrl.
        if (backTextInfo!!.mediaType == 0) {
            binding.questionImage.visibility = View.GONE
        } else {
            binding.questionImage.visibility = View.VISIBLE
            ImageLoader.loadWithOptions(binding.questionImage, backTextInfo!!.questionImgUrl)
        }
        binding.answerText.text = AppHelper().bitFlagsToLetters(backTextInfo!!.answer)
        binding.knackText.text = backTextInfo!!.knackText
        if (backTextInfo!!.knackTextExplain.isNullOrEmpty()) {
            binding.knackExplainTitleLayout.visibility = View.GONE
            binding.knackExplainText.visibility = View.GONE
        } else {
            binding.knackExplainText.text = backTextInfo!!.knackTextExplain
        }
        // A null explanation becomes an empty string before the HTML is parsed.
        binding.officialExplText.text = Html.fromHtml(backTextInfo!!.officialExpl ?: "")

        // Knowledge tags come as "id-name|id-name".
        if (backTextInfo!!.knowledges.isNullOrEmpty()) {
            binding.kdLayout.visibility = View.GONE
        } else {
            binding.kdLayout.visibility = View.VISIBLE
            // The holder is shared by the tag adapter and every click listener, so they all read
            // the same list.
            val flexInfos = Ref.ObjectRef<MutableList<FlexInfo>>()
            flexInfos.element = backTextInfo!!.knowledges!!.split("|").map {
                // Each entry must contain "-". The id comes before the first dash and the name
                // after it, so "12-Signs" gives id "12" and name "Signs"; anything after a second
                // dash is dropped.
                val (id, name) = it.split("-")
                FlexInfo(id, name)
            }.toMutableList()
            binding.flexTags.setAdapter(object : FlexTags.TagAdapter() {
                override fun getCount(): Int = flexInfos.element.size

                override fun createView(parent: ViewGroup): View =
                    LayoutInflater.from(activity2).inflate(R.layout.item_search_hot_text, parent, false)

                override fun bindView(v: View, position: Int) {
                    val textView = v.findViewById<TextView>(R.id.tv_knowledge_name)
                    textView.text = flexInfos.element[position].knowledgeName
                    textView.setOnClickListener(DifficultyOvercomeKnowledgeClickListener(this@DifficultyOvercomeDetailsFragment, flexInfos, position))
                }
            })
        }

        if (backTextInfo!!.userCollectFlag) {
            binding.collectText.text = "已收藏"
            binding.collectImage.setImageResource(R.mipmap.ic_collected)
        } else {
            binding.collectText.text = "收藏"
            binding.collectImage.setImageResource(R.mipmap.ic_collect)
        }

        // A page rebuilt for an answered question shows the user's answer again.
        if (backTextInfo!!.isSelected && backTextInfo!!.answerYou != 0) {
            binding.wrongPromptLayout.visibility = View.VISIBLE
            binding.chosenAnswerText.text = AppHelper().bitFlagsToLetters(backTextInfo!!.answerYou)
            // Text colour comes from comparing the stored answer bits: the first colour is used
            // for a right answer and the second for a wrong one.
            binding.chosenAnswerText.setTextColor(Color.parseColor(if (backTextInfo!!.answer == backTextInfo!!.answerYou) "#ff0fc601" else "#ffff4845"))
            if (backTextInfo!!.questionType == 2) {
                binding.confirmButton.visibility = View.GONE
                // Multi-choice pages mark the saved wrong positions again; single-choice pages
                // re-highlight the option whose index was stored in position.
                adapter!!.wrongPositions.addAll(backTextInfo!!.positionNo)
                adapter!!.multiSelect = true
            } else {
                adapter!!.checkMode = true
                adapter!!.showCorrect = backTextInfo!!.answer == backTextInfo!!.answerYou
                adapter!!.updateSelectedPosition(backTextInfo!!.position)
            }
            adapter!!.notifyDataSetChanged()
        } else {
            showAnswerMode(kandan)
        }
    }

    /** 答题模式: true shows the answer without recording one; false reopens a page not yet answered. */
    private fun showAnswerMode(on: Boolean) {
        // The chosen-answer text is the only sign of an earlier answer here; it is empty until a
        // tap or a confirm fills it.
        val answered = !binding.chosenAnswerText.text.isNullOrEmpty()
        binding.chosenAnswerLayout.visibility = if (answered) View.VISIBLE else View.GONE
        // An answered page stays locked when answer mode is switched off, so the user cannot
        // answer the question a second time.
        if (answered && !on) {
            binding.confirmButton.visibility = View.GONE
            binding.wrongPromptLayout.visibility = View.VISIBLE
            backTextInfo!!.isSelected = true
            return
        }
        // In answer mode isSelected is set to true, so option taps are ignored. Switching the mode
        // off releases the lock on a question that has not been answered.
        backTextInfo!!.isSelected = on
        if (backTextInfo!!.questionType == 2) {
            binding.confirmButton.visibility = if (on) View.GONE else View.VISIBLE
            adapter!!.multiSelect = on
        } else {
            adapter!!.checkMode = on
        }
        adapter!!.notifyDataSetChanged()
        binding.wrongPromptLayout.visibility = if (on) View.VISIBLE else View.GONE
    }

    override fun getLayoutId(): Int = R.layout.fragment_bsnkexerclsesdetails

    companion object {
        fun newInstance(position: Int, backtextinfo: BackTextInfo, iskandan: Boolean, tikuSettingInfo: TikuSettingInfo?): DifficultyOvercomeDetailsFragment {
            val fragment = DifficultyOvercomeDetailsFragment()
            val args = Bundle()
            args.putBoolean("iskandan", iskandan)
            args.putInt("position", position)
            args.putString("data", JsonUtil.toJson(backtextinfo))
            // A null setting is replaced by a default TikuSettingInfo, so onCreate always has JSON
            // to parse.
            args.putString("tikuSettingInfo", JsonUtil.toJson(tikuSettingInfo ?: TikuSettingInfo()))
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws when the same subscriber registers twice, so the registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        arguments?.let { args ->
            backTextInfo = JsonUtil.fromJson(args.getString("data", ""), BackTextInfo::class.java)
            tikuSettingInfo = JsonUtil.fromJson(args.getString("tikuSettingInfo", ""), TikuSettingInfo::class.java)
            // Without arguments the question number defaults to 1.
            position = args.getInt("position", 1)
            kandan = args.getBoolean("iskandan")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Audio started from the knack dialog is stopped so it does not keep playing after the
        // page is gone.
        knackDialog?.audioPlayer?.stop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFragmentFlushed(framentflushed: DataHolders.FragmentFlushedEvent) {
        // Posted when the pages are refreshed; it only stops knack audio that is playing.
        knackDialog?.audioPlayer?.stop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKandanStateChanged(kandanstate: DataHolders.BooleanStateHolder) {
        // Every open page follows the activity's answer-mode switch.
        showAnswerMode(kandanstate.state)
    }

    /**
     * Stores this question's state (2 wrong, 3 right) in the state list and as the latest state,
     * then tells the activity, which updates the counts and the answer card from them.
     */
    fun saveAnswer(questionresults: Int) {
        // The record is sent before the state is stored, with the letters shown on screen and the
        // "difficulty_overcome" label.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
        EventBus.getDefault().post(DataHolders.RecordInfoHolder(RecordInfo(backTextInfo!!.questionId, binding.chosenAnswerText.text.toString(), binding.answerText.text.toString(), "difficulty_overcome", carType, course, date)))
        // The TypeToken used to parse the stored list is chosen by the result: one for 2, another
        // for anything else.
        val listType = if (questionresults == 2) DifficultyOvercomeExistTopicStateToken().type else DifficultyOvercomeSecondExistTopicStateToken().type
        // The key includes car type and course. For example, carType 1 and course 4 read
        // "difficulty_overcome_existtopicstate_list1_4".
        val stored: ArrayList<ExistTopicStateInfo>? = Gson().fromJson(mmkv!!.decodeString("difficulty_overcome_existtopicstate_list" + carType + "_" + course, ""), listType)
        if (stored != null) {
            existTopicStates = stored
        }
        // Any earlier entry for this question is removed, so the list holds one state per question
        // and a new answer replaces the old one.
        existTopicStates.removeAll { it.questionId == backTextInfo!!.questionId }
        binding.chosenAnswerLayout.visibility = View.VISIBLE
        binding.chosenAnswerText.setTextColor(Color.parseColor(if (questionresults == 3) "#ff0fc601" else "#ffff4845"))
        existTopicStates.add(ExistTopicStateInfo(backTextInfo!!.questionId, questionresults))
        mmkv!!.encode("difficulty_overcome_existtopicstate_list" + carType + "_" + course, JsonUtil.toJson(existTopicStates))
        // The latest single state is stored under the same key without "_list".
        mmkv!!.putString("difficulty_overcome_existtopicstate" + carType + "_" + course, JsonUtil.toJson(ExistTopicStateInfo(backTextInfo!!.questionId, questionresults)))
        // AnswerResultEvent is posted first, then TopicStateEvent with 2 or 3, once both mmkv
        // values have been written.
        EventBus.getDefault().post(DataHolders.AnswerResultEvent())
        EventBus.getDefault().post(DataHolders.TopicStateEvent(questionresults))
    }
}
