package com.pelbevia.luoboclass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbevia.luoboclass.R;

/**
 * Maps the six views of layout_mvp_anim, passes them to LayoutMvpAnimBinding and starts the
 * binding dirty. With no variables or observables to track, mDirtyFlags is the only state.
 * invalidateAll sets bit 0 and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
public class LayoutMvpAnimBindingImpl extends LayoutMvpAnimBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mLayout, 1);
        sViewsWithIds.put(R.id.mvpFlag, 2);
        sViewsWithIds.put(R.id.mFrameLayout, 3);
        sViewsWithIds.put(R.id.imageView1, 4);
        // Five id'd views take slots 1 to 5 and the root takes slot 0, which gives the 6 slots
        // asked of mapBindings.
        sViewsWithIds.put(R.id.imageView2, 5);
    }

    public LayoutMvpAnimBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutMvpAnimBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the base constructor's order: 0, 4, 5, 3, 1, 2.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Clears the root's tag and lets setRootTag record this binding on root. invalidateAll
        // then runs on a fully built object.
        this.animRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, since there are no variables. The all-ones start value
                // also reads as pending.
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
            // No variables exist, so every id returns true and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound to the views, the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
