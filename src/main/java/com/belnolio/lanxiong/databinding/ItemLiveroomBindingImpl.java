/*
 * Renders a LiveRoomInfo into a live room card: the cover URL to mboundView1, a viewer-count text
 * to mboundView2 and VIP visibility to mboundView3. setItem, or setVariable with id 1, stores the
 * item, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2. executeBindings then
 * takes and clears the flags under the lock and, if either bit was set, reads the item once and
 * writes all three views. mDirtyFlags is shared across threads, so every access to it is
 * synchronized.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belnolio.lanxiong.model.LiveRoomInfo;

import api.BindingAdaptersKt;

public class ItemLiveroomBindingImpl extends ItemLiveroomBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final com.android.baselib.ui.widget.conner.BackgroundTextView mboundView2;
    @NonNull
    public final com.android.baselib.ui.widget.conner.BackgroundTextView mboundView3;

    public ItemLiveroomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the image, and 2 and 3 the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemLiveroomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[0]
            );
        // Each captured view's tag is cleared once the view is held in a field.
        this.backgroundLayout.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Together with the item bit 0x1 it makes up the
                // 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 1 maps to the item; other ids change nothing and return false. A value that is
        // not a LiveRoomInfo throws ClassCastException from the cast.
        if (1 == variableId) {
            setItem((LiveRoomInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LiveRoomInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered on this binding that property 1 changed, then schedules the
        // pass that ends in executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them in one locked step, so a setItem that arrives
            // during binding sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemVipFlag = false;
        int itemVipFlagVisibility = 0;
        java.lang.String itemCoverUrl2 = null;
        LiveRoomInfo item = mItem;
        java.lang.String javaLangStringItemInitViewerCount3Item6Item7 = null;
        int itemInitViewerCount1 = 0;

        // 0x3 matches either the item bit or the invalidate-all bit. For example, right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the views are bound.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the defaults in place: vipFlag false, coverUrl null, count 0.
                // That yields the text "0观看" and a GONE marker.
                if (item != null) {
                    // read item.vipFlag
                    itemVipFlag = item.getVipFlag();
                    // read item.coverUrl
                    itemCoverUrl2 = item.getCoverUrl();
                    // read item.initViewerCount
                    itemInitViewerCount1 = item.getInitViewerCount();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(itemVipFlag) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read (item.initViewerCount) + ("观看")
                javaLangStringItemInitViewerCount3Item6Item7 = (itemInitViewerCount1) + ("观看");
                // GONE rather than INVISIBLE, so a non-VIP card also gives up the marker's space.
                if(itemVipFlag) {
                    itemVipFlagVisibility = android.view.View.VISIBLE;
                } else {
                    itemVipFlagVisibility = android.view.View.GONE;
                }
        }
        // Views are written only when one of the two bits was set. The values come from the locals
        // above, so all three views reflect the same read of the item.
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the cover URL, which may be null, to bindImageCenterCropWith4Radius for
            // mboundView1.
            BindingAdaptersKt.bindImageCenterCropWith4Radius(this.mboundView1, itemCoverUrl2);
            // The count and "观看" are joined with no separator; a count of 25 shows "25观看".
            TextViewBindingAdapter.setText(this.mboundView2, javaLangStringItemInitViewerCount3Item6Item7);
            this.mboundView3.setVisibility(itemVipFlagVisibility);
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
