/*
 * Holds a PageInfo together with a ConditionInfo condition as one immutable pair.
 */
package com.belnolio.lanxiong.model

import com.belnolio.lanxiong.model.parameter.ConditionInfo
import com.belnolio.lanxiong.model.parameter.PageInfo

class BaseInfo(
    val pageInfo: PageInfo,
    val condition: ConditionInfo
) {
}
