/*
 * Binds activity_login in both directions. executeBindings copies the username, password and tip
 * fields of the view model into three text views, and two text watchers copy typing back into
 * username and password. Each observable field is registered in its own local slot, so a change
 * from the model sets that slot's dirty bit in onFieldChange and schedules a rebind; setViewModel
 * sets bit 0x8 the same way. The login button calls doLogin on whatever view model is set at click
 * time.
 */
package com.pelbevia.luoboclass.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.pelbevia.luoboclass.R;
import com.pelbevia.luoboclass.viewmodel.LoginViewModel;

/**
 * Local fields: 0 viewModel.username, 1 viewModel.password, 2 viewModel.tip. Text typed into the
 * two inputs is written back to the first two.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and the ids take 1 to 5, so mapBindings gets 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etPhone, 1);
        sViewsWithIds.put(R.id.etPassword, 2);
        sViewsWithIds.put(R.id.tvTip, 3);
        sViewsWithIds.put(R.id.btnLogin, 4);
        sViewsWithIds.put(R.id.tvPrivacy, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, matching slots 0 to 2 used by updateRegistration.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        // Watchers are attached once here and read mViewModel on each change, so they follow later
        // setViewModel calls.
        this.mboundView1.addTextChangedListener(new InverseTextWatcher(0));
        this.mboundView2.addTextChangedListener(new InverseTextWatcher(1));
        // Reads mViewModel when clicked; with none set, the click does nothing.
        this.mboundView4.setOnClickListener(v -> {
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.doLogin();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1, 0x2 and 0x4 for the three fields, 0x8 for the view model and 0x10
                // for invalidateAll.
                mDirtyFlags = 0x10L;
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
        if (com.pelbevia.luoboclass.BR.viewModel == variableId) {
            setViewModel((com.pelbevia.luoboclass.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelbevia.luoboclass.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // notifyChange tells listeners on this binding that its properties changed; requestRebind
        // then schedules executeBindings.
        notifyChange();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Slot 0 to 2 becomes bit 0x1, 0x2 or 0x4; a tip change sets 1L << 2 = 0x4. Returning
            // true makes the parent schedule a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the model is read, so a change during this pass sets a new bit
        // and triggers another pass rather than being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Every pass reads all three fields whichever bits were set; the bits only decide whether
        // a pass runs.
        LoginViewModel viewModel = mViewModel;
        ObservableField<String> username = viewModel == null ? null : viewModel.getUsername();
        ObservableField<String> password = viewModel == null ? null : viewModel.getPassword();
        ObservableField<String> tip = viewModel == null ? null : viewModel.getTip();
        // Registering listens to the current field objects; a null field, as with no view model,
        // leaves the slot without a listener.
        updateRegistration(0, username);
        updateRegistration(1, password);
        updateRegistration(2, tip);
        setText(mboundView1, username == null ? null : username.get());
        setText(mboundView2, password == null ? null : password.get());
        setText(mboundView3, tip == null ? null : tip.get());
    }

    /** Leaves the view alone when it already shows the text, so typing keeps its cursor. */
    private static void setText(TextView view, CharSequence text) {
        // Null counts as empty, so a null value leaves an already empty view alone:
        // TextUtils.equals("", "") is true.
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }

    /** Writes what is typed into local field 0 or 1. */
    private class InverseTextWatcher implements TextWatcher {
        private final int localFieldId;

        InverseTextWatcher(int localFieldId) {
            this.localFieldId = localFieldId;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                (localFieldId == 0 ? viewModel.getUsername() : viewModel.getPassword()).set(s.toString());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
