package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken
import com.belnolio.lanxiong.model.ExistTopicStateInfo

/**
 * Each call builds a fresh TypeToken carrying ArrayList<ExistTopicStateInfo>.
 */
@Suppress("FunctionName")
fun ExamPreDetailsExistTopicTokenC() = object : TypeToken<ArrayList<ExistTopicStateInfo>>() {}
