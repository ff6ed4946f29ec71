package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken
import com.belnolio.lanxiong.model.FreeTimesInfo

/**
 * Returns a TypeToken whose captured type argument is ArrayList<FreeTimesInfo>.
 */
@Suppress("FunctionName")
fun ErrorPreDetailsFreeTimesTokenNA() = object : TypeToken<ArrayList<FreeTimesInfo>>() {}
