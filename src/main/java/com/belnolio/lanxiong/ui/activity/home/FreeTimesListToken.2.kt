package com.belnolio.lanxiong.ui.activity.home

import com.google.gson.reflect.TypeToken as TypeReference

import com.belnolio.lanxiong.model.FreeTimesInfo

import java.util.ArrayList

// 保留 ArrayList<FreeTimesInfo> 泛型信息的类型令牌
class FreeTimesListToken : TypeReference<ArrayList<FreeTimesInfo>>()
