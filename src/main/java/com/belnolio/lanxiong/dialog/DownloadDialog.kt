/*
 * Downloads an app package from the given URL and installs it, showing progress in a
 * non-cancelable dialog. Building the content view starts the download, and the FileDownloader
 * callbacks then update the progress views. On success the finished file goes to
 * AppUtils.installApp and the dialog closes; on error a toast is shown and the dialog closes.
 */
package com.belnolio.lanxiong.dialog

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import util.ActivityNavigator
import api.FileDownloader
import toast.ToastUtil
import com.android.baselib.ui.dialog.BaseCenterDialog
import com.blankj.utilcode.util.AppUtils
import com.belnolio.lanxiong.R
import java.io.File

class DownloadDialog(activity: Activity, private val url: String) :
    BaseCenterDialog(activity) {
    var progressBar: ProgressBar? = null
    var progressText: TextView? = null

    override fun createContentView(): View {
        val contentView = layoutInflater.inflate(R.layout.dialog_download, null)
        progressBar = contentView.findViewById(R.id.progress_bar)
        // 设置进度条的初始进度为0
        progressBar?.setProgress(0)
        progressText = contentView.findViewById(R.id.progress_text)

        // Called after progressBar and progressText are assigned, so progress callbacks find them
        // set.
        startDownload()

        return contentView
    }

    fun startDownload() {
        val path = ActivityNavigator.getApkSavePath(context)
        // The file name is appended directly, so the save path must already end with a separator.
        val filePath = path + "czxc.apk"
        FileDownloader.download(
            url,
            filePath,
            object : FileDownloader.DownloadListener {
                override fun onSuccess(filePath: String) {
                    AppUtils.installApp(File(filePath))
                    dismiss()
                }

                override fun onProgress(progress: Int) {
                    Log.i("MineFragment", progress.toString())
                    progressBar?.setProgress(progress)
                    // Shown as a percentage, so a progress of 42 reads "42%".
                    progressText?.text = "$progress%"
                }

                override fun onError(error: String) {
                    ToastUtil.showToast("应用更新失败，请稍后重试")
                    dismiss()
                }
            })

    }

    companion object{
        fun show(activity: Activity, url: String): DownloadDialog {
            val dialog = DownloadDialog(activity, url)
            // Not cancelable, so the user cannot close it until the download succeeds or fails.
            dialog.setCancelable(false)
            dialog.show()
            return dialog

        }
    }


}
