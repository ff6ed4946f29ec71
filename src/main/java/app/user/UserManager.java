/*
 * Keeps the current user in a lazily created singleton, read from the object stored under USER_KEY
 * through ToastUtil when constructed and written back on each setUser. login and logout change
 * that user and notify every registered UserListener.
 */
package app.user;

import android.text.TextUtils;

import toast.ToastUtil;

import com.android.baselib.service.User;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class UserManager {

	public static volatile UserManager instance;
	public static String USER_KEY = "USER";
	public User currentUser;

	public UserManager() {
		this.listeners = new CopyOnWriteArrayList();
		this.currentUser = ToastUtil.getInstance().getObject(USER_KEY, User.class);
	}

	/**
	 * Double-checked locking: the volatile field lets the unsynchronized first check skip the lock
	 * once the instance exists.
	 */
	public static UserManager getInstance() {
		if (instance == null) {
			synchronized (UserManager.class) {
				if (instance == null) {
					instance = new UserManager();
				}
			}
		}

		return instance;
	}

	public CopyOnWriteArrayList<UserListener> listeners;

	/**
	 * The CopyOnWriteArrayList iterator walks a snapshot, so listeners may remove themselves
	 * during the callback.
	 */
	public final void notifyLogin() {
		Iterator iterator = this.listeners.iterator();

		while (iterator.hasNext()) {
			UserListener listener = (UserListener) iterator.next();
			listener.onUserLogin(this.currentUser);
		}

	}

	public final void notifyLogout() {
		Iterator iterator = this.listeners.iterator();

		while (iterator.hasNext()) {
			UserListener listener = (UserListener) iterator.next();
			listener.onUserLogout(this.currentUser);
		}

	}

	/**
	 * Listeners are told before the user is cleared, so they still receive the outgoing user
	 * rather than null.
	 */
	public void logout() {
		notifyLogout();
		setUser(null);
	}

	/**
	 * A null user or one with an empty userId is ignored without notifying anyone.
	 */
	public void login(User user) {
		if (user != null && !TextUtils.isEmpty((user).userId)) {
			if (!TextUtils.isEmpty((user).userId)) {
				setUser(user);
				this.notifyLogin();
			}
		}
	}

	public void addListener(UserListener listener) {
		if (listener != null) {
			if (!this.listeners.contains(listener)) {
				this.listeners.add(listener);
			}
		}
	}

	public void setUser(User user) {
		currentUser = user;
		ToastUtil.getInstance().putObject(USER_KEY, currentUser);
	}

	public User getUser() {
		return currentUser;
	}

	/**
	 * The signed-in user, or null; static shortcut for getInstance().getUser().
	 */
	public static User getUserInfo() {
		return getInstance().getUser();
	}

	public static User currentUser() {
		return getInstance().getUser();
	}

	/**
	 * A stored user whose userId is empty counts as logged out.
	 */
	public boolean isLoggedIn() {
		return getUser() != null && !TextUtils.isEmpty(getUser().userId);
	}

	public void removeListener(UserListener listener) {
		if (listener != null) {
			this.listeners.remove(listener);
		}

	}
}
