/*
 * Builds a fixed-size, centred loading box whose message can be replaced after construction; a
 * touch outside the box does not close it.
 */
package com.pelbevia.luoboclass.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.pelbevia.luoboclass.R
import com.pelbevia.luoboclass.databinding.DialogLoadingBinding
import com.pelbevia.luoboclass.utils.DensityUtil

class LoadingDialog constructor(context: Context) : Dialog(context, R.style.LoadingDialog) {

    private val binding: DialogLoadingBinding

    init {
        setCanceledOnTouchOutside(false)
        binding = DataBindingUtil.inflate<DialogLoadingBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_loading,
            null,
            false
        )
        setContentView(binding.root)
        val window = this.window!!
        val params = window.attributes
        // The size is given in dp and converted to pixels, so the 150 by 160 dp box keeps the same
        // physical size across screen densities.
        params.width = DensityUtil.dp2px(context, 150f)
        params.height = DensityUtil.dp2px(context, 160f)
        params.gravity = Gravity.CENTER
        window.attributes = params
    }

    /**
     * A null message keeps whatever text the layout already shows.
     */
    fun setLoadingMsg(msg: String?) {
        if (msg != null) {
            binding.tvMsg.text = msg
        }
    }
}
