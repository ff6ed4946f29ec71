package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken
import com.belnolio.lanxiong.model.FreeTimesInfo

/**
 * Each call builds a fresh anonymous TypeToken carrying ArrayList<FreeTimesInfo>.
 */
@Suppress("FunctionName")
fun ErrorPreDetailsFreeTimesTokenG() = object : TypeToken<ArrayList<FreeTimesInfo>>() {}
