/*
 * Concrete binding for activity_video_list. A static table assigns three view ids to slots 1 to 3,
 * and mapBindings fills a four-slot array whose slot 0 is the root LinearLayout. The constructor
 * passes the three located views up in the parent's parameter order. It then clears the root's
 * tag, stores this binding on it and requests a first rebind. After that, mDirtyFlags under the
 * object's lock is the only changing state.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public class ActivityVideoListBindingImpl extends ActivityVideoListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.item_top_back, 2);
        sViewsWithIds.put(R.id.mRecyclerView, 3);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ActivityVideoListBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is one more than the highest slot: the array comes back as [root, view, back
        // ImageView, RecyclerView].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                         java.lang.Object[] bindings) {
        // Slot order and argument order differ: the back image is slot 2, the RecyclerView slot 3
        // and the plain View slot 1, passed in that parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the view's tag so the setRootTag call that follows determines what the root
        // holds.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets dirty to 1 and requests a rebind, scheduling one pass after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as handled while keeping nothing, because there are no
        // variables here.
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all that happens; there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
}
