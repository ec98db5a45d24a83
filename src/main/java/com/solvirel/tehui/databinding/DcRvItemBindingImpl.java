/*
 * The concrete binding created for dc_rv_item rows. It forwards the component and the root view
 * unchanged to DcRvItemBinding.
 */
package com.solvirel.tehui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DcRvItemBindingImpl extends DcRvItemBinding {
  public DcRvItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
