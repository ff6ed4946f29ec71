/*
 * On a click, takes the FlexInfo at the given position and asks the fragment's
 * ExamQuestionsViewModel to query its knowledge id for the fragment's carType and course. When the
 * result arrives, it opens TestSitePracticeItemActivity with the returned question count, ids,
 * names and description.
 */
package com.belnolio.lanxiong.ui.fragment.home

import android.view.View
import com.belnolio.lanxiong.model.FlexInfo
import com.belnolio.lanxiong.model.QueryKnowledgeInfo
import com.belnolio.lanxiong.ui.activity.home.TestSitePracticeItemActivity
import com.belnolio.lanxiong.viewmodel.home.ExamQuestionsViewModel
import listener.SingleClickListener
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * The list reference is fixed at construction, unlike the Ref.ObjectRef form, so replacing the
 * fragment's list later is not seen here.
 */
class DaoistMonkKnowledgeClickListener(
    private val fragment: DaoistMonkFragment,
    private val flexInfos: List<FlexInfo>,
    private val position: Int
) :
    SingleClickListener() {
    /**
     * The list is read at click time, so later changes to its items are seen.
     */
    override fun onSingleClick(v: View?) {
        // The cast throws ClassCastException unless the fragment's view model is an
        // ExamQuestionsViewModel, and position must be inside the list at click time.
        val viewModel = fragment.viewModel as ExamQuestionsViewModel<*>
        // requireContext throws if the fragment has been detached by the time the query result
        // arrives.
        viewModel.queryKnowledgeById(
            fragment.carType,
            fragment.course,
            flexInfos[position].knowledgeId.toInt(),
            Consumer<QueryKnowledgeInfo> { queryKnowledgeInfo: QueryKnowledgeInfo ->
                TestSitePracticeItemActivity.launch(
                    fragment.requireContext(),
                    queryKnowledgeInfo.questionCount,
                    queryKnowledgeInfo.id.toInt(),
                    3,
                    queryKnowledgeInfo.parentId.toInt(),
                    queryKnowledgeInfo.parentKnowledgeName,
                    queryKnowledgeInfo.knowledgeName,
                    queryKnowledgeInfo.description,
                    true
                )
            }
        )
    }

}
