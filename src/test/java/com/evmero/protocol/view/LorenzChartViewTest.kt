/*
 * Checks LorenzChartView's drawing through Robolectric's shadow of the chart's canvas, which
 * counts the lines and circles painted and reports circle centers. The draw helper gives the chart
 * a parent and fixes its size at exactly 400 by 300 px. It then passes the data and draws once
 * onto a bitmap, and both tests inspect the recorded calls afterwards.
 */
package com.evmero.protocol.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.FrameLayout
import com.evmero.protocol.model.datas.HRVOriginData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LorenzChartViewTest {

    /** A 400 x 300 chart, drawn once with data. */
    private fun draw(data: List<HRVOriginData>?): LorenzChartView {
        val context = RuntimeEnvironment.getApplication()
        val chart = LorenzChartView(context, null)
        // The parent and the exact measure specs make measure and layout fix the chart at 400 x
        // 300, which the expected coordinates assume.
        FrameLayout(context).addView(chart, FrameLayout.LayoutParams(400, 300))
        chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 400, 300)
        chart.updateData(data)
        // A single draw, so every recorded line and circle comes from this data.
        chart.draw(Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)))
        return chart
    }

    @Test
    fun plotsEachIntervalAgainstTheNextInTimeOrder() {
        // The records are given out of time order. Sorted by their first value, 1000 then 2000,
        // they give the series 800, 1000, 2500 and so two consecutive pairs.
        val chart = draw(listOf(HRVOriginData(2000, listOf(1000, 2500)), HRVOriginData(1000, listOf(800))))
        val canvas = shadowOf(chart.chartCanvas)
        // These are the same three lines the no-data case draws, so the points add only circles.
        assertEquals(3, canvas.linePaintHistoryCount)
        assertEquals(2, canvas.circlePaintHistoryCount)
        val m = chart.margin
        // Points (800, 1000) and (1000, 2500), scaled by the largest value, 2500.
        for ((i, point) in listOf(800f to 1000f, 1000f to 2500f).withIndex()) {
            val circle = canvas.getDrawnCircle(i)
            // x maps 0 to 2500 across the width inside both margins: 800 lands at m + 0.32 * (400
            // - 2m).
            assertEquals(m + point.first / 2500 * (400 - 2 * m), circle.centerX, 0.01f)
            // y is flipped, so larger values sit higher: 2500 gives 300 - m - (300 - 2m) = m, the
            // top margin.
            assertEquals(300 - m - point.second / 2500 * (300 - 2 * m), circle.centerY, 0.01f)
        }
    }

    @Test
    fun noDataDrawsTheAxesOnly() {
        // A single interval forms no pair, so it draws nothing beyond the axes, just like null.
        for (data in listOf(null, listOf(HRVOriginData(0, listOf(900))))) {
            val canvas = shadowOf(draw(data).chartCanvas)
            assertEquals(3, canvas.linePaintHistoryCount)
            assertEquals(0, canvas.circlePaintHistoryCount)
        }
    }
}
