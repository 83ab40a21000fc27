/*
 * Gives typed access to the four image views of the capsule layout. Static factories either
 * inflate that layout or attach to a view already inflated from it. Every overload ends in a
 * ViewDataBinding helper called with activity_capsule, and the result is cast or typed as this
 * class.
 */
package com.pelbevia.luoboclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbevia.luoboclass.R;

public abstract class ActivityCapsuleBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it stays fixed for the life
   * of the binding.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivGoods;

  @NonNull
  public final AppCompatImageView ivReward;

  @NonNull
  public final AppCompatImageView ivUp;

  /**
   * Protected, so only a subclass can construct it. It passes the root and the local field count
   * to the base class, then stores the views it was given in parameter order.
   */
  protected ActivityCapsuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, AppCompatImageView ivGoods, AppCompatImageView ivReward,
      AppCompatImageView ivUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivGoods = ivGoods;
    this.ivReward = ivReward;
    this.ivUp = ivUp;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the inflated layout is added to
   * root; when it is false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityCapsuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCapsuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCapsuleBinding>inflateInternal(inflater, R.layout.activity_capsule, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivityCapsuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCapsuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCapsuleBinding>inflateInternal(inflater, R.layout.activity_capsule, null, false, component);
  }

  /**
   * Binds to a view that was already inflated. The cast in the overload expects that view to come
   * from activity_capsule.
   */
  public static ActivityCapsuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCapsuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCapsuleBinding)bind(component, view, R.layout.activity_capsule);
  }
}
