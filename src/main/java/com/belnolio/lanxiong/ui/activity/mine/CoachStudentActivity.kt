/*
 * Shows a coach's students as a paged, pull-to-refresh list that can be filtered by paid status
 * and narrowed by a search word. Every query goes through requestStudents, which reads the shared
 * pageNum, filterType and search box text and passes them to MineViewModel.getStudentList. Its
 * callback replaces the adapter's rows on page 1 and appends them on later pages. The filter
 * boxes, the search box, the search button and pull-to-refresh all reset pageNum to 1 before
 * querying, while load-more increments it. The totals on the three boxes come from a separate
 * count request made only at start and on refresh.
 */
package com.belnolio.lanxiong.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.baselib.ui.widget.conner.BackgroundTextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityCoachStudentBinding
import com.belnolio.lanxiong.model.StudentVO
import api.ImageLoader
import com.belnolio.lanxiong.viewmodel.mine.MineViewModel
import io.reactivex.functions.Consumer
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import uiutil.StatusBarUtils

class CoachStudentActivity : NovelBaseActivity<MineViewModel<CoachStudentActivity>, ActivityCoachStudentBinding>(R.layout.activity_coach_student) {
    /**
     * 1-based page index sent with each list request.
     */
    private var pageNum = 1
    // 0: all students, 1: paid, 2: unpaid
    private var filterType = 0
    /**
     * Reassigned to each response's records in requestStudents, while the adapter was built on
     * this initial empty list.
     */
    private var students: MutableList<StudentVO.Student> = ArrayList()
    /**
     * refreshLayout, etSearchWord and studentAdapter are lateinit, so initView has to run before
     * bindListeners or any request uses them.
     */
    private lateinit var studentAdapter: BaseQuickAdapter<StudentVO.Student, BaseViewHolder>
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var etSearchWord: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !isDarkTheme(), true)
    }

    override fun initView() {
        mBinding.statusView.layoutParams.height = getStatusBarHeight(activity)
        // Start in the "all" filter, with the three boxes checked to match.
        filterType = 0
        mBinding.allCheckBox.isChecked = true
        mBinding.paidCheckBox.isChecked = false
        mBinding.unpaidCheckBox.isChecked = false
        etSearchWord = mBinding.searchEdit
        // Any editor action, such as the keyboard's search key, starts a fresh page-1 query with
        // the current text, and returning true marks the action as handled.
        etSearchWord.setOnEditorActionListener { _, _, _ ->
            pageNum = 1
            requestStudents()
            etSearchWord.clearFocus()
            KeyboardUtils.hideSoftInput(activity) //自动收起软键盘
            true
        }
        refreshLayout = mBinding.refreshLayout
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
        initAdapter()
    }

    override fun initData() {
        requestStudentCounts()
        requestStudents()
    }

    private fun initAdapter() {
        studentAdapter = object : BaseQuickAdapter<StudentVO.Student, BaseViewHolder>(R.layout.item_coach_student_list, students) {
            override fun convert(holder: BaseViewHolder, item: StudentVO.Student) {
                ImageLoader.loadImage(holder.getView<ImageView>(R.id.img_haed), item.headImgUrl)
                holder.getView<TextView>(R.id.tev_name).text = item.nickname
                val tvPhone = holder.getView<TextView>(R.id.tev_phone)
                if (StringUtils.isEmpty(item.phone)) {
                    tvPhone.visibility = View.GONE
                } else {
                    tvPhone.visibility = View.VISIBLE
                    tvPhone.text = item.phone
                }
                holder.getView<TextView>(R.id.tv_create_time).text = item.createTime
                // A non-empty expiredTime marks the student as paid and shows the expire block
                // filled from openVipTime, otherwise the block is hidden and the row is labelled
                // unpaid.
                if (StringUtils.isEmpty(item.expiredTime)) {
                    holder.getView<RelativeLayout>(R.id.ll_expire_time).visibility = View.GONE
                    holder.getView<TextView>(R.id.tv_type).text = "未付费"
                } else {
                    holder.getView<TextView>(R.id.tv_type).text = "已付费"
                    holder.getView<RelativeLayout>(R.id.ll_expire_time).visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.tv_open_vip_time).text = item.openVipTime
                }
                // The listener is set again on every bind, so a recycled holder always opens the
                // record of the item it currently shows.
                holder.getView<BackgroundTextView>(R.id.tv_look_exam_score).setOnClickListener {
                    openExamRecord(item)
                }
            }

            private fun openExamRecord(item: StudentVO.Student) {
                CoachStudentExamRecordActivity.start(activity, item.headImgUrl, item.nickname, item.phone, item.id)
            }
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        mBinding.recyclerView.adapter = studentAdapter
    }

    override fun bindListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageNum is advanced before the request so the next page is asked for, and the
                // footer closes after 200 ms whether or not the response has arrived.
                pageNum++
                requestStudents()
                refreshLayout.finishLoadMore(200)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                etSearchWord.setText("")
                requestStudents()
                requestStudentCounts()
                refreshLayout.finishRefresh(200)
                // Re-enables load-more after an earlier short page turned it off.
                refreshLayout.setNoMoreData(false)
                etSearchWord.clearFocus()
                // The search box is cleared before requestStudents reads it, so this refresh and
                // later requests all go out unfiltered.
                KeyboardUtils.hideSoftInput(activity)
            }
        })
        // Choosing "all" unchecks the other two boxes and queries without a filter, and the counts
        // are not requested again.
        mBinding.allCheckBox.setOnClickListener {
            mBinding.paidCheckBox.isChecked = false
            mBinding.unpaidCheckBox.isChecked = false
            filterType = 0
            pageNum = 1
            requestStudents()
        }
        mBinding.paidCheckBox.setOnClickListener {
            val isChecked = mBinding.paidCheckBox.isChecked
            // Tapping paid again to uncheck it falls back to filterType 0.
            filterType = if (isChecked) 1 else 0
            mBinding.allCheckBox.isChecked = false
            mBinding.unpaidCheckBox.isChecked = false
            pageNum = 1
            requestStudents()
        }
        mBinding.unpaidCheckBox.setOnClickListener {
            val isChecked = mBinding.unpaidCheckBox.isChecked
            // Tapping unpaid again to uncheck it also falls back to filterType 0.
            filterType = if (isChecked) 2 else 0
            mBinding.allCheckBox.isChecked = false
            mBinding.paidCheckBox.isChecked = false
            pageNum = 1
            requestStudents()
        }
        mBinding.searchText.setOnClickListener {
            pageNum = 1
            requestStudents()
        }
    }

    override fun initParams(bundle: Bundle?) {
    }

    private fun requestStudentCounts() {
        // Writes the totals into the box labels, so an allCount of 12 gives 全部(12).
        mViewModel.getStudentCount(Consumer { studentCount ->
            mBinding.allCheckBox.text = "全部(${studentCount.allCount})"
            mBinding.paidCheckBox.text = "已付费(${studentCount.payCount})"
            mBinding.unpaidCheckBox.text = "未付费(${studentCount.unPayCount})"
        })
    }

    private fun requestStudents() {
        mViewModel.getStudentList(pageNum, filterType, etSearchWord.text.toString(), Consumer { studentVO ->
            students = studentVO.records
            // pageNum is read when the response arrives: page 1 replaces the rows and shows the
            // no-data text only when the list is empty, while later pages are appended.
            if (pageNum == 1) {
                if (students.size == 0) {
                    mBinding.noDataText.visibility = View.VISIBLE
                } else {
                    mBinding.noDataText.visibility = View.GONE
                }
                refreshLayout.setNoMoreData(false)
                studentAdapter.setList(students)
            } else {
                studentAdapter.addData(students)
            }
            // A page shorter than pageSize marks the end, so with pageSize 10 and 7 records
            // load-more stops until a later page-1 result or a refresh re-enables it.
            if (students.size < studentVO.pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        })
    }

    companion object Launcher {
        /**
         * Opens this screen with no extras, which matches initParams reading nothing from its
         * bundle.
         */
        fun launch(context: Context) {
            val intent = Intent(context, CoachStudentActivity::class.java)
            context.startActivity(intent)
        }
    }
}
