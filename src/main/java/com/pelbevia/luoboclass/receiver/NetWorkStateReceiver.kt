/*
 * Shows a toast when a connectivity-change broadcast arrives and NetUtils reports no connection;
 * other actions are ignored.
 */
package com.pelbevia.luoboclass.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.pelbevia.luoboclass.utils.NetUtils
import com.pelbevia.luoboclass.utils.ToastUtil

class NetWorkStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when {
            // equals on a null action compares it with the non-null constant and returns false, so
            // such intents fall through.
            intent.action.equals(ConnectivityManager.CONNECTIVITY_ACTION) -> if (!NetUtils.isConnected(
                    context
                )
            ) {
                ToastUtil.showCustomToast(context, "您的网络信号较弱")
            }
        }
    }
}
