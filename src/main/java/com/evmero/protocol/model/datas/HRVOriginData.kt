package com.evmero.protocol.model.datas

/**
 * One HRV record from the device: the RR intervals (ms) measured from startTimestamp on.
 */
class HRVOriginData(
    val startTimestamp: Long,
    val rrIntervals: List<Int>
)
