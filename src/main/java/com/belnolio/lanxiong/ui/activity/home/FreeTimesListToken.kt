package com.belnolio.lanxiong.ui.activity.home

import com.belnolio.lanxiong.model.FreeTimesInfo
import com.google.gson.reflect.TypeToken as TypeHolder

/**
 * Carries the generic list type of free times so it survives erasure when deserialized.
 */
class FreeTimesListToken : TypeHolder<ArrayList<FreeTimesInfo>>()
