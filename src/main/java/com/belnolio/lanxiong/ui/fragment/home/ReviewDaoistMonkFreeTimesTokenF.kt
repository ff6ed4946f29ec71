package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken as TypeReference
import com.belnolio.lanxiong.model.FreeTimesInfo

/**
 * Each call returns a fresh TypeReference for ArrayList<FreeTimesInfo>.
 */
@Suppress("FunctionName")
fun ReviewDaoistMonkFreeTimesTokenF() = object : TypeReference<ArrayList<FreeTimesInfo>>() {}
