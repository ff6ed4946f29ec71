/*
 * Gson type token for deserializing JSON into ArrayList<FreeTimesInfo>.
 */
package com.belnolio.lanxiong.ui.activity.home

import com.google.gson.reflect.TypeToken
import com.belnolio.lanxiong.model.FreeTimesInfo
import java.util.ArrayList

class FreeTimesListType : TypeToken<ArrayList<FreeTimesInfo>>()
