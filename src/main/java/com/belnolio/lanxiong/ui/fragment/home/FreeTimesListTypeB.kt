/*
 * Gson type token for decoding JSON into an ArrayList of FreeTimesInfo.
 */
package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken
import com.belnolio.lanxiong.model.FreeTimesInfo

class FreeTimesListTypeB : TypeToken<ArrayList<FreeTimesInfo>>()
