/*
 * Sends launch-time requests: guest login from device fields, client config by source and version,
 * region lookup, session token fetch and access-token refresh. Each method gets an AppApiService
 * from the inherited getService, calls one endpoint and passes the resulting stream to a
 * base-class subscribe helper with the caller's callbacks. The methods share no state and need no
 * call order; results reach the caller only through notify and, where given, onError.
 */
package com.belnolio.lanxiong.viewmodel

import app.api.AppApiService
import com.android.baselib.network.protocol.BaseListInfo
import com.belnolio.lanxiong.http.NovelBasePresent
import com.belnolio.lanxiong.model.AppConfigInfo
import com.belnolio.lanxiong.model.AppConfigListInfo
import com.belnolio.lanxiong.model.LocateInfo
import com.belnolio.lanxiong.model.TempLoginInfo
import io.reactivex.functions.Consumer

/**
 * T is only handed on to NovelBasePresent; no method here uses it directly.
 */
class LaunchViewModel<T>:NovelBasePresent<T>() {

    //游客登录
    fun tempLogin(androidId:String,
                  appVersion:String,
                  brand:String,
                  deviceModel:String,
                  imei:String,
                  mac:String,
                  oaid:String,
                  osName:String,
                  osVersion:String,
                  source:String,
                  userAgent:String,
                  notify: Consumer<String>,
                  onError:Consumer<Throwable>){
        // The eleven device arguments go into TempLoginInfo in their declared order, so adding or
        // reordering a parameter must match that constructor's positions.
        subscribeWithErrorHandler(getService(AppApiService::class.java).tempLogin(TempLoginInfo(androidId,appVersion,brand,deviceModel,imei,mac,oaid,osName,osVersion,source,userAgent)),
            notify,
             onError)
    }

    /**
     * 客户端配置
     */
    fun queryAppConfig(source: String, versionNo: String,
                       notify: Consumer<BaseListInfo<AppConfigListInfo>>,
                       onError: Consumer<Throwable>
                       ){
        subscribeWithErrorHandler(getService(AppApiService::class.java).queryClientConfigList(AppConfigInfo(source, versionNo)),
            notify,
            onError)
    }

    /**
     * 获取地区信息
     */
    fun getLocation(notify: Consumer<LocateInfo>){
        subscribeResult(getService(AppApiService::class.java).getLocate(), notify)
    }

    /**
     * 获取sessionToken
     */
    fun getSessionToken(notify: Consumer<String>,
                        onError: Consumer<Throwable>){
        subscribeWithErrorHandler(getService(AppApiService::class.java).getMsaCert(),
            notify,
            onError)
    }

    /**
     * 刷新token
     */
    fun refreshAccessToken(notify: Consumer<String>){
        subscribeResult(getService(AppApiService::class.java).refreshToken(),
            notify)
    }
}
