package com.belnolio.lanxiong.ui.activity.home

/** The knowledge-point page under the name BsnkExerclsesDetailsFragment opens it by. */
typealias KnackInfoActivity = KnowledgeActivity
