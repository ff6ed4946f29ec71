package errors

import com.android.baselib.network.protocol.BaseResponse

/**
 * A request that failed: the HTTP status, or the envelope code and message of a response whose
 * code is not the success code.
 */
class ApiException : RuntimeException {
    val code: Int

    constructor(code: Int, message: String?) : super(message) {
        this.code = code
    }

    constructor(resp: BaseResponse<*>) : super(resp.msg) {
        this.code = resp.code
    }
}
