/*
 * Persists each question's AI chat history in the default MMKV store as a JSON list and reads it
 * back. saveChatRecords overwrites the whole list under the question's key. getChatRecords turns a
 * missing store, a missing key or unreadable JSON into a new, empty, mutable list.
 */
package com.belnolio.lanxiong.utlils

import api.JsonUtil
import com.belnolio.lanxiong.model.ChatMsgVO
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

/**
 * Chat records of the AI explainer, kept per question in the default store as JSON.
 */
object CacheUtils {

    /**
     * Question 42 is stored under "ai_chat_record_42".
     */
    private fun chatKey(questionId: Long) = "ai_chat_record_$questionId"

    /** The saved messages for [questionId]; an empty list when none are saved or they cannot be read. */
    @JvmStatic
    fun getChatRecords(questionId: Long): MutableList<ChatMsgVO> {
        val json = MMKV.defaultMMKV()?.decodeString(chatKey(questionId), "")
        if (json.isNullOrEmpty()) return ArrayList()
        return try {
            // A null parse result is also mapped to an empty list.
            JsonUtil.fromJson<MutableList<ChatMsgVO>>(json, object : TypeToken<ArrayList<ChatMsgVO>>() {}.type)
                ?: ArrayList()
        } catch (e: Exception) {
            // A record that fails to parse reads as empty, and it stays stored until the next save
            // replaces it.
            ArrayList()
        }
    }

    @JvmStatic
    fun saveChatRecords(questionId: Long, records: List<ChatMsgVO>) {
        // When defaultMMKV() is null, nothing is written.
        MMKV.defaultMMKV()?.encode(chatKey(questionId), JsonUtil.toJson(records))
    }
}
