/*
 * Declares typed handles for six views of the fragment_examquestions layout, one option layout and
 * five texts. It also declares the static entry points that inflate that layout or bind it to an
 * existing view. The constructor stores the views it is given after ViewDataBinding receives the
 * component, root and observable count. Overloads without a component pass DataBindingUtil's
 * default one on.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public abstract class FragmentExamquestionsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout optionLayout;
    @NonNull
    public final TextView option1Text;
    @NonNull
    public final TextView option2Text;
    @NonNull
    public final TextView option3Text;
    @NonNull
    public final TextView option4Text;
    @NonNull
    public final TextView typeText;

    /**
     * Parameters carry the layout ids and fields get new names. For example, llyOption fills
     * optionLayout and tevOption1 to tevOption4 fill option1Text to option4Text in that order.
     */
    public FragmentExamquestionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llyOption
        , TextView tevOption1
        , TextView tevOption2
        , TextView tevOption3
        , TextView tevOption4
        , TextView tevType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionLayout = llyOption;
        this.option1Text = tevOption1;
        this.option2Text = tevOption2;
        this.option3Text = tevOption3;
        this.option4Text = tevOption4;
        this.typeText = tevType;
    }

    @NonNull
    public static FragmentExamquestionsBinding inflate(@NonNull LayoutInflater inflater) {
      // Ends in inflateInternal with a null parent and attachToRoot false, so the caller attaches
      // the root itself.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExamquestionsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      // A non-null root supplies layout params even when attachToRoot is false.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentExamquestionsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot,
       @Nullable Object bindingComponent) {
      // Every inflate overload ends in this call or the one below, both with
      // R.layout.fragment_examquestions.
      return (FragmentExamquestionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_examquestions, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentExamquestionsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object bindingComponent) {
      return (FragmentExamquestionsBinding)ViewDataBinding.inflateInternal(inflater,
          R.layout.fragment_examquestions, null, false, bindingComponent);
    }
    public static FragmentExamquestionsBinding bind(@NonNull View view) {
      // Wraps an existing tree instead of inflating one.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentExamquestionsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
      // The view must be the root of a fragment_examquestions tree for this cast to hold.
      return (FragmentExamquestionsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_examquestions);
    }
}
