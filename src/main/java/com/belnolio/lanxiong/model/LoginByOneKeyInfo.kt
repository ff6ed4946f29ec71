package com.belnolio.lanxiong.model

/**
 * Request body of the one-key phone login: the token the number-auth SDK returned.
 */
class LoginByOneKeyInfo(
    val token: String
)
