package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken as TypeReference
import com.belnolio.lanxiong.model.FreeTimesInfo

/**
 * Each call builds a fresh anonymous TypeReference carrying ArrayList<FreeTimesInfo>.
 */
@Suppress("FunctionName")
fun ErrorPreDetailsFreeTimesTokenG() = object : TypeReference<ArrayList<FreeTimesInfo>>() {}
