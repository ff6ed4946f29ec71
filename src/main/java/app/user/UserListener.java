/*
 * Callbacks invoked when a user logs in or logs out.
 */
package app.user;

import com.android.baselib.service.User;

public interface UserListener {

    void onUserLogin(User user);

    void onUserLogout(User user);
}
