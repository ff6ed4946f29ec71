/*
 * Sorts the coupon lists that OpenVipBDialog uses to find the largest coupon amount.
 */
package com.belnolio.lanxiong.dialog

import com.belnolio.lanxiong.model.UserCouponListDataInfo

// Orders coupons by amount, highest first
internal class CouponMoneyComparator : Comparator<UserCouponListDataInfo> {
    override fun compare(t1: UserCouponListDataInfo, t2: UserCouponListDataInfo): Int {
        // The arguments are swapped, so the larger couponMoney sorts first.
        return compareValues(t2.couponMoney, t1.couponMoney)
    }
}
