/*
 * Finds the seven views of activity_kemu_video_list and passes every one of them to
 * ActivityKemuVideoListBinding. This includes the root, which becomes llyView instead of a field
 * here. The static table maps six ids to slots 1 to 6, and mapBindings fills a seven-slot array
 * from the tree. Nothing is bound, so mDirtyFlags only marks a pending rebind.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belnolio.lanxiong.R;

public class ActivityKemuVideoListBindingImpl extends ActivityKemuVideoListBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the six ids take slots 1 to 6 and mapBindings needs a size of 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.itemTopBack, 2);
        sViewsWithIds.put(R.id.tevTitle, 3);
        sViewsWithIds.put(R.id.imgKemu, 4);
        sViewsWithIds.put(R.id.tevItemtitle, 5);
        sViewsWithIds.put(R.id.mRecyclerView, 6);
    }

    public ActivityKemuVideoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityKemuVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order. For example, imgKemu comes from slot
        // 4 and the root LinearLayout from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (View) bindings[1]
            );
        // llyView is the root here, so it gets the tag clearing that the other bindings apply to
        // rootLayout.
        this.llyView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variable id.
        boolean __wasTaken = false;
            __wasTaken = true;
        return __wasTaken;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
