/*
 * Captures the full ArrayList<ExistTopicStateInfo> type for Gson, which erased generics would
 * otherwise lose.
 */
package com.belnolio.lanxiong.ui.activity.home

import com.google.gson.reflect.TypeToken

import com.belnolio.lanxiong.model.ExistTopicStateInfo

import java.util.ArrayList

class ExistTopicStateListType : TypeToken<ArrayList<ExistTopicStateInfo>>()
