/*
 * Shows a chat screen where the user taps preset questions and gets canned replies shown as
 * typed-out messages, with the conversation saved and restored per question id. initView reads the
 * question id and a JSON list of questions from the launch intent, initData restores cached chat
 * messages or seeds a greeting, and onDestroy writes the messages back to the cache. The
 * activity's messages list is the same instance the chat adapter holds, so every append is visible
 * to both. The shared answering flag is set while a reply animates and makes the question grid
 * grey out and disable its items.
 */
package com.belnolio.lanxiong.ui.activity.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.android.baselib.util.list.SpacesItemDecoration
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityAiExplainBinding
import com.belnolio.lanxiong.model.AiQuestionVO
import com.belnolio.lanxiong.model.ChatMsgVO
import com.belnolio.lanxiong.utlils.CacheUtils
import api.ImageLoader
import api.JsonUtil
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import com.belnolio.lanxiong.widget.MarkdownStreamTextView

import com.google.gson.reflect.TypeToken
import listener.SingleClickListener
import analytics.AnalyticsEvent
import app.user.UserManager
import uiutil.StatusBarUtils

import io.reactivex.functions.Consumer

class AiExplainActivity :
    NovelBaseActivity<HomeViewModel<AiExplainActivity>, ActivityAiExplainBinding>(
        R.layout.activity_ai_explain
    ) {
    /**
     * True while a reply is being typed out; the question adapter reads it on every bind to
     * disable all questions.
     */
    private var answering = false
    /**
     * Key for loading and saving chat records; stays -1 when the intent carries no questionId.
     */
    private var questionId: Long = -1
    private var messages: MutableList<ChatMsgVO> = ArrayList()
    private var questions: MutableList<AiQuestionVO> = ArrayList()

    /**
     * Appends one teacher-side message (type 1, left layout) and scrolls to it; a null or empty
     * answer is replaced by a fixed fallback text.
     */
    private fun addChatMessage(answer: String?) {
        if (StringUtils.isEmpty(answer)) {
            messages.add(ChatMsgVO("现在忙，请稍后联系。", 1, false))
        } else {
            messages.add(ChatMsgVO(answer, 1, true))
        }
        // The new message is always last, so its index is size - 1; for example, with 3 messages
        // it inserts at position 2.
        binding.rvChatMsg.adapter
            ?.notifyItemInserted(messages.size - 1)
        binding.rvChatMsg.scrollToPosition(messages.size - 1)
    }

    override fun initState(savedInstanceState: Bundle?) {
    }

    /**
     * Restores cached records for questionId, or starts with a single greeting from the teacher
     * side when the cache is empty.
     */
    override fun initData() {
        val msgRecordList = CacheUtils.getChatRecords(questionId)
        messages =
            if (CollectionUtils.isNotEmpty(msgRecordList)) msgRecordList else mutableListOf(
                ChatMsgVO(
                    "您好！我是示例学车的欢欢老师。遇到题目不理解的，可以随时来找老师哦！老师一定帮您耐心解答~", 1, true
                )
            )
        // The adapter keeps this exact list instance, so messages must not be reassigned later or
        // the adapter and the saved records would diverge.
        binding.rvChatMsg.adapter = ChatMsgAdapter(messages)
    }

    override fun initView() {
        // Sizes the top spacer to the status bar height so content starts below it.
        binding.backgroundView.layoutParams.height = getStatusBarHeight(activity)
        questionId = intent.getLongExtra("questionId", -1)
        val aiQuestionListStr = intent.getStringExtra("aiQuestionListStr")
        val questionType = object : TypeToken<MutableList<AiQuestionVO>>() {}.type
        // Requires the aiQuestionListStr extra, since !! throws on null; a parse result of null
        // becomes an empty list.
        questions = JsonUtil.fromJson<MutableList<AiQuestionVO>>(aiQuestionListStr!!, questionType)
            ?: mutableListOf()
        val layoutManager = LinearLayoutManager(this)
        // Anchors the chat to the bottom so a short conversation sits near the input area, like a
        // messenger.
        layoutManager.setStackFromEnd(true)
        binding.rvChatMsg.layoutManager = layoutManager
        binding.rvChatMsg.setItemViewCacheSize(2)
        binding.rvQuestion.adapter = AiQuestionAdapter(questions)
        binding.rvQuestion.layoutManager = GridLayoutManager(this, 2)
        // Lays out questions in two columns with spacing added between items.
        SpacesItemDecoration.addSpaces(binding.rvQuestion, 10, 10)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, true, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Persists the full conversation, including any messages added in this session, under the
        // same questionId used to load it.
        CacheUtils.saveChatRecords(questionId, messages)
    }

    /**
     * Chooses the layout from each message's type: 1 gives the left (teacher) bubble, any other
     * value gives the right (user) bubble.
     */
    inner class ChatMsgAdapter(private val messages: MutableList<ChatMsgVO>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemViewType(position: Int): Int {
            return messages[position].type
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = messages[position]
            if (holder is LeftViewHolder) {
                // A message flagged for animation is typed out once; the flag is cleared right
                // after starting, so a later rebind shows the full text at once.
                if (item.showAnimation) {
                    val contentView = holder.contentView
                    // Stops any typing still running on a recycled view before starting the new
                    // text.
                    contentView.stopTyping()
                    contentView.animateText(item.content)
                        .setListener(object : MarkdownStreamTextView.TextAnimationListener {
                            // When typing finishes, clears answering and rebinds the question grid
                            // so unasked questions become enabled again.
                            override fun onAnimationEnd() {
                                Log.i("XXX", "回答结束了")
                                answering = false
                                binding.rvQuestion.adapter
                                    ?.notifyDataSetChanged()
                            }

                            override fun onPartialText(currentText: String?) {
                                if (!StringUtils.isEmpty(currentText)) {
                                    // Keep the newest message in view while the answer streams in
                                    if (currentText!!.length % 30 == 0) {
                                        binding.rvChatMsg.scrollToPosition(messages.size - 1)
                                    }
                                }
                                // Each partial update marks a reply in progress and rebinds the
                                // grid so every question is disabled until the end.
                                answering = true
                                binding.rvQuestion.adapter
                                    ?.notifyDataSetChanged()
                            }
                        }).startTyping()
                    item.showAnimation = false
                } else {
                    holder.contentView.setDefaultText(item.content)
                }
                holder.headImage.setImageResource(R.mipmap.ic_learn_teacher)
            } else if (holder is RightViewHolder) {
                holder.contentText.setText(item.content)
                // User messages show the current user's avatar loaded from the stored profile.
                ImageLoader.load(holder.headImage, UserManager.getUserInfo().headImgUrl)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            lateinit var holder: RecyclerView.ViewHolder
            if (viewType == 1) {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_msg_left, parent, false)
                holder = LeftViewHolder(view)
            } else {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_msg_right, parent, false)
                holder = RightViewHolder(view)
            }
            return holder
        }

        override fun getItemCount(): Int {
            return messages.size
        }

        inner class LeftViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
            val headImage: ImageFilterView = view.findViewById<ImageFilterView>(R.id.ifv_head_img)
            val contentView: MarkdownStreamTextView =
                view.findViewById<MarkdownStreamTextView>(R.id.mtv_content)
        }

        inner class RightViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
            val headImage: ImageFilterView
            val contentText: TextView

            init {
                headImage = view.findViewById<ImageFilterView>(R.id.ifv_head_img)
                contentText = view.findViewById<TextView>(R.id.tv_content)
            }
        }
    }

    inner class AiQuestionAdapter(private val questions: MutableList<AiQuestionVO>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only TitleViewHolder is ever created here, so the cast always holds.
            val realHolder = holder as TitleViewHolder
            val item = questions[position]
            realHolder.titleText.setText(item.title)
            // While a reply streams, every question is greyed and disabled; otherwise only
            // questions already asked (a message carries their id) are disabled.
            if (answering) {
                realHolder.titleText.setTextColor(Color.parseColor("#CBC8C8"))
                realHolder.itemLayout.setClickable(false)
                realHolder.itemLayout.setEnabled(false)
            } else {
                if (messages.any { it.aiQuestionId == item.id }) {
                    realHolder.titleText.setTextColor(Color.parseColor("#CBC8C8"))
                    realHolder.itemLayout.setClickable(false)
                    realHolder.itemLayout.setEnabled(false)
                } else {
                    realHolder.titleText.setTextColor(Color.parseColor("#000000"))
                    realHolder.itemLayout.setClickable(true)
                    realHolder.itemLayout.setEnabled(true)
                }
            }
            // A disabled view does not deliver clicks, so this listener only fires for questions
            // that are enabled by the rule above.
            realHolder.itemLayout.setOnClickListener(object : SingleClickListener() {
                override fun onViewClick(v: View?) {
                    // Adds the user's question as a type 0 message tagged with the question id,
                    // which later marks this question as asked.
                    messages.add(ChatMsgVO(item.title, 0, false, item.id))
                    binding.rvChatMsg.adapter
                        ?.notifyItemInserted(messages.size - 1)
                    // Follows with the preset reply, or the fallback when the reply is empty.
                    addChatMessage(item.reply)
                    // Reports the tap with the question id; the empty consumer ignores the result.
                    viewModel.reportEvent(
                        AnalyticsEvent.AI_EXPLAIN_CLICK_QUESTION,
                        "问题ID：" + item.id,
                        Consumer { }
                    )
                }
            })
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ai_question, parent, false)
            return TitleViewHolder(view)
        }

        override fun getItemCount(): Int {
            return questions.size
        }

        inner class TitleViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
            val titleText: BackgroundTextView = view.findViewById<BackgroundTextView>(R.id.tv_title)
            val itemLayout: FrameLayout = view.findViewById<FrameLayout>(R.id.fl_item)
        }
    }

    companion object {
        /**
         * Launches the chat with the extras initView reads; aiQuestionListStr must be a JSON array
         * of AiQuestionVO.
         */
        fun start(context: Context, questionId: Long, aiQuestionListStr: String) {
            val intent = Intent(context, AiExplainActivity::class.java)
            intent.putExtra("questionId", questionId)
            intent.putExtra("aiQuestionListStr", aiQuestionListStr)
            context.startActivity(intent)
        }
    }
}
