package com.belnolio.lanxiong.ui.fragment.home

import reflect.TypeReference
import com.belnolio.lanxiong.model.FreeTimesInfo

/**
 * Despite the name, this captures a flat ArrayList<FreeTimesInfo>.
 */
class FreeTimesNestedListTypeQ : TypeReference<ArrayList<FreeTimesInfo>>()
