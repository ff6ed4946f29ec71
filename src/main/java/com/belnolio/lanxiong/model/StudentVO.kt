/*
 * Wraps one page of student rows with its page size; records start empty, and only expiredTime may
 * be null.
 */
package com.belnolio.lanxiong.model

/**
 * One page of a coach's students.
 */
class StudentVO(
    var records: MutableList<Student> = ArrayList(),
    var pageSize: Int = 0
) {
    class Student(
        var id: Long = 0,
        var headImgUrl: String = "",
        var nickname: String = "",
        var phone: String = "",
        var createTime: String = "",
        var expiredTime: String? = null,
        var openVipTime: String = ""
    )
}
