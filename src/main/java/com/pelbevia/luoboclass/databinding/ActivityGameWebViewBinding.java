/*
 * Typed references to the three views of activity_game_web_view: a FrameLayout root, a
 * GLSurfaceView and a status text view. Static factories either inflate the layout or bind to a
 * view already inflated from it, and each one delegates to ViewDataBinding with that layout id.
 */
package com.pelbevia.luoboclass.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbevia.luoboclass.R;

public abstract class ActivityGameWebViewBinding extends ViewDataBinding {
  /**
   * The concrete subclass fills container from slot 0, so it is the layout's root.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final GLSurfaceView mGlSurfaceView;

  @NonNull
  public final AppCompatTextView tvTrackStatus;

  /**
   * Protected, so only a subclass can build it. Views must be passed in the order container,
   * surface view, status text, and each is stored in its final field.
   */
  protected ActivityGameWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, GLSurfaceView mGlSurfaceView, AppCompatTextView tvTrackStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.mGlSurfaceView = mGlSurfaceView;
    this.tvTrackStatus = tvTrackStatus;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated layout is added
   * to root or only takes layout parameters from it.
   */
  @NonNull
  public static ActivityGameWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityGameWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameWebViewBinding>inflateInternal(inflater, R.layout.activity_game_web_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The caller must place the returned root view.
   */
  @NonNull
  public static ActivityGameWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityGameWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGameWebViewBinding>inflateInternal(inflater, R.layout.activity_game_web_view, null, false, component);
  }

  /**
   * Binds to an already inflated view. The overload casts the result, expecting the view to come
   * from activity_game_web_view.
   */
  public static ActivityGameWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityGameWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGameWebViewBinding)bind(component, view, R.layout.activity_game_web_view);
  }
}
