/*
 * Returns the path of a compress folder under the app cache, creating the folder when it is
 * absent.
 */
package picker

import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * Where PictureSelector writes the compressed copies of the picked images: the app's cache.
 */
object PickerPaths {
    @JvmStatic
    fun compressDir(): String {
        val dir = File(Utils.getApp().cacheDir, "compress")
        dir.mkdirs()
        return dir.absolutePath
    }
}
