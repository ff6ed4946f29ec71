/*
 * Turns a login or refresh answer into the current user; parsing comes first, so if it throws, the
 * previously stored user stays.
 */
package api

import app.user.UserManager
import com.android.baselib.service.User

/** Keeps the signed-in user (with its token) from a login or refresh answer. */
object TokenStore {

    /** Parses the user JSON, stores it as the current user and returns it. */
    @JvmStatic
    fun save(json: String): User {
        val user = AppHelper().parseUserFromToken(json)
        UserManager.getInstance().setUser(user)
        return user
    }
}
