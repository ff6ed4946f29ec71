/*
 * Gson type token for decoding JSON into an ArrayList of ExistTopicStateInfo.
 */
package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken
import com.belnolio.lanxiong.model.ExistTopicStateInfo

class ExistTopicStateListType : TypeToken<ArrayList<ExistTopicStateInfo>>()
