/*
 * Checks navigation from the capsule screen, and checks the rewards screen's counts and bills
 * against the server that ServerTest starts. The rewards test logs in user 101 and waits for the
 * gold count to arrive. It then opens each bill dialog by its icon, waits for that dialog's
 * adapter to load the expected details, and closes it before the next.
 */
package com.pelbevia.luoboclass.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelbevia.luoboclass.R
import com.pelbevia.luoboclass.ServerTest
import com.pelbevia.luoboclass.adapter.RewardInfoAdapter
import com.pelbevia.luoboclass.dialogTexts
import com.pelbevia.luoboclass.latestDialog
import com.pelbevia.luoboclass.logIn
import com.pelbevia.luoboclass.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CapsuleAndGoodsActivityTest : ServerTest() {

    @Test
    fun capsuleBackClosesAndGoodsOpensTheRewardsScreen() {
        val capsule = Robolectric.buildActivity(CapsuleActivity::class.java).setup().get()
        capsule.findViewById<View>(R.id.ivGoods).performClick()
        // The click only records the intent in Robolectric, and nextStartedActivity reads it back.
        assertEquals(GoodsActivity::class.java.name, shadowOf(capsule).nextStartedActivity.component!!.className)
        capsule.findViewById<View>(R.id.ivBack).performClick()
        // Back finishes the screen rather than starting another one.
        assertTrue(capsule.isFinishing)
    }

    @Test
    fun rewardsScreenShowsTheCountsAndEachBill() {
        logIn(101, "小明")
        val goods = Robolectric.buildActivity(GoodsActivity::class.java).setup().get()
        fun text(id: Int) = goods.findViewById<TextView>(id).text.toString()
        // The counts arrive from the network on another thread, so waitFor runs the main looper
        // until the gold count shows 30.
        waitFor { text(R.id.tvGold) == "30" }
        assertEquals("1", text(R.id.tvMvp))
        assertEquals("1", text(R.id.tvHardWork))
        for ((icon, title, details) in listOf(
            Triple(R.id.ivGold, "萝卜币账单", listOf("课堂奖励萝卜币", "课堂奖励萝卜币")),
            Triple(R.id.ivMvp, "MVP奖账单", listOf("跳绳入门 MVP")),
            Triple(R.id.ivHardWork, "拼搏奖账单", listOf("原地摸高 拼搏奖"))
        )) {
            goods.findViewById<View>(icon).performClick()
            // The title confirms that this click opened its own dialog, not a leftover one.
            assertTrue(dialogTexts().contains(title))
            val adapter = latestDialog()!!.findViewById<RecyclerView>(R.id.rvReward).adapter as RewardInfoAdapter
            // The details are compared as a whole ordered list, so an extra, missing or reordered
            // bill also fails.
            waitFor { adapter.data.map { it.detail } == details }
            // Closing before the next icon means latestDialog finds only the dialog opened next.
            latestDialog()!!.findViewById<View>(R.id.ivClose).performClick()
        }
        goods.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(goods.isFinishing)
    }
}
