/*
 * Declares the abstract binding for the activity_open_vip_b layout: one final field per view with
 * an id, filled only through the constructor, plus static factories that inflate or bind that
 * layout. The factories without a component argument pass DataBindingUtil's default component to
 * the deprecated ones. Those call ViewDataBinding.inflateInternal or bind with the layout id and
 * cast the result to this type. A concrete subclass supplies the views by position, so the
 * constructor's parameter order is the contract between the two.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.CircleImageView;
import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.android.baselib.ui.widget.conner.BackgroundTextView;

public abstract class ActivityOpenVipBBinding extends ViewDataBinding {

    /**
     * All view fields are final and annotated non-null, but the constructor copies them without
     * checks, so they hold whatever the subclass passes.
     */
    @NonNull
    public final ImageView imgBack;

    /**
     * Filled from the constructor parameter imgHaed, so the field name and the parameter name
     * differ.
     */
    @NonNull
    public final CircleImageView imgHead;

    @NonNull
    public final ImageView imgWx;

    @NonNull
    public final ImageView imgZfb;

    @NonNull
    public final ImageView itemBack;

    /**
     * llDay30, llDay90, llHb, llTop and llYj are BackgroundLinearLayout, while llVipGoods,
     * llyData, llyWx and llyZfb are plain LinearLayout; casts or replacements must respect these
     * types.
     */
    @NonNull
    public final BackgroundLinearLayout llDay30;

    @NonNull
    public final BackgroundLinearLayout llDay90;

    @NonNull
    public final BackgroundLinearLayout llHb;

    @NonNull
    public final BackgroundLinearLayout llTop;

    @NonNull
    public final LinearLayout llVipGoods;

    @NonNull
    public final BackgroundLinearLayout llYj;

    @NonNull
    public final LinearLayout llyData;

    @NonNull
    public final LinearLayout llyWx;

    @NonNull
    public final LinearLayout llyZfb;

    @NonNull
    public final RelativeLayout rlDay90;

    @NonNull
    public final RelativeLayout rlUser;

    @NonNull
    public final RelativeLayout rlYj;

    @NonNull
    public final TextView tevName;

    @NonNull
    public final TextView tevNoHb;

    @NonNull
    public final BackgroundTextView tevPay;

    @NonNull
    public final TextView tevPhone;

    @NonNull
    public final TextView tevSelHb;

    @NonNull
    public final TextView tevSubmitOriginalPrice;

    @NonNull
    public final TextView tevSubmitRealPrice;

    @NonNull
    public final BackgroundTextView tevUnselHb;

    @NonNull
    public final TextView tevVipxy;

    @NonNull
    public final RelativeLayout topTitle;

    @NonNull
    public final com.android.baselib.ui.widget.conner.BackgroundTextView tvBenefitsDesc;

    @NonNull
    public final com.android.baselib.ui.widget.conner.BackgroundTextView tvBenefitsTableTitleDay30;

    /**
     * A plain TextView, unlike the BackgroundTextView table titles for Day30 and Yj, so code
     * handling all three together can only rely on TextView.
     */
    @NonNull
    public final TextView tvBenefitsTableTitleDay90;

    @NonNull
    public final com.android.baselib.ui.widget.conner.BackgroundTextView tvBenefitsTableTitleYj;

    @NonNull
    public final com.android.baselib.ui.widget.conner.BackgroundTextView tvBenefitsTitle;

    @NonNull
    public final BackgroundTextView tvBgbt;

    @NonNull
    public final TextView tvDay30OriginalPrice;

    @NonNull
    public final TextView tvDay30PriceDesc;

    @NonNull
    public final TextView tvDay30RealPrice;

    @NonNull
    public final TextView tvDay30Title;

    @NonNull
    public final TextView tvDay90OriginalPrice;

    @NonNull
    public final TextView tvDay90PriceDesc;

    @NonNull
    public final TextView tvDay90RealPrice;

    @NonNull
    public final TextView tvDay90Title;

    @NonNull
    public final com.android.baselib.ui.widget.conner.BackgroundTextView tvJltj;

    /**
     * tvVfItem1 through tvVfItem8 are eight separately named TextView fields, not an array, so
     * looping over them means listing each one.
     */
    @NonNull
    public final TextView tvVfItem1;

    @NonNull
    public final TextView tvVfItem2;

    @NonNull
    public final TextView tvVfItem3;

    @NonNull
    public final TextView tvVfItem4;

    @NonNull
    public final TextView tvVfItem5;

    @NonNull
    public final TextView tvVfItem6;

    @NonNull
    public final TextView tvVfItem7;

    @NonNull
    public final TextView tvVfItem8;

    @NonNull
    public final TextView tvYjOriginalPrice;

    @NonNull
    public final TextView tvYjPriceDesc;

    @NonNull
    public final TextView tvYjRealPrice;

    @NonNull
    public final TextView tvYjTitle;

    @NonNull
    public final ViewFlipper vfTest;

    /**
     * Taken from the constructor parameter named view.
     */
    @NonNull
    public final View viewFirst;

    /**
     * Taken from the constructor parameter named view1.
     */
    @NonNull
    public final View viewSecond;

    @NonNull
    public final View viewSpace1;

    @NonNull
    public final View viewSpace2;

    /**
     * Every view arrives by position after the three base arguments, and the subclass must follow
     * this order exactly. Long runs share a type, such as the TextView price fields, so a swapped
     * pair would still compile but wire the wrong view. _localFieldCount goes to ViewDataBinding
     * to size its observable-field tracking.
     */
    public ActivityOpenVipBBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgBack
            , CircleImageView imgHaed
            , ImageView imgWx
            , ImageView imgZfb
            , ImageView itemBack
            , BackgroundLinearLayout llDay30
            , BackgroundLinearLayout llDay90
            , BackgroundLinearLayout llHb
            , BackgroundLinearLayout llTop
            , LinearLayout llVipGoods
            , BackgroundLinearLayout llYj
            , LinearLayout llyData
            , LinearLayout llyWx
            , LinearLayout llyZfb
            , RelativeLayout rlDay90
            , RelativeLayout rlUser
            , RelativeLayout rlYj
            , TextView tevName
            , TextView tevNoHb
            , BackgroundTextView tevPay
            , TextView tevPhone
            , TextView tevSelHb
            , TextView tevSubmitOriginalPrice
            , TextView tevSubmitRealPrice
            , BackgroundTextView tevUnselHb
            , TextView tevVipxy
            , RelativeLayout topTitle
            , BackgroundTextView tvBenefitsDesc
            , BackgroundTextView tvBenefitsTableTitleDay30
            , TextView tvBenefitsTableTitleDay90
            , BackgroundTextView tvBenefitsTableTitleYj
            , BackgroundTextView tvBenefitsTitle
            , BackgroundTextView tvBgbt
            , TextView tvDay30OriginalPrice
            , TextView tvDay30PriceDesc
            , TextView tvDay30RealPrice
            , TextView tvDay30Title
            , TextView tvDay90OriginalPrice
            , TextView tvDay90PriceDesc
            , TextView tvDay90RealPrice
            , TextView tvDay90Title
            , BackgroundTextView tvJltj
            , TextView tvVfItem1
            , TextView tvVfItem2
            , TextView tvVfItem3
            , TextView tvVfItem4
            , TextView tvVfItem5
            , TextView tvVfItem6
            , TextView tvVfItem7
            , TextView tvVfItem8
            , TextView tvYjOriginalPrice
            , TextView tvYjPriceDesc
            , TextView tvYjRealPrice
            , TextView tvYjTitle
            , ViewFlipper vfTest
            , View view
            , View view1
            , View viewSpace1
            , View viewSpace2
    ) {
        // The base class must be built before the fields are stored; each assignment below only
        // copies a reference.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgHead = imgHaed;
        this.imgWx = imgWx;
        this.imgZfb = imgZfb;
        this.itemBack = itemBack;
        this.llDay30 = llDay30;
        this.llDay90 = llDay90;
        this.llHb = llHb;
        this.llTop = llTop;
        this.llVipGoods = llVipGoods;
        this.llYj = llYj;
        this.llyData = llyData;
        this.llyWx = llyWx;
        this.llyZfb = llyZfb;
        this.rlDay90 = rlDay90;
        this.rlUser = rlUser;
        this.rlYj = rlYj;
        this.tevName = tevName;
        this.tevNoHb = tevNoHb;
        this.tevPay = tevPay;
        this.tevPhone = tevPhone;
        this.tevSelHb = tevSelHb;
        this.tevSubmitOriginalPrice = tevSubmitOriginalPrice;
        this.tevSubmitRealPrice = tevSubmitRealPrice;
        this.tevUnselHb = tevUnselHb;
        this.tevVipxy = tevVipxy;
        this.topTitle = topTitle;
        this.tvBenefitsDesc = tvBenefitsDesc;
        this.tvBenefitsTableTitleDay30 = tvBenefitsTableTitleDay30;
        this.tvBenefitsTableTitleDay90 = tvBenefitsTableTitleDay90;
        this.tvBenefitsTableTitleYj = tvBenefitsTableTitleYj;
        this.tvBenefitsTitle = tvBenefitsTitle;
        this.tvBgbt = tvBgbt;
        this.tvDay30OriginalPrice = tvDay30OriginalPrice;
        this.tvDay30PriceDesc = tvDay30PriceDesc;
        this.tvDay30RealPrice = tvDay30RealPrice;
        this.tvDay30Title = tvDay30Title;
        this.tvDay90OriginalPrice = tvDay90OriginalPrice;
        this.tvDay90PriceDesc = tvDay90PriceDesc;
        this.tvDay90RealPrice = tvDay90RealPrice;
        this.tvDay90Title = tvDay90Title;
        this.tvJltj = tvJltj;
        this.tvVfItem1 = tvVfItem1;
        this.tvVfItem2 = tvVfItem2;
        this.tvVfItem3 = tvVfItem3;
        this.tvVfItem4 = tvVfItem4;
        this.tvVfItem5 = tvVfItem5;
        this.tvVfItem6 = tvVfItem6;
        this.tvVfItem7 = tvVfItem7;
        this.tvVfItem8 = tvVfItem8;
        this.tvYjOriginalPrice = tvYjOriginalPrice;
        this.tvYjPriceDesc = tvYjPriceDesc;
        this.tvYjRealPrice = tvYjRealPrice;
        this.tvYjTitle = tvYjTitle;
        this.vfTest = vfTest;
        this.viewFirst = view;
        this.viewSecond = view1;
        this.viewSpace1 = viewSpace1;
        this.viewSpace2 = viewSpace2;
    }

    @NonNull
    public static ActivityOpenVipBBinding inflateLayout(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil; attachToRoot decides whether
        // the inflated tree is added to root, which may be null.
        return inflateWithComponentAndRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOpenVipBBinding inflateLayout(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, because inflateWithComponent passes a null root and
        // attachToRoot false, so the returned root view is not attached to anything.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated, yet the three-argument inflateLayout still goes through it; component may
     * be null.
     */
    @NonNull
    @Deprecated
    public static ActivityOpenVipBBinding inflateWithComponentAndRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_open_vip_b and casts the binding that data binding creates for it; the
        // cast only succeeds if that layout resolves to a subclass of this type.
        return (ActivityOpenVipBBinding) ViewDataBinding.inflateInternal(inflater, com.belnolio.lanxiong.R.layout.activity_open_vip_b, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityOpenVipBBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same inflation with no parent, so the tree gets no parent layout params and stays
        // unattached.
        return (ActivityOpenVipBBinding) ViewDataBinding.inflateInternal(inflater, com.belnolio.lanxiong.R.layout.activity_open_vip_b, null, false, component);
    }

    public static ActivityOpenVipBBinding bindView(@NonNull View view) {
        // Binds an already inflated activity_open_vip_b tree instead of inflating a new one, using
        // the default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOpenVipBBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which binding to produce for view, and the result is cast to
        // this type.
        return (ActivityOpenVipBBinding) bind(component, view, com.belnolio.lanxiong.R.layout.activity_open_vip_b);
    }
}
