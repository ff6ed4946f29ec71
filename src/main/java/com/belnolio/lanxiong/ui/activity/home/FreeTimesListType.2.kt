package com.belnolio.lanxiong.ui.activity.home

import com.google.gson.reflect.TypeToken as a_2

import com.belnolio.lanxiong.model.FreeTimesInfo

import java.util.ArrayList

/**
 * Subclass fixes the generic argument ArrayList<FreeTimesInfo> so it is kept at runtime, not
 * erased.
 */
class FreeTimesListType : a_2<ArrayList<FreeTimesInfo>>()
