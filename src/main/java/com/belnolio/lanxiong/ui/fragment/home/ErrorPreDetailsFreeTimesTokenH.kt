/*
 * Returns a fresh Gson TypeToken whose captured type argument is ArrayList<FreeTimesInfo>.
 */
package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken
import com.belnolio.lanxiong.model.FreeTimesInfo

@Suppress("FunctionName")
fun ErrorPreDetailsFreeTimesTokenH() = object : TypeToken<ArrayList<FreeTimesInfo>>() {}
