/*
 * Works as a pass-through page. onCreate resolves carType, course and knowledgeId, queries the
 * knowledge point through its own ExamQuestionsViewModel, launches TestSitePracticeItemActivity
 * with the result, and finishes, so this activity never sets a layout of its own. Every start
 * overload ends in the String form, which writes only numeric car type and course into the intent.
 */
package com.belnolio.lanxiong.ui.activity.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belnolio.lanxiong.viewmodel.home.ExamQuestionsViewModel
import com.tencent.mmkv.MMKV

/**
 * 知识点: a question's knowledge tag. Looks the knowledge point up by its id and shows it on the
 * knowledge-point page ([TestSitePracticeItemActivity]), as the other question pages' tags do.
 * KnackInfoActivity and KnowledgeDetailsActivity are this page under the names their callers use.
 */
class KnowledgeActivity : AppCompatActivity() {

    private val viewModel = ExamQuestionsViewModel<KnowledgeActivity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a car type or subject in the intent, the ones the user chose are used.
        val mmkv = MMKV.defaultMMKV()
        val carType = intent.getIntExtra("carType", mmkv.getInt("carType", 1))
        val course = intent.getIntExtra("course", mmkv.getInt("course", 1))
        // A missing or non-numeric id, such as "12a", gives null, and the page closes at once
        // without a query.
        val knowledgeId = intent.getStringExtra("knowledgeId")?.toIntOrNull()
        if (knowledgeId == null) {
            finish()
            return
        }
        // The page stays open with no content until the callback arrives. It finishes right after
        // launching the practice page, so going back returns to whoever started it.
        viewModel.queryKnowledgeById(carType, course, knowledgeId) {
            TestSitePracticeItemActivity.launch(
                this, it.questionCount, it.id.toInt(), 3, it.parentId.toInt(),
                it.parentKnowledgeName, it.knowledgeName, it.description, true
            )
            finish()
        }
    }

    companion object Launcher {
        /** The names the question pages call this page's start by. */
        val launcher: Launcher
            get() = this
        val launcherKnackInfoActivity: Launcher
            get() = this

        /** carType and course may be empty: then the stored ones are used. */
        fun start(activity: Activity, carType: String, course: String, knowledgeId: String) {
            val intent = Intent(activity, KnowledgeActivity::class.java)
            // The Int overload turns 3 into "3", and this turns it back into 3. Anything
            // toIntOrNull rejects writes no extra at all.
            carType.toIntOrNull()?.let { intent.putExtra("carType", it) }
            course.toIntOrNull()?.let { intent.putExtra("course", it) }
            intent.putExtra("knowledgeId", knowledgeId)
            activity.startActivity(intent)
        }

        fun start(activity: Activity, carType: Int, course: Int, knowledgeId: String) {
            start(activity, carType.toString(), course.toString(), knowledgeId)
        }

        fun start(activity: Activity, knowledgeId: String) {
            start(activity, "", "", knowledgeId)
        }
    }
}
