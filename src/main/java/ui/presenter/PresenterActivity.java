/*
 * Ties a presenter's lifecycle to this activity through a PresenterHolder. onCreate restores
 * annotated state with StateSaver and asks the holder to create the presenter. onPause, onResume
 * and onDestroy forward to the holder's delegate, and onSaveInstanceState stores both the
 * activity's own state and the presenter state. All presenter and factory accessors go through the
 * same holder.
 */
package ui.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStoreOwner;

import store.DataStore;

import com.android.baselib.nucleus.presenter.Presenter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import factory.PresenterFactory;
import instancestate.StateSaver;
import view.PresenterView;

/**
 * 带有presenter的Activity
 */
public class PresenterActivity<P extends Presenter> extends RxAppCompatActivity
        implements PresenterView<P> {
    public static final String PRESENTER_STATE_KEY = "presenter_state";
    /**
     * Built during field initialization with the runtime subclass, so it exists before onCreate
     * runs.
     */
    public PresenterHolder<P> presenterHolder =
            new PresenterHolder<>(getClass());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StateSaver.restore(this, savedInstanceState);
        // The holder gets both the saved bundle and the launch intent's extras, which are null
        // when there is no intent; onPresenterReady runs only if the holder returns a bundle.
        Bundle pstate = presenterHolder.create(savedInstanceState, getIntent() == null? null: getIntent().getExtras());
        if (pstate != null) {
            onPresenterReady(pstate);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is false while the activity is being recreated for a configuration change.
        presenterHolder.getDelegate().destroy(!isChangingConfigurations());
    }

    @Override
    public void onPause() {
        super.onPause();
        presenterHolder.getDelegate().pause();
    }

    /**
     * Empty hook for subclasses, called from onCreate with the bundle the holder returned.
     */
    public void onPresenterReady(Bundle saved) {

    }

    @Override
    public void onResume() {
        super.onResume();
        presenterHolder.getDelegate().resume(this, this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        StateSaver.save(this, outState);
        // Presenter state is nested under PRESENTER_STATE_KEY, after StateSaver has written the
        // activity's own state.
        outState.putBundle(PRESENTER_STATE_KEY, presenterHolder.getDelegate().saveState(this));
    }

    @Override
    public P obtainPresenter(ViewModelStoreOwner owner) {
        // The owner argument is ignored; this activity is always passed instead.
        return  presenterHolder.obtainPresenter(this);
    }

    @Override
    public PresenterFactory<P> getPresenterFactory() {
        return presenterHolder.getPresenterFactory();
    }

    @Override
    public void setPresenterFactory(PresenterFactory<P> _factory) {
        presenterHolder.setPresenterFactory(_factory);
    }

    public P getPresenter() {
        return presenterHolder.obtainPresenter(this);
    }

    public void bindWith(DataStore resetDataStore, String... keys) {
        presenterHolder.bind(this, resetDataStore, keys);
    }
}
