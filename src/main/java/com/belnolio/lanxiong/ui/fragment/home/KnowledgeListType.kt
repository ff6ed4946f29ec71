package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken as TypeReference
import com.belnolio.lanxiong.model.QueryKnowledgeInfo

/**
 * Type token for List<QueryKnowledgeInfo>, used by loadKnowledgeList so Gson decodes typed
 * elements.
 */
class KnowledgeListType : TypeReference<List<QueryKnowledgeInfo>>()
