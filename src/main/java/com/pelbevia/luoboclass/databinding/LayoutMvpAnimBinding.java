/*
 * Exposes six views of layout_mvp_anim as final fields: the root RelativeLayout, a LinearLayout, a
 * FrameLayout and three image views including mvpFlag. Static factories inflate the layout or bind
 * an existing view. The non-deprecated overloads add DataBindingUtil's default component and
 * forward to the deprecated ones, which call ViewDataBinding with R.layout.layout_mvp_anim.
 * LayoutMvpAnimBindingImpl maps the views from the tree and passes them to the protected
 * constructor.
 */
package com.pelbevia.luoboclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbevia.luoboclass.R;

/**
 * DataBinder for the layout file layout/layout_mvp_anim.xml.
 */
abstract public class LayoutMvpAnimBinding extends ViewDataBinding {

    /**
     * Root of the layout, filled from slot 0 by the subclass.
     */
    @NonNull
    public final RelativeLayout animRoot;
    /**
     * imageView1 and imageView2 come from slots 4 and 5, the last two in the subclass's mapping.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView2;
    @NonNull
    public final FrameLayout mFrameLayout;
    /**
     * mLayout takes slot 1 and mvpFlag takes slot 2, so slot order differs from the alphabetical
     * field order here.
     */
    @NonNull
    public final LinearLayout mLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mvpFlag;

    /**
     * _localFieldCount is forwarded to ViewDataBinding unchanged, and the subclass passes 0.
     */
    protected LayoutMvpAnimBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout animRoot, androidx.appcompat.widget.AppCompatImageView imageView1
        , androidx.appcompat.widget.AppCompatImageView imageView2, FrameLayout mFrameLayout
        , LinearLayout mLayout, androidx.appcompat.widget.AppCompatImageView mvpFlag
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.animRoot = animRoot;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.mFrameLayout = mFrameLayout;
        this.mLayout = mLayout;
        this.mvpFlag = mvpFlag;
    }

    @NonNull
    public static LayoutMvpAnimBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutMvpAnimBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only lends layout parameters and the inflated view is
        // left detached.
        return ViewDataBinding.<LayoutMvpAnimBinding>inflateInternal(inflater, R.layout.layout_mvp_anim, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutMvpAnimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutMvpAnimBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false return an unattached root for the caller to place.
        return ViewDataBinding.<LayoutMvpAnimBinding>inflateInternal(inflater, R.layout.layout_mvp_anim, null, false, component);
    }

    public static LayoutMvpAnimBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMvpAnimBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from layout_mvp_anim.
        return (LayoutMvpAnimBinding) ViewDataBinding.bind(component, view, R.layout.layout_mvp_anim);
    }

}
