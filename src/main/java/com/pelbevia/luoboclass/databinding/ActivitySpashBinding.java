package com.pelbevia.luoboclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * activity_spash has no views with ids, so the binding holds only its root.
 */
public abstract class ActivitySpashBinding extends ViewDataBinding {
  protected ActivitySpashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
