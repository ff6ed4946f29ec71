/*
 * Backs the main screen with a version check, a region lookup and loads of goods and coupon lists,
 * each one AppApiService call with no state kept between calls. The version check and region
 * lookup use subscribeResult with a one-argument consumer. Both list loads use subscribeWithView,
 * whose BiConsumer gets a T value with the list.
 */
package com.belnolio.lanxiong.viewmodel

import app.api.AppApiService
import com.android.baselib.network.protocol.BaseListInfo
import com.belnolio.lanxiong.http.NovelBasePresent
import com.belnolio.lanxiong.model.LocateInfo
import com.belnolio.lanxiong.model.QueryGoodsListInfo
import com.belnolio.lanxiong.model.UserCouponListDataInfo
import com.belnolio.lanxiong.model.VersionInfo
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import java.util.HashMap

//主界面
class MainViewModel<T>:NovelBasePresent<T>(){
    /**
     * 检查版本
     */
    fun checkVersion(source: String,
                     notify: Consumer<VersionInfo>,
    ){
        // The query is a one-entry map, so a source of "android" is sent as {source=android}.
        val versionMap = HashMap<String, String>()
        versionMap["source"] = source
        subscribeResult(getService(AppApiService::class.java).queryLastVersion(versionMap),
            notify)
    }

    /**
     * 加载地区位置信息
     */
    fun loadLocate(notify:Consumer<LocateInfo>){
        subscribeResult(getService(AppApiService::class.java).getLocate(),notify)
    }

    /**
     * 加载商品列表
     */
    fun loadGoodsList(notify: BiConsumer<T, BaseListInfo<QueryGoodsListInfo>>){
        subscribeWithView(getService(AppApiService::class.java).queryGoodsList(),notify)
    }


    /**
     * 加载优惠券列表
     */
    fun loadUserCoupons(notify: BiConsumer<T, BaseListInfo<UserCouponListDataInfo>>){
        subscribeWithView(getService(AppApiService::class.java).queryCouponList(),notify)
    }
}
