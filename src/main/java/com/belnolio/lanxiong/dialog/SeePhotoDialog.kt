/*
 * Shows a cancelable photo dialog whose PhotoView displays one of four bundled images picked by
 * type, and closes when the photo is tapped.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.view.View
import com.android.baselib.ui.dialog.CheckPhotoBaseCenterDialog
import com.luck.picture.lib.photoview.PhotoView
import com.belnolio.lanxiong.R

/**
 * 查看照片
 */
class SeePhotoDialog (context: Context?, var type:Int) : CheckPhotoBaseCenterDialog(context) {
    var photoView: PhotoView? = null

    override fun createContentView(): View {
        val contentView = layoutInflater.inflate(R.layout.dialog_see_photo, null)
        photoView  = contentView.findViewById(R.id.photoView)
        // Only types 1 to 4 set an image; any other value leaves the PhotoView with whatever the
        // layout supplies.
        if(type == 1){
            photoView!!.setImageResource(R.mipmap.img_photo_type1)
        }else if(type == 2){
            photoView!!.setImageResource(R.mipmap.img_photo_type2)
        }else if(type == 3){
            photoView!!.setImageResource(R.mipmap.img_photo_type3)
        }else if(type == 4){
            photoView!!.setImageResource(R.mipmap.img_photo_type4)
        }
        // The tap listener is on the photo itself, so any tap on the image dismisses the dialog.
        photoView!!.setOnClickListener(this::onCloseClick)
        return contentView
    }

    fun onCloseClick(view: View){
        dismiss()
    }

    companion object{
        fun show(context: Context?, type: Int): SeePhotoDialog{
            val dialog = SeePhotoDialog(context, type)
            dialog.setCancelable(true)
            dialog.show()
            return dialog
        }
    }
}
