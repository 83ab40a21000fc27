/*
 * Shows a centred toast whose view is inflated from toast_net_layout, with the given text placed
 * in its tvMsg view.
 */
package com.pelbevia.luoboclass.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.pelbevia.luoboclass.R

object ToastUtil {
    //自定义无网络提示
    fun showCustomToast(context: Context?, msg: String?) {
        // The view is inflated without a parent because the Toast itself hosts it.
        val toastView = LayoutInflater.from(context).inflate(R.layout.toast_net_layout, null)
        toastView.findViewById<AppCompatTextView>(R.id.tvMsg).text = msg
        Toast(context).apply {
            view = toastView
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }
}
