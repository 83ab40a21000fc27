/*
 * Drives HomeActivity under Robolectric against the test server that ServerTest provides, storing
 * a logged-in user before each activity is built. Each test calls open, then reads views by id,
 * clicks them, and checks the activities started, the dialogs shown or the popups toggled. waitFor
 * polls until the server's asynchronous answers reach the views. Every helper below reads through
 * the controller field, so open must run before text, list, joinButton, joined or popup.
 */
package com.pelbevia.luoboclass.ui

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelbevia.luoboclass.R
import com.pelbevia.luoboclass.ServerTest
import com.pelbevia.luoboclass.bean.ClassSchedule
import com.pelbevia.luoboclass.dialogTexts
import com.pelbevia.luoboclass.joinButton
import com.pelbevia.luoboclass.latestDialog
import com.pelbevia.luoboclass.logIn
import com.pelbevia.luoboclass.waitFor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest : ServerTest() {
    /**
     * Set only by open. home reads through it, so after the lifecycle restart in
     * theScheduleIsFetchedAgainOnRestart it still returns the same activity instance.
     */
    private lateinit var controller: ActivityController<HomeActivity>
    private val home get() = controller.get()

    /**
     * logIn runs before setup so the user is already stored when setup drives the activity through
     * its create, start and resume callbacks.
     */
    private fun open(userId: Int = 101, nickName: String = "小明"): HomeActivity {
        logIn(userId, nickName)
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        return home
    }

    private fun text(id: Int) = home.findViewById<TextView>(id).text.toString()

    private val list get() = home.findViewById<RecyclerView>(R.id.rvClassSchedule)

    /**
     * The two-argument call resolves to the imported top-level joinButton, not to this
     * one-argument overload, and passes it the current activity.
     */
    private fun joinButton(courseName: String) = joinButton(home, courseName)

    /**
     * Robolectric's drawable shadow reports the resource id the background was inflated from, so
     * tests compare against R.drawable ids rather than drawable objects.
     */
    private fun background(view: View) = shadowOf(view.background).createdFromResId

    /**
     * nextStartedActivity removes the intent it returns, so each call sees only what was started
     * since the previous call, or null if nothing was.
     */
    private fun joined(): ClassSchedule? = shadowOf(home).nextStartedActivity
        ?.getParcelableExtra("itemData", ClassSchedule::class.java)

    @Test
    fun showsNicknameCoinsAndTheSchedule() {
        // A zone half an hour off whole hours must not shift the countdown.
        val zone = TimeZone.getDefault()
        // Asia/Kolkata is UTC+5:30. The previous default is saved first and restored in finally so
        // the zone does not leak into other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            open()
            // The nickname and list checks below rely on this wait for the server's coin count,
            // which marks the load as finished.
            waitFor { text(R.id.tvRadishGoldCoinCount) == "30" }
            assertEquals("小明", text(R.id.tvMine))
            assertEquals(View.GONE, home.findViewById<View>(R.id.tvEmpty).visibility)
            // Each of the three courses is checked for label format and background. "跳绳入门" and
            // "拉伸放松" show a month-day time label, while "原地摸高" shows hour:minute only. Only "拉伸放松"
            // gets the disabled drawable.
            val started = joinButton("跳绳入门")
            assertTrue(started.text.matches(Regex("\\d\\d-\\d\\d \\d\\d:\\d\\d")))
            assertEquals(R.drawable.shape_button, background(started))
            val soon = joinButton("原地摸高")
            // The hour must be 09 or 10, so a half-hour zone offset that moved the time would fail
            // this match.
            assertTrue(soon.text.matches(Regex("(09|10):\\d\\d")))
            assertEquals(R.drawable.shape_button, background(soon))
            val later = joinButton("拉伸放松")
            assertTrue(later.text.matches(Regex("\\d\\d-\\d\\d \\d\\d:\\d\\d")))
            assertEquals(R.drawable.button_disable, background(later))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun joinRules() {
        open()
        // Because joined consumes each intent, every check sees only the click just before it.
        // "原地摸高" starts with isCheckStand true on the first click and false on the second.
        joinButton("跳绳入门").performClick()
        assertEquals(false, joined()!!.isCheckStand)
        joinButton("原地摸高").performClick()
        assertTrue(joined()!!.isCheckStand)
        joinButton("原地摸高").performClick()
        assertEquals(false, joined()!!.isCheckStand)
        joinButton("拉伸放松").performClick()
        // The disabled course starts no activity.
        assertNull(joined())
    }

    @Test
    fun anUnknownUserSeesTheEmptyHint() {
        // User 999 gets an empty schedule, so the empty hint is shown and the adapter holds zero
        // rows.
        open(999, "谁")
        waitFor { home.findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE }
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun theScheduleIsFetchedAgainOnRestart() {
        open()
        waitFor { text(R.id.tvRadishGoldCoinCount) == "30" }
        // Buys goods 1 for user 101 directly on the test server, outside the app. Only a fresh
        // fetch can then show the lower balance, which goes from 30 to 20.
        val body = """{"userId":101,"goodsId":1}""".toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:18080/goods/purchase").post(body).build()).execute().close()
        // Replays leaving and returning to the activity. Seeing "20" afterwards proves the
        // schedule is requested again somewhere on this path.
        controller.pause().stop().restart().start().resume()
        waitFor { text(R.id.tvRadishGoldCoinCount) == "20" }
    }

    /**
     * Reads a private PopupWindow field by reflection. The name must match a field declared in
     * HomeActivity, or getDeclaredField throws NoSuchFieldException.
     */
    private fun popup(name: String) = HomeActivity::class.java.getDeclaredField(name)
        .apply { isAccessible = true }.get(home) as PopupWindow?

    @Test
    fun helpPopupToggles() {
        open()
        home.findViewById<View>(R.id.ivHelp).performClick()
        assertTrue(popup("helpPop")!!.isShowing)
        // A second click on the same icon hides the popup that the first click showed.
        home.findViewById<View>(R.id.ivHelp).performClick()
        assertFalse(popup("helpPop")!!.isShowing)
    }

    @Test
    fun logoutAsksThenOpensLogin() {
        open()
        home.findViewById<View>(R.id.ivMine).performClick()
        val menu = popup("backPop")!!
        assertTrue(menu.isShowing)
        // The logout row sits inside the menu popup's content view, not the activity's layout, so
        // it is found through menu.contentView.
        menu.contentView.findViewById<View>(R.id.tvLogout).performClick()
        assertTrue(dialogTexts().contains("退出登录"))
        latestDialog()!!.findViewById<Button>(R.id.confirm).performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        // Masking with the flag checks that the clear-task bit is set, whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertTrue(home.isFinishing)
    }

    @Test
    fun theCoinCountOpensTheCoinBill() {
        open()
        // Tapping the coin area opens the bill dialog. Its list fills asynchronously, so the test
        // waits for two rows.
        home.findViewById<View>(R.id.llGold).performClick()
        assertTrue(dialogTexts().contains("萝卜币账单"))
        val rows = latestDialog()!!.findViewById<RecyclerView>(R.id.rvReward)
        waitFor { rows.adapter!!.itemCount == 2 }
    }
}
