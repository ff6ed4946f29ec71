/*
 * Concrete binding for activity_roast. mapBindings fills an 18-slot array with the root and
 * seventeen views found by id. The views are cast and handed to ActivityRoastBinding in its
 * parameter order. The layout has no variables or observed fields, so one dirty flag is all the
 * state. invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it, each
 * under the lock on this instance.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnolio.lanxiong.R;

public class ActivityRoastBindingImpl extends ActivityRoastBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 17 in the order they are added here; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tE, 1);
        sViewsWithIds.put(R.id.va, 2);
        sViewsWithIds.put(R.id.wo, 3);
        sViewsWithIds.put(R.id.S8, 4);
        sViewsWithIds.put(R.id.Cw, 5);
        sViewsWithIds.put(R.id.xo, 6);
        sViewsWithIds.put(R.id.U8, 7);
        sViewsWithIds.put(R.id.Dw, 8);
        sViewsWithIds.put(R.id.yo, 9);
        sViewsWithIds.put(R.id.V8, 10);
        sViewsWithIds.put(R.id.Ew, 11);
        sViewsWithIds.put(R.id.zo, 12);
        sViewsWithIds.put(R.id.W8, 13);
        sViewsWithIds.put(R.id.Fw, 14);
        sViewsWithIds.put(R.id.Y5, 15);
        sViewsWithIds.put(R.id.Z5, 16);
        sViewsWithIds.put(R.id.yz, 17);
    }
    // dirty flags; non-zero means a rebind is pending
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityRoastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 must equal the highest slot index in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityRoastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: edit comes from bindings[15] and tevSubmit from
        // bindings[17]. Reordering the static map therefore requires changing these indices too.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[17]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's inflation tag; setRootTag then attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first scheduled rebind sees a complete object.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps nothing, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; hasPendingBindings is false afterwards.
            mDirtyFlags = 0;
        }
    }
}
