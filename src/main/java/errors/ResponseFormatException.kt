package errors

/** A response body that is not the expected JSON envelope. */
class ResponseFormatException(message: String?) : RuntimeException(message)
