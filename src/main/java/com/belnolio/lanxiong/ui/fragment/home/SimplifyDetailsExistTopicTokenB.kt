package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken as TypeReference
import com.belnolio.lanxiong.model.ExistTopicStateInfo

/**
 * Anonymous subclass keeps ArrayList<ExistTopicStateInfo> as a runtime type for parsing.
 */
@Suppress("FunctionName")
fun SimplifyDetailsExistTopicTokenB() = object : TypeReference<ArrayList<ExistTopicStateInfo>>() {}
