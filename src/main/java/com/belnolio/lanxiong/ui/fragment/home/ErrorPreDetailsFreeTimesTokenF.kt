/*
 * Builds a new anonymous Gson TypeToken each call, capturing the ArrayList<FreeTimesInfo> type.
 */
package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken
import com.belnolio.lanxiong.model.FreeTimesInfo

@Suppress("FunctionName")
fun ErrorPreDetailsFreeTimesTokenF() = object : TypeToken<ArrayList<FreeTimesInfo>>() {}
