/*
 * A page's presenter funnels its requests through o0, which subscribes them into one
 * CompositeDisposable and routes failures to X; subscribeResult and subscribeWithView are thin
 * forms of o0. Destroying the presenter clears that container, which cancels requests still in
 * flight. getService fetches the app's service from the ApiClient singleton.
 */
package com.android.baselib.ui.base;

import com.android.baselib.nucleus.presenter.Presenter;

import app.net.ApiClient;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

/**
 * 业务Presenter基类: subscribes the requests of a page and keeps its loading state.
 */
public class BasePresent<V> extends Presenter<V> {

    public boolean loading;

    /**
     * Subscriptions made here; disposed when the presenter is destroyed.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Whether the page shows its loading dialog as soon as it is created.
     */
    public boolean needLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Subscribes the request: results go to the consumer, errors to {@link #X}. A null request is
     * ignored.
     */
    public <T> void o0(Observable<T> observable, Consumer<T> consumer) {
        if (observable == null) {
            return;
        }
        // getView is read when the error arrives, not at subscribe time, so X gets whatever view
        // is attached then.
        disposables.add(observable.subscribe(consumer, e -> X(getView(), e)));
    }

    /**
     * Handles a failed request of the given view.
     */
    public void X(V mvpView, Throwable e) {
        e.printStackTrace();
    }

    /**
     * The app's service interface, as built by the {@link ApiClient}.
     */
    public <S> S getService(Class<S> serviceClass) {
        // Class.cast throws ClassCastException when the service is not of the requested class, so
        // a caller gets a failure instead of a wrong type.
        return serviceClass.cast(ApiClient.getInstance().createService());
    }

    public <R> void subscribeResult(Observable<R> observable, Consumer<R> consumer) {
        o0(observable, consumer);
    }

    /**
     * Like {@link #subscribeResult}, with the view attached at delivery time (null when none is).
     */
    public <R> void subscribeWithView(Observable<R> observable, BiConsumer<V, R> consumer) {
        o0(observable, result -> consumer.accept(getView(), result));
    }

    @Override
    public void onPresenterDestroy() {
        // clear, unlike dispose, leaves the container usable, so subscriptions added afterwards
        // still work.
        disposables.clear();
    }
}
