/*
 * Plays one video full screen, taking its URL and title from the extras that start puts on the
 * Intent. initView reads them, wires the back and replay buttons and calls setupPlayer.
 * setupPlayer attaches a controller with overlay and control views, a state listener and a system
 * player, then starts preparing. Pause, resume and destroy are passed on to the player. The
 * listener swaps the player view for a replay image when playback completes, and back again when
 * it starts.
 */
package com.belnolio.lanxiong.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import listener.SingleClickListener
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityVideoPlayBinding
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import com.android.iplayer.controller.StandardController
import uiutil.Logger
import com.android.iplayer.widget.controls.CompleteView
import com.android.iplayer.widget.controls.ControlConfig
import com.android.iplayer.widget.controls.ErrorView
import com.android.iplayer.widget.controls.GestureView
import com.android.iplayer.widget.controls.OverlayView
import com.android.iplayer.widget.controls.PrepareView
import app.player.BasePlayer
import com.android.iplayer.listener.PlayerActionListener
import com.android.iplayer.model.PlayerState
import app.player.system.SystemPlayerFactory
import uiutil.StatusBarUtils

class VideoPlayActivity : NovelBaseActivity<HomeViewModel<VideoPlayActivity>, ActivityVideoPlayBinding>(
    R.layout.activity_video_play
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        StatusBarUtils.setStatusBar(this, false, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each lifecycle callback reaches the player after the activity's own handling.
        binding.videoPlayer.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onResume()
    }

    companion object {
        /**
         * initView reads each extra back by key. videoUrl and title must be non-null there, or its
         * !! throws.
         */
        fun start(context: Context, videoUrl: String, coverUrl: String, title: String) {
            val intent = Intent(context, VideoPlayActivity::class.java)
            intent.putExtra("videoUrl", videoUrl)
            intent.putExtra("coverUrl", coverUrl)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }

        /**
         * Same as the title back button: it finishes with the closing animation. The overlay back
         * icon uses it.
         */
        private fun finishWithTransition(activity: VideoPlayActivity, v: View) {
            activity.finish()
            activity.overridePendingTransition(R.anim.anim_close_enter, R.anim.anim_close_exit)
        }

    }

    override fun initView() {
        val videoUrl = intent.getStringExtra("videoUrl")
        val coverUrl = intent.getStringExtra("coverUrl")
        val title = intent.getStringExtra("title")
        binding.titleBack.setOnClickListener(object : SingleClickListener(){
            override fun onSingleClick(v: View?) {
                finish()
                overridePendingTransition(R.anim.anim_close_enter, R.anim.anim_close_exit)
            }
        })
        binding.title.text = title
        // Both values are force-unwrapped, so launching without the videoUrl or title extra throws
        // a NullPointerException here.
        setupPlayer(videoUrl!!, title!!)
        binding.imgReplay.setOnClickListener(object : SingleClickListener(){
            override fun onSingleClick(v: View?) {
                // After completion the player view is GONE, so it is shown again before
                // prepareAsync prepares the source set earlier.
                binding.videoPlayer.visibility = View.VISIBLE
                binding.videoPlayer.prepareAsync()
            }
        })
    }

    private fun setupPlayer(
        videoUrl: String,
        name: String
    ) {
        // 1、创建PlayerController
        val controller = StandardController(binding.videoPlayer.context)

        // 2、设置控制器
        binding.videoPlayer.setController(controller)

        //3、添加覆盖在控制器之上的视图
        val overlayView = OverlayView(this)
        overlayView.findViewById<ImageView>(R.id.iv_back)
            .setOnClickListener { finishWithTransition(this, it) }

        // 4、配置控制器并添加控制组件
        val controlConfig = ControlConfig(this)
        controlConfig.setDisplayOptions(true, false)
        // Keeps the controls visible instead of hiding them after a delay.
        controlConfig.setAutoHide(false)
        controller.addControlComponents(
            overlayView, controlConfig,
            PrepareView(this),
            GestureView(this),
            CompleteView(this),
            ErrorView(this)
        )
        binding.videoPlayer.setOnPlayerActionListener(object : PlayerActionListener {
            override fun onPlayerState(state: PlayerState, message: String) {
                Logger.log(
                    getTag2(),
                    "onPlayerState-->state:" + state + ",message:" + message
                )
                // STATE_START and STATE_COMPLETION toggle the replay image and the player view in
                // opposite directions; other states are only logged.
                if (state == PlayerState.STATE_START) {
                    binding.imgReplay.visibility = View.GONE
                    binding.videoPlayer.visibility = View.VISIBLE
                }
                if (state == PlayerState.STATE_COMPLETION) {
                    binding.imgReplay.visibility = View.VISIBLE
                    binding.videoPlayer.visibility = View.GONE
                }
            }

            // The player view gets its engine from SystemPlayerFactory whenever it asks for one.
            override fun createPlayer(): BasePlayer {
                return SystemPlayerFactory.create().createPlayer(this@VideoPlayActivity)
            }
        })

        // 5、设置视频的路径 与 标题
        binding.videoPlayer.setLandscapeWindowTranslucent(true)
        binding.videoPlayer.setZoomModel(0)
        // With looping off, playback reaches STATE_COMPLETION and the replay image appears.
        binding.videoPlayer.setLoop(false)
        binding.videoPlayer.setProgressCallBackSpaceMilliss(1500)
        binding.videoPlayer.controller.setTitle(name)
        // The source and options are set before initPlayer and prepareAsync, so the first
        // preparation uses them.
        binding.videoPlayer.setDataSource(videoUrl)
        binding.videoPlayer.initPlayer()
        binding.videoPlayer!!.setContinuityPlay(true)
        binding.videoPlayer.prepareAsync()
    }

    override fun loadData(bundle: Bundle?) {

    }

    override fun initListener() {

    }

    override fun setupListeners() {

    }

}
