/*
 * Returns a new anonymous Gson TypeToken that captures ArrayList<FreeTimesInfo> for list
 * deserialization.
 */
package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken
import com.belnolio.lanxiong.model.FreeTimesInfo

@Suppress("FunctionName")
fun ReviewDaoistMonkFreeTimesTokenB() = object : TypeToken<ArrayList<FreeTimesInfo>>() {}
