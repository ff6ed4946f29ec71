package com.belnolio.lanxiong.ui.activity.home

import com.google.gson.reflect.TypeToken

import com.belnolio.lanxiong.model.ExistTopicStateInfo

import java.util.ArrayList

// 保留 ArrayList<ExistTopicStateInfo> 泛型信息的类型令牌
class ExistTopicStateListToken : TypeToken<ArrayList<ExistTopicStateInfo>>()
