/*
 * Keeps the ArrayList<FreeTimesInfo> generic type at runtime for Gson deserialization.
 */
package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken
import com.belnolio.lanxiong.model.FreeTimesInfo

class DaoistMonkSecondFreeTimesListToken : TypeToken<ArrayList<FreeTimesInfo>>()
