/*
 * Lets a view supply its own presenter; PresenterHolder then skips its ViewModelStore lookup by
 * generic type.
 */
package factory;

import androidx.lifecycle.ViewModelStoreOwner;

import com.android.baselib.nucleus.presenter.Presenter;

/**
 * Creates the presenter of a view; the presenter is kept in the owner's ViewModelStore.
 */
public interface PresenterFactory<P extends Presenter> {
    P createPresenter(ViewModelStoreOwner owner);
}
