/*
 * Typed references to the sixteen views of the classroom layout: four image buttons or icons, two
 * text views, the title bar and root RelativeLayouts, and eight LiveContainerView slots. Static
 * factories inflate activity_class_room or bind to an already inflated view. Each factory
 * delegates to ViewDataBinding with that layout id and returns this type.
 */
package com.pelbevia.luoboclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbevia.luoboclass.R;
import com.pelbevia.luoboclass.view.statusview.LiveContainerView;

public abstract class ActivityClassRoomBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor. The fields are marked NonNull, so
   * every view is expected to be present in the layout.
   */
  @NonNull
  public final AppCompatImageView btnAudio;

  @NonNull
  public final AppCompatImageView btnRefresh;

  @NonNull
  public final AppCompatImageView btnVideo;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LiveContainerView mContainer1;

  @NonNull
  public final LiveContainerView mContainer2;

  @NonNull
  public final LiveContainerView mContainer3;

  @NonNull
  public final LiveContainerView mContainer4;

  @NonNull
  public final LiveContainerView mContainer5;

  @NonNull
  public final LiveContainerView mContainer6;

  @NonNull
  public final LiveContainerView mContainerCenter;

  @NonNull
  public final LiveContainerView mContainerStandup;

  /**
   * The concrete subclass fills this field from slot 0, so it is the layout's root view.
   */
  @NonNull
  public final RelativeLayout mRootLayout;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final AppCompatTextView tvCpu;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Subclasses must pass views in exactly this parameter order. Many neighbouring parameters share
   * a type, such as the eight LiveContainerViews, so swapping two of them would still compile but
   * would bind the wrong view.
   */
  protected ActivityClassRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnAudio, AppCompatImageView btnRefresh, AppCompatImageView btnVideo,
      AppCompatImageView ivBack, LiveContainerView mContainer1, LiveContainerView mContainer2,
      LiveContainerView mContainer3, LiveContainerView mContainer4, LiveContainerView mContainer5,
      LiveContainerView mContainer6, LiveContainerView mContainerCenter,
      LiveContainerView mContainerStandup, RelativeLayout mRootLayout, RelativeLayout titleBar,
      AppCompatTextView tvCpu, AppCompatTextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAudio = btnAudio;
    this.btnRefresh = btnRefresh;
    this.btnVideo = btnVideo;
    this.ivBack = ivBack;
    this.mContainer1 = mContainer1;
    this.mContainer2 = mContainer2;
    this.mContainer3 = mContainer3;
    this.mContainer4 = mContainer4;
    this.mContainer5 = mContainer5;
    this.mContainer6 = mContainer6;
    this.mContainerCenter = mContainerCenter;
    this.mContainerStandup = mContainerStandup;
    this.mRootLayout = mRootLayout;
    this.titleBar = titleBar;
    this.tvCpu = tvCpu;
    this.tvVersion = tvVersion;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated layout is added
   * to root or only takes layout parameters from it.
   */
  @NonNull
  public static ActivityClassRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityClassRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassRoomBinding>inflateInternal(inflater, R.layout.activity_class_room, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching. The caller adds the returned root view to a
   * hierarchy.
   */
  @NonNull
  public static ActivityClassRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityClassRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClassRoomBinding>inflateInternal(inflater, R.layout.activity_class_room, null, false, component);
  }

  /**
   * For a view already inflated from activity_class_room. The overload casts the result to this
   * type.
   */
  public static ActivityClassRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityClassRoomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityClassRoomBinding)bind(component, view, R.layout.activity_class_room);
  }
}
