/*
 * Drives the network-state receiver inside a started CapsuleActivity with two connectivity
 * broadcasts. The first comes while Robolectric reports a connected network and must show no
 * toast. The second comes after the active network is removed and must show exactly one toast,
 * with the weak-signal message in its tvMsg.
 */
package com.pelbevia.luoboclass.receiver

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.TextView
import com.pelbevia.luoboclass.R
import com.pelbevia.luoboclass.ui.CapsuleActivity
import com.pelbevia.luoboclass.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NetWorkStateReceiverTest {
    @Test
    fun losingTheNetworkShowsTheWeakSignalToast() {
        val activity = Robolectric.buildActivity(CapsuleActivity::class.java).setup().get()
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Runs the main looper so the first broadcast is handled before counting; otherwise a zero
        // count would prove nothing.
        waitFor { true }
        assertEquals(0, ShadowToast.shownToastCount())
        // With no active network, NetUtils.isConnected sees null and reports false.
        shadowOf(manager).setActiveNetworkInfo(null)
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor { ShadowToast.shownToastCount() == 1 }
        // The toast uses the toast_layout view, so the message is read from its tvMsg.
        assertEquals("您的网络信号较弱", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tvMsg).text)
    }
}
