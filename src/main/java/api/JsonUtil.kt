package api

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtil {
    private val gson = Gson()

    /** The helper itself, for callers that reach it as JsonUtil.instance. */
    @JvmField
    val instance: JsonUtil = this

    /**
     * Unchecked cast, so Gson decides the real runtime type. Use fromJsonType for generic targets
     * such as lists.
     */
    fun <T> fromJson(json: String, classOfT: Class<T>): T {
        return gson.fromJson(json, classOfT) as T
    }

    /**
     * Nullable because Gson returns null for empty input.
     */
    fun <T> fromJsonType(json: String, typeOfT: Type): T? {
       return gson.fromJson(json,typeOfT) as T?
    }


    fun toJson(src: Any): String {
        return gson.toJson(src)
    }

    /** Generic target such as a list, given as a Type. */
    fun <T> fromJson(json: String, typeOfT: Type): T {
        return gson.fromJson(json, typeOfT) as T
    }

    /** Null for null or empty input. */
    fun <T> fromJsonTypeOrNull(json: String?, typeOfT: Type): T? {
        if (json.isNullOrEmpty()) return null
        return gson.fromJson(json, typeOfT) as T?
    }

    fun <T> parse(json: String?, typeOfT: Type): T? = fromJsonTypeOrNull(json, typeOfT)
}
