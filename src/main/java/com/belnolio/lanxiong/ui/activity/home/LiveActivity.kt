/*
 * Plays live rooms handed over as JSON and keeps a local chat list. initView parses the room list,
 * hides 开通VIP for users with either VIP flag, and shows room 0. showRoom owns the one VideoPlayer:
 * on every switch it destroys the old player and builds a new one in the container. The lifecycle
 * overrides forward pause, resume and destroy to whichever player is current. Chat lines stay in
 * messageList, and nothing here sends them on.
 */
package com.belnolio.lanxiong.ui.activity.home

import uiutil.StatusBarUtils
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.user.UserManager
import callback.SelectionListener
import com.android.iplayer.widget.VideoPlayer
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.base.NovelBaseActivity
import com.belnolio.lanxiong.databinding.ActivityLiveBinding
import com.belnolio.lanxiong.databinding.ItemMessageBinding
import com.belnolio.lanxiong.dialog.LiveMoreDialog
import com.belnolio.lanxiong.dialog.LiveRoomDialog
import com.belnolio.lanxiong.dialog.ReportDialog
import com.belnolio.lanxiong.dialog.SayDialog
import com.belnolio.lanxiong.model.LiveRoomInfo
import com.belnolio.lanxiong.ui.activity.mine.OpenVipActivity
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel
import com.google.gson.reflect.TypeToken
import api.JsonUtil
import listener.ReportListener
import listener.SayListener
import listener.SingleClickListener
import toast.ToastUtil

/**
 * 直播: plays the chosen live room (the first of the list HomeFragment hands over), with its
 * title and viewer count; 切换直播间 picks another room, 说点什么 adds the user's line to the chat
 * list, 更多 → 举报 sends a report as feedback, and users without VIP are offered 开通VIP.
 */
class LiveActivity : NovelBaseActivity<HomeViewModel<LiveActivity>, ActivityLiveBinding>(R.layout.activity_live) {

    companion object {
        fun start(activity: Activity, liveRoomList: List<LiveRoomInfo>) {
            val intent = Intent(activity, LiveActivity::class.java)
            // The list travels as a JSON string in the extras. initView reads it back with a
            // TypeToken for List<LiveRoomInfo>.
            intent.putExtra("liveRoomList", JsonUtil.toJson(liveRoomList))
            activity.startActivity(intent)
        }
    }

    var liveRoomList: List<LiveRoomInfo> = arrayListOf()

    /**
     * 当前直播间
     */
    var selectedPosition = 0

    /**
     * Null until the first room is shown, and replaced by each showRoom call. The lifecycle
     * overrides reach it through ?., so with an empty room list they do nothing.
     */
    var videoPlayer: VideoPlayer? = null

    /**
     * 聊天消息
     */
    val messageList = ArrayList<String>()

    /**
     * The adapter holds this same list instance, so adding to messageList and notifying the
     * adapter is enough to show a new line.
     */
    val messageAdapter = MessageAdapter(messageList)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarStyle(this, !isImmersive, true)
    }

    override fun initView() {
        // A missing or unparsable extra gives null and then an empty list. The page then plays
        // nothing, and the room picker tap does nothing.
        liveRoomList = JsonUtil.fromJsonTypeOrNull<List<LiveRoomInfo>>(
            intent.getStringExtra("liveRoomList"),
            object : TypeToken<List<LiveRoomInfo>>() {}.type
        ) ?: arrayListOf()
        val user = UserManager.getUserInfo()
        binding.tevOpneVip.visibility = if (user.foreverVipFlag || user.k1k4VipFlag) View.GONE else View.VISIBLE
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = messageAdapter
        if (liveRoomList.isNotEmpty()) {
            showRoom(0)
        }
    }

    /** Shows the room at [position] and plays its stream in the player container. */
    fun showRoom(position: Int) {
        selectedPosition = position
        // position must be a valid index, because liveRoomList[position] throws otherwise.
        val room = liveRoomList[position]
        binding.tevName.text = room.title
        binding.tevInitViewerCount.text = "${room.initViewerCount}人观看"
        // The old player is destroyed and its view removed before the new one is added, so only
        // one stream plays. Switching from room 0 to room 2, for example, tears down room 0's
        // player first.
        videoPlayer?.onDestroy()
        binding.pagerPlayerContainer.removeAllViews()
        val player = VideoPlayer(this)
        binding.pagerPlayerContainer.addView(
            player,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        player.setLoop(true)
        player.setDataSource(room.liveUrl)
        player.prepareAsync()
        videoPlayer = player
    }

    override fun setListeners() {
        binding.imgClose.setOnClickListener { finish() }

        binding.llyLiveRoom.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (liveRoomList.isNotEmpty()) {
                    LiveRoomDialog.create(getActivity(), liveRoomList, selectedPosition, SelectionListener {
                        showRoom(it)
                    })
                }
            }
        })

        binding.tevSay.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The dialog closes itself once the line is sent.
                SayDialog.show(getActivity(), SayListener {
                    messageList.add(it)
                    // After the add, the new line's index is size - 1: with 3 lines before, size
                    // is 4 and the new row is 3. That row is inserted and then scrolled into view.
                    messageAdapter.notifyItemInserted(messageList.size - 1)
                    binding.recyclerView.scrollToPosition(messageList.size - 1)
                })
            }
        })

        binding.imgMore.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                LiveMoreDialog.create(getActivity(), SelectionListener {
                    // The dialog is shown with an empty listener and then given the real one,
                    // because the real listener needs the dialog reference in order to dismiss it.
                    val dialog = ReportDialog.show(getActivity(), ReportListener {})
                    dialog.listener = ReportListener {
                        // The report text goes to submitOpinion, and the toast appears only in its
                        // callback. The dialog is dismissed at once, whatever the outcome.
                        viewModel.submitOpinion(it) {
                            ToastUtil.show("举报成功")
                        }
                        dialog.dismiss()
                    }
                })
            }
        })

        binding.tevOpneVip.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                OpenVipActivity.start(getActivity(), "live_room")
            }
        })
    }

    override fun initListener() {

    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.onPause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the current player. Earlier players were already destroyed in showRoom.
        videoPlayer?.onDestroy()
    }

    /** The chat lines, each under the user's nickname. */
    class MessageAdapter(private val messages: List<String>) : RecyclerView.Adapter<MessageAdapter.Holder>() {
        class Holder(val binding: ItemMessageBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            /**
             * Every row shows the current user's nickname, read at bind time, because every line
             * is added from this user's SayDialog.
             */
            holder.binding.tevName.text = UserManager.getUserInfo().nickname
            holder.binding.tevContent.text = messages[position]
        }

        override fun getItemCount(): Int = messages.size
    }
}
