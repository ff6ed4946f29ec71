/*
 * Returns a fresh anonymous Gson TypeToken capturing ArrayList<ExistTopicStateInfo> for
 * deserializing topic-state lists.
 */
package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken
import com.belnolio.lanxiong.model.ExistTopicStateInfo

@Suppress("FunctionName")
fun SimplifyDetailsExistTopicTokenB() = object : TypeToken<ArrayList<ExistTopicStateInfo>>() {}
