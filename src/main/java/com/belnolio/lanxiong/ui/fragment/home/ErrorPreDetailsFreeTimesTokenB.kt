/*
 * Returns a new anonymous Gson TypeToken capturing ArrayList<FreeTimesInfo> for generic
 * deserialization.
 */
package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken
import com.belnolio.lanxiong.model.FreeTimesInfo

@Suppress("FunctionName")
fun ErrorPreDetailsFreeTimesTokenB() = object : TypeToken<ArrayList<FreeTimesInfo>>() {}
