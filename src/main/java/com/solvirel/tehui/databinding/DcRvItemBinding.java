/*
 * Reuses RvItemBindingImpl's views and binding logic for dc_rv_item by subclassing it and adding
 * nothing. The protected constructor only passes the component and the root view upward.
 */
package com.solvirel.tehui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Base type for the dc_rv_item layout, which holds rv_item's four views in the same slots and so
 * binds them the same way.
 */
public abstract class DcRvItemBinding extends RvItemBindingImpl {
  protected DcRvItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
