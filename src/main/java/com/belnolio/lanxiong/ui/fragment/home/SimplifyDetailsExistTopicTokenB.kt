package com.belnolio.lanxiong.ui.fragment.home

import reflect.TypeReference
import com.belnolio.lanxiong.model.ExistTopicStateInfo

/**
 * Anonymous subclass keeps ArrayList<ExistTopicStateInfo> as a runtime type for parsing.
 */
@Suppress("FunctionName")
fun SimplifyDetailsExistTopicTokenB() = object : TypeReference<ArrayList<ExistTopicStateInfo>>() {}
