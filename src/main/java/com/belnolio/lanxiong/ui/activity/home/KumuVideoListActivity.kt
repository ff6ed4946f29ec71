/*
 * Shows a two-column grid of course videos, choosing its title and header image by the "type"
 * extra (2 or 3). The car type read from mmkv and the course type are sent to the view model's
 * query, and the returned items fill the adapter. Tapping an item opens VideoPlayActivity with
 * that item's URL, cover and title. The activity is registered with EventBus from onCreate to
 * onDestroy.
 */
package com.belnolio.lanxiong.ui.activity.home

import uiutil.StatusBarUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.adapter.base.Adapter
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityKemuVideoListBinding
import com.belnolio.lanxiong.model.VideoListInfo
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import api.DataHolders

/**
 * 科目二、三视频列表。
 */
class KumuVideoListActivity : NovelBaseActivity<HomeViewModel<KumuVideoListActivity?>, ActivityKemuVideoListBinding>(R.layout.activity_kemu_video_list) {
    /**
     * Default 1, replaced in initView by the "carType" value in mmkv, and sent with type to the
     * video query.
     */
    var carType = 1
    /**
     * 2 and 3 pick the course texts and image; any other value keeps the layout's defaults but is
     * still sent to the query.
     */
    var type = 2
    var adapter: Adapter<VideoListInfo> = Adapter(1, R.layout.item_video)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.applyStatusBar(this, isImmersive, true)
        // The guard matters because greenrobot EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun setupListeners() {
        adapter!!.setItemClickListener(object : Adapter.ItemClickListener<VideoListInfo> {
            override fun onItemClick(view: View, data: VideoListInfo, position: Int) {
                // Passes the tapped item's URL, cover and title to the player screen.
                VideoPlayActivity.start(activity,data.videoUrl,data.coverUrl,data.title)
            }

        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(p: DataHolders.CommonEvent) {
    }

    override fun initView() {
        type = intent.getIntExtra("type", 2)
        val height = getStatusBarHeight(activity)
        Log.e("高度", "$height")
        // The contentView spacer takes the status bar's height.
        binding.contentView.layoutParams.height = height
        carType = mmkv!!.getInt("carType", 1)
        if (type == 2) {
            binding.titleView.text = "科目二视频教学"
            binding.imgKemu.setImageResource(R.mipmap.ic_kemu_two)
            binding.itemTitleView.text = "科二考试项目"
        } else if (type == 3) {
            binding.titleView.text = "科目三视频教学"
            binding.imgKemu.setImageResource(R.mipmap.ic_kemu_three)
            binding.itemTitleView.text = "科三考试项目"
        }
        // Two columns.
        val layoutManager = GridLayoutManager(activity, 2)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    override fun loadData(savedInstanceState: Bundle?) {
        viewModel.queryVideoListByCarAndCourse(carType, type) { _, response ->
            adapter!!.setData(response.items)
        }
    }

    override fun initListener() {
    }


    override fun onResume() {
        super.onResume()
    }

    companion object {
        fun start(context: Context, type: Int) {
            val intent = Intent(context, KumuVideoListActivity::class.java)
            // The course type (2 or 3) that initView reads back.
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
