/*
 * Concrete classroom binding. It maps fifteen view ids to array slots, collects the views, and
 * passes them to the base class in its parameter order. The dirty flag only tracks whether a
 * rebind is pending, because there are no variables or observable fields to bind.
 */
package com.pelbevia.luoboclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelbevia.luoboclass.R;

public class ActivityClassRoomBindingImpl extends ActivityClassRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow this table, not the field names. For example, mContainer3 gets slot
        // 9 while mContainer2 gets slot 11. The casts in the constructor must use the same
        // numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvCpu, 3);
        sViewsWithIds.put(R.id.btnRefresh, 4);
        sViewsWithIds.put(R.id.btnVideo, 5);
        sViewsWithIds.put(R.id.btnAudio, 6);
        sViewsWithIds.put(R.id.tvVersion, 7);
        sViewsWithIds.put(R.id.mContainer1, 8);
        sViewsWithIds.put(R.id.mContainer3, 9);
        sViewsWithIds.put(R.id.mContainer5, 10);
        sViewsWithIds.put(R.id.mContainer2, 11);
        sViewsWithIds.put(R.id.mContainer4, 12);
        sViewsWithIds.put(R.id.mContainer6, 13);
        sViewsWithIds.put(R.id.mContainerStandup, 14);
        sViewsWithIds.put(R.id.mContainerCenter, 15);
    }

    public ActivityClassRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at slot 0 plus the fifteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityClassRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are listed in base-class parameter order, so each one reads a slot that is not
        // in sequence. For example, btnAudio reads slot 6 and btnRefresh reads slot 4, and each
        // index must match that view's entry in the table.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.pelbevia.luoboclass.view.statusview.LiveContainerView) bindings[8]
            , (com.pelbevia.luoboclass.view.statusview.LiveContainerView) bindings[11]
            , (com.pelbevia.luoboclass.view.statusview.LiveContainerView) bindings[9]
            , (com.pelbevia.luoboclass.view.statusview.LiveContainerView) bindings[12]
            , (com.pelbevia.luoboclass.view.statusview.LiveContainerView) bindings[10]
            , (com.pelbevia.luoboclass.view.statusview.LiveContainerView) bindings[13]
            , (com.pelbevia.luoboclass.view.statusview.LiveContainerView) bindings[15]
            , (com.pelbevia.luoboclass.view.statusview.LiveContainerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // mRootLayout came from slot 0, so this clears the tag on the root before the root tag
        // links the view to this binding.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind. This overwrites the all-ones value from the
        // field initializer, which runs before this constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
