/*
 * Shows one video list item by copying fields of a VideoListInfo into six views: cover image, play
 * count, duration, VIP badge and title, all inside a root LinearLayout. Setting the info, or
 * invalidating, sets bits in mDirtyFlags and requests a rebind. Later, executeBindings takes a
 * copy of the flags, reads each getter once and pushes the values to the views. Bit 0x1 means the
 * info changed and bit 0x2 means everything is invalid, so either one (mask 0x3) refreshes every
 * view together.
 */
package com.belnolio.lanxiong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.model.VideoListInfo;

import api.BindingAdaptersKt;

public class ItemVideoBindingImpl extends ItemVideoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = null;
    
    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces that with 0x2
     * before any binding runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView playCountText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final BackgroundTextView vipBadge;
    @NonNull
    public final TextView titleText;

    public ItemVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is how many views mapBindings collects, in the index order 0 to 5 that the
        // next constructor reads back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    public ItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked, so no observable is watched and onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is reset to null once the view is stored in its field; setRootTag below
        // then marks the root with this binding.
        this.rootLayout.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.playCountText = (TextView) bindings[2];
        this.playCountText.setTag(null);
        this.durationText = (TextView) bindings[3];
        this.durationText.setTag(null);
        this.vipBadge = (BackgroundTextView) bindings[4];
        this.vipBadge.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        setRootTag(root);
        // Forces a first pass even if no info is ever set. With a null info the texts bind as
        // null, the play count as 0 and the badge as GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending 0x1 bit; that is harmless
                // because 0x2 lies inside the same 0x3 mask and triggers the same full refresh.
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
        // Variable id 1 is the only one accepted; any other id returns false so the caller knows
        // nothing was stored.
        if (1 == variableId) {
            setVideoListInfo((com.belnolio.lanxiong.model.VideoListInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoListInfo(@Nullable com.belnolio.lanxiong.model.VideoListInfo VideoListInfo) {
        this.mVideoListInfo = VideoListInfo;
        synchronized(this) {
            // The field is written before the lock is taken, but the flag is set under it, so a
            // concurrent executeBindings either sees the bit or clears it after reading the new
            // info.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: 
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setVideoListInfo that arrives
            // during binding sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoListInfo videoListInfo = this.mVideoListInfo;
        String videoListInfoGetTitle = null;
        String videoListInfoGetCoverUrl = null;
        String videoListInfoGetDuration = null;
        long videoListInfoGetPlayCount = 0;
        int videoListInfoIsVipVipBadgeAndroidViewVISIBLEVipBadgeAndroidViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            boolean videoListInfoIsVip = false;

            // A null info leaves the defaults in place: null strings, play count 0 and isVip
            // false.
            if (videoListInfo != null) {
                // read videoListInfo.getTitle()
                videoListInfoGetTitle = videoListInfo.getTitle();
                // read videoListInfo.isVip()
                videoListInfoIsVip = videoListInfo.isVip();
                // read videoListInfo.getCoverUrl()
                videoListInfoGetCoverUrl = videoListInfo.getCoverUrl();
                // read videoListInfo.getDuration()
                videoListInfoGetDuration = videoListInfo.getDuration();
                // read videoListInfo.getPlayCount()
                videoListInfoGetPlayCount = videoListInfo.getPlayCount();
            }
            // Records which VIP branch was taken, but only in the local copy of the flags.
            if((dirtyFlags & 0x3L) != 0) {
                if(videoListInfoIsVip) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        
            // read videoListInfo.isVip() ? View.VISIBLE : View.GONE
            videoListInfoIsVipVipBadgeAndroidViewVISIBLEVipBadgeAndroidViewGONE = ((videoListInfoIsVip) ? (0) : (8));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover URL may be null here when no info is set.
            BindingAdaptersKt.bindImageCenterCropWith4Radius(this.coverImage, videoListInfoGetCoverUrl);
            BindingAdaptersKt.bindLongToW(this.playCountText, videoListInfoGetPlayCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, videoListInfoGetDuration);
            // The value is 0 (View.VISIBLE) for VIP items and 8 (View.GONE) otherwise, so non-VIP
            // rows take no space for the badge.
            this.vipBadge.setVisibility(videoListInfoIsVipVipBadgeAndroidViewVISIBLEVipBadgeAndroidViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, videoListInfoGetTitle);
        }
    }
}
