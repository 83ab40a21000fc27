package com.pelbevia.luoboclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbevia.luoboclass.R;

/**
 * Maps the five views of layout_gold_anim into slots, passes them to LayoutGoldAnimBinding and
 * starts the binding dirty. With no variables or observables, mDirtyFlags is the only state.
 * invalidateAll sets bit 0 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
public class LayoutGoldAnimBindingImpl extends LayoutGoldAnimBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mFrameLayout, 1);
        sViewsWithIds.put(R.id.imageView1, 2);
        sViewsWithIds.put(R.id.imageView2, 3);
        // Four id'd views take slots 1 to 4 and the root takes slot 0, giving the 5 slots
        // requested below.
        sViewsWithIds.put(R.id.imageView3, 4);
    }

    public LayoutGoldAnimBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutGoldAnimBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor wants root, imageView1, imageView2, imageView3 and the frame, which
        // are slots 0, 2, 3, 4 and 1.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Clears the root's tag before setRootTag records this binding on it. invalidateAll must
        // come after the fields are assigned.
        this.animRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables. The all-ones start value also
                // reads as pending.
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
            // No variables exist, so any id returns true and nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions feed the views, so the pass only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
