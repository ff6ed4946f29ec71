/*
 * Concrete binding for item_text that puts a TextItem's text into the text view and routes clicks
 * on it to the item's ItemClickListener. Dirty bit 0x1 marks a new TextItem, and 0x2 marks a full
 * refresh set by invalidateAll. executeBindings attaches the click callback only on a full
 * refresh, but it rewrites the text and calls textInit on either bit. The click callback reads
 * mTextItem when the click happens, so it follows the item set last without being re-attached.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.model.TextItem;

import callback.OnClickCallback;

import listener.ItemClickListener;

public class ItemTextBindingImpl extends ItemTextBinding implements OnClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id. Both slots are filled without this table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root container and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0, the root container, is kept only in this class.
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the tags of both mapped views once they are held in fields.
        this.container.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickCallback(this, 1);
        // Called after mCallback1 is assigned, so the first pass has a callback to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and it is the only one that re-attaches the click
                // listener.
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
        // Id 1 is handled as the textItem variable; other ids return false. A non-TextItem object
        // under id 1 fails the cast.
        if (1 == variableId) {
            setTextItem((TextItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextItem(@Nullable TextItem TextItem) {
        this.mTextItem = TextItem;
        synchronized(this) {
            // The OR keeps any pending 0x2, so the listener is still attached on the first pass.
            mDirtyFlags |= 0x1L;
        }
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
            // The flags are taken and cleared together under the lock, so a change made during the
            // pass flags another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textItemText = null;
        com.belnolio.lanxiong.model.TextItem textItem = mTextItem;

        // Example: setTextItem alone leaves the flags at 0x1, so the text is read and applied. The
        // listener is not re-attached, because 0x1 & 0x2 is 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (textItem != null) {
                    // read textItem.text
                    textItemText = textItem.getText();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // One callback instance serves every item, because it looks up mTextItem only when
            // clicked.
            this.textView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item gives null text, and textInit still receives the null item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textItemText);
            // textInit runs after setText, so whatever it sets on the view is applied after the
            // text.
            com.belnolio.lanxiong.model.TextItemKtKt.textInit(this.textView, textItem);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // textItem != null
        boolean textItemJavaLangObjectNull = false;
        // textItem
        com.belnolio.lanxiong.model.TextItem textItem = mTextItem;



        // A null item ends the click here with no listener call.
        textItemJavaLangObjectNull = (textItem) != (null);
        if (textItemJavaLangObjectNull) {



            // textItem.getListener() != null
            boolean textItemListenerJavaLangObjectNull = false;
            // textItem.getListener()
            ItemClickListener textItemListener = null;

            // The listener is fetched at click time, so a listener changed on the item after
            // binding is still the one used.
            textItemListener = textItem.getListener();

            textItemListenerJavaLangObjectNull = (textItemListener) != (null);
            // If the item has no listener, the click is ignored.
            if (textItemListenerJavaLangObjectNull) {


                // The listener receives the item itself, not the view or a position.
                textItemListener.onItemClick(textItem);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textItem
        flag 1 (0x2L): null
    flag mapping end*/
}
