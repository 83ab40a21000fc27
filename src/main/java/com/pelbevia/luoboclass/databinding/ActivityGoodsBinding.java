/*
 * Typed references to seven views of the goods layout: a back icon and three image-and-text pairs
 * for gold, hard work and MVP. Static factories inflate activity_goods or bind to an already
 * inflated view. Each one delegates to ViewDataBinding with that layout id and returns this type.
 */
package com.pelbevia.luoboclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbevia.luoboclass.R;

public abstract class ActivityGoodsBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only in the constructor, so it holds the same view for the
   * life of the binding.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivGold;

  @NonNull
  public final AppCompatImageView ivHardWork;

  @NonNull
  public final AppCompatImageView ivMvp;

  @NonNull
  public final AppCompatTextView tvGold;

  @NonNull
  public final AppCompatTextView tvHardWork;

  @NonNull
  public final AppCompatTextView tvMvp;

  /**
   * Protected, so only a subclass can construct it. Four image views come first, then three text
   * views. A subclass must keep this order, because parameters of the same type can be swapped
   * without a compile error.
   */
  protected ActivityGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, AppCompatImageView ivGold, AppCompatImageView ivHardWork,
      AppCompatImageView ivMvp, AppCompatTextView tvGold, AppCompatTextView tvHardWork,
      AppCompatTextView tvMvp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivGold = ivGold;
    this.ivHardWork = ivHardWork;
    this.ivMvp = ivMvp;
    this.tvGold = tvGold;
    this.tvHardWork = tvHardWork;
    this.tvMvp = tvMvp;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated layout joins root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsBinding>inflateInternal(inflater, R.layout.activity_goods, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The caller adds the returned root view to a
   * hierarchy.
   */
  @NonNull
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsBinding>inflateInternal(inflater, R.layout.activity_goods, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_goods. The overload casts the library's result
   * to this type.
   */
  public static ActivityGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGoodsBinding)bind(component, view, R.layout.activity_goods);
  }
}
