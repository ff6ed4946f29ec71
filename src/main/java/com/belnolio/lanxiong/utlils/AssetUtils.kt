/*
 * Loads a text asset whole and forwards debug messages to Logger under one tag. A read failure
 * becomes a logged error and an empty result instead of an exception.
 */
package com.belnolio.lanxiong.utlils

import android.content.Context
import uiutil.Logger
import java.io.IOException

/**
 * Reads text files shipped in assets, and logs one-line messages.
 */
object AssetUtils {

    private const val TAG = "AssetUtils"

    /** The whole asset [fileName] as UTF-8 text, or "" when it cannot be read. */
    @JvmStatic
    fun readAssetFile(context: Context, fileName: String): String =
        try {
            // use closes the reader whether readText succeeds or throws.
            context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: IOException) {
            Logger.error(TAG, "readAssetFile $fileName: ${e.message}")
            ""
        }

    @JvmStatic
    fun logMessage(message: String?) {
        // Kotlin's toString on a null String? yields "null", so a null message is still logged.
        Logger.debug(TAG, message.toString())
    }
}
