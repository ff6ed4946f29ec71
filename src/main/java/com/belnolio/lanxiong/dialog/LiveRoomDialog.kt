/*
 * Shows a cancelable bottom sheet that lists live rooms in a two-column grid, with the room being
 * watched highlighted and named in the title. create stores the list, the selected index and the
 * listener in companion fields before it constructs the dialog. createContentView and the adapter
 * read those fields. Tapping a room reports its position to the listener and closes the sheet, and
 * the dismiss listener then clears the listener and the list.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.baselib.ui.dialog.BaseBottomDialog
import com.android.baselib.ui.widget.conner.BackgroundLinearLayout
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.adapter.base.Adapter
import com.belnolio.lanxiong.adapter.base.BaseViewHolder
import com.belnolio.lanxiong.model.LiveRoomInfo
import callback.SelectionListener

class LiveRoomDialog(context: Context?) :
    BaseBottomDialog(context) {

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.S1, null)
        val title = view.findViewById<TextView>(R.id.Mz)
        // selectedPosition must be a valid index into roomList, or this lookup throws; a list of 3
        // rooms with position 3 fails here.
        title.text = "正在观看：${roomList[selectedPosition]?.title}"
        val liveRoomRecyclerView = view.findViewById<RecyclerView>(R.id.iq)

        liveRoomRecyclerView.layoutManager = GridLayoutManager(context, 2)

        val adapter = object : Adapter<LiveRoomInfo>(1, R.layout.item_liveroom) {
            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                // Only the selected cell gets the 5px padding and the blue background; other cells,
                // recycled ones too, get the layout's default look back.
                if (selectedPosition==position){
                    holder.itemView.findViewById<BackgroundLinearLayout>(R.id.C2).apply {
                        setPadding(5,5,5,5)
                        getBackgroundView().backgroundColor = Color.parseColor("#1578FF")
                        getBackgroundView().applyTo(this)
                    }
                } else {
                    holder.itemView.findViewById<BackgroundLinearLayout>(R.id.C2).apply {
                        setPadding(0,0,0,0)
                        getBackgroundView().backgroundColor = Color.WHITE
                        getBackgroundView().applyTo(this)
                    }
                }
            }
        }
        liveRoomRecyclerView.adapter = adapter
        adapter.setData(roomList)
        view.findViewById<ImageView>(R.id.c9)
            .setOnClickListener { v: View -> onCloseClick(this, v) }
        adapter.setItemClickListener(object : Adapter.ItemClickListener<LiveRoomInfo> {
            override fun onItemClick(view: View, data: LiveRoomInfo, position: Int) {
                // The listener is called before dismiss because the dismiss listener set in create
                // sets it to null.
                listener?.onSelected(position)
                dismiss()
            }
        })
        return view
    }


    companion object {
        // Shared with the dialog and its adapter; set before the dialog is created and cleared
        // when it is dismissed.
        private var selectedPosition = 0
        private var roomList: List<LiveRoomInfo> = arrayListOf()
        private var listener: SelectionListener? = null

        fun create(
            context: Context?,
            liveRoomInfolist: List<LiveRoomInfo>,
            selectPosition: Int,
            listener: SelectionListener
        ): LiveRoomDialog {
            // All three fields are written before the dialog is constructed, so they are in place
            // when its content view is built. A second create call replaces them for any instance
            // that is still open, because the adapter reads selectedPosition at bind time and the
            // listener at click time.
            selectedPosition = selectPosition
            roomList = liveRoomInfolist
            this.listener = listener
            return LiveRoomDialog(context).apply {
                setCancelable(true)
                // Let go of the screen and its list once the dialog is closed.
                setOnDismissListener {
                    Companion.listener = null
                    roomList = arrayListOf()
                }
                show()
            }
        }

        private fun onCloseClick(dialog: LiveRoomDialog, view: View) {
            dialog.dismiss()
        }
    }
}
