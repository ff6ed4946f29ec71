package com.belnolio.lanxiong.model

/**
 * Request body of a refund application with the exam details and the uploaded proof images.
 */
class RefundApplyInfo(
    val userName: String,
    val phone: String,
    val idCard: String,
    val failImgUrl: String,
    val personInfoImgUrl: String,
    val orderImgUrl: String,
    val examType: Int,
    val examCount: Int,
    val examDate: String,
    val examRegion: String,
    val examTicketImgUrl: String
)
