package com.android.baselib.nucleus.presenter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Presenter in Nucleus Architecture.
 * Its responsibility is pushing data to a {@link Presenter#view} if any is attached.
 *
 * @param <View> View type to which Presenter can push data.
 */
public class Presenter<View> extends ViewModel {

    /**
     * Null whenever no view is attached. Only attachView sets it and only detachView clears it.
     */
    @Nullable
    public View view;
    /**
     * Copy-on-write lets a listener remove itself inside onDestroy. The loop in destroy iterates
     * over a snapshot and never throws ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<DestroyListener> destroyListeners = new CopyOnWriteArrayList<>();

    /**
     * If presenter is destroyed all DestroyListener will receive onDestroy event.
     * CAUTION: this is NOT lifecycle event aware
     */
    public interface DestroyListener {
        /**
         * called if Presenter is destroyed
         */
        void onDestroy();
    }

    /**
     * Notifies all {@link DestroyListener}s and then calls {@link #onPresenterDestroy()}.
     **/
    public void destroy() {
        // Listeners run before onPresenterDestroy, so they see the presenter before subclass
        // teardown.
        for (DestroyListener destroyListener : destroyListeners) {
            destroyListener.onDestroy();
        }
        onPresenterDestroy();
    }

    /**
     * Calls {@link #onViewDetached()} and clears the attached view.
     **/
    public void detachView() {
        // The hook runs while view is still set, so subclasses can still read it during detach.
        onViewDetached();
        this.view = null;
    }

    public void onViewDetached() {

    }

    /**
     * Stores the given view and calls {@link #onViewAttached(Object)}.
     **/
    public void attachView(View view) {
        // Assigned first so getView already returns the new view inside onViewAttached.
        this.view = view;
        onViewAttached(view);
    }

    public void onViewAttached(View view) {

    }

    /**
     * Add {@link DestroyListener} to listen to presenter destroy event
     */
    public void addDestroyListener(DestroyListener listener) {
        destroyListeners.add(listener);
    }

    /**
     * Remove given {@link DestroyListener}
     *
     * @param listener the listener to be removed
     */
    public void removeDestroyListener(DestroyListener listener) {
        destroyListeners.remove(listener);
    }

    /**
     * see {@link Presenter#onSaveState(Bundle)}
     */
    public void saveState(Bundle bundle) {
        onSaveState(bundle);
    }

    /**
     * see {@link Presenter#onRestoreState(Bundle)}
     *
     * @param savedState bundle to restore the state
     */
    public void restoreState(Bundle savedState) {
        onRestoreState(savedState);
    }

    /**
     * An instance of View attached to this presenter
     */
    @Nullable
    public View getView() {
        return view;
    }

    /**
     * Called when this presenter is saving its state
     *
     * @param state bundle to save the state
     */
    public void onSaveState(Bundle state) {

    }

    /**
     * Called when this presenter is restoring its state
     *
     * @param state bundle to restore the state
     */
    public void onRestoreState(@Nullable Bundle state) {

    }

    /**
     * Called when presenter is destroyed.
     */
    public void onPresenterDestroy() {

    }
}
