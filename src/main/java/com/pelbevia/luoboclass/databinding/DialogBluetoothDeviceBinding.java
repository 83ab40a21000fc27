/*
 * Holds the four typed view handles of dialog_bluetooth_device, set once by the constructor; it
 * declares no variables, so there are no setters.
 */
package com.pelbevia.luoboclass.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed handles for dialog_bluetooth_device: close, the scan spinner, the device list and the
 * connect button.
 */
public abstract class DialogBluetoothDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConnect;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDevices;

  /**
   * Parameters run btnConnect, ivClose, progressBar, rvDevices; the subclass fills them from slots
   * 4, 1, 2 and 3.
   */
  protected DialogBluetoothDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnConnect, AppCompatImageView ivClose, ProgressBar progressBar, RecyclerView
      rvDevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.rvDevices = rvDevices;
  }
}
