/*
 * Holds two timestamps and a one-day count as read-only values, and toString prints all three.
 */
package com.evmero.protocol.model.datas

class ChantingData  (
    val startTimestamp: Long,
    val stopTimestamp: Long,
    val oneDayChantingCount: Int
) {
    override fun toString(): String {
        return "ChantingData(startTimestamp=$startTimestamp, stopTimestamp=$stopTimestamp, oneDayChantingCount=$oneDayChantingCount)"
    }
}
