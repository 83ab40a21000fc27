package com.pelbevia.luoboclass.ui.webview

import android.Manifest
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.pelbevia.luoboclass.R
import com.pelbevia.luoboclass.ServerTest
import com.pelbevia.luoboclass.agora.AgoraManager
import com.pelbevia.luoboclass.bean.RxBusEvent
import com.pelbevia.luoboclass.find
import com.pelbevia.luoboclass.joinButton
import com.pelbevia.luoboclass.logIn
import com.pelbevia.luoboclass.ui.ClassRoomActivity
import com.pelbevia.luoboclass.ui.HomeActivity
import com.pelbevia.luoboclass.ui.RoomClient
import com.pelbevia.luoboclass.utils.RxBus
import com.pelbevia.luoboclass.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameWebViewActivityTest : ServerTest() {
    /**
     * Assigned by openGame. theCheckStandPageLoadsAndEndsWithoutAGame never sets it.
     */
    private lateinit var teacher: RoomClient
    private lateinit var game: GameWebViewActivity
    /**
     * The WebView is found by searching the window's view tree rather than by an id.
     */
    private val webView get() = find<WebView>(game.window.decorView)!!

    /** Student 101 in the classroom of courseName. */
    private fun enterRoom(courseName: String): ClassRoomActivity {
        logIn(101, "小明")
        // Both permissions are granted before ClassRoomActivity is built, so its setup finds them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        joinButton(home, courseName).performClick()
        return open(Robolectric.buildActivity(ClassRoomActivity::class.java, shadowOf(home).nextStartedActivity).setup()).get()
    }

    /** Student 101 in room-1's classroom; the teacher switches game 7 on, and the page opens. */
    private fun openGame() {
        teacher = RoomClient(1, "room-1")
        val room = enterRoom("跳绳入门")
        // The teacher's message is sent only once the engine reports channel room-1, so the
        // student has joined before it arrives.
        waitFor { AgoraManager.getInstance().rtcEngine().channel == "room-1" }
        // A type 1 body with gameState true asks the classroom to open game 7. The test then waits
        // for the classroom to start the page.
        teacher.send(5, """{"type":1,"gameId":7,"gameState":true}""")
        waitFor { shadowOf(room).peekNextStartedActivity() != null }
        game = open(Robolectric.buildActivity(GameWebViewActivity::class.java, shadowOf(room).nextStartedActivity).setup()).get()
    }

    /** The page navigating to url, as its script does with location.href. */
    private fun navigate(url: String): Boolean {
        // Describes a main-frame GET with no redirect, gesture or headers. Only the URL differs
        // between calls.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Returns whether the client handled the URL itself. false leaves loading to the WebView.
        return shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
    }

    /** As WebView calls the client below API 24, with the URL alone. */
    @Suppress("DEPRECATION")
    private fun navigateBelowApi24(url: String) = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url)

    /**
     * Stays null until the page has evaluated some script, and afterwards holds the latest script.
     */
    private fun js() = shadowOf(webView).lastEvaluatedJavascript

    @Test
    fun theClassroomOpensTheGamePageOverTheTrackedCamera() {
        openGame()
        // Every query parameter comes from the intent chain: the user id and nickname, the game id
        // from the teacher's message, course 11, and a one-digit number.
        val url = Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertEquals("/game/index.html", url.path)
        assertEquals("101", url.getQueryParameter("userId"))
        assertEquals("7", url.getQueryParameter("gameId"))
        assertEquals("小明", url.getQueryParameter("nickName"))
        assertEquals("11", url.getQueryParameter("courseId"))
        assertTrue(url.getQueryParameter("number")!!.matches(Regex("\\d")))
        waitFor { game.findViewById<View>(R.id.tv_track_status).visibility == View.VISIBLE }
        waitFor { AgoraManager.getInstance().rtcEngine().frameCount > 0 }
        // A back press leaves the game page open.
        game.onBackPressed()
        assertFalse(game.isFinishing)
        teacher.close()
    }

    @Test
    fun loadendGameDataAndGameendReachTheServer() {
        openGame()
        // Five commands are sent, but only four bodies reach the teacher. "standby" produces no
        // message and instead evaluates gamestart() in the page.
        assertTrue(navigate("showh5://loadend="))
        assertTrue(navigate("showh5://gamedata=%7B%22score%22%3A3%7D"))
        assertTrue(navigate("showh5://gamedata="))
        assertTrue(navigate("showh5://standby="))
        assertEquals("gamestart()", js())
        assertFalse(game.isFinishing)
        assertTrue(navigate("showh5://gameend="))
        assertTrue(game.isFinishing)
        // The teacher's own type 1 switch is filtered out. What remains are the bodies produced by
        // the page's commands.
        waitFor { teacher.bodies(5).count { it.optInt("type") != 1 } == 4 }
        val sent = teacher.bodies(5).filter { it.optInt("type") != 1 }
        // loadend gives type 2 with the game id, and gameend gives type 4 with the game id. Each
        // gamedata gives type 6, with data passed on still URL-encoded as received, or "" when
        // empty.
        assertEquals(listOf(2, 6, 6, 4), sent.map { it.getInt("type") })
        assertEquals(7, sent[0].getInt("gameId"))
        assertEquals("%7B%22score%22%3A3%7D", sent[1].getString("data"))
        assertEquals("", sent[2].getString("data"))
        assertEquals(7, sent[3].getInt("gameId"))
        teacher.close()
    }

    @Test
    fun studentsReachThePageOnlyAfterLoadend() {
        openGame()
        // The TestObserver subscribes before the teacher sends anything, so it records the
        // students event as it passes the bus.
        val students = RxBus.getDefault().toObservable(RxBusEvent::class.java).filter { it.commandName == "students" }.test()
        teacher.send(5, """{"type":3,"data":[{"userId":101,"userName":"小明"}]}""")
        waitFor { students.values().isNotEmpty() }
        // Before loadend the event reaches the bus, but nothing is evaluated in the page.
        assertNull(js())
        navigate("showh5://loadend=")
        teacher.send(5, """{"type":3,"data":[{"userId":102,"userName":"小红"}]}""")
        waitFor { js() != null }
        // After loadend, the newer list is passed URL-encoded inside students('...'). The earlier
        // list is not replayed.
        assertEquals("students('" + java.net.URLEncoder.encode("""[{"userId":102,"userName":"小红"}]""") + "')", js())
        teacher.close()
    }

    @Test
    fun theClosingCommandsAndGameOffCloseThePage() {
        // Each closing command gets a freshly opened game. It is sent through the URL-only
        // overload, and everything is torn down before the next iteration.
        for (command in listOf("showh5://nostandby=", "showh5://goback=", "showh5://checkResult=1")) {
            openGame()
            assertTrue(navigateBelowApi24(command))
            assertTrue(command, game.isFinishing)
            teacher.close()
            closeOpened()
        }
        openGame()
        // An ordinary http URL is not handled by the client and is left to the WebView.
        assertFalse(navigate("http://127.0.0.1:18080/other.html"))
        teacher.send(5, """{"type":1,"gameId":7,"gameState":false}""")
        waitFor { game.isFinishing }
        teacher.close()
    }

    @Test
    fun theCheckStandPageLoadsAndEndsWithoutAGame() {
        // This course opens the page straight from the classroom, with no teacher message. loadend
        // and gameend still end it.
        val room = enterRoom("原地摸高")
        waitFor { shadowOf(room).peekNextStartedActivity() != null }
        game = open(Robolectric.buildActivity(GameWebViewActivity::class.java, shadowOf(room).nextStartedActivity).setup()).get()
        assertTrue(navigate("showh5://loadend="))
        assertTrue(navigate("showh5://gameend="))
        assertTrue(game.isFinishing)
    }
}
