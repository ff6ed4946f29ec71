/*
 * Gives Gson the runtime type of an ArrayList of UserCouponListDataInfo for parsing.
 */
package com.belnolio.lanxiong.dialog

import com.google.gson.reflect.TypeToken
import com.belnolio.lanxiong.model.UserCouponListDataInfo

internal class CouponListType : TypeToken<ArrayList<UserCouponListDataInfo>>() {
}
