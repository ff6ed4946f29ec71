package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken as TypeReference
import com.belnolio.lanxiong.model.FreeTimesInfo

/**
 * Anonymous subclass keeps ArrayList<FreeTimesInfo> as a runtime type argument for parsing a list.
 */
@Suppress("FunctionName")
fun ErrorPreDetailsFreeTimesTokenF() = object : TypeReference<ArrayList<FreeTimesInfo>>() {}
