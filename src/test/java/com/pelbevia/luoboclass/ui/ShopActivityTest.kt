/*
 * Exercises ShopActivity by reaching it as a user does. Home is built for a logged-in user, its
 * shop icon is clicked, and the intent Home started is used to build the shop. buy taps a grid
 * item and confirms the exchange dialog. Tests then wait for the balance text or for the message
 * dialog. The coins argument to open is the balance Home must show for that user before the shop
 * is opened.
 */
package com.pelbevia.luoboclass.ui

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelbevia.luoboclass.R
import com.pelbevia.luoboclass.ServerTest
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
class ShopActivityTest : ServerTest() {

    /** Opens the shop from Home, once Home shows the coins. */
    private fun open(userId: Int, coins: Int): ShopActivity {
        logIn(userId, "小明")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Waiting until Home shows the expected count means its load has finished before the shop
        // icon is clicked. The shop's first balance read, taken with no wait, relies on this.
        waitFor { home.findViewById<TextView>(R.id.tvRadishGoldCoinCount).text == "$coins" }
        home.findViewById<View>(R.id.ivShop).performClick()
        // The shop is built from Home's own started intent, so whatever extras Home puts there
        // reach the shop.
        return Robolectric.buildActivity(ShopActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /** Taps the goods in row position and confirms the exchange. */
    private fun buy(shop: ShopActivity, position: Int, name: String) {
        val grid = shop.findViewById<RecyclerView>(R.id.rvGoods)
        // Rows are bound only after a layout pass, so the test waits for the view holder before
        // clicking it.
        waitFor { grid.findViewHolderForAdapterPosition(position) != null }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        assertTrue(dialogTexts().contains("是否确定兑换$name"))
        latestDialog()!!.findViewById<Button>(R.id.confirm).performClick()
    }

    private fun balance(shop: ShopActivity) = shop.findViewById<TextView>(R.id.tvNum).text.toString()

    @Test
    fun buyingShowsTheSuccessAnimationAndTheNewBalance() {
        val shop = open(101, 30)
        assertEquals("30", balance(shop))
        val grid = shop.findViewById<RecyclerView>(R.id.rvGoods)
        waitFor { grid.adapter!!.itemCount == 3 && grid.findViewHolderForAdapterPosition(0) != null }
        val image = grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.ivGoods)
        // Waits until the first item's image has been loaded into a bitmap.
        waitFor { image.drawable is BitmapDrawable }
        buy(shop, 0, "铅笔")
        // After a successful exchange the balance drops from 30 to 20, and a dialog naming the
        // goods appears.
        waitFor { balance(shop) == "20" }
        assertTrue(dialogTexts().contains("铅笔"))
    }

    @Test
    fun shortBalanceOtherCodesAndNoAnswerShowTheirMessages() {
        // User 102 holds 5 coins. The refused exchange shows the shortage message and leaves the
        // balance at 5.
        var shop = open(102, 5)
        buy(shop, 0, "铅笔")
        waitFor { dialogTexts() == listOf("萝卜币不足，兑换失败！") }
        assertEquals("5", balance(shop))

        shop = open(999, 0)
        buy(shop, 0, "铅笔")
        waitFor { dialogTexts() == listOf("用户不存在") }

        shop = open(101, 30)
        val grid = shop.findViewById<RecyclerView>(R.id.rvGoods)
        waitFor { grid.findViewHolderForAdapterPosition(1) != null }
        // The server is stopped only after row 1 is bound. The grid is therefore loaded, but the
        // exchange request fails and the balance stays at 30.
        server.shutdown()
        buy(shop, 1, "跳绳")
        waitFor { dialogTexts() == listOf("兑换失败！") }
        assertEquals("30", balance(shop))
    }
}
