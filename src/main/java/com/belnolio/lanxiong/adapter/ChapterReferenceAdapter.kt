/*
 * Shows each knowledge point in a BaseQuickAdapter list: its name goes in as plain text and its
 * description is parsed from HTML. The given list is copied by toMutableList, so later changes to
 * the caller's list do not reach the adapter.
 */
package com.belnolio.lanxiong.adapter

import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.model.QueryKnowledgeInfo

/**
 * The knowledge points a question's tag refers to: name and description of each.
 */
class ChapterReferenceAdapter(list: List<QueryKnowledgeInfo>) :
    BaseQuickAdapter<QueryKnowledgeInfo, BaseViewHolder>(R.layout.item_chapter_reference, list.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: QueryKnowledgeInfo) {
        holder.setText(R.id.tv_chapter_name, item.knowledgeName)
        // A null description becomes an empty string, so that view is left with no text.
        holder.setText(R.id.tv_chapter_content,
            HtmlCompat.fromHtml(item.description ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT))
    }
}
