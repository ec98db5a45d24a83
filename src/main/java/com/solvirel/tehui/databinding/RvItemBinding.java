/*
 * Gives typed access to the three text views and one image view of the rv_item layout and keeps
 * the RVBean they display. The static inflate and bind overloads either inflate that layout or
 * wrap a view that is already inflated. Overloads without a component pass DataBindingUtil's
 * default component to their counterparts, which then hand off to ViewDataBinding. setItem is
 * abstract, so the subclass decides how a new item leads to a rebind, while getItem only returns
 * the stored field.
 */
package com.solvirel.tehui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvirel.tehui.R;
import com.solvirel.tehui.bean.RVBean;

public abstract class RvItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView platformTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ImageView rvImageView;

  @NonNull
  public final TextView rvTextView;

  @Bindable
  protected RVBean mItem;

  /**
   * Receives views the caller has already found in the inflated layout, so this constructor does
   * no lookups of its own.
   */
  protected RvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView platformTextView, TextView priceTextView, ImageView rvImageView,
      TextView rvTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.platformTextView = platformTextView;
    this.priceTextView = priceTextView;
    this.rvImageView = rvImageView;
    this.rvTextView = rvTextView;
  }

  public abstract void setItem(@Nullable RVBean item);

  @Nullable
  public RVBean getItem() {
    return mItem;
  }

  @NonNull
  public static RvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component and keeps the caller's root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rv_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned view is
    // left unattached.
    return ViewDataBinding.<RvItemBinding>inflateInternal(inflater, R.layout.rv_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, by way of the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rv_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvItemBinding>inflateInternal(inflater, R.layout.rv_item, null, false, component);
  }

  public static RvItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RvItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with the rv_item layout id and casts the result to this
    // type.
    return (RvItemBinding)bind(component, view, R.layout.rv_item);
  }
}
