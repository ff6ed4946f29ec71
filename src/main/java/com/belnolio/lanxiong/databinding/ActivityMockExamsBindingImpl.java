/*
 * Finds each view of the mock exams layout once, at construction, and hands the views to the
 * abstract parent. sViewsWithIds gives every listed view id a slot in a bindings array,
 * mapBindings fills the slots by walking the root, and the second constructor casts each slot to
 * the type of its field. All rebind state is a single long of dirty flags: invalidateAll sets it
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnolio.lanxiong.R;

public class ActivityMockExamsBindingImpl extends ActivityMockExamsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This table supplies slots 1 to 11 and the root takes slot 0, which is why mapBindings is
        // asked for 12 entries; adding an id here requires raising that count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tE, 1);
        sViewsWithIds.put(R.id.va, 2);
        sViewsWithIds.put(R.id.qy, 3);
        sViewsWithIds.put(R.id.xy, 4);
        sViewsWithIds.put(R.id.ax, 5);
        sViewsWithIds.put(R.id.ey, 6);
        sViewsWithIds.put(R.id.Jz, 7);
        sViewsWithIds.put(R.id.Lx, 8);
        sViewsWithIds.put(R.id.zx, 9);
        sViewsWithIds.put(R.id.Ap, 10);
        sViewsWithIds.put(R.id.r9, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityMockExamsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityMockExamsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must agree with the table above. For example, slot 11 holds the view with
        // id r9 and becomes headImage, and slot 2 holds the view with id va and becomes
        // backButton.
        super(bindingComponent, root, 0
            , (com.android.baselib.ui.widget.CircleImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on root so that a
        // later bind call on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first bind is scheduled right away, so a freshly built binding reports pending work
        // until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Once this is cleared, hasPendingBindings returns false until invalidateAll sets the
            // flag again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
