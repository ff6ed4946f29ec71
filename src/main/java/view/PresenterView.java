package view;

import androidx.lifecycle.ViewModelStoreOwner;

import com.android.baselib.nucleus.presenter.Presenter;

import factory.PresenterFactory;

/**
 * A view (activity or fragment) that owns a presenter.
 */
public interface PresenterView<P extends Presenter> {
    P obtainPresenter(ViewModelStoreOwner owner);

    PresenterFactory<P> getPresenterFactory();

    void setPresenterFactory(PresenterFactory<P> factory);
}
