package com.belnolio.lanxiong.ui.activity.home

/** The knowledge-point page under the name ExamPreDetailsFragment opens it by. */
typealias KnowledgeDetailsActivity = KnowledgeActivity
