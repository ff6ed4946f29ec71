package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken as TypeReference
import com.belnolio.lanxiong.model.FreeTimesInfo

/**
 * Subclassing keeps the generic list type readable at runtime despite erasure.
 */
class DaoistMonkThirdFreeTimesListToken : TypeReference<ArrayList<FreeTimesInfo>>()
