package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken as TypeReference
import com.belnolio.lanxiong.model.ExistTopicStateInfo

/**
 * Each call builds a fresh TypeReference carrying ArrayList<ExistTopicStateInfo>.
 */
@Suppress("FunctionName")
fun ExamPreDetailsExistTopicTokenC() = object : TypeReference<ArrayList<ExistTopicStateInfo>>() {}
