package com.belnolio.lanxiong.ui.fragment.home

import reflect.TypeReference
import com.belnolio.lanxiong.model.FreeTimesInfo

/**
 * Captures ArrayList<FreeTimesInfo> as a runtime type through an anonymous subclass.
 */
@Suppress("FunctionName")
fun ErrorPreDetailsFreeTimesTokenPA() = object : TypeReference<ArrayList<FreeTimesInfo>>() {}
