package com.belnolio.lanxiong.ui.fragment.home

import reflect.TypeReference
import com.belnolio.lanxiong.model.FreeTimesInfo

/**
 * Each call builds a fresh anonymous TypeReference carrying ArrayList<FreeTimesInfo>.
 */
@Suppress("FunctionName")
fun ErrorPreDetailsFreeTimesTokenG() = object : TypeReference<ArrayList<FreeTimesInfo>>() {}
