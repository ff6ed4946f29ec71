/*
 * Gson type token for a List of QueryKnowledgeInfo, used by loadKnowledgeList to decode stored
 * JSON.
 */
package com.belnolio.lanxiong.ui.fragment.home

import com.google.gson.reflect.TypeToken
import com.belnolio.lanxiong.model.QueryKnowledgeInfo

class KnowledgeListType : TypeToken<List<QueryKnowledgeInfo>>()
