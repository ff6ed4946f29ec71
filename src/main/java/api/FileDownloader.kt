/*
 * Each download call starts its own thread. That thread runs the request synchronously on the
 * shared client, streams the body to the file in 8 KB reads and posts every listener call through
 * one main-thread handler. All posts go through the same handler in order, so every progress
 * update reaches the listener before the final onSuccess or onError.
 */
package api

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Downloads a file to a path on a background thread; the listener hears the progress, the saved
 * file or the error on the main thread.
 */
object FileDownloader {
    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())

    interface DownloadListener {
        fun onSuccess(filePath: String)

        /** Percentage downloaded, 0 to 100. */
        fun onProgress(progress: Int)

        fun onError(error: String)
    }

    fun download(url: String, path: String, listener: DownloadListener) {
        Thread {
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body()
                    // A non-2xx status or a missing body becomes an IOException so that it ends in
                    // onError, e.g. a 404 reports "HTTP 404".
                    if (!response.isSuccessful || body == null) {
                        throw IOException("HTTP " + response.code())
                    }
                    // contentLength is -1 when the server sends no length; then no progress is
                    // posted at all, only the final result.
                    val total = body.contentLength()
                    val file = File(path)
                    file.parentFile?.mkdirs()
                    var done = 0L
                    var lastProgress = -1
                    body.byteStream().use { input ->
                        FileOutputStream(file).use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                done += read
                                if (total > 0) {
                                    // The percentage is truncated: 8192 of 20000 bytes gives 40.
                                    // Posting only on a change caps the progress calls at 101.
                                    val progress = (done * 100 / total).toInt()
                                    if (progress != lastProgress) {
                                        lastProgress = progress
                                        mainHandler.post { listener.onProgress(progress) }
                                    }
                                }
                            }
                        }
                    }
                    // Posted after the output stream is closed, so the file is complete when
                    // onSuccess runs.
                    mainHandler.post { listener.onSuccess(file.absolutePath) }
                }
            } catch (e: Exception) {
                mainHandler.post { listener.onError(e.message ?: e.toString()) }
            }
        }.start()
    }
}
