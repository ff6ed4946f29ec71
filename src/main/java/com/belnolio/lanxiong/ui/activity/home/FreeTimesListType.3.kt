package com.belnolio.lanxiong.ui.activity.home

import com.belnolio.lanxiong.model.FreeTimesInfo
import java.util.ArrayList
import com.google.gson.reflect.TypeToken as TypeHolder

/**
 * Names the concrete type ArrayList<FreeTimesInfo> as a TypeHolder, so that generic type can be
 * passed around as a single class.
 */
class FreeTimesListType: TypeHolder<ArrayList<FreeTimesInfo>>()
