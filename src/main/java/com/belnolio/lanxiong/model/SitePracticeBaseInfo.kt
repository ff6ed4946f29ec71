/*
 * Pairs a PageInfo with a SiteInfo, held under the name condition, like BaseInfo.
 */
package com.belnolio.lanxiong.model

import com.belnolio.lanxiong.model.parameter.PageInfo
import com.belnolio.lanxiong.model.parameter.SiteInfo

class SitePracticeBaseInfo(
    val pageInfo: PageInfo,
    val condition: SiteInfo
) {
}
