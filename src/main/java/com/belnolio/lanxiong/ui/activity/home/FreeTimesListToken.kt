/*
 * Gson type token for deserializing an ArrayList of FreeTimesInfo.
 */
package com.belnolio.lanxiong.ui.activity.home

import com.belnolio.lanxiong.model.FreeTimesInfo
import com.google.gson.reflect.TypeToken

class FreeTimesListToken : TypeToken<ArrayList<FreeTimesInfo>>()
