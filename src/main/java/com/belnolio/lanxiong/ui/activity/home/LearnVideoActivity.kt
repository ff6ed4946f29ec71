/*
 * Plays one video whose URL arrives in the launch intent, using a player widget from the layout
 * with a standard controller. initView reads the URL and hands the player to initPlayer, which
 * attaches prepare and error views, sets playback options and starts asynchronous preparation. The
 * activity forwards resume, pause and destroy to the player and lets the player decide whether a
 * back press closes the screen.
 */
package com.belnolio.lanxiong.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.android.iplayer.controller.StandardController
import com.android.iplayer.listener.PlayerActionListener
import com.android.iplayer.model.PlayerState
import com.android.iplayer.widget.VideoPlayer
import com.android.iplayer.widget.controls.ControlConfig
import com.android.iplayer.widget.controls.ErrorView
import com.android.iplayer.widget.controls.PrepareView
import app.player.system.SystemMediaPlayer
import app.player.system.SystemPlayerFactory
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.MyApplication
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityLearnVideoBinding
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel

import uiutil.StatusBarUtils

class LearnVideoActivity :
    NovelBaseActivity<HomeViewModel<LearnVideoActivity>, ActivityLearnVideoBinding>(
        R.layout.activity_learn_video
    ) {
    /**
     * Filled from the videoUrl extra in initView; null if the extra is missing.
     */
    private var videoUrl: String? = ""

    override fun initState(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }

    private var player: VideoPlayer? = null

    override fun initView() {
        // Sizes the divider to the status bar height so the player sits below the status bar.
        getBinding<ActivityLearnVideoBinding>().dividerView.layoutParams.height = getStatusBarHeight(activity)
        videoUrl = intent.getStringExtra("videoUrl")
        player = getBinding<ActivityLearnVideoBinding>().videoPlayer
        initPlayer()
    }

    private fun initPlayer() {
        val controller = StandardController(activity)
        player!!.setController(controller)
        val playerConfig = ControlConfig(activity)
        // Turns off auto-hide so the controls stay visible.
        playerConfig.setAutoHide(false)
        controller.addControlComponents(playerConfig, PrepareView(activity), ErrorView(activity))
        //设置视频尺寸
        player!!.setZoomModel(0)
        // 移动网络状态下将继续播放
        player!!.setMobileNetwork(true)
        player!!.setDataSource(videoUrl)
        //设置为连续播放
        player!!.setContinuityPlay(true)
        //开始准备
        player!!.prepareAsync()
        // Supplies the playback engine: createPlayer builds a system media player from the factory
        // using the application context.
        player!!.setOnPlayerActionListener(object : PlayerActionListener {
            override fun onPlayerState(state: PlayerState, message: String) {}
            override fun createPlayer(): SystemMediaPlayer {
                //获取内核工厂类实例
                val instance = SystemPlayerFactory.create()
                //创建播放器
                return instance.createPlayer(MyApplication.getInstance())
            }
        })
    }

    override fun onBackPressed() {
        // Closes the activity only when the player returns true; otherwise the press is left to
        // the player.
        if (player!!.isBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the inverse of night mode as the second status bar flag, so the style follows the
        // current theme.
        StatusBarUtils.setStatusBar(
            this,
            !isNightMode(),
            true
        )
    }

    override fun onResume() {
        super.onResume()
        // The null checks cover lifecycle calls arriving before initView has assigned the player.
        if (player != null) {
            player!!.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (player != null) {
            player!!.onPause()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        if (player != null) {
            player!!.onDestroy()
        }
    }

    override fun initListener() {
    }

    companion object {
        /**
         * Starts the player screen with the URL that initView reads back as videoUrl.
         */
        fun start(context: Context, videoUrl: String) {
            val intent = Intent(context, LearnVideoActivity::class.java)
            intent.putExtra("videoUrl", videoUrl)
            context.startActivity(intent)
        }
    }
}
