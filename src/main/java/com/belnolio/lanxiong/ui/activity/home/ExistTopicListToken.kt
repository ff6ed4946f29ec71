package com.belnolio.lanxiong.ui.activity.home

import com.belnolio.lanxiong.model.ExistTopicStateInfo
import com.google.gson.reflect.TypeToken as TypeHolder

/**
 * Carries the generic list type of topic states so it survives erasure when deserialized.
 */
class ExistTopicListToken : TypeHolder<ArrayList<ExistTopicStateInfo>>()
