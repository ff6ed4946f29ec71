/*
 * Fills the FragmentHomeBinding fields from an already inflated view tree and keeps the minimal
 * rebind state the binding library asks for. The static table gives each of 50 view ids a slot
 * from 1 to 50. The first constructor passes it to mapBindings with 51 slots, slot 0 being the
 * root LinearLayout. The second constructor casts each slot to the type its superclass parameter
 * expects. After construction the binding is marked dirty and a rebind is requested. Because there
 * are no variables or expressions, executeBindings only clears the dirty flag, and setVariable and
 * onFieldChange do no work.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belnolio.lanxiong.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Null because no included layouts with their own bindings are mapped.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slot indexes in the bindings array. mapBindings stores each
     * tagged view it finds at that index.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 holds the root. The highest slot, 50, plus the root
        // gives the 51 passed to mapBindings, so adding an id means raising that count as well.
        sViewsWithIds.put(R.id.tE, 1);
        sViewsWithIds.put(R.id.Pu, 2);
        sViewsWithIds.put(R.id.ju, 3);
        sViewsWithIds.put(R.id.r9, 4);
        sViewsWithIds.put(R.id.rp, 5);
        sViewsWithIds.put(R.id.xy, 6);
        sViewsWithIds.put(R.id.Uy, 7);
        sViewsWithIds.put(R.id.Fy, 8);
        sViewsWithIds.put(R.id.Jy, 9);
        sViewsWithIds.put(R.id.Tp, 10);
        sViewsWithIds.put(R.id.iA, 11);
        sViewsWithIds.put(R.id.hA, 12);
        sViewsWithIds.put(R.id.Jz, 13);
        sViewsWithIds.put(R.id.ex, 14);
        sViewsWithIds.put(R.id.Ep, 15);
        sViewsWithIds.put(R.id.iz, 16);
        sViewsWithIds.put(R.id.IE, 17);
        sViewsWithIds.put(R.id.Fp, 18);
        sViewsWithIds.put(R.id.jz, 19);
        sViewsWithIds.put(R.id.JE, 20);
        sViewsWithIds.put(R.id.Gp, 21);
        sViewsWithIds.put(R.id.kz, 22);
        sViewsWithIds.put(R.id.KE, 23);
        sViewsWithIds.put(R.id.Hp, 24);
        sViewsWithIds.put(R.id.lz, 25);
        sViewsWithIds.put(R.id.LE, 26);
        sViewsWithIds.put(R.id.Lp, 27);
        sViewsWithIds.put(R.id.Wz, 28);
        sViewsWithIds.put(R.id.kp, 29);
        sViewsWithIds.put(R.id.q9, 30);
        sViewsWithIds.put(R.id.Fo, 31);
        sViewsWithIds.put(R.id.Pt, 32);
        sViewsWithIds.put(R.id.u9, 33);
        sViewsWithIds.put(R.id.np, 34);
        sViewsWithIds.put(R.id.y9, 35);
        sViewsWithIds.put(R.id.zy, 36);
        sViewsWithIds.put(R.id.Z9, 37);
        sViewsWithIds.put(R.id.Nt, 38);
        sViewsWithIds.put(R.id.B9, 39);
        sViewsWithIds.put(R.id.Qt, 40);
        sViewsWithIds.put(R.id.v9, 41);
        sViewsWithIds.put(R.id.g3, 42);
        sViewsWithIds.put(R.id.Xo, 43);
        sViewsWithIds.put(R.id.No, 44);
        sViewsWithIds.put(R.id.Pp, 45);
        sViewsWithIds.put(R.id.Wo, 46);
        sViewsWithIds.put(R.id.Dz, 47);
        sViewsWithIds.put(R.id.ry, 48);
        sViewsWithIds.put(R.id.uy, 49);
        sViewsWithIds.put(R.id.iq, 50);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and returns an array of 51 entries indexed by
        // the slots in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Takes an array that has already been built and does no lookup of its own. Every index it
     * reads must lie within the 51 slots the first constructor requests.
     */
    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the put calls above. For example, slot 42 maps to R.id.g3
        // and is passed first as errorCountText, so swapping entries would throw a
        // ClassCastException or bind the wrong view.
        super(bindingComponent, root, 0
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[42]
            , (android.widget.ImageView) bindings[30]
            , (com.android.baselib.ui.widget.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[37]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[43]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[29]
            , (com.android.baselib.ui.widget.conner.BackgroundRelativeLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (com.android.baselib.ui.widget.conner.BackgroundRelativeLayout) bindings[38]
            , (com.android.baselib.ui.widget.conner.BackgroundRelativeLayout) bindings[32]
            , (com.android.baselib.ui.widget.conner.BackgroundRelativeLayout) bindings[40]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[6]
            , (com.android.baselib.ui.widget.conner.BackgroundRelativeLayout) bindings[36]
            , (android.widget.TextView) bindings[8]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[11]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[26]
            );
        // Slot 0 is the root view itself, which must be a LinearLayout. It has no entry in the id
        // table, so it is kept here rather than passed to the superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's view tag after mapping. setRootTag then stores this binding on the
        // root, so the binding can later be found from that view.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Sets a pending rebind at once, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Writes the flag under the instance lock, then calls requestRebind outside the lock so the
     * lock is not held during scheduling. 0x1 is the only bit this binding sets.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use. Any nonzero
     * value counts as pending, including the all-ones starting value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id and any value, null included.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, since the superclass gets a local field count of 0.
     * There is never a change to react to, so this returns false in every case.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, running the bindings only clears the flag.
     * hasPendingBindings then returns false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
