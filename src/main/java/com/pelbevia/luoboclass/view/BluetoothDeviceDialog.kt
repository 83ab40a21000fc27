/*
 * Shows a centred list of Bluetooth search results, lets the user pick one row, and reports the
 * picked index through ConnectListener when the connect button is tapped. The adapter tracks the
 * highlighted row, and selectPosition mirrors it for the callback. Callers fill the list with
 * setData, which also hides the progress bar, and set status as the connection proceeds to change
 * the button's label and enabled state.
 */
package com.pelbevia.luoboclass.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.inuker.bluetooth.library.search.SearchResult
import com.pelbevia.luoboclass.R
import com.pelbevia.luoboclass.adapter.BluetoothDeviceAdapter
import com.pelbevia.luoboclass.databinding.DialogBluetoothDeviceBinding
import com.pelbevia.luoboclass.utils.DensityUtil

class BluetoothDeviceDialog constructor(context: Context) : Dialog(context, R.style.LoadingDialog) {

    private val binding: DialogBluetoothDeviceBinding
    private val bluetoothDeviceAdapter: BluetoothDeviceAdapter
    private var selectPosition = 0
    private var devices: List<SearchResult>? = null

    interface ConnectListener {
        fun onConnect(selectPosition: Int)
    }

    private var listener: ConnectListener? = null

    init {
        setCanceledOnTouchOutside(false)
        binding = DataBindingUtil.inflate<DialogBluetoothDeviceBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_bluetooth_device,
            null,
            false
        )
        setContentView(binding.root)
        binding.ivClose.setOnClickListener { dismiss() }
        val window = this.window!!
        val params = window.attributes
        // Integer arithmetic sizes the window, so a 1920 by 1080 px screen gives a 768 by 648 px
        // dialog.
        params.width = DensityUtil.getScreenWidth(context) * 2 / 5
        params.height = DensityUtil.getScreenHeight(context) * 3 / 5
        params.gravity = Gravity.CENTER
        window.attributes = params
        bluetoothDeviceAdapter = BluetoothDeviceAdapter()
        binding.rvDevices.layoutManager = LinearLayoutManager(context)
        binding.rvDevices.adapter = bluetoothDeviceAdapter
        // Both the dialog's index and the adapter's highlight are updated, so the row the user
        // sees and the index sent on connect stay the same.
        bluetoothDeviceAdapter.setOnItemClickListener { adapter, view, position ->
            selectPosition = position
            bluetoothDeviceAdapter.setSelectPosition(position)
        }
        // If no row has been tapped yet, the listener receives -1.
        binding.btnConnect.setOnClickListener {
            if (listener != null) {
                listener!!.onConnect(selectPosition)
            }
        }
        // No device is selected until the user taps one
        selectPosition = -1
    }

    /**
     * 0 means ready, 1 means connecting, and 2 means connected with a disconnect label. The button
     * is disabled only at 1, so a second tap can't start another attempt. Any other value is
     * stored but leaves the button unchanged.
     */
    var status = 0
        set(connect) {
            field = connect
            when (connect) {
                0 -> {
                    binding.btnConnect.text = "连接"
                    binding.btnConnect.isEnabled = true
                }
                1 -> {
                    binding.btnConnect.text = "连接中"
                    binding.btnConnect.isEnabled = false
                }
                2 -> {
                    binding.btnConnect.text = "断开连接"
                    binding.btnConnect.isEnabled = true
                }
            }
        }

    fun setData(list: List<SearchResult>) {
        devices = list
        binding.progressBar.visibility = View.GONE
        bluetoothDeviceAdapter.setNewData(list)
    }

    fun setConnectListener(listener: ConnectListener) {
        this.listener = listener
    }
}
