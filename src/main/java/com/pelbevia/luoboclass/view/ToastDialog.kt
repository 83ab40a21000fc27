/*
 * Shows a short message as a dialog that dismisses itself 1.5 seconds after construction, whether
 * or not it has been shown by then.
 */
package com.pelbevia.luoboclass.view

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.pelbevia.luoboclass.R
import com.pelbevia.luoboclass.databinding.ToastLayoutBinding

class ToastDialog constructor(context: Context) : Dialog(context, R.style.LoadingDialog) {

    private val binding: ToastLayoutBinding

    init {
        setCanceledOnTouchOutside(false)
        binding = DataBindingUtil.inflate<ToastLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.toast_layout,
            null,
            false
        )
        setContentView(binding.root)
        Handler().postDelayed({ dismiss() }, 1500)
    }

    /**
     * A null message leaves the layout's default text; set the text before the timer started at
     * construction runs out.
     */
    fun setToastMsg(msg: String?) {
        if (msg != null) {
            binding.tvMsg.text = msg
        }
    }
}
