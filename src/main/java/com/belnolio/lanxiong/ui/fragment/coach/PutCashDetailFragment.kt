/*
 * Shows a coach's cash withdrawal records as a paged list with pull-to-refresh and load-more.
 * initView binds the refresh layout and builds the adapter, initRefreshListener wires the
 * gestures, and initData requests page 1. Each request goes through loadPutCashList with the
 * current pageNum and ends in onPutCashLoaded or onPutCashLoadFailed. Refresh sets pageNum to 1 so
 * the list is replaced, load-more raises it so rows are appended, and a failed later page lowers
 * it.
 */
package com.belnolio.lanxiong.ui.fragment.coach

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.baselib.ui.base.BindingFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.databinding.FragmentCoachPutcashDetailBinding
import com.belnolio.lanxiong.model.CoachPutCashListVO
import com.belnolio.lanxiong.viewmodel.mine.MineViewModel
import io.reactivex.functions.Consumer
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import toast.ToastUtil

class PutCashDetailFragment :
    BindingFragment<MineViewModel<PutCashDetailFragment>, FragmentCoachPutcashDetailBinding>() {

    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var putCashAdapter: BaseQuickAdapter<CoachPutCashListVO.CoachPutCash, BaseViewHolder>
    /**
     * Page to request next; only the value 1 makes onPutCashLoaded replace the list instead of
     * appending.
     */
    private var pageNum: Int = 1

    /**
     * Reassigned to each response's records, so after a load it holds just that page, not the full
     * list the adapter shows.
     */
    var records: MutableList<CoachPutCashListVO.CoachPutCash> = mutableListOf()

    override fun initView() {
        // initRefreshListener reads this lateinit field, so it must run after initView or Kotlin
        // throws UninitializedPropertyAccessException.
        refreshLayout = mBinding.refreshLayout
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)

        initRvAdapter()
    }

    fun initRvAdapter() {
        putCashAdapter =
            object : BaseQuickAdapter<CoachPutCashListVO.CoachPutCash, BaseViewHolder>(
                R.layout.item_coach_putcash_list, records
            ) {
                override fun convert(
                    holder: BaseViewHolder,
                    item: CoachPutCashListVO.CoachPutCash
                ) {
                    holder.getView<TextView>(R.id.tv_putcash_time).text =
                        item.putCashTime

                    holder.getView<TextView>(R.id.tv_putcash_money).text =
                        "-${item.putCashMoney}元"

                    // Only state 2 fills the receive time; states 1 and 3 clear it because a
                    // recycled row may still show a time from an earlier item.
                    if (item.putCashState == 1) {
                        holder.getView<TextView>(R.id.tv_progress).text = "提现中"
                        holder.getView<TextView>(R.id.tv_receive_time).text = ""
                    } else if (item.putCashState == 2) {
                        holder.getView<TextView>(R.id.tv_progress).text = "已打款"
                        holder.getView<TextView>(R.id.tv_receive_time).text =
                            item.receiveTime
                    } else if (item.putCashState == 3) {
                        holder.getView<TextView>(R.id.tv_progress).text = "提现失败"
                        holder.getView<TextView>(R.id.tv_receive_time).text = ""
                    }

                }
            }

        mBinding.rvIncome.layoutManager = LinearLayoutManager(activity)
        mBinding.rvIncome.adapter = putCashAdapter
    }

    override fun initRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                loadPutCashList()
                // The footer closes after a fixed 200 ms, not when loadPutCashList's callback
                // fires.
                refreshLayout.finishLoadMore(200)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                loadPutCashList()
                refreshLayout.finishRefresh(200)
                // Clears the no-more-data flag so load-more works again after a refresh.
                refreshLayout.setNoMoreData(false)
            }
        })
    }


    override fun initData() {
        loadPutCashList()
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_coach_putcash_detail
    }

    private fun loadPutCashList() {
        mViewModel.getCoachPutCashList(pageNum, Consumer {
            onPutCashLoaded(it)
        }, Consumer {
            onPutCashLoadFailed(it)
        })
    }

    private fun onPutCashLoaded(vo: CoachPutCashListVO) {
        records = vo.records
        // On page 1 the empty label follows the result size and the list is replaced; later pages
        // append without touching the label.
        if (pageNum == 1) {
            if (records.size == 0) {
                mBinding.tvNoData.visibility = View.VISIBLE
            } else {
                mBinding.tvNoData.visibility = View.GONE
            }

            putCashAdapter.setList(records)
        } else {
            putCashAdapter.addData(records)
        }
        // A page shorter than the page size means the last page was reached
        if (records.size < vo.pageSize) {
            // With pageSize 20, a page of 12 rows ends load-more with the no-more-data footer; a
            // page of 20 leaves it enabled.
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Any failure shows a toast. A page-1 failure also shows the empty-state label and an empty
     * list; a later-page failure keeps the shown records and steps the page counter back.
     */
    private fun onPutCashLoadFailed(throwable: Throwable) {
        ToastUtil.showToast("查询失败")
        if (pageNum > 1) {
            // A failure on page 4 returns pageNum to 3, so the next load-more retries page 4.
            pageNum--
            return
        }
        mBinding.tvNoData.visibility = View.VISIBLE
        putCashAdapter.setList(mutableListOf())
    }
}
