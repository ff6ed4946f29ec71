/*
 * Holds typed handles for the 40 id-bearing views of the fragment_bsnkexerclsesdetails layout: one
 * button, one flexTags view, four images, eleven linear layouts, one recycler view, nineteen texts
 * and three plain views. The constructor only stores the views it is given, and ViewDataBinding
 * receives the component and root first. The static inflate and bind methods are the way to get an
 * instance. Each overload without a component passes DataBindingUtil's default one to a deprecated
 * overload that calls ViewDataBinding.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.welneza.libflextags.view.FlexTags;
import com.belnolio.lanxiong.R;

public abstract class FragmentBsnkexerclsesdetailsBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final FlexTags flexTags;
    @NonNull
    public final ImageView dutiImage;
    @NonNull
    public final ImageView questionImage;
    @NonNull
    public final ImageView removeImage;
    @NonNull
    public final ImageView collectImage;
    @NonNull
    public final LinearLayout knackLayout;
    @NonNull
    public final LinearLayout knackExplainTitleLayout;
    @NonNull
    public final LinearLayout dutiLayout;
    /**
     * A BackgroundLinearLayout rather than a plain LinearLayout, so code using its own methods
     * needs that type.
     */
    @NonNull
    public final BackgroundLinearLayout freeLayout;
    @NonNull
    public final LinearLayout kdLayout;
    @NonNull
    public final LinearLayout vipLayout;
    @NonNull
    public final LinearLayout removeLayout;
    @NonNull
    public final LinearLayout collectLayout;
    @NonNull
    public final LinearLayout tipLayout;
    @NonNull
    public final LinearLayout wrongPromptLayout;
    @NonNull
    public final LinearLayout chosenAnswerLayout;
    /**
     * Taken from id mRecyclerView; the constructor sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView answerText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView danaText;
    @NonNull
    public final TextView dutiText;
    /**
     * freeEndText and typeText are BackgroundTextViews, unlike the other text fields.
     */
    @NonNull
    public final BackgroundTextView freeEndText;
    @NonNull
    public final TextView freeNumberText;
    @NonNull
    public final TextView gfjsText;
    @NonNull
    public final TextView jjqText;
    @NonNull
    public final TextView knackText;
    @NonNull
    public final TextView knackExplainText;
    @NonNull
    public final TextView knackExplainTitleText;
    @NonNull
    public final TextView nixuanzeText;
    @NonNull
    public final TextView officialExplText;
    @NonNull
    public final TextView removeText;
    @NonNull
    public final TextView collectText;
    @NonNull
    public final TextView sujijqText;
    @NonNull
    public final TextView tucaoText;
    @NonNull
    public final BackgroundTextView typeText;
    @NonNull
    public final TextView chosenAnswerText;
    /**
     * Plain View from id view0; dividerTwo and dividerThree come from view1 and view2.
     */
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final View dividerThree;

    /**
     * Parameter names are the layout ids, and the fields are renamed from them. For example,
     * llyShoucang fills collectLayout, llyTinjiqiao fills tipLayout, llyOpneVip fills vipLayout
     * and imgSc and tevSc fill collectImage and collectText. When editing the layout, search for
     * the id, not the field name.
     */
    public FragmentBsnkexerclsesdetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnConfirm
        , FlexTags flexTags
        , ImageView imgDuti
        , ImageView imgQuestionImgUrl
        , ImageView imgRemove
        , ImageView imgSc
        , LinearLayout llKnack
        , LinearLayout llKnackTextExplainTitle
        , LinearLayout llyDuti
        , BackgroundLinearLayout llyFree
        , LinearLayout llyKd
        , LinearLayout llyOpneVip
        , LinearLayout llyRemove
        , LinearLayout llyShoucang
        , LinearLayout llyTinjiqiao
        , LinearLayout llyWrongPrompt
        , LinearLayout llyYouChooseAnswer
        , RecyclerView mRecyclerView
        , TextView tevAnswer
        , TextView tevContent
        , TextView tevDana
        , TextView tevDuti
        , BackgroundTextView tevFreeEnd
        , TextView tevFreenumber
        , TextView tevGfjs
        , TextView tevJjq
        , TextView tevKnackText
        , TextView tevKnackTextExplain
        , TextView tevKnackTextExplainTitle
        , TextView tevNixuanze
        , TextView tevOfficialExpl
        , TextView tevRemove
        , TextView tevSc
        , TextView tevSujijq
        , TextView tevTucao
        , BackgroundTextView tevType
        , TextView tevYouChooseAnswer
        , View view0
        , View view1
        , View view2
    ) {
        // ViewDataBinding must get the component, root and observable count before any view field
        // is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = btnConfirm;
        this.flexTags = flexTags;
        this.dutiImage = imgDuti;
        this.questionImage = imgQuestionImgUrl;
        this.removeImage = imgRemove;
        this.collectImage = imgSc;
        this.knackLayout = llKnack;
        this.knackExplainTitleLayout = llKnackTextExplainTitle;
        this.dutiLayout = llyDuti;
        this.freeLayout = llyFree;
        this.kdLayout = llyKd;
        this.vipLayout = llyOpneVip;
        this.removeLayout = llyRemove;
        this.collectLayout = llyShoucang;
        this.tipLayout = llyTinjiqiao;
        this.wrongPromptLayout = llyWrongPrompt;
        this.chosenAnswerLayout = llyYouChooseAnswer;
        this.recyclerView = mRecyclerView;
        this.answerText = tevAnswer;
        this.contentText = tevContent;
        this.danaText = tevDana;
        this.dutiText = tevDuti;
        this.freeEndText = tevFreeEnd;
        this.freeNumberText = tevFreenumber;
        this.gfjsText = tevGfjs;
        this.jjqText = tevJjq;
        this.knackText = tevKnackText;
        this.knackExplainText = tevKnackTextExplain;
        this.knackExplainTitleText = tevKnackTextExplainTitle;
        this.nixuanzeText = tevNixuanze;
        this.officialExplText = tevOfficialExpl;
        this.removeText = tevRemove;
        this.collectText = tevSc;
        this.sujijqText = tevSujijq;
        this.tucaoText = tevTucao;
        this.typeText = tevType;
        this.chosenAnswerText = tevYouChooseAnswer;
        this.dividerOne = view0;
        this.dividerTwo = view1;
        this.dividerThree = view2;
    }

    @NonNull
    public static FragmentBsnkexerclsesdetailsBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and attachToRoot false, so the caller must add binding.getRoot()
      // to a container itself.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBsnkexerclsesdetailsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      // Passing a parent lets LayoutInflater take layout params from it. With attachToRoot true,
      // the tree is also added to that parent.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBsnkexerclsesdetailsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot,
       @Nullable Object bindingComponent) {
      // All inflate overloads end here or in the two-argument form below; both inflate
      // R.layout.fragment_bsnkexerclsesdetails.
      return (FragmentBsnkexerclsesdetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bsnkexerclsesdetails, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentBsnkexerclsesdetailsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object bindingComponent) {
      // Same as the four-argument form with a null parent and attachToRoot false.
      return (FragmentBsnkexerclsesdetailsBinding)ViewDataBinding.inflateInternal(inflater,
          R.layout.fragment_bsnkexerclsesdetails, null, false, bindingComponent);
    }
    public static FragmentBsnkexerclsesdetailsBinding bind(@NonNull View view) {
      // Wraps an already inflated tree instead of inflating a new one.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBsnkexerclsesdetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
      // The view must be the root of a fragment_bsnkexerclsesdetails tree, or the cast to this
      // type does not hold.
      return (FragmentBsnkexerclsesdetailsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_bsnkexerclsesdetails);
    }
}
