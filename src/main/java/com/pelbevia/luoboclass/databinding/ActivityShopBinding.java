/*
 * Holds the two typed view handles of activity_shop, set once by the constructor from views a
 * subclass maps; it declares no layout variables.
 */
package com.pelbevia.luoboclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed handles for activity_shop: the coin balance and the goods grid.
 */
public abstract class ActivityShopBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final AppCompatTextView tvNum;

  /**
   * Parameters take the views in rvGoods, tvNum order, not layout slot order.
   */
  protected ActivityShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGoods, AppCompatTextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGoods = rvGoods;
    this.tvNum = tvNum;
  }
}
