package com.belnolio.lanxiong.ui.activity.home

import com.google.gson.reflect.TypeToken as TypeReference

import com.belnolio.lanxiong.model.ExistTopicStateInfo

import java.util.ArrayList

// 保留 ArrayList<ExistTopicStateInfo> 泛型信息的类型令牌
class ExistTopicStateListToken : TypeReference<ArrayList<ExistTopicStateInfo>>()
