/*
 * Looks up the customer-service WeChat id in the cached client config, copies it to the clipboard
 * and shows it in a toast. With no id, it only shows a try-later toast. The config is parsed
 * afresh on each call.
 */
package com.belnolio.lanxiong.utlils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import api.JsonUtil
import app.constants.AppConstants
import com.belnolio.lanxiong.base.MyApplication
import com.belnolio.lanxiong.model.AppConfigListInfo
import com.google.gson.reflect.TypeToken
import toast.ToastUtil

/**
 * Customer service. Its WeChat id comes from the client config list (key "customer_service_wx")
 * that LaunchActivity stores; it is copied so the user can add it in WeChat.
 */
object ServiceUtils {

    private const val CUSTOMER_SERVICE_WX_KEY = "customer_service_wx"

    @JvmStatic
    fun contactCustomerService() {
        // An empty default is used when nothing is cached; the ?. chain below treats a null parse
        // as no id.
        val json = ToastUtil.getMmkv().decodeString(AppConstants.APP_CONFIG_LIST_KEY, "")
        val list: List<AppConfigListInfo>? =
            JsonUtil.fromJsonTypeOrNull(json, object : TypeToken<List<AppConfigListInfo>>() {}.type)
        // The first entry with this key wins.
        val wxId = list?.firstOrNull { it.configKey == CUSTOMER_SERVICE_WX_KEY }?.configValue
        // For a null or empty id, the clipboard is left untouched.
        if (wxId.isNullOrEmpty()) {
            ToastUtil.show("暂时无法联系客服，请稍后再试")
            return
        }
        // Uses the application instance, so no Activity is needed.
        val clipboard = MyApplication.getInstance()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("customer_service_wx", wxId))
        ToastUtil.show("客服微信号已复制：$wxId")
    }
}
