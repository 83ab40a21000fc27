/*
 * Declares the typed view handles of activity_home and the HomeViewModel variable that a concrete
 * subclass fills in. The constructor stores each view once; setViewModel is left to the subclass,
 * while getViewModel returns the field the subclass writes.
 */
package com.pelbevia.luoboclass.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbevia.luoboclass.viewmodel.HomeViewModel;

/**
 * Typed handles for activity_home: the user row, the coin count, the schedule list with its empty
 * hint and the three bottom icons.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivMine;

  @NonNull
  public final AppCompatImageView ivShop;

  @NonNull
  public final AppCompatImageView ivSpacecapsule;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final RecyclerView rvClassSchedule;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvMine;

  @NonNull
  public final AppCompatTextView tvRadishGoldCoinCount;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Views arrive in this parameter order, which the subclass fills from its mapped slots, e.g.
   * ivHelp from bindings[7].
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivHelp, AppCompatImageView ivMine, AppCompatImageView ivShop,
      AppCompatImageView ivSpacecapsule, LinearLayout llGold, RecyclerView rvClassSchedule,
      AppCompatTextView tvEmpty, AppCompatTextView tvMine, AppCompatTextView tvRadishGoldCoinCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHelp = ivHelp;
    this.ivMine = ivMine;
    this.ivShop = ivShop;
    this.ivSpacecapsule = ivSpacecapsule;
    this.llGold = llGold;
    this.rvClassSchedule = rvClassSchedule;
    this.tvEmpty = tvEmpty;
    this.tvMine = tvMine;
    this.tvRadishGoldCoinCount = tvRadishGoldCoinCount;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  /**
   * Null until a view model is set, and again after setViewModel(null).
   */
  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }
}
