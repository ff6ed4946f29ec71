/*
 * Writes the coupon list to MMKV and forwards payment outcomes to PayHelper. The methods share no
 * state and need no call order.
 */
package com.belnolio.lanxiong.utlils

import android.content.Context
import api.JsonUtil
import api.PayHelper
import com.belnolio.lanxiong.model.EnablePlayInfo
import com.belnolio.lanxiong.model.UserCouponListDataInfo
import toast.ToastUtil

/**
 * The user's coupons kept in MMKV ("userCouponList") and the pending purchase a payment leaves
 * behind ("enableplayinfo", settled through [PayHelper]).
 */
object CouponUtils {

    /** Keeps [coupons] as the cached coupon list. */
    @JvmStatic
    fun saveCoupons(coupons: List<UserCouponListDataInfo>?) {
        // A null list is written as an empty list rather than left unwritten, so the key is
        // replaced either way.
        ToastUtil.getMmkv().encode("userCouponList", JsonUtil.toJson(coupons ?: ArrayList<UserCouponListDataInfo>()))
    }

    /** The payment went through: drops (null) or replaces the pending purchase. */
    @JvmStatic
    fun clearCoupon(info: EnablePlayInfo?) = PayHelper.onPaySuccess(info)

    /** The payment failed: opens the wait-pay page with the pending purchase. */
    @JvmStatic
    fun startActivity(context: Context?, info: EnablePlayInfo?) = PayHelper.onPayFailed(context, info)
}
