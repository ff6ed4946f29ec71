package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken as TypeReference
import com.belnolio.lanxiong.model.FreeTimesInfo

/**
 * Returns a TypeReference whose captured type argument is ArrayList<FreeTimesInfo>.
 */
@Suppress("FunctionName")
fun ErrorPreDetailsFreeTimesTokenNA() = object : TypeReference<ArrayList<FreeTimesInfo>>() {}
