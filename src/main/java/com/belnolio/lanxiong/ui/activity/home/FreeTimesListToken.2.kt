package com.belnolio.lanxiong.ui.activity.home

import reflect.TypeReference

import com.belnolio.lanxiong.model.FreeTimesInfo

import java.util.ArrayList

// 保留 ArrayList<FreeTimesInfo> 泛型信息的类型令牌
class FreeTimesListToken : TypeReference<ArrayList<FreeTimesInfo>>()
