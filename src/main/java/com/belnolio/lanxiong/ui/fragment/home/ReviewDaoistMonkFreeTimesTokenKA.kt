/*
 * Each call creates a fresh Gson TypeToken capturing the generic type ArrayList<FreeTimesInfo>.
 */
package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken
import com.belnolio.lanxiong.model.FreeTimesInfo

@Suppress("FunctionName")
fun ReviewDaoistMonkFreeTimesTokenKA() = object : TypeToken<ArrayList<FreeTimesInfo>>() {}
