package com.belnolio.lanxiong.ui.activity.home

import com.google.gson.reflect.TypeToken
import com.belnolio.lanxiong.model.FreeTimesInfo
import java.util.ArrayList

/**
 * Carries the full generic type ArrayList<FreeTimesInfo?> so a JSON list can be deserialized with
 * its element type intact.
 */
class FreeTimesListType : TypeToken<ArrayList<FreeTimesInfo?>?>()
