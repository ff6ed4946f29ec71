/*
 * Shows a coach one student's exam summary and a list of that student's past exam records.
 * initView reads the car type and course from MMKV storage, fills the header from the intent
 * extras that start puts in, and builds the list adapter. loadData then sends two view-model
 * requests keyed by studentId: one fills the summary text fields, and the other replaces the list
 * and updates the empty state. The list callback uses adapter with !!, so it depends on initView
 * having already built the adapter.
 */
package com.belnolio.lanxiong.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityCoachStudentEaxmRecordBinding
import com.belnolio.lanxiong.model.ExamRecordListInfo
import api.ImageLoader
import com.belnolio.lanxiong.viewmodel.mine.MineViewModel
import org.greenrobot.eventbus.EventBus
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Locale
import uiutil.StatusBarUtils

class CoachStudentExamRecordActivity :
    NovelBaseActivity<MineViewModel<CoachStudentExamRecordActivity>, ActivityCoachStudentEaxmRecordBinding>(
        R.layout.activity_coach_student_eaxm_record
    ) {

    /**
     * carType and course start at 1 and are replaced in initView from the stored "carType" and
     * "course" keys; both requests in loadData send them.
     */
    private var carType = 1
    private var course = 1
    private var passRate = 0
    /**
     * Zero means no student was given; loadData sends no request at all in that case.
     */
    private var studentId: Long = 0
    /**
     * The adapter is built on this list, and the list is replaced only when a response has at
     * least one item, so an empty or null response leaves the earlier records on screen.
     */
    private var examRecords: MutableList<ExamRecordListInfo> = mutableListOf()

    private var adapter: BaseQuickAdapter<ExamRecordListInfo, BaseViewHolder>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置状态栏
        StatusBarUtils.setStatusBar(this, !isNightMode, true)
    }

    override fun initArguments(savedInstanceState: Bundle?) {}

    override fun initView() {
        val statusBarHeight = getStatusBarHeight(getActivity())
        getBinding<ActivityCoachStudentEaxmRecordBinding>().dividerView.layoutParams.height = statusBarHeight
        // The stored value wins when present, and 1 is used when the key is absent; the !! makes a
        // null store throw instead of using the default.
        carType = getMmkv()?.getInt("carType", 1)!!
        course = getMmkv()?.getInt("course", 1)!!

        val headImgUrl = intent.getStringExtra("headImgUrl")
        ImageLoader.load(
            getBinding<ActivityCoachStudentEaxmRecordBinding>().imgHead, headImgUrl
        )
        getBinding<ActivityCoachStudentEaxmRecordBinding>().nameText.text = intent.getStringExtra("nickname")
        val phone = intent.getStringExtra("phone")
        // The phone row is hidden when StringUtils.isEmpty is true for the phone extra; otherwise it shows the
        // raw value.
        if (StringUtils.isEmpty(phone)) {
            getBinding<ActivityCoachStudentEaxmRecordBinding>().phoneText.visibility = View.GONE
        } else {
            getBinding<ActivityCoachStudentEaxmRecordBinding>().phoneText.visibility = View.VISIBLE
            getBinding<ActivityCoachStudentEaxmRecordBinding>().phoneText.text = phone
        }
        // getLongExtra returns 0 when the extra is missing, which disables loadData.
        studentId = intent.getLongExtra("studentId", 0)
        initRvAdapter()
    }

    override fun initListener() {}

    override fun loadData() {
        if (studentId != 0L) {
            getViewModel<MineViewModel<CoachStudentExamRecordActivity>>().queryStudentExamInfo(
                carType,
                course,
                studentId,
                Consumer {
                    passRate = it.predictPassRate
                    getBinding<ActivityCoachStudentEaxmRecordBinding>().predictScoreText.text =
                        it.predictExamScore.toString()

                    getBinding<ActivityCoachStudentEaxmRecordBinding>().passCountText.text =
                        "${it.examPassCount}次"
                    getBinding<ActivityCoachStudentEaxmRecordBinding>().examCountText.text =
                        "${it.examCount}次"

                    getBinding<ActivityCoachStudentEaxmRecordBinding>().scoreText.text =
                        "${it.recentFiveScoreAvg}分"

                    getBinding<ActivityCoachStudentEaxmRecordBinding>().teacherContentView.text = it.tip


                }

            )

            // t1 is ignored. When t2 is null or holds no items, setList is given the current
            // examRecords, so a first empty load shows the empty layout and a later empty load
            // keeps the old rows.
            getViewModel<MineViewModel<CoachStudentExamRecordActivity>>().getStudentExamRecordList(
                carType, course,
                studentId,
                BiConsumer { t1, t2 ->
                    if (t2 != null) {
                        if (t2.items.size > 0) {
                            examRecords = t2.items
                        }
                    }
                    adapter!!.setList(examRecords)
                    updateEmptyState()
                })
        }
    }

    private fun updateEmptyState() {
        // The empty layout is chosen from what the adapter holds after setList, not from the
        // response.
        if (adapter!!.data.size == 0) {
            getBinding<ActivityCoachStudentEaxmRecordBinding>().noContentLayout.visibility = View.VISIBLE
            getBinding<ActivityCoachStudentEaxmRecordBinding>().recyclerView.visibility = View.GONE
        } else {
            getBinding<ActivityCoachStudentEaxmRecordBinding>().noContentLayout.visibility = View.GONE
            getBinding<ActivityCoachStudentEaxmRecordBinding>().recyclerView.visibility = View.VISIBLE
        }
    }

    // 初始化 RecyclerView, 设置布局管理器和适配器
    private fun initRvAdapter() {

        adapter = object : BaseQuickAdapter<ExamRecordListInfo, BaseViewHolder>(
            R.layout.item_list,
            examRecords
        ) {
            override fun convert(holder: BaseViewHolder, item: ExamRecordListInfo) {
                holder.setText(R.id.tev_examScore, item.examScore.toString() + "分")
                // Source value 2 gets one label, and every other value, including unknown ones,
                // gets the other.
                if (item.source == 2) {
                    holder.setText(R.id.tv_source, "考场模拟")
                } else {
                    holder.setText(R.id.tv_source, "全真模拟")
                }
                // Both formatters are created on every bind. createTime must match "yyyy-MM-dd
                // HH:mm:ss" or parse throws; the row then shows only month and day, followed by
                // costTime as given.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

                val sdf2 = SimpleDateFormat("MM月dd日", Locale.getDefault())
                val date = sdf.parse(item.createTime)

                holder.setText(R.id.tv_time, "${sdf2.format(date!!)}" + " " + item.costTime)

                // 90 is the pass line: a score of 90 is green and marked passed, while 89 is red
                // and marked failed. Both the label and the score text take the color.
                if (item.examScore >= 90) {
                    holder.setText(
                        R.id.tev_type,
                        "及格"
                    )
                    holder.setTextColor(
                        R.id.tev_type,
                        Color.parseColor("#4DB73D")
                    )
                    holder.setTextColor(
                        R.id.tev_examScore,
                        Color.parseColor("#4DB73D")
                    )

                } else {
                    holder.setText(
                        R.id.tev_type,
                        "不及格"
                    )
                    holder.setTextColor(
                        R.id.tev_type,
                        Color.parseColor("#FF6064")
                    )
                    holder.setTextColor(
                        R.id.tev_examScore,
                        Color.parseColor("#FF6064")
                    )

                }

                // tev_sm is shown only on the last row. With three records, position 2 shows it
                // and positions 0 and 1 hide it; the else branch is needed because views are
                // recycled.
                if (holder.layoutPosition == data.size - 1) {
                    holder.getView<TextView>(R.id.tev_sm).visibility = View.VISIBLE
                } else {
                    holder.getView<TextView>(R.id.tev_sm).visibility = View.GONE
                }


            }
        }
        getBinding<ActivityCoachStudentEaxmRecordBinding>().recyclerView.layoutManager =
            LinearLayoutManager(this)
        getBinding<ActivityCoachStudentEaxmRecordBinding>().recyclerView.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters this activity from EventBus only if it reports being registered, so destroy
        // does not act on an unregistered instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        // 启动 Activity 的静态方法
        fun start(
            context: Context,
            headImgUrl: String,
            nickname: String,
            phone: String,
            studentId: Long
        ) {
            // Only these four extras are passed; carType and course come from storage in initView
            // instead.
            val intent = Intent(context, CoachStudentExamRecordActivity::class.java).apply {
                putExtra("headImgUrl", headImgUrl)
                putExtra("nickname", nickname)
                putExtra("phone", phone)
                putExtra("studentId", studentId)
            }
            context.startActivity(intent)
        }
    }

}
