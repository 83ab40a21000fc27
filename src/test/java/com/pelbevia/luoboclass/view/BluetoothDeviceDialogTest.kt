/*
 * Tests BluetoothDeviceDialog hosted on a bare AppCompatActivity. The connect listener receives
 * the selected row's index, setData fills the device list and hides the progress bar, and a tapped
 * row gets the select icon and item color while the others stay white. The status property sets
 * the connect button's text and enabled state.
 */
package com.pelbevia.luoboclass.view

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.inuker.bluetooth.library.search.SearchResult
import com.pelbevia.luoboclass.R
import com.pelbevia.luoboclass.texts
import com.pelbevia.luoboclass.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BluetoothDeviceDialogTest {

    @Test
    fun listsDevicesHighlightsTheTappedRowAndHandsItsIndexOn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = BluetoothDeviceDialog(activity)
        val connected = mutableListOf<Int>()
        dialog.setConnectListener(object : BluetoothDeviceDialog.ConnectListener {
            override fun onConnect(selectPosition: Int) {
                connected.add(selectPosition)
            }
        })
        dialog.show()
        val connect = dialog.findViewById<Button>(R.id.btnConnect)
        connect.performClick()
        // With no row selected, the index passed on is -1.
        assertEquals(listOf(-1), connected)

        // Each SearchResult supplies a name, a signal strength and an address. These are the three
        // texts a row shows.
        dialog.setData(listOf(SearchResult("Band A", -50, "AA:00:00:00:00:01"), SearchResult("Band B", -70, "AA:00:00:00:00:02")))
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.progressBar).visibility)
        val rows = dialog.findViewById<RecyclerView>(R.id.rvDevices)
        waitFor { rows.findViewHolderForAdapterPosition(1) != null }
        // texts yields the row's text in order: the name, the signal label with its value, and the
        // address.
        assertEquals(listOf("Band B", "信号=-70", "AA:00:00:00:00:02"), texts(rows.getChildAt(1)))
        rows.getChildAt(1).performClick()
        // Only the tapped row shows the select icon. The other row's icon is INVISIBLE, not GONE,
        // so it still takes its space.
        waitFor { rows.getChildAt(1).findViewById<View>(R.id.ivSelect).visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById<View>(R.id.ivSelect).visibility)
        assertEquals(activity.getColor(R.color.itemColor), (rows.getChildAt(1).background as ColorDrawable).color)
        assertEquals(activity.getColor(R.color.colorWhite), (rows.getChildAt(0).background as ColorDrawable).color)
        connect.performClick()
        // After row 1 is tapped, the next connect click passes index 1.
        assertEquals(listOf(-1, 1), connected)
    }

    @Test
    fun showsTheThreeStatuses() {
        val dialog = BluetoothDeviceDialog(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        val connect = dialog.findViewById<Button>(R.id.btnConnect)
        // Status 1 disables the button. Statuses 2 and 0 leave it enabled, each with its own text.
        for ((status, text, enabled) in listOf(Triple(1, "连接中", false), Triple(2, "断开连接", true), Triple(0, "连接", true))) {
            dialog.status = status
            assertEquals(text, connect.text)
            assertEquals(enabled, connect.isEnabled)
        }
        // An unlisted status such as 5 falls back to the same text and enabled state as 0.
        dialog.status = 5
        assertEquals("连接", connect.text)
        assertTrue(connect.isEnabled)
    }
}
