/*
 * Declares the eight view fields of activity_city_list_select: an input EditText, a ListView, a
 * ScrollView, a SideBar, a plain View and three TextViews. The static methods reach them in two
 * ways. inflate builds the layout and binding together through inflateInternal, and bind wraps an
 * existing root. Both use the default DataBindingComponent. The constructor only stores what the
 * concrete subclass has already cast from its slots.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belnolio.lanxiong.widget.SideBar;

import com.belnolio.lanxiong.R;

/**
 * Binding for activity_city_list_select; each field is the view of the same name in snake case.
 */
public abstract class ActivityCityListSelectBinding extends ViewDataBinding {
  @NonNull
  public final EditText cityInputView;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final ListView countryLvcountry;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final View extraView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final SideBar sideBar;

  /**
   * Parameter order must match the casts in ActivityCityListSelectBindingImpl, slots 1 to 8.
   */
  public ActivityCityListSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText cityInputView, TextView cityText, ListView countryLvcountry, TextView dialogText, View extraView, ScrollView scrollView, TextView searchText, SideBar sideBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityInputView = cityInputView;
    this.cityText = cityText;
    this.countryLvcountry = countryLvcountry;
    this.dialogText = dialogText;
    this.extraView = extraView;
    this.scrollView = scrollView;
    this.searchText = searchText;
    this.sideBar = sideBar;
  }

  @NonNull
  public static ActivityCityListSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The type argument fixes the return type; the binding created for this layout id must be an
    // ActivityCityListSelectBinding.
    return ViewDataBinding.<ActivityCityListSelectBinding>inflateInternal(inflater, R.layout.activity_city_list_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCityListSelectBinding bind(@NonNull View view) {
    // The cast holds only for the root of an activity_city_list_select layout.
    return (ActivityCityListSelectBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_city_list_select);
  }
}
