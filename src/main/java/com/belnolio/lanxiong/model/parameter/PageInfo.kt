package com.belnolio.lanxiong.model.parameter

/**
 * The page asked for, counted from 1.
 */
class PageInfo(
    val pageNo: Int
)
