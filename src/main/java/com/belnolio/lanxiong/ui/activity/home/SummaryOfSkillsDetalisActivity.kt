/*
 * Shows the detail page for one mnemonic: its title, its text with keywords highlighted, its HTML
 * explanation and one sample question it applies to. A caller opens the page through
 * Launcher.start, which puts every value into intent extras under fixed keys. initView reads those
 * extras back into fields and fills the static views. initListener then asks HomeViewModel for the
 * questions linked to knackId, and bindQuestion renders only the first one, marking the correct
 * options in green. The footer opens the practice screen, and back navigation closes the page with
 * a slide-out animation.
 */
package com.belnolio.lanxiong.ui.activity.home

import uiutil.StatusBarUtils
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.text.HtmlCompat
import api.AppHelper
import api.ImageLoader
import toast.ToastUtil
import com.android.baselib.network.protocol.BaseListInfo
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivitySummaryofskillsdetailsBinding
import com.belnolio.lanxiong.dialog.CheckPhotoDialog
import com.belnolio.lanxiong.model.BackTextInfo
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import listener.SingleClickListener
import io.reactivex.functions.Consumer

/***
 * 口诀详情
 */
class SummaryOfSkillsDetalisActivity :
    NovelBaseActivity<HomeViewModel<SummaryOfSkillsDetalisActivity>, ActivitySummaryofskillsdetailsBinding>(
        R.layout.activity_summaryofskillsdetails
    ) {
    /**
     * These fields are filled from the launch intent in initView. A string field is null when its
     * extra is absent, and knackId and questionCount fall back to 0.
     */
    private var parentTitle: String? = ""
    private var itemTitle: String? = ""
    private var knackText: String? = ""
    private var knackTextKeyword: String? = ""
    private var knackExplain: String? = ""
    private var knackId = 0L
    private var questionCount = 0

    override fun initView() {
        // Sets the content area to the full screen height before any text is bound.
        binding.contentView.getLayoutParams().height = getScreenHeight(hostActivity)
        parentTitle = intent.getStringExtra("parentTitle")
        setTitleText(parentTitle ?: "")
        itemTitle = intent.getStringExtra("itemTitle")
        knackText = intent.getStringExtra("knackText")
        knackTextKeyword = intent.getStringExtra("knackTextKeyword");
        knackExplain = intent.getStringExtra("knackExplain");
        knackId = intent.getLongExtra("knackId", 0)
        questionCount = intent.getIntExtra("questionCount", 0)

        binding.tvItemTitle.text = itemTitle

        // The keyword extra holds several words joined by "|". For example, "red|stop" becomes
        // ["red", "stop"] and both words are highlighted in knackText. With a null or empty
        // keyword string, the text is shown plain.
        if (knackTextKeyword != null && knackTextKeyword!!.isNotEmpty()) {
            val spannableString =
                AppHelper.textHighLight(knackText, knackTextKeyword!!.split("|"))
            binding.tvKnackText.text = spannableString
        } else {
            binding.tvKnackText.text = knackText
        }


        // The explanation is parsed as HTML in legacy mode. A missing extra sets the text to null,
        // which leaves the view empty.
        binding.tvKnackExplain.text =
            if (knackExplain != null) HtmlCompat.fromHtml(
                knackExplain!!,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ) else null
        binding.tevGo.text = "适用题目（" + questionCount + "题）"
    }


    /**
     * The query relies on knackId having been read from the intent already. If that has not
     * happened, it asks for knack 0. The result arrives through the Consumer and is passed to
     * bindQuestion with this activity.
     */
    override fun initListener() {
        // 读取车型和科目，未取到时默认为1
        val carType = mmkv?.getInt("carType", 1) ?: 1
        val course: Int = mmkv?.getInt("course", 1) ?: 1
        viewModel.queryBackTextList(carType, course, knackId, Consumer {
            bindQuestion(this, it)
        })
    }

    //口诀适用题目查询
    private fun bindQuestion(mActivity: SummaryOfSkillsDetalisActivity, questionInfo: BaseListInfo<BackTextInfo>) {

        if (questionInfo.items == null || questionInfo.items.size == 0) {
            // 列表为空的情况
            return
        }
        val questionObj: BackTextInfo = questionInfo.items[0] as BackTextInfo
        val type = questionObj.questionType
        // Types 0, 1 and 2 each get a label. Any other type gets an empty label, so type 5 with
        // text "X" shows as "【】X".
        val typeText = when (type) {
            0 -> "判断题"  // 判断题
            1 -> "单选题"  // 单选题
            2 -> "多选题" // 多选题
            else -> ""
        }
        var questionText = "【${typeText}】${questionObj.questionText}"
        mActivity.binding.tvQuestionText.text = questionText

        // 检查是否有图片
        if (questionObj.mediaType == 0) {
            mActivity.binding.imgQuestionImgUrl.visibility = View.GONE;
        } else {
            mActivity.binding.imgQuestionImgUrl.visibility = View.VISIBLE;
            if (questionObj.mediaType == 1) {
                ImageLoader.loadUrlWithPlaceholders(
                    mActivity.binding.imgQuestionImgUrl,
                    questionObj.questionImgUrl
                )
            } else {
                ImageLoader.loadWithPlaceholder(
                    mActivity.binding.imgQuestionImgUrl, questionObj.questionImgUrl
                )
            }

            mActivity.binding.imgQuestionImgUrl.setOnClickListener(object: SingleClickListener() {
                override fun onSingleClick(v: View?) {
                    CheckPhotoDialog.show(
                        mActivity.hostActivity,
                        questionObj.questionImgUrl, questionObj.mediaType
                    )
                }
            })
        }


        // An option row is shown only when its text is non-empty. This code never hides a row.
        if (questionObj.option1.length > 0) {
            mActivity.binding.llOptionA.visibility = View.VISIBLE
            mActivity.binding.tvOptionA.text = "A.  ${questionObj.option1}"
        }
        if (questionObj.option2.length > 0) {
            mActivity.binding.llOptionB.visibility = View.VISIBLE
            mActivity.binding.tvOptionB.text = "B.  ${questionObj.option2}"
        }
        if (questionObj.option3.length > 0) {
            mActivity.binding.llOptionC.visibility = View.VISIBLE
            mActivity.binding.tvOptionC.text = "C.  ${questionObj.option3}"
        }
        if (questionObj.option4.length > 0) {
            mActivity.binding.llOptionD.visibility = View.VISIBLE
            mActivity.binding.tvOptionD.text = "D.  ${questionObj.option4}"
        }
        // The answer value is turned into a string of option letters. Splitting it on "" in Kotlin
        // gives an empty string at each end, so "AC" becomes ["", "A", "C", ""]. The empty entries
        // match no branch and are ignored. Each letter that does match turns its row green,
        // colours its text and shows the correct-answer icon.
        val options = AppHelper().bitFlagsToLetters(questionObj.answer)
        val splitArray = options.split("")
        for (option in splitArray) {
            when (option) {
                "A" -> {
                    mActivity.binding.llOptionA.setBackgroundResource(R.drawable.bg_option_correct)
                    mActivity.binding.tvOptionA.setTextColor(Color.parseColor("#0FC601"))
                    mActivity.binding.imgSelectOptionA.visibility = View.VISIBLE
                    mActivity.binding.imgSelectOptionA.setImageResource(R.mipmap.ic_option_correct)
                }

                "B" -> {
                    mActivity.binding.llOptionB.setBackgroundResource(R.drawable.bg_option_correct)
                    mActivity.binding.tvOptionB.setTextColor(Color.parseColor("#0FC601"))
                    mActivity.binding.imgSelectOptionB.visibility = View.VISIBLE
                    mActivity.binding.imgSelectOptionB.setImageResource(R.mipmap.ic_option_correct)
                }

                "C" -> {
                    mActivity.binding.llOptionC.setBackgroundResource(R.drawable.bg_option_correct)
                    mActivity.binding.tvOptionC.setTextColor(Color.parseColor("#0FC601"))
                    mActivity.binding.imgSelectOptionC.visibility = View.VISIBLE
                    mActivity.binding.imgSelectOptionC.setImageResource(R.mipmap.ic_option_correct)
                }

                "D" -> {
                    mActivity.binding.llOptionD.setBackgroundResource(R.drawable.bg_option_correct)
                    mActivity.binding.tvOptionD.setTextColor(Color.parseColor("#0FC601"))
                    mActivity.binding.imgSelectOptionD.visibility = View.VISIBLE
                    mActivity.binding.imgSelectOptionD.setImageResource(R.mipmap.ic_option_correct)
                }
            }
        }

    }


    override fun bindClickListeners() {
        binding.itemBack.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                finish()
                overridePendingTransition(R.anim.anim_null, R.anim.slide_out_right_to_normal)
            }
        })
        // With a question count of 0, a toast is shown and nothing opens. Otherwise the practice
        // screen starts for this knackId, and the exit animation runs on this activity even though
        // it is not finished.
        binding.llFooter.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                val questionCount = questionCount
                if (questionCount == 0) {
                    ToastUtil.showToast("暂无题目")
                    return
                }
                SummaryOfSkillsLearnActivity.start(hostActivity, knackId)
                overridePendingTransition(R.anim.anim_null, R.anim.slide_out_right_to_normal)
            }
        })
    }

    override fun onSaveState(outState: Bundle?) {

    }

    /**
     * The hardware back key does the same as the back item: it finishes with the slide-out
     * animation and returns true, so the default back handling is skipped.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            overridePendingTransition(R.anim.anim_null, R.anim.slide_out_right_to_normal)
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the status bar style is applied on top of the base setup.
        StatusBarUtils.applyStatusBar(this, isImmersive, true)

    }

    /**
     * The extra keys here must match those read in initView. The nullable strings may be stored as
     * null, and initView handles null for each of them.
     */
    companion object Launcher {
        fun start(
            context: Context,
            parentTitle: String,
            itemTitle: String,
            knackText: String?,
            knackTextKeyword: String?,
            knackExplain: String?,
            knackId: Long,
            questionCount: Int,
        ) {
            val activity = Intent(context, SummaryOfSkillsDetalisActivity::class.java)
            activity.putExtra("parentTitle", parentTitle)
            activity.putExtra("itemTitle", itemTitle)
            activity.putExtra("knackText", knackText)
            activity.putExtra("knackTextKeyword", knackTextKeyword)
            activity.putExtra("knackExplain", knackExplain)
            activity.putExtra("knackId", knackId)
            activity.putExtra("questionCount", questionCount)
            context.startActivity(activity)
        }
    }
}
