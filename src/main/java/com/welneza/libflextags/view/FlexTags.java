/*
 * Shows a set of tag views in a flexbox, rebuilding every child from an adapter whenever the
 * adapter reports a change. setAdapter registers this view's single observer on the adapter's
 * observable, and notifyDataSetChanged dispatches to it. onChanged posts the rebuild to the view's
 * message queue, so it runs after the current work. Each rebuild removes all children, then
 * creates and binds one new view per position.
 */
package com.welneza.libflextags.view;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayout;

public class FlexTags extends FlexboxLayout {

    public TagAdapter adapter;

    public final TagDataObserver dataObserver = new TagDataObserver() {

        @Override public void onChanged() {
            // Each change posts its own full rebuild, so several changes in a row each rebuild the
            // whole list once.
            post(this::refreshViews);
        }

        // Rebuilds one child view per adapter item.
        private void refreshViews() {
            if (adapter != null) {
                // No views are reused: every rebuild discards the old children and creates a fresh
                // view for each position.
                removeAllViews();
                final int count = adapter.getCount();
                for (int i=0; i<count; i++) {
                    View view = adapter.createView(FlexTags.this);
                    adapter.bindView(view, i);
                    addView(view);
                }
            }
        }
    };

    public FlexTags(Context context) {
        super(context);
    }

    public FlexTags(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexTags(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter mAdapter) {
        if (mAdapter == null) {
            if (adapter != null) {
                // unregisterAll drops every observer of the old adapter, not only this view's.
                TagAdapter.getObservable(adapter).unregisterAll();
                adapter = null;
            }
            this.removeAllViews();
        } else if (adapter == mAdapter) {
            // Re-registering would make Android's Observable throw IllegalStateException, because
            // the observer is already registered, so only a refresh is requested.
            adapter.notifyDataSetChanged();
        } else {
            // This observer is detached from the previous adapter before the new one is attached.
            if (adapter != null) {
                TagAdapter.getObservable(adapter).unregisterObserver(dataObserver);
            }
            adapter = mAdapter;
            TagAdapter.getObservable(adapter).registerObserver(dataObserver);
            // Triggers the first rebuild with the new adapter's items.
            adapter.notifyDataSetChanged();
        }
    }

    public static abstract class TagAdapter {

        public final TagDataObservable dataObservable = new TagDataObservable();

        public abstract int getCount();

        public abstract View createView(ViewGroup container);

        public abstract void bindView(View view, int position);

        public void notifyDataSetChanged() {
            // With no observer attached, a change is ignored; attaching the adapter later still
            // triggers a refresh.
            if (dataObservable.hasRegisteredObservers()) {
                dataObservable.dispatchChanged();
            }
        }

        public static TagDataObservable getObservable(TagAdapter tagAdapter) {
            return tagAdapter.dataObservable;
        }

    }

    public static abstract class TagDataObserver {

        public abstract void onChanged();

    }

    public static class TagDataObservable extends Observable<TagDataObserver> {

        public boolean hasRegisteredObservers() {
            return !mObservers.isEmpty();
        }

        public void dispatchChanged() {
            // Walking from the end means an observer that unregisters itself inside onChanged does
            // not shift the entries still to be visited.
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }
    }

}
