/*
 * Copies the four string fields of an RVBean into the item row's views. setItem and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those
 * bits under the object's lock and clears them, reads the item's platform, price, text and url,
 * and sends them to the three text views and, through RVBean.loadImg, to the image view. A null
 * item writes null to all four views. onFieldChange always reports no change because no observable
 * fields are tracked.
 */
package com.solvirel.tehui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RvItemBindingImpl extends RvItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RvItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects 5 views into an array, the root at index 0 plus the
        // four children; there are no included layouts and no views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which has nothing to watch.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were only needed to find the views during mapping, so they are cleared here.
        this.mboundView0.setTag(null);
        this.platformTextView.setTag(null);
        this.priceTextView.setTag(null);
        this.rvImageView.setTag(null);
        this.rvTextView.setTag(null);
        // Stores this binding on the root view so the same binding can be found later from that
        // view.
        setRootTag(root);
        // Marks everything dirty so the first pass runs even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of flag 1 is enough because executeBindings treats it the same
                // as flag 0 through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1: item
        if (com.solvirel.tehui.BR.item == variableId) {
            setItem((com.solvirel.tehui.bean.RVBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.solvirel.tehui.bean.RVBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so both reasons to rebind survive until
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solvirel.tehui.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under the lock means a setItem that arrives during this pass sets
        // new bits and schedules another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringPrice = null;
        java.lang.String javaLangStringPlatform = null;
        java.lang.String javaLangStringText = null;
        java.lang.String javaLangStringUrl = null;
        // A single local copy ensures all four getters read the same item even if setItem runs at
        // the same time.
        com.solvirel.tehui.bean.RVBean Item = mItem;

        // For example, after the constructor the flags are 0x2, and 0x2 & 0x3 = 2, so the views
        // get filled; after setItem alone, 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the four strings stay null and the views are still updated with
                // null.
                if (Item != null) {
                    // read Item.platform
                    javaLangStringPlatform = Item.getPlatform();
                    // read Item.price
                    javaLangStringPrice = Item.getPrice();
                    // read Item.text
                    javaLangStringText = Item.getText();
                    // read Item.url
                    javaLangStringUrl = Item.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.platformTextView, javaLangStringPlatform);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, javaLangStringPrice);
            // The image goes through RVBean's static loadImg instead of a text adapter.
            com.solvirel.tehui.bean.RVBean.loadImg(this.rvImageView, javaLangStringUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rvTextView, javaLangStringText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
