/*
 * Exposes five views of layout_gold_anim as final fields: the root RelativeLayout, three image
 * views and a frame. Static factories either inflate the layout or bind an already inflated view.
 * The non-deprecated overloads add DataBindingUtil's default component and forward to the
 * deprecated ones, which call ViewDataBinding with R.layout.layout_gold_anim.
 * LayoutGoldAnimBindingImpl supplies the views through the protected constructor after mapping
 * them from the view tree.
 */
package com.pelbevia.luoboclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbevia.luoboclass.R;

/**
 * DataBinder for the layout file layout/layout_gold_anim.xml.
 */
abstract public class LayoutGoldAnimBinding extends ViewDataBinding {

    /**
     * Root of the layout, filled from slot 0 by the subclass.
     */
    @NonNull
    public final RelativeLayout animRoot;
    /**
     * imageView1 to imageView3 come from slots 2, 3 and 4 in the subclass.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView3;
    /**
     * Taken from slot 1, ahead of the image views, even though it is declared last here.
     */
    @NonNull
    public final FrameLayout mFrameLayout;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0.
     */
    protected LayoutGoldAnimBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout animRoot, androidx.appcompat.widget.AppCompatImageView imageView1
        , androidx.appcompat.widget.AppCompatImageView imageView2, androidx.appcompat.widget.AppCompatImageView imageView3
        , FrameLayout mFrameLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.animRoot = animRoot;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.mFrameLayout = mFrameLayout;
    }

    @NonNull
    public static LayoutGoldAnimBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutGoldAnimBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the view is not added.
        return ViewDataBinding.<LayoutGoldAnimBinding>inflateInternal(inflater, R.layout.layout_gold_anim, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutGoldAnimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutGoldAnimBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root starts without a parent.
        return ViewDataBinding.<LayoutGoldAnimBinding>inflateInternal(inflater, R.layout.layout_gold_anim, null, false, component);
    }

    public static LayoutGoldAnimBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutGoldAnimBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from layout_gold_anim.
        return (LayoutGoldAnimBinding) ViewDataBinding.bind(component, view, R.layout.layout_gold_anim);
    }

}
