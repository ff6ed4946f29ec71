package com.android.baselib.nucleus.presenter;

import android.os.Bundle;

import factory.Supplier;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import delivery.DeliverFirstTransformer;
import delivery.DeliverLatestTransformer;
import delivery.DeliverReplayTransformer;
import delivery.ViewDelivery;

import presentation.ViewState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Presenter that uses ReactiveX to push data to attached view.
 *
 * @param <View> View type to which Presenter can push data.
 * @see Presenter
 */
public class RxPresenter<View> extends Presenter<View> {

    /**
     * The key is prefixed with the class name so it cannot clash with other entries in the same
     * Bundle.
     */
    public static final String REQUESTED_KEY = RxPresenter.class.getName() + "#requested";

    /**
     * A BehaviorSubject replays the latest ViewState to each new subscriber, so a delivery
     * transformer created later still learns whether a view is attached.
     */
    public final BehaviorSubject<ViewState<View>> viewSubject = BehaviorSubject.create();

    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Factories registered by request id. They stay here after a cancel, so request can start the
     * same id again.
     */
    public final HashMap<Integer, Supplier<Disposable>> pendingRequests =
            new HashMap<>();

    /**
     * The last Disposable started for each id. Entries are replaced but never removed, so a
     * finished or cancelled request keeps its disposed entry.
     */
    public final HashMap<Integer, Disposable> activeRequests =
            new HashMap<>();

    /**
     * Ids that should be running. This list is saved with the state, and addRequest restarts these
     * ids after a restore.
     */
    public final ArrayList<Integer> requestedIds = new ArrayList<>();

    /**
     * Observe the attached view.
     *
     * @return An observable which will emit the attached view wrapped in a {@link ViewState}.
     * The wrapped view is {@code null} when no view is attached.
     */
    public Observable<ViewState<View>> observeView() {
        return viewSubject;
    }

    /**
     * Use {@link #observeView()} instead.
     *
     * @return View which is attached to Presenter or null if no view is attached.
     */
    @Override
    @Deprecated
    public View getView() {
        return super.getView();
    }

    @Override
    public void onRestoreState(Bundle savedState) {
        if (savedState != null) {
            // Restored ids are only recorded here; each one starts when addRequest registers its
            // factory.
            requestedIds.addAll(savedState.getIntegerArrayList(REQUESTED_KEY));
        }
    }

    @Override
    public void onViewDetached() {
        viewSubject.onNext(new ViewState<>(null));
    }

    @Override
    public void onViewAttached(View view) {
        viewSubject.onNext(new ViewState<>(view));
    }

    /**
     * Adds {@link Disposable} to internal {@link CompositeDisposable}.
     *
     * @param disposable {@link Disposable} which should be disposed if presenter is destroyed.
     */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Removes {@link Disposable} from internal {@link CompositeDisposable}.
     *
     * @param disposable {@link Disposable} which should be removed from CompositeDisposable.
     */
    public void removeDisposable(Disposable disposable) {
        disposables.remove(disposable);
    }

    /**
     * Deliver latest items from {@code Observable<T>} to view.
     *
     * @return Transformer which can be applied to any Observable on which you want to deliver
     * latest emitted items to view. Use it with {@link Observable#compose(ObservableTransformer)}.
     */
    public <T> DeliverLatestTransformer<View, T> deliverLatest() {
        return new DeliverLatestTransformer<>(viewSubject);
    }

    /**
     * Deliver every item from {@code Observable<T>} to view.
     *
     * @return Transformer which can be applied to any Observable on which you want to deliver
     * every item to view. Use it with {@link Observable#compose(ObservableTransformer)}.
     */
    public <T> DeliverReplayTransformer<View, T> deliverReplay() {
        return new DeliverReplayTransformer<>(viewSubject);
    }

    /**
     * Deliver first item from {@code Observable<T>} to view.
     *
     * @return Transformer which can be applied to any Observable on which you want to deliver
     * first emitted item to view. Use it with {@link Observable#compose(ObservableTransformer)}.
     */
    public <T> DeliverFirstTransformer<View, T> deliverFirst() {
        return new DeliverFirstTransformer<>(viewSubject);
    }

    /**
     * Cancels the running request with the given id, marks it as requested and starts it again
     * from its registered {@link Supplier}.
     */
    public void request(int requestId) {
        // The id must already be registered through addRequest, because its factory is looked up
        // without a check. Cancelling first keeps at most one live subscription per id and removes
        // the id, so it is listed once after the add.
        cancel(requestId);
        requestedIds.add(requestId);
        activeRequests.put(requestId,
                pendingRequests.get(requestId).get());
    }

    public void cancel(int requestId) {
        // Boxed so that remove(Object) is called; remove(int) would treat the id as a list index.
        // Only the first occurrence is removed.
        requestedIds.remove((Integer) requestId);
        // The disposed entry stays in the map, so isFinished reports true afterwards.
        Disposable disposable = activeRequests.get(requestId);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onPresenterDestroy() {
        // Once completed, the subject ignores later onNext calls, so an attach or detach after
        // this pushes nothing.
        viewSubject.onComplete();
        // A disposed CompositeDisposable also disposes anything added to it later through
        // addDisposable.
        disposables.dispose();
        // Requests are kept apart from disposables, so they must be disposed here separately.
        for (Map.Entry<Integer, Disposable> entry : activeRequests.entrySet()) {
            entry.getValue().dispose();
        }

    }

    @Override
    public void onSaveState(Bundle state) {
        // Walks backwards because remove(int) shifts later elements left. Walking forwards would
        // skip the element after each removal.
        for (int i = requestedIds.size() - 1; i >= 0; i--) {
            int id = requestedIds.get(i);
            Disposable disposable = activeRequests.get(id);
            // Drops ids whose request has already ended. Ids with no entry yet, such as restored
            // ones not re-added, are kept so they still restart.
            if (disposable != null && disposable.isDisposed()) {
                requestedIds.remove(i);
            }
        }
        state.putIntegerArrayList(REQUESTED_KEY, requestedIds);
    }

    /**
     * Also true for an id that was never started.
     */
    public boolean isFinished(int requestId) {
        Disposable disposable = activeRequests.get(requestId);
        return disposable == null || disposable.isDisposed();
    }

    public void addRequest(int requestId,
                           Supplier<Disposable> op) {
        pendingRequests.put(requestId, op);
        // Restarts a request that was running when state was saved. This only happens if
        // onRestoreState has already filled requestedIds.
        if (requestedIds.contains(requestId)) {
            request(requestId);
        }
    }

    /**
     * Delivers result to view using first-only strategy. See {@link #deliverFirst()}.
     */
    public <T> void restartableFirst(int requestId,
                                     final Supplier<Observable<T>> observableFactory,
                                     final BiConsumer<View, T> onNext) {
        restartableFirstWithError(requestId, observableFactory, onNext, null);
    }

    /**
     * Delivers result to view using first-only strategy. See {@link #deliverFirst()}.
     */
    public <T> void restartableFirstWithError(int requestId,
                                              final Supplier<Observable<T>> observableFactory,
                                              final BiConsumer<View, T> onNext,
                                              final BiConsumer<View, Throwable> onError) {
        addRequest(requestId,
                new Supplier<Disposable>() {
                    @Override
                    public Disposable get() {
                        // A new Observable is built on every request, so a restart never reuses
                        // the previous stream.
                        return observableFactory.get()
                                .compose(RxPresenter.this.<T>deliverFirst())
                                .subscribe(RxPresenter.this.<T>deliverToViewOrError(onNext, onError));
                    }
                });
    }

    /**
     * Delivers result to view using latest-only strategy. See {@link #deliverLatest()}.
     */
    public <T> void restartableLatest(int requestId,
                                      final Supplier<Observable<T>> observableFactory,
                                      final BiConsumer<View, T> onNext) {
        restartableLatestWithError(requestId, observableFactory, onNext, null);
    }

    /**
     * Delivers result to view using latest-only strategy. See {@link #deliverLatest()}.
     */
    public <T> void restartableLatestWithError(int requestId,
                                               final Supplier<Observable<T>> observableFactory,
                                               final BiConsumer<View, T> onNext,
                                               final BiConsumer<View, Throwable> onError) {
        addRequest(requestId,
                new Supplier<Disposable>() {
                    @Override
                    public Disposable get() {
                        return observableFactory.get()
                                .compose(RxPresenter.this.<T>deliverLatest())
                                .subscribe(RxPresenter.this.<T>deliverToViewOrError(onNext, onError));
                    }
                });
    }

    /**
     * Delivers result to view using replay-all strategy. See {@link #deliverReplay()}.
     */
    public <T> void restartableReplay(int requestId,
                                      final Supplier<Observable<T>> observableFactory,
                                      final BiConsumer<View, T> onNext) {
        restartableReplayWithError(requestId, observableFactory, onNext, null);
    }

    /**
     * Delivers result to view using replay-all strategy. See {@link #deliverReplay()}.
     */
    public <T> void restartableReplayWithError(int requestId,
                                               final Supplier<Observable<T>> observableFactory,
                                               final BiConsumer<View, T> onNext,
                                               final BiConsumer<View, Throwable> onError) {
        addRequest(requestId,
                new Supplier<Disposable>() {
                    @Override
                    public Disposable get() {
                        return observableFactory.get()
                                .compose(RxPresenter.this.<T>deliverReplay())
                                .subscribe(RxPresenter.this.<T>deliverToViewOrError(onNext, onError));
                    }
                });
    }

    /**
     * Delivers ViewDelivery to view.
     */
    public <T> Consumer<ViewDelivery<View, T>> deliverOnView(
            final BiConsumer<View, T> onNext) {
        return deliverToViewOrError(onNext, null);
    }

    /**
     * Delivers ViewDelivery to view.
     */
    public <T> Consumer<ViewDelivery<View, T>> deliverToViewOrError(
            final BiConsumer<View, T> onNext, final BiConsumer<View, Throwable> onError) {
        return new Consumer<ViewDelivery<View, T>>() {
            @Override
            public void accept(final ViewDelivery<View, T> viewDelivery) throws Exception {
                viewDelivery.deliver(onNext, onError);
            }
        };
    }


}
