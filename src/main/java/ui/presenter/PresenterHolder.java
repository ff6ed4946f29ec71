/*
 * Ties one presenter to a view across recreation. create keeps the saved presenter state, and
 * obtainPresenter builds the presenter lazily: from the factory if one is set, else from the
 * ViewModelStore by the view's generic type. The Delegate attaches the presenter on resume and
 * detaches it on pause. On destroy it drops the presenter, and destroys it along with the bound
 * store keys only when the view is finishing.
 */
package ui.presenter;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.android.baselib.nucleus.presenter.Presenter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import common.PermissionRequest;
import factory.PresenterFactory;
import store.DataStore;

/**
 * Creates and keeps the presenter of one view (activity or fragment) and drives it through the
 * view's lifecycle. The presenter class is the view's type argument that extends {@link Presenter}
 * (e.g. MainActivity : NovelBaseActivity&lt;MainViewModel&lt;MainActivity&gt;, ...&gt;); it is
 * kept in the view's ViewModelStore unless a {@link PresenterFactory} is set.
 */
public class PresenterHolder<P extends Presenter> {
    public final Class<?> viewClass;
    public PresenterFactory<P> presenterFactory;
    public P presenter;
    /**
     * Saved presenter state waiting for the presenter to exist; cleared once it is handed over.
     */
    public Bundle pendingState;
    public DataStore dataStore;
    public String[] boundKeys;
    public final Delegate delegate = new Delegate();

    public PresenterHolder(Class<?> viewClass) {
        this.viewClass = viewClass;
    }

    /**
     * Keeps the presenter state saved by the previous instance for the presenter's creation and
     * returns the bundle handed to the view's ready hook: the saved state, else the extras.
     */
    public Bundle create(Bundle savedInstanceState, Bundle extras) {
        if (savedInstanceState != null) {
            // The shared presenter-state key is tried first, then the view's simple class name,
            // such as "MainActivity".
            pendingState = savedInstanceState.getBundle(PresenterActivity.PRESENTER_STATE_KEY);
            if (pendingState == null) {
                pendingState = savedInstanceState.getBundle(viewClass.getSimpleName());
            }
            // The whole saved bundle is returned even when it holds no presenter state.
            return savedInstanceState;
        }
        return extras;
    }

    public Delegate getDelegate() {
        return delegate;
    }

    @SuppressWarnings("unchecked")
    public P obtainPresenter(ViewModelStoreOwner owner) {
        if (presenter == null) {
            if (presenterFactory != null) {
                presenter = presenterFactory.createPresenter(owner);
            } else {
                Class<? extends Presenter> cls = findPresenterClass(viewClass);
                // When the generics name no presenter type, presenter stays null and the lookup
                // repeats on the next call.
                if (cls != null) {
                    // ViewModelProvider returns the instance already in the owner's store for this
                    // class, so a recreated view gets the same presenter back.
                    presenter = (P) new ViewModelProvider(owner).get(cls);
                }
            }
            if (presenter != null && pendingState != null) {
                presenter.restoreState(pendingState);
                // Cleared so that a later rebuild of the presenter does not restore stale state.
                pendingState = null;
            }
        }
        return presenter;
    }

    public PresenterFactory<P> getPresenterFactory() {
        return presenterFactory;
    }

    public void setPresenterFactory(PresenterFactory<P> factory) {
        this.presenterFactory = factory;
    }

    /**
     * The given keys are removed from the store when the presenter is destroyed for good.
     */
    public void bind(Activity activity, DataStore store, String... keys) {
        this.dataStore = store;
        this.boundKeys = keys;
    }

    public void requestPermissions(Activity activity, PermissionRequest request, String... permissions) {
        // The request supplies the code that later identifies this permission result.
        ActivityCompat.requestPermissions(activity, permissions, request.getRequestCode());
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Presenter> findPresenterClass(Class<?> viewClass) {
        // Checks each generic superclass from the view upward and returns the first type argument
        // that is a Presenter. A raw generic type counts after reduction; a type variable never
        // matches.
        for (Class<?> c = viewClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                if (raw instanceof Class && Presenter.class.isAssignableFrom((Class<?>) raw)) {
                    return (Class<? extends Presenter>) raw;
                }
            }
        }
        return null;
    }

    /**
     * Lifecycle calls of the view, passed on to the presenter.
     */
    public class Delegate {
        @SuppressWarnings("unchecked")
        public void resume(Object view, ViewModelStoreOwner owner) {
            P p = obtainPresenter(owner);
            // Attaches only when the presenter holds a different view, so repeated resumes do not
            // attach again.
            if (p != null && p.getView() != view) {
                p.attachView(view);
            }
        }

        public void pause() {
            if (presenter != null) {
                presenter.detachView();
            }
        }

        public void destroy(boolean finishing) {
            if (presenter == null) {
                return;
            }
            // On a non-finishing destroy, such as recreation, the presenter object is left intact
            // and only the reference is dropped.
            if (finishing) {
                presenter.destroy();
                if (dataStore != null && boundKeys != null) {
                    for (String key : boundKeys) {
                        dataStore.remove(key);
                    }
                }
            }
            // Clearing the reference makes the next obtainPresenter fetch or build the presenter
            // again.
            presenter = null;
        }

        public Bundle saveState(ViewModelStoreOwner owner) {
            Bundle state = new Bundle();
            // May create the presenter if none exists yet; if there is still none, the bundle is
            // returned empty.
            P p = obtainPresenter(owner);
            if (p != null) {
                p.saveState(state);
            }
            return state;
        }
    }
}
