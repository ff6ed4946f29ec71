package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken as TypeReference
import com.belnolio.lanxiong.model.ExistTopicStateInfo

/**
 * Type token for ArrayList<ExistTopicStateInfo> used when decoding a JSON array.
 */
class ExistTopicStateListTypeDetailsD : TypeReference<ArrayList<ExistTopicStateInfo>>()
