/*
 * Pairs a PageInfo with a NewConditionInfo condition, the same shape as BaseInfo but with another
 * condition type.
 */
package com.belnolio.lanxiong.model

import com.belnolio.lanxiong.model.parameter.NewConditionInfo
import com.belnolio.lanxiong.model.parameter.PageInfo

class NewBaseInfo constructor(
    val pageInfo: PageInfo,
    val condition: NewConditionInfo
) {

}
