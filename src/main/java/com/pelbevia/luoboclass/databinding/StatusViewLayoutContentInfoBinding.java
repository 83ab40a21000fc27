/*
 * Exposes seven views of status_view_layout_content_info as final fields: the root RelativeLayout,
 * a LinearLayout, three image views and two text views. Static factories inflate the layout or
 * bind an already inflated view. The non-deprecated overloads add DataBindingUtil's default
 * component and forward to the deprecated ones, which call ViewDataBinding with
 * R.layout.status_view_layout_content_info. StatusViewLayoutContentInfoBindingImpl supplies the
 * views by slot through the protected constructor.
 */
package com.pelbevia.luoboclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbevia.luoboclass.R;

/**
 * DataBinder for the layout file layout/status_view_layout_content_info.xml.
 */
abstract public class StatusViewLayoutContentInfoBinding extends ViewDataBinding {

    /**
     * Filled from slot 1 in the subclass.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnSmallAudio;
    /**
     * ivGold takes slot 4 and ivReward takes slot 6.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivGold;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivReward;
    /**
     * The root view, from slot 0; the subclass also clears its tag.
     */
    @NonNull
    public final RelativeLayout layoutLiveInfo;
    /**
     * layoutReward takes slot 3, between the name text in slot 2 and ivGold in slot 4.
     */
    @NonNull
    public final LinearLayout layoutReward;
    /**
     * tvName takes slot 2 and tvNum takes slot 5.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNum;

    /**
     * Parameters follow alphabetical field order, not slot order. The subclass picks each view by
     * slot with a cast, so a view of another type fails with ClassCastException.
     */
    protected StatusViewLayoutContentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView btnSmallAudio
        , androidx.appcompat.widget.AppCompatImageView ivGold, androidx.appcompat.widget.AppCompatImageView ivReward
        , RelativeLayout layoutLiveInfo, LinearLayout layoutReward
        , androidx.appcompat.widget.AppCompatTextView tvName, androidx.appcompat.widget.AppCompatTextView tvNum
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.btnSmallAudio = btnSmallAudio;
        this.ivGold = ivGold;
        this.ivReward = ivReward;
        this.layoutLiveInfo = layoutLiveInfo;
        this.layoutReward = layoutReward;
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    @NonNull
    public static StatusViewLayoutContentInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static StatusViewLayoutContentInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the view is not added to
        // it.
        return ViewDataBinding.<StatusViewLayoutContentInfoBinding>inflateInternal(inflater, R.layout.status_view_layout_content_info, root, attachToRoot, component);
    }
    @NonNull
    public static StatusViewLayoutContentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static StatusViewLayoutContentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the returned root has no parent yet.
        return ViewDataBinding.<StatusViewLayoutContentInfoBinding>inflateInternal(inflater, R.layout.status_view_layout_content_info, null, false, component);
    }

    public static StatusViewLayoutContentInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StatusViewLayoutContentInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from status_view_layout_content_info.
        return (StatusViewLayoutContentInfoBinding) ViewDataBinding.bind(component, view, R.layout.status_view_layout_content_info);
    }

}
