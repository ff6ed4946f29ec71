/*
 * Same paging-plus-condition pair as BaseInfo, but with an ErrorConditionInfo condition.
 */
package com.belnolio.lanxiong.model

import com.belnolio.lanxiong.model.parameter.ErrorConditionInfo
import com.belnolio.lanxiong.model.parameter.PageInfo

class ErrorBaseInfo(
    val pageInfo: PageInfo,
    val condition: ErrorConditionInfo
) {
}
