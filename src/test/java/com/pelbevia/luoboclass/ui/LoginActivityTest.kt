/*
 * Exercises LoginActivity against the test server. login builds a fresh activity, types a phone
 * number and password, and clicks the login button. Tests then wait for the tip text, the started
 * HomeActivity, or the user saved through UserUtil. UserUtil is also seeded before a check that
 * the fields are prefilled, and dialogTexts and latestDialog inspect the progress dialog.
 */
package com.pelbevia.luoboclass.ui

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.pelbevia.luoboclass.R
import com.pelbevia.luoboclass.ServerTest
import com.pelbevia.luoboclass.bean.UserInfo
import com.pelbevia.luoboclass.dialogTexts
import com.pelbevia.luoboclass.latestDialog
import com.pelbevia.luoboclass.ui.webview.WebViewActivity
import com.pelbevia.luoboclass.utils.UserUtil
import com.pelbevia.luoboclass.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest : ServerTest() {

    /**
     * Every call builds a new activity, so a tip or started intent from one call never carries
     * into the next.
     */
    private fun login(phone: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etPhone).setText(phone)
        activity.findViewById<EditText>(R.id.etPassword).setText(password)
        activity.findViewById<TextView>(R.id.btnLogin).performClick()
        return activity
    }

    private fun tip(activity: LoginActivity) = activity.findViewById<TextView>(R.id.tvTip).text.toString()

    @Test
    fun loginSavesTheUserAndOpensHome() {
        val activity = login("13900000001", "123456")
        // The progress dialog is present right after the click, before the server answers.
        assertTrue(dialogTexts().contains("正在登录中..."))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // No dialog remains after success, so the progress dialog was dismissed before Home
        // opened.
        assertNull(latestDialog())
        val user = UserUtil.getUserInfo()
        assertEquals(101, user.userId)
        assertEquals("小明", user.nickName)
        // The password is stored exactly as typed, next to the id and nickname the server
        // returned.
        assertEquals("123456", user.password)
    }

    @Test
    fun savedAccountIsPrefilled() {
        // Only mobile and password are set. Gson leaves every other UserInfo field at its default.
        UserUtil.setUserInfo(Gson().fromJson("""{"mobile":"13900000002","password":"pw"}""", UserInfo::class.java))
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        waitFor { true }
        assertEquals("13900000002", activity.findViewById<EditText>(R.id.etPhone).text.toString())
        assertEquals("pw", activity.findViewById<EditText>(R.id.etPassword).text.toString())
    }

    @Test
    fun emptyFieldsAndWrongAccountShowTheirTips() {
        // Three attempts, each on its own activity: empty phone, then empty password, then a wrong
        // password. Each shows its own tip.
        var activity = login("", "123456")
        waitFor { tip(activity).isNotEmpty() }
        assertEquals("请输入您的手机号", tip(activity))
        activity = login("13900000001", "")
        waitFor { tip(activity).isNotEmpty() }
        assertEquals("请输入您的密码", tip(activity))
        activity = login("13900000001", "wrong")
        waitFor { tip(activity).isNotEmpty() }
        assertEquals("账号或密码错误", tip(activity))
        // A wrong password starts no activity.
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun noServerShowsRequestFailed() {
        // Stopping the server makes the request fail. The tip then reads "请求失败" and the progress
        // dialog is gone as well.
        server.shutdown()
        val activity = login("13900000001", "123456")
        waitFor { tip(activity).isNotEmpty() }
        assertEquals("请求失败", tip(activity))
        assertNull(latestDialog())
    }

    @Test
    fun aLinkOpensTheWebPage() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val privacy = activity.findViewById<TextView>(R.id.tvPrivacy)
        // The privacy text must carry exactly two ClickableSpans. Clicking the first starts
        // WebViewActivity with an https URL under the "webViewUrl" extra, the same key
        // WebViewActivityTest passes.
        val spans = (privacy.text as Spanned).getSpans(0, privacy.text.length, ClickableSpan::class.java)
        assertEquals(2, spans.size)
        spans[0].onClick(privacy)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        assertTrue(started.getStringExtra("webViewUrl")!!.startsWith("https://"))
    }
}
