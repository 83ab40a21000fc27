/*
 * Exposes five views of the layout_anim_success layout as final fields: two Lottie animation
 * views, an image, a frame and a text view. It also offers static factories that inflate the
 * layout or bind an existing view. The root has no field here and is reached through getRoot().
 * The non-deprecated overloads fill in DataBindingUtil's default component and forward to the
 * deprecated ones, which call ViewDataBinding with R.layout.layout_anim_success.
 */
package com.pelbevia.luoboclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbevia.luoboclass.R;

/**
 * DataBinder for the layout file layout/layout_anim_success.xml.
 */
abstract public class LayoutAnimSuccessBinding extends ViewDataBinding {

    /**
     * anim1 and anim2 come from mapped slots 4 and 5 in LayoutAnimSuccessBindingImpl, so field
     * order here does not follow slot order.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView anim1;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView anim2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivImage;
    @NonNull
    public final FrameLayout mFrameLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvGoodsName;

    /**
     * Parameters come in alphabetical field order. The subclass picks each view from its slot with
     * a cast, so a view of another type in the layout fails there with ClassCastException.
     */
    protected LayoutAnimSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView anim1, com.airbnb.lottie.LottieAnimationView anim2
        , androidx.appcompat.widget.AppCompatImageView ivImage, FrameLayout mFrameLayout
        , androidx.appcompat.widget.AppCompatTextView tvGoodsName
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.anim1 = anim1;
        this.anim2 = anim2;
        this.ivImage = ivImage;
        this.mFrameLayout = mFrameLayout;
        this.tvGoodsName = tvGoodsName;
    }

    @NonNull
    public static LayoutAnimSuccessBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutAnimSuccessBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only lends layout parameters and the new view stays
        // detached.
        return ViewDataBinding.<LayoutAnimSuccessBinding>inflateInternal(inflater, R.layout.layout_anim_success, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutAnimSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutAnimSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the inflated root unattached for the caller to place.
        return ViewDataBinding.<LayoutAnimSuccessBinding>inflateInternal(inflater, R.layout.layout_anim_success, null, false, component);
    }

    public static LayoutAnimSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAnimSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from layout_anim_success.
        return (LayoutAnimSuccessBinding) ViewDataBinding.bind(component, view, R.layout.layout_anim_success);
    }

}
