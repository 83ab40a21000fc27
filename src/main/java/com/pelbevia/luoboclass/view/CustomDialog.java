/*
 * Builder-style dialog whose setters only record title, message, button texts, listeners and an
 * optional extra view; init, run from onCreate, inflates the layout and applies them. Dialog calls
 * onCreate when the dialog is first shown, so setters must be called before show, and later
 * changes are not applied to the built views. Both buttons share one click listener that
 * dispatches by view id to the confirm or cancel callback; neither click dismisses the dialog by
 * itself. The window width is set to 40 percent of the screen width.
 */
package com.pelbevia.luoboclass.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelbevia.luoboclass.R;

public class CustomDialog extends Dialog {

    /**
     * An empty string means keep the layout default: init tests each with TextUtils.isEmpty, so
     * null passed to a setter is handled the same way.
     */
    private String title = "";
    private String message = "";
    private String confirmBtnText = "";
    private String cancelBtnText = "";
    private OnCancelClickListener onCancelClickListener;
    private OnConfirmClickListener onConfirmClickListener;
    private View customView;
    private Context context;
    private boolean isSingle;

    public interface OnCancelClickListener {
        public void doCancel();
    }

    public interface OnConfirmClickListener {
        public void doConfirm();
    }

    public CustomDialog(Context context) {
        super(context, R.style.LoadingDialog);
        this.context = context;
    }

    public CustomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomDialog setMessage(String message) {
        this.message = message;
        return this;
    }


    /**
     * With single true the cancel button is hidden and only confirm remains.
     */
    public CustomDialog setSingleButton(boolean single) {
        this.isSingle = single;
        return this;
    }


    public CustomDialog setView(View v) {
        this.customView = v;
        return this;
    }


    public CustomDialog setConfirmButton(String text, OnConfirmClickListener listener) {
        this.confirmBtnText = text;
        this.onConfirmClickListener = listener;
        return this;
    }

    public CustomDialog setCancelButton(String text, OnCancelClickListener listener) {
        this.cancelBtnText = text;
        this.onCancelClickListener = listener;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {//创建Dialog
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_dialog_custom, null);
        setContentView(layout);
        LinearLayout llContainer = layout.findViewById(R.id.llcontainer);
        if (customView != null) {
            // The extra view is appended to the layout's container; a view that already has a
            // parent makes addView throw.
            llContainer.addView(customView);
        }
        TextView dialogTitle = layout.findViewById(R.id.title);
        TextView dialogMessage = layout.findViewById(R.id.message);
        Button dialogConfirmBtn = layout.findViewById(R.id.confirm);
        Button dialogCancleBtn = layout.findViewById(R.id.cancel);

        // An empty title falls back to a fixed default text instead of hiding the title view.
        dialogTitle.setText(TextUtils.isEmpty(title) ? "提示" : title);
        if (TextUtils.isEmpty(message)) {
            // GONE rather than INVISIBLE so an empty message takes no space.
            dialogMessage.setVisibility(View.GONE);
        } else {
            dialogMessage.setText(message);
        }
        if (!TextUtils.isEmpty(confirmBtnText)) {
            dialogConfirmBtn.setText(confirmBtnText);
        }
        if (!TextUtils.isEmpty(cancelBtnText)) {
            dialogCancleBtn.setText(cancelBtnText);
        }
        if (isSingle) {
            dialogCancleBtn.setVisibility(View.GONE);
        } else {
            dialogCancleBtn.setVisibility(View.VISIBLE);
        }

        dialogConfirmBtn.setOnClickListener(new CustomDialogClickListener());
        dialogCancleBtn.setOnClickListener(new CustomDialogClickListener());

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        DisplayMetrics dis = context.getResources().getDisplayMetrics();
        // Width is 40 percent of the screen width in pixels, e.g. 1080 px gives 432 px; the height
        // is not changed here.
        layoutParams.width = (int) (dis.widthPixels * 0.4);
        dialogWindow.setAttributes(layoutParams);
    }

    private class CustomDialogClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A null listener makes that click do nothing.
            switch (v.getId()) {
                case R.id.confirm:
                    if (onConfirmClickListener != null) {
                        onConfirmClickListener.doConfirm();

                    }
                    break;
                case R.id.cancel:
                    if (onCancelClickListener != null) {
                        onCancelClickListener.doCancel();

                    }
                    break;
            }
        }

    }
}
