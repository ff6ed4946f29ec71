/*
 * Holds EventBus event classes; CouponAppliedEvent's amount reads the same through money and
 * couponMoney.
 */
package com.belnolio.lanxiong.utlils

/**
 * EventBus events of the VIP pages, one nested class per event.
 */
object BusEvents {
    /** A coupon was chosen; [money] is its amount. */
    class CouponAppliedEvent(val money: Int) {
        val couponMoney: Int
            get() = money
    }
}
