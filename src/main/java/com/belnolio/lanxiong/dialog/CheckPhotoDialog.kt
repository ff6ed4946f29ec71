/*
 * Previews one image in a cancelable dialog. show() opens it for a URL, createContentView() loads
 * the image into a PhotoView, and a tap on the image closes it.
 */
package com.belnolio.lanxiong.dialog

import android.content.Context
import android.view.View
import com.android.baselib.ui.dialog.CheckPhotoBaseCenterDialog
import com.luck.picture.lib.photoview.PhotoView
import com.belnolio.lanxiong.R
import api.ImageLoader

class CheckPhotoDialog(context: Context?, var url: String, var mediaType: Int) :
    CheckPhotoBaseCenterDialog(context) {

    /**
     * Set only in createContentView, so it is null until the content view is built.
     */
    private var photoView: PhotoView? = null

    fun onPhotoClick(view: View?) {
        dismiss()
    }

    override fun createContentView(): View {
        val dialogView = layoutInflater.inflate(R.layout.dialog_check_photo, null)
        photoView = dialogView.findViewById(R.id.photo_view)
        // A mediaType of 1 uses ImageLoader.loadPhoto, and any other value uses loadPhotoFit.
        if (mediaType == 1) {
            ImageLoader.loadPhoto(photoView!!, url)
        } else {
            ImageLoader.loadPhotoFit(photoView!!, url)
        }
        //点击返回
        photoView!!.setOnClickListener { onPhotoClick(it) }
        return dialogView
    }

    companion object {
        fun show(context: Context?, url: String, mediaType: Int): CheckPhotoDialog {
            val dialog = CheckPhotoDialog(context, url, mediaType)
            dialog.setCancelable(true)
            dialog.show()
            return dialog
        }
    }


}
