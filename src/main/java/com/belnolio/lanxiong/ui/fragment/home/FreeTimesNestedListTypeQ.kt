package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken as TypeReference
import com.belnolio.lanxiong.model.FreeTimesInfo

/**
 * Despite the name, this captures a flat ArrayList<FreeTimesInfo>.
 */
class FreeTimesNestedListTypeQ : TypeReference<ArrayList<FreeTimesInfo>>()
