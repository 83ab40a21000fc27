/*
 * Turns HRV records into one flat array of RR intervals, in record start-time order, for a Lorenz
 * scatter plot.
 */
package com.evmero.protocol.util

import com.evmero.protocol.model.datas.HRVOriginData

/**
 * HRV计算工具
 */
class HrvScoreUtil {
    companion object {
        /**
         * 洛伦兹散点图数据：按记录的时间顺序连起来的RR间期(ms)，无数据时返回null
         */
        @JvmStatic
        fun getLorenData(list: List<HRVOriginData>?): DoubleArray? {
            if (list.isNullOrEmpty()) {
                return null
            }
            // Sorting is stable, so records with equal start times keep their input order; a
            // record with no intervals adds nothing.
            return list.sortedBy { it.startTimestamp }
                .flatMap { it.rrIntervals }
                .map { it.toDouble() }
                .toDoubleArray()
        }
    }
}
