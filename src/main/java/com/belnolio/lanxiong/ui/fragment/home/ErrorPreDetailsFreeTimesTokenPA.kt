/*
 * Creates a new anonymous TypeToken on each call so Gson can read ArrayList<FreeTimesInfo>.
 */
package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken
import com.belnolio.lanxiong.model.FreeTimesInfo

@Suppress("FunctionName")
fun ErrorPreDetailsFreeTimesTokenPA() = object : TypeToken<ArrayList<FreeTimesInfo>>() {}
