/*
 * Wraps a single wxAuthCode string, which defaults to empty, as one immutable value.
 */
package com.belnolio.lanxiong.model

class LoginWxInfo constructor(val wxAuthCode: String = "") {
}
