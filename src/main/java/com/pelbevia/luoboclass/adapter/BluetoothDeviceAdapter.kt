/*
 * Binds Bluetooth scan results to list rows showing name, signal strength and address, and
 * highlights one row picked by position. The selected position is the only state:
 * setSelectPosition stores it and rebinds the list, and convert compares each row's position with
 * it to set the check icon and background colour.
 */
package com.pelbevia.luoboclass.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.inuker.bluetooth.library.search.SearchResult
import com.pelbevia.luoboclass.R

class BluetoothDeviceAdapter : BaseQuickAdapter<SearchResult, BaseViewHolder>(R.layout.item_bluetooth_bie) {

    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private var selectPosition = -1

    override fun convert(helper: BaseViewHolder, item: SearchResult) {
        helper.setText(R.id.tvName, item.name)
        helper.setText(R.id.tvRssi, "信号=${item.rssi}")
        helper.setText(R.id.tvAddress, item.address)
        if (helper.position == selectPosition) {
            helper.setVisible(R.id.ivSelect, true)
            helper.setBackgroundColor(R.id.itemRoot, mContext.resources.getColor(R.color.itemColor))
        } else {
            helper.setVisible(R.id.ivSelect, false)
            helper.setBackgroundColor(R.id.itemRoot, mContext.resources.getColor(R.color.colorWhite))
        }
    }

    /**
     * 设置选中的item位置
     */
    fun setSelectPosition(position: Int) {
        this.selectPosition = position
        // Rebinds every row, so the old selection is cleared as well as the new one drawn.
        notifyDataSetChanged()
    }
}
