package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken
import com.belnolio.lanxiong.model.FreeTimesInfo

/**
 * Each call returns a fresh TypeToken for ArrayList<FreeTimesInfo>.
 */
@Suppress("FunctionName")
fun ReviewDaoistMonkFreeTimesTokenF() = object : TypeToken<ArrayList<FreeTimesInfo>>() {}
