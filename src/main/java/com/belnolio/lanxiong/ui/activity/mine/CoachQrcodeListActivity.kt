/*
 * Shows a two-column grid of poster backgrounds. Tapping one stores its drawable id in
 * CoachQrcodeActivity.posterBgRes and closes this screen, and that activity applies the choice in
 * its next onResume.
 */
package com.belnolio.lanxiong.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ResourceUtils
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityCoachQrcodeListBinding
import com.belnolio.lanxiong.viewmodel.mine.MineViewModel
import util.ActivityNavigator
import uiutil.StatusBarUtils
import toast.ToastUtil

class CoachQrcodeListActivity : NovelBaseActivity<MineViewModel<CoachQrcodeListActivity>, ActivityCoachQrcodeListBinding>(R.layout.activity_coach_qrcode_list) {

    companion object {
        fun launch(context: Context) =
            context.startActivity(Intent(context, CoachQrcodeListActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, !isNightMode(), true)
    }

    override fun initListeners() {
        mDataBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false only at the bottom, so the no-more label shows
                // there; INVISIBLE keeps its space so the grid does not shift. This runs only when
                // the scroll state changes, so before the first scroll the label keeps its layout
                // visibility.
                if (!recyclerView.canScrollVertically(1)) {
                    mDataBinding.noMoreText.visibility = View.VISIBLE
                }else
                    mDataBinding.noMoreText.visibility = View.INVISIBLE

            }
        })
    }

    override fun initData() {
        mDataBinding.statusView.layoutParams.height = getStatusBarHeight(getActivity())

        initRvAdapter()
    }

    fun initRvAdapter() {

        // The adapter and the click handler both resolve these names to drawable ids, so each name
        // must match a drawable resource.
        val list = mutableListOf<String>()
        list.add("ic_coach_poster_bg1")
        list.add("ic_coach_poster_bg3")
        list.add("ic_coach_poster_bg4")
        list.add("ic_coach_poster_bg5")
        list.add("ic_coach_poster_bg6")
        val adapter = CoachQrcodeListAdapter(list)
        adapter.setOnItemClickListener { adapter, view, position ->
            val bgRes = adapter.data.get(position) as String
            // The id goes into a companion field rather than an activity result, so it outlives
            // this screen and is read whenever the poster screen resumes.
            CoachQrcodeActivity.posterBgRes = ResourceUtils.getDrawableIdByName(bgRes)
            ActivityNavigator.finishActivity(getActivity())
            ToastUtil.showToast("操作成功")
        }
        mDataBinding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        mDataBinding.recyclerView.adapter = adapter
    }

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initObserver() {}
}
