/*
 * Loads the city list from a bundled JSON asset through one shared instance, reading and parsing
 * the file again on every call. A failed read or parse gives an empty list, not an exception.
 */
package data

import api.JsonUtil
import app.constants.AppConstants
import com.blankj.utilcode.util.Utils
import com.belnolio.lanxiong.model.CityInfoBean
import com.google.gson.reflect.TypeToken
import java.io.IOException

/** Reads the list of cities (name, code, pinyin) from the app's asset china_city_data.json. */
class CityDataManager private constructor() {

    /** The cities of the asset; an empty list when the asset is missing. */
    fun getCityListData(): List<CityInfoBean> {
        val json = try {
            Utils.getApp().assets.open(AppConstants.CHINA_CITY_DATA_FILE)
                .bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            return ArrayList()
        }
        // A null parse result also gives an empty list, so callers never receive null.
        return JsonUtil.fromJsonTypeOrNull(json, object : TypeToken<ArrayList<CityInfoBean>>() {}.type) ?: ArrayList()
    }

    companion object {
        /**
         * lazy builds the instance on the first getInstance call.
         */
        private val sInstance by lazy { CityDataManager() }

        @JvmStatic
        fun getInstance(): CityDataManager = sInstance
    }
}
