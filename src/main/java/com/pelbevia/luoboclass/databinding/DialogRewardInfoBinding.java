/*
 * Holds the three views of the reward dialog in final fields that are set once, so callers reach
 * them without searching the view tree. A subclass finds the views and passes them in, along with
 * the root and the count of observed fields that ViewDataBinding needs.
 */
package com.pelbevia.luoboclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed handles for dialog_reward_info: title, close button and the record list.
 */
public abstract class DialogRewardInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Each view argument is stored as given, and these fields are never reassigned afterwards.
   */
  protected DialogRewardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, RecyclerView rvReward, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvReward = rvReward;
    this.tvTitle = tvTitle;
  }
}
