/*
 * Builds the live-screen binding from an inflated tree. A static table maps each of 23 ids to a
 * slot in a 24-entry array, mapBindings fills that array from the root, and the second constructor
 * casts each slot and passes it to the parent in parameter order. No variables or observed fields
 * exist, so the single dirty flag set by invalidateAll and cleared by executeBindings is the only
 * state, and hasPendingBindings reads it.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public class ActivityLiveBindingImpl extends ActivityLiveBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // Slot 0 is the root, so ids use slots 1 to 23; for example R.id.imgClose is put at 8, and
        // the constructor casts bindings[8] to ImageView for the parent's first view parameter,
        // imgClose.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.imgHead, 2);
        sViewsWithIds.put(R.id.tevName, 3);
        sViewsWithIds.put(R.id.imgUser1, 4);
        sViewsWithIds.put(R.id.imgUser2, 5);
        sViewsWithIds.put(R.id.imgUser3, 6);
        sViewsWithIds.put(R.id.tevInitViewerCount, 7);
        sViewsWithIds.put(R.id.imgClose, 8);
        sViewsWithIds.put(R.id.pagerPlayerContainer, 9);
        sViewsWithIds.put(R.id.llyChat, 10);
        sViewsWithIds.put(R.id.llyLookEnd, 11);
        sViewsWithIds.put(R.id.tevOpneVip, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.llyDz, 14);
        sViewsWithIds.put(R.id.imgDz, 15);
        sViewsWithIds.put(R.id.yevDzNumber, 16);
        sViewsWithIds.put(R.id.rlyTime, 17);
        sViewsWithIds.put(R.id.tevTime, 18);
        sViewsWithIds.put(R.id.viewBottom, 19);
        sViewsWithIds.put(R.id.llySay, 20);
        sViewsWithIds.put(R.id.llyLiveRoom, 21);
        sViewsWithIds.put(R.id.tevSay, 22);
        sViewsWithIds.put(R.id.imgMore, 23);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the root slot plus 23 mapped ids; adding an id to the table requires raising this
        // size to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ActivityLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parent-parameter order, not slot order: imgDz comes second but reads
        // bindings[15]. A slot cast to a widget type it does not have throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (com.android.baselib.ui.widget.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (com.android.baselib.ui.widget.CircleImageView) bindings[4]
            , (com.android.baselib.ui.widget.CircleImageView) bindings[5]
            , (com.android.baselib.ui.widget.CircleImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[21]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 is the root LinearLayout; clearing its tag lets setRootTag record this binding on
        // the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; any nonzero value, including the all-ones start
                // value, counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions exist, so running the bindings only resets the flag to clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
