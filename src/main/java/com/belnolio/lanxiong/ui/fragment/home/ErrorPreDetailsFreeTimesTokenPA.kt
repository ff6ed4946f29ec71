package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken as TypeReference
import com.belnolio.lanxiong.model.FreeTimesInfo

/**
 * Captures ArrayList<FreeTimesInfo> as a runtime type through an anonymous subclass.
 */
@Suppress("FunctionName")
fun ErrorPreDetailsFreeTimesTokenPA() = object : TypeReference<ArrayList<FreeTimesInfo>>() {}
