package com.pelbevia.luoboclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * toast_net_layout is inflated directly by ToastUtil, so the binding holds only its root.
 */
public abstract class ToastNetLayoutBinding extends ViewDataBinding {
  protected ToastNetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
