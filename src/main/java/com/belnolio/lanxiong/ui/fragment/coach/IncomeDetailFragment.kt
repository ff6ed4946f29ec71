/*
 * Shows a coach's income records as a paged list with pull-to-refresh and load-more. initView
 * binds the refresh layout and builds the adapter, initRefreshListener wires the two gestures, and
 * initData fetches the first page. Every fetch goes through loadIncomes with the current pageNum
 * and ends in onIncomeLoaded or onIncomeLoadFailed. pageNum is the shared state: refresh resets it
 * to 1 so results replace the list, load-more raises it so results are appended, and a failed
 * later page lowers it again.
 */
package com.belnolio.lanxiong.ui.fragment.coach

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.baselib.ui.base.BindingFragment
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.databinding.FragmentCoachIncomeDetailBinding
import com.belnolio.lanxiong.model.CoachIncomeListVO
import api.ImageLoader
import com.belnolio.lanxiong.viewmodel.mine.MineViewModel
import io.reactivex.functions.Consumer
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import toast.ToastUtil

class IncomeDetailFragment :
    BindingFragment<MineViewModel<IncomeDetailFragment>, FragmentCoachIncomeDetailBinding>() {

    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var incomeAdapter: BaseQuickAdapter<CoachIncomeListVO.CoachIncome, BaseViewHolder>
    /**
     * Page to request next; the value 1 is what tells onIncomeLoaded to replace the list rather
     * than append to it.
     */
    private var pageNum: Int = 1

    /**
     * Starts as the adapter's initial data; each successful load reassigns it to that response's
     * records, so afterwards it holds only the latest page.
     */
    var records: MutableList<CoachIncomeListVO.CoachIncome> = mutableListOf()

    override fun initView() {
        // refreshLayout is lateinit and initRefreshListener reads it, so that method must run
        // after this one or Kotlin throws UninitializedPropertyAccessException.
        refreshLayout = mBinding.refreshLayout
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)

        initRvAdapter()
    }

    fun initRvAdapter() {
        incomeAdapter =
            object : BaseQuickAdapter<CoachIncomeListVO.CoachIncome, BaseViewHolder>(
                R.layout.item_coach_income_list, records
            ) {
                override fun convert(holder: BaseViewHolder, item: CoachIncomeListVO.CoachIncome) {
                    ImageLoader.loadImage(holder.getView<ImageView>(R.id.img_haed), item.headImgUrl)
                    holder.getView<TextView>(R.id.tev_name).text = item.studentName

                    val tev_phone = holder.getView<TextView>(R.id.tev_phone)
                    // Rows are recycled, so the other branch has to set VISIBLE again; GONE
                    // removes the phone's space when the number is empty.
                    if (StringUtils.isEmpty(item.studentPhone)) {
                        tev_phone.visibility = View.GONE
                    } else {
                        tev_phone.visibility = View.VISIBLE
                        tev_phone.text = item.studentPhone
                    }
                    //开通会员类型
                    var vipType = ""
                    // Only these two source values get a label; any other source leaves vipType
                    // empty, so tv_type is blank and tv_vip_type begins with a space.
                    when (item.source) {
                        "K1K4_30DAY_VIP" -> vipType = "月度会员"
                        "FOREVER_VIP" -> vipType = "永久会员"
                    }

                    holder.getView<TextView>(R.id.tv_open_time).text = item.openVipTime
                    holder.getView<TextView>(R.id.tv_type).text = vipType
                    holder.getView<TextView>(R.id.tv_vip_type).text =
                        "${vipType} ${item.orderMoney}元"
                    holder.getView<TextView>(R.id.tv_income).text =
                        "+${item.commissionMoney}元"
                }
            }

        mBinding.rvIncome.layoutManager = LinearLayoutManager(activity)
        mBinding.rvIncome.adapter = incomeAdapter
    }

    override fun initRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                loadIncomes()
                // The 200 ms delay ends the footer animation on a timer, whether or not the
                // request has returned.
                refreshLayout.finishLoadMore(200)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                loadIncomes()
                refreshLayout.finishRefresh(200)
                // Re-enables load-more after an earlier short page called
                // finishLoadMoreWithNoMoreData.
                refreshLayout.setNoMoreData(false)
            }
        })
    }


    override fun initData() {
        loadIncomes()
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_coach_income_detail
    }

    private fun loadIncomes() {
        mViewModel.getCoachIncomeList(pageNum, Consumer {
            onIncomeLoaded(it)
        }, Consumer {
            onIncomeLoadFailed(it)
        })
    }

    private fun onIncomeLoaded(vo: CoachIncomeListVO) {
        records = vo.records
        // Page 1 replaces the whole list and sets the empty label; later pages only append and
        // leave the label unchanged.
        if (pageNum == 1) {
            if (records.size == 0) {
                mBinding.tvNoData.visibility = View.VISIBLE
            } else {
                mBinding.tvNoData.visibility = View.GONE
            }
            incomeAdapter.setList(records)
        } else {
            incomeAdapter.addData(records)
        }
        // A page shorter than the page size means the last page was reached
        if (records.size < vo.pageSize) {
            // With pageSize 20, a page of 7 rows shows the no-more-data footer, while a full page
            // of 20 keeps load-more active even if nothing follows.
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Any failure shows a toast. A page-1 failure also shows the empty-state label and an empty
     * list; a later-page failure keeps the shown records and steps the page counter back.
     */
    private fun onIncomeLoadFailed(throwable: Throwable) {
        ToastUtil.showToast("查询失败")
        if (pageNum > 1) {
            // If page 3 fails, pageNum falls back to 2, so the next load-more asks for page 3
            // again.
            pageNum--
            return
        }
        mBinding.tvNoData.visibility = View.VISIBLE
        incomeAdapter.setList(mutableListOf())
    }
}
