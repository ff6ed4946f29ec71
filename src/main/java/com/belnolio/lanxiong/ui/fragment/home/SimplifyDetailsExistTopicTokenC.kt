package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken
import com.belnolio.lanxiong.model.ExistTopicStateInfo

/**
 * Each call builds a fresh TypeToken carrying ArrayList<ExistTopicStateInfo>.
 */
@Suppress("FunctionName")
fun SimplifyDetailsExistTopicTokenC() = object : TypeToken<ArrayList<ExistTopicStateInfo>>() {}
