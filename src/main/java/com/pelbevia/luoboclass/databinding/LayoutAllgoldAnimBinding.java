/*
 * Exposes the two views of the layout_allgold_anim layout as final fields and offers static
 * factories that either inflate that layout or bind a view that has already been inflated. The
 * non-deprecated overloads only fill in DataBindingUtil's default component and forward to the
 * deprecated ones. Those call into ViewDataBinding with R.layout.layout_allgold_anim. The views
 * themselves arrive through the protected constructor, which LayoutAllgoldAnimBindingImpl calls.
 */
package com.pelbevia.luoboclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbevia.luoboclass.R;
import com.pelbevia.luoboclass.view.anim.AnimationView;

/**
 * DataBinder for the layout file layout/layout_allgold_anim.xml.
 */
abstract public class LayoutAllgoldAnimBinding extends ViewDataBinding {

    /**
     * Root of the layout; LayoutAllgoldAnimBindingImpl fills it from slot 0 of the mapped views.
     */
    @NonNull
    public final RelativeLayout animRoot;
    @NonNull
    public final AnimationView imageView;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
     * nothing.
     */
    protected LayoutAllgoldAnimBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout animRoot, AnimationView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.animRoot = animRoot;
        this.imageView = imageView;
    }

    @NonNull
    public static LayoutAllgoldAnimBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutAllgoldAnimBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the inflated view is not
        // added to it.
        return ViewDataBinding.<LayoutAllgoldAnimBinding>inflateInternal(inflater, R.layout.layout_allgold_anim, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutAllgoldAnimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutAllgoldAnimBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the returned root has no parent until the caller adds it.
        return ViewDataBinding.<LayoutAllgoldAnimBinding>inflateInternal(inflater, R.layout.layout_allgold_anim, null, false, component);
    }

    public static LayoutAllgoldAnimBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAllgoldAnimBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from layout_allgold_anim.
        return (LayoutAllgoldAnimBinding) ViewDataBinding.bind(component, view, R.layout.layout_allgold_anim);
    }

}
