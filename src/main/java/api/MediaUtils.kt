/*
 * Formats counts into units of ten thousand with one truncated decimal, and uploads one picked
 * image to an upload address taken from OssInfo. The three format methods share one rule and
 * differ only in the input type. uploadImage blocks on the network and returns the HTTP status
 * code, so it must run off the main thread.
 */
package api

import app.user.UserManager
import com.luck.picture.lib.entity.LocalMedia
import com.belnolio.lanxiong.model.OssInfo
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class MediaUtils {

    companion object Util {
        fun formatDouble(number: Double): String {
            var str = number.toString()
            // Values above 1000 are divided by 10000 and cut, not rounded, to one decimal. 12345
            // gives "1.2" and 5000 gives "0.5". 1000 or less comes back as toString, so 1000.0
            // gives "1000.0".
            if (number > 1000) {
                val df = DecimalFormat("#0.0")
                df.roundingMode = RoundingMode.DOWN
                val result = number / 10000
                str = df.format(result)
            }
            return str
        }

        fun formatInt(number: Int): String {
            var str = number.toString()
            if (number > 1000) {
                val df = DecimalFormat("#0.0")
                df.roundingMode = RoundingMode.DOWN
                // Same rule, computed through a double: 19999 gives "1.9".
                val result = number.toDouble() / 10000
                str = df.format(result)
            }
            return str
        }

        fun formatLong(number: Long): String {
            var str = number.toString()
            if (number > 1000) {
                val df = DecimalFormat("#0.0")
                df.roundingMode = RoundingMode.DOWN
                val result = number.toDouble() / 10000
                str = df.format(result)
            }
            return str
        }

        fun uploadImage(images: List<LocalMedia?>, it: OssInfo, type: Int): Int {
            val client = OkHttpClient()
            // type 1 reads the real path; any other value reads the compressed copy.
            val file: File = if (type == 1) {
                // Only the first list entry is used. An empty list or a null first entry throws
                // before any request is made.
                File(images[0]!!.realPath)
            } else {
                File(images[0]!!.compressPath)
            }

            val requestBody: RequestBody =
                RequestBody.create(MediaType.parse("image/jpeg"), file) //自己写文件流生成RequestBody
            // The current user's id is sent in a metadata header on the PUT.
            val headers = Headers.Builder()
                .add("x-oss-meta-author", UserManager.getUserInfo().userId.toString()).build()

            val request: Request = Request.Builder()
                .url(it.uploadUrl)
                .put(requestBody)
                .headers(headers)
                .build()
            // execute blocks until the reply arrives, and it throws IOException on network
            // failure, which is not caught here.
            val response: Response = client.newCall(request).execute()
            // Both branches close the response and return the status code, so callers judge the
            // result by the number, where a 2xx code means success.
            return if (response.isSuccessful) {
                val code: Int = response.code()
                val message: String = response.message()
                val headers = response.headers()
                val bodyString = response.body()!!.string() //上传成功,不需要解析body
                response.close()
                code
            } else { //失败
                val code: Int = response.code()
                val message: String = response.message()
                response.close()
                code
            }
        }
    }
}
