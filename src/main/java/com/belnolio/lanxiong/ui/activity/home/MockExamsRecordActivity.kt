/*
 * Shows the user's mock exam history: a summary header, a list of past scores with swipe-to-reveal
 * rows, a pass-only filter, and buttons that lead to other screens. initView reads car type,
 * course and city code from MMKV, builds the adapter around the shared records list, then fills
 * the header and list from two asynchronous view model queries. The adapter must exist before the
 * list callback and updateEmptyState run, because both dereference it with !!. filterEnabled
 * decides whether the adapter holds records itself or a filtered copy, and openSwipeLayout tracks
 * the one row whose right side is open.
 */
package com.belnolio.lanxiong.ui.activity.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityMockExamsRecordBinding
import com.belnolio.lanxiong.model.ExamRecordListInfo
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import com.belnolio.lanxiong.widget.ScrollDeleteLayout
import api.DataHolders
import listener.SingleClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uiutil.StatusBarUtils

class MockExamsRecordActivity : NovelBaseActivity<HomeViewModel<MockExamsRecordActivity>, ActivityMockExamsRecordBinding>
    (R.layout.activity_mock_exams_record) {
    /**
     * Stays null until initRvAdapter runs, so any use before initView has built it throws.
     */
    private var recordAdapter: BaseQuickAdapter<ExamRecordListInfo, BaseViewHolder>? = null

    //记录上次滑动的view
    private var openSwipeLayout: ScrollDeleteLayout? = null
    override fun initListener() {
    }

    override fun bindListeners() {
        // Both exam entries behave the same way: they open DaoistMonkActivity, close this screen
        // and apply the enter/exit animation to the switch.
        binding.examButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                DaoistMonkActivity.start(activity)
                finish()
                overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit)
            }
        })
        binding.goExamText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                DaoistMonkActivity.start(activity)
                finish()
                overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit)
            }
        })
        binding.selectImage.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // Each tap flips the filter, and the icon always matches the new state.
                if (!filterEnabled) {
                    filterEnabled = true
                    binding.selectImage.setImageResource(R.mipmap.ic_filter_selected)
                    // The filter keeps scores of 90 and above, the same pass line the rows use for
                    // 及格. The adapter takes the filtered copy as its list (setList would clear
                    // records, the list it holds), so records stays whole for switching back.
                    val filteredRecords = records.filterTo(ArrayList()) { it.examScore >= 90 }
                    recordAdapter?.setNewInstance(filteredRecords)
                } else {
                    filterEnabled = false
                    binding.selectImage.setImageResource(R.mipmap.ic_filter_unselected)
                    // Handing records back to the adapter means later additions to records show up
                    // again. While the filter is on, records added by the loader appear only after
                    // the filter is switched off.
                    recordAdapter?.setNewInstance(records)
                }
                updateEmptyState()
            }
        })
        binding.practiceButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View?) {
                // Asks for a condition id for the current car type, course, subject and city. When
                // the id is 0, nothing opens and this screen stays.
                viewModel.queryConditionId(carType, course, subject, cityCode) { info->
                    if (info.toInt() != 0) {
                        BankExercisesDetailsActivity.start(activity, info.toInt())
                        finish()
                        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit)
                    }
                }
            }
        })

    }


    /**
     * Holds "0" until initView replaces it with the stored city code.
     */
    var cityCode: String = "0"
    /**
     * The adapter is given this same list object, so appending to it at load time changes the
     * adapter's data directly, and notifyDataSetChanged is enough to show the new rows.
     */
    var records: MutableList<ExamRecordListInfo> = mutableListOf()
    fun initRvAdapter(recordList: MutableList<ExamRecordListInfo>) {
        recordAdapter = object :
            BaseQuickAdapter<ExamRecordListInfo, BaseViewHolder>(
                R.layout.item_mock_exams_record,
                recordList
            ) {
            override fun convert(holder: BaseViewHolder, item: ExamRecordListInfo) {
                val scrollDeleteLayout = holder.getView<ScrollDeleteLayout>(R.id.layout_sd)

                // Rows are recycled, so each bind snaps the swipe closed without animation.
                // Otherwise a reused view could appear already open.
                scrollDeleteLayout.resetScroll(false)

                // A score of 92 shows "92分" in green with 及格; a score of 89 shows in red with 不及格.
                holder.setText(R.id.tv_score, "${item.examScore}分")

                holder.setText(R.id.text_times_text, item.costTime)

                // Keeps only the first ten characters of createTime; a value shorter than ten
                // characters throws here.
                val time = item.createTime.substring(0, 10)

                holder.setText(R.id.tv_time, time)
                if (item.examScore >= 90) {
                    holder.setText(R.id.tv_result, "及格")
                    holder.setTextColor(R.id.tv_result, Color.parseColor("#0FC601"))
                    holder.setTextColor(R.id.tv_score, Color.parseColor("#0FC601"))
                } else {
                    holder.setText(R.id.tv_result, "不及格")
                    holder.setTextColor(R.id.tv_result, Color.parseColor("#FF6064"))
                    holder.setTextColor(R.id.tv_score, Color.parseColor("#FF6064"))
                }
                // The end marker shows only on the row at the last index. With three items, only
                // position 2 shows it.
                if (holder.layoutPosition == (data.size - 1)) {
                    holder.getView<TextView>(R.id.tv_end).visibility = View.VISIBLE
                } else {
                    holder.getView<TextView>(R.id.tv_end).visibility = View.GONE
                }
                // When a row reveals its right side, any other open row is closed with animation
                // and this row becomes openSwipeLayout, which keeps one row open at a time.
                scrollDeleteLayout.setOnRightShowListener(object : ScrollDeleteLayout.OnRightShowListener {
                    override fun onRightShow(sdl: ScrollDeleteLayout) {
                        openSwipeLayout?.let {
                            if (it !== sdl) {
                                it.resetScroll(true)
                            }
                        }
                        openSwipeLayout = sdl
                    }

                })
            }


        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = recordAdapter
        updateEmptyState() // 在适配器更新后立即检查空状态

    }

    /**
     * Checks the adapter's data rather than records. With the filter on and no score of 90 or
     * more, the no-content layout shows even when records is not empty.
     */
    private fun updateEmptyState() {
        if (recordAdapter!!.data.size == 0) {
            binding.noContentLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.noContentLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    var carType = 1 //车型
    var course = 1
    val subject: String = "knack_learn"


    override fun initView() {
        // The status bar height is written straight into the existing layout params of extraView,
        // sizing that spacer.
        var newHeight = getStatusBarHeight(activity)
        Log.e("高度", "" + newHeight)
        var p = binding.extraView.layoutParams
        p.height = newHeight

        // The !! throws if getMMKV returns null; the defaults apply only when a key is missing.
        carType = getMMKV()?.getInt("carType", 1)!!
        course = getMMKV()?.getInt("course", 1)!!
        cityCode = getMMKV()?.getString("cityCode", "0")!!
        // The header fields are filled whenever the summary callback arrives, independently of the
        // list query.
        viewModel.queryExamInfoByError(carType, course) { examInfo ->
            binding.passRateText.text = "${examInfo.predictPassRate}%"
            binding.recordCountText.text = "${examInfo.predictPassRate}%"
            binding.timesText.text = "${examInfo.examCount}次"
            binding.scoreText.text = "${examInfo.recentFiveScoreAvg}分"
            binding.teacherContentText.text = examInfo.tip
        }
        // The adapter is built around the still-empty records before the list query starts, so the
        // callback has an adapter to notify.
        initRvAdapter(records)
        viewModel.queryExamRecordList(carType, course) { result, info ->
            if (info != null && info.items != null) {
                records.addAll(info.items!!)
                recordAdapter!!.notifyDataSetChanged()
                updateEmptyState() // 在数据更新后立即检查空状态

            }

        }
    }


    override fun initData(savedInstanceState: Bundle?) {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarStyle(this, !isImmersive(), true)
        // The isRegistered check keeps a second register call from happening; onDestroy removes
        // the registration the same way.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    var filterEnabled: Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * Starts this screen with a plain intent that carries no extras.
         */
        fun startActivity(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    MockExamsRecordActivity::class.java
                )
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceived(event: DataHolders.PositionHolderE) {
    }


}
