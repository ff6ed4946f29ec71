/*
 * Gson type token that lets JSON deserialization produce an ArrayList of ExistTopicStateInfo.
 */
package com.belnolio.lanxiong.ui.activity.home

import com.belnolio.lanxiong.model.ExistTopicStateInfo
import com.google.gson.reflect.TypeToken

class ExistTopicListToken : TypeToken<ArrayList<ExistTopicStateInfo>>()
