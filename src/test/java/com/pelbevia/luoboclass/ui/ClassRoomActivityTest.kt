/*
 * Exercises ClassRoomActivity end to end against the server that ServerTest starts. RoomClient
 * websockets act as other members of the room: the teacher is user 1 and the classmate is user
 * 102. Every test logs in student 101 and enters a course from Home. Most then wait until the RTC
 * engine has joined a channel, send frames as another member, and poll the views, the engine or
 * the frames the clients receive. Frames use command 1 to join or leave, 3 for rewards, 4 for
 * media and seat operations, and 5 for games and rankings.
 */
package com.pelbevia.luoboclass.ui

import android.Manifest
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelbevia.luoboclass.R
import com.pelbevia.luoboclass.adapter.RewardInfoAdapter
import com.pelbevia.luoboclass.ServerTest
import com.pelbevia.luoboclass.agora.AgoraManager
import com.pelbevia.luoboclass.bean.ClassSchedule
import com.pelbevia.luoboclass.bean.Game
import com.pelbevia.luoboclass.bean.RxBusEvent
import com.pelbevia.luoboclass.dialogTexts
import com.pelbevia.luoboclass.find
import com.pelbevia.luoboclass.joinButton
import com.pelbevia.luoboclass.latestDialog
import com.pelbevia.luoboclass.logIn
import com.pelbevia.luoboclass.startServer
import com.pelbevia.luoboclass.ui.webview.GameWebViewActivity
import com.pelbevia.luoboclass.utils.RxBus
import com.pelbevia.luoboclass.view.statusview.LiveContainerView
import com.pelbevia.luoboclass.waitFor
import io.agora.rtc.RtcEngine
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** A websocket client of the room server, as another member of the room. */
class RoomClient(private val userId: Int, roomId: String) {
    /**
     * onMessage runs on OkHttp's thread while the test reads on its own, so a copy-on-write list
     * avoids races.
     */
    val frames = CopyOnWriteArrayList<JSONObject>()
    /**
     * Connects on construction, and frames sent before the socket opens are queued by OkHttp.
     */
    private val socket: WebSocket = OkHttpClient().newWebSocket(
        Request.Builder().url("ws://127.0.0.1:18080/room").build(),
        object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                frames.add(JSONObject(text))
            }
        })

    init {
        // Joins roomId at once. The leaver test sends this same shape with roomState false.
        send(1, """{"roomId":"$roomId","roomState":true,"commandId":1,"userId":$userId}""")
    }

    fun send(commandId: Int, body: String) {
        // The body stays a string inside the frame, matching how ClassRoomViewModel.send builds
        // frames.
        socket.send(JSONObject().put("commandId", commandId).put("userId", userId).put("body", body).toString())
    }

    /** The bodies of the frames with commandId received so far. */
    fun bodies(commandId: Int) = frames.filter { it.getInt("commandId") == commandId }.map { JSONObject(it.getString("body")) }

    fun close() {
        // Normal closure, so the server sees an orderly disconnect.
        socket.close(1000, null)
    }
}

@RunWith(RobolectricTestRunner::class)
class ClassRoomActivityTest : ServerTest() {
    private lateinit var controller: ActivityController<ClassRoomActivity>
    /**
     * Reads the current controller each time, so it follows whichever classroom enter opened last.
     */
    private val room get() = controller.get()
    /**
     * Looked up on every read because a refresh replaces the engine. Tests use identity
     * comparisons against an earlier read to detect this.
     */
    private val engine: RtcEngine get() = AgoraManager.getInstance().rtcEngine()

    /** Logs in student 101 and opens the classroom from Home, by default with the course's join button. */
    private fun enter(courseName: String = "跳绳入门", join: (HomeActivity) -> Unit = { joinButton(it, courseName).performClick() }) {
        logIn(101, "小明")
        // Granted before the classroom starts, since it uses the microphone and camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The join callback only records the classroom intent on Home.
        join(home)
        // Builds the classroom from Home's recorded intent. open registers it so that ServerTest
        // destroys it after the test.
        controller = open(Robolectric.buildActivity(ClassRoomActivity::class.java, shadowOf(home).nextStartedActivity).setup())
    }

    private fun enterAndJoin(courseName: String = "跳绳入门") {
        enter(courseName)
        // A non-null channel means the engine has joined, which is the ready signal for the rest
        // of each test.
        waitFor { engine.channel != null }
    }

    /** The teacher, then 101 on seat 1 and classmate 102 on seat 2. */
    private fun enterWithTeacherAndClassmate(): Pair<RoomClient, RoomClient> {
        // The teacher connects before 101 enters, and the classmate after, so the classmate's
        // arrival is a join reported while 101 is inside.
        val teacher = RoomClient(1, "room-1")
        enterAndJoin()
        val other = RoomClient(102, "room-1")
        // The classmate's name on seat 2 shows the classroom has processed that join.
        waitFor { text(seat(R.id.mContainer2), R.id.tvName) == "小红" }
        return teacher to other
    }

    private fun seat(id: Int) = room.findViewById<LiveContainerView>(id)

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)?.text?.toString()

    /**
     * idleFor advances the main looper's clock and runs delayed posts such as timed animations.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Reads the private popupWindow field by reflection, which may be null before any ranking
     * arrives.
     */
    private fun rankPopup() = ClassRoomActivity::class.java.getDeclaredField("popupWindow")
        .apply { isAccessible = true }.get(room) as PopupWindow?

    @Test
    fun joiningSeatsTheMembersAndJoinsTheRtcChannel() {
        val teacher = RoomClient(1, "room-1")
        enterAndJoin()
        // The engine joins room-1 with the student's id as uid, and the local canvas is bound to
        // that same uid.
        assertEquals("room-1", engine.channel)
        assertEquals(101, engine.uid)
        assertEquals(101, engine.localCanvas.uid)
        waitFor { text(seat(R.id.mContainerCenter), R.id.tvName) == "王老师" }
        val mine = seat(R.id.mContainer1)
        // The local video is the first child of seat 1.
        assertTrue(mine.getChildAt(0) is SurfaceView)
        assertEquals("小明", text(mine, R.id.tvName))
        assertEquals(View.GONE, seat(R.id.mContainerCenter).findViewById<View>(R.id.layoutReward).visibility)
        // The teacher's video is bound to remote uid 1, the id its RoomClient joined with.
        assertEquals(1, engine.getRemoteCanvas(1).uid)
        teacher.close()
    }

    @Test
    fun aTeachersRewardsReachTheSeatTheBalanceAndTheBills() {
        val teacher = RoomClient(1, "room-1")
        enterAndJoin()
        // The child count is recorded so the test can later confirm that whatever the rewards
        // added to seat 1 has gone again.
        val views = seat(R.id.mContainer1).childCount
        for (count in listOf("1", "2")) {
            // rewardType 1 is counted on tvNum. The second reward is sent only after the first
            // count shows, so 1 and 2 are seen in order.
            teacher.send(3, """{"rewardUserId":101,"rewardType":1}""")
            waitFor {
                // Idling inside the poll lets the timed reward display move on while the test
                // waits for the count.
                idle(500)
                text(seat(R.id.mContainer1), R.id.tvNum) == count
            }
        }
        idle(1000)
        assertEquals(views, seat(R.id.mContainer1).childCount)
        // operateType 3 with state true moves 101 to the stand-up seat.
        teacher.send(4, """{"operateToUserId":101,"operateType":3,"operateState":true}""")
        waitFor { seat(R.id.mContainerStandup).visibility == View.VISIBLE }
        // rewardType 2 marks ivReward on the seat where 101 now sits.
        teacher.send(3, """{"rewardUserId":101,"rewardType":2}""")
        waitFor { seat(R.id.mContainerStandup).findViewById<View>(R.id.ivReward).visibility == View.VISIBLE }
        // Lets the delayed work finish before the teacher leaves.
        idle(6000)
        teacher.close()

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Home reloads the balance from the server. The rewards-screen test reads 30 coins and two
        // gold bills for this user, and the two type-1 rewards bring these to 32 and 4.
        waitFor { home.findViewById<TextView>(R.id.tvRadishGoldCoinCount).text.toString() == "32" }
        home.findViewById<View>(R.id.llGold).performClick()
        val bill = latestDialog()!!.findViewById<RecyclerView>(R.id.rvReward).adapter as RewardInfoAdapter
        waitFor { bill.data.size == 4 }
        assertEquals("课堂奖励萝卜币", bill.data[0].detail)
        val rewards = Robolectric.buildActivity(GoodsActivity::class.java).setup().get()
        // The type-2 reward raises the MVP count from 1 to 2, and the newest MVP bill names this
        // course.
        waitFor { rewards.findViewById<TextView>(R.id.tvMvp).text.toString() == "2" }
        rewards.findViewById<View>(R.id.ivMvp).performClick()
        val mvps = latestDialog()!!.findViewById<RecyclerView>(R.id.rvReward).adapter as RewardInfoAdapter
        waitFor { mvps.data.firstOrNull()?.detail == "跳绳入门 MVP" && mvps.data.size == 2 }
    }

    @Test
    fun theCheckStandPageOpensOnceOnFirstEntryWithinFifteenMinutes() {
        enterAndJoin("原地摸高")
        // Entering this course opens the check-stand page without any frame. Its URL carries
        // number, currentTime and courseStartTime.
        waitFor { shadowOf(room).peekNextStartedActivity() != null }
        val url = shadowOf(room).nextStartedActivity.getStringExtra("webViewUrl")!!
        assertTrue(url, url.matches(Regex("http://127.0.0.1:18080/game/index.html\\?number=\\d&currentTime=\\d+&courseStartTime=\\d+")))
        // A classmate joining afterwards must not open the page again; it opens once, on the
        // student's own entry.
        val other = RoomClient(102, "room-2")
        waitFor { text(seat(R.id.mContainer2), R.id.tvName) == "小红" }
        assertNull(shadowOf(room).nextStartedActivity)
        other.close()
    }

    @Test
    fun aLeaversSeatIsEmptied() {
        enterAndJoin()
        val other = RoomClient(102, "room-1")
        waitFor { text(seat(R.id.mContainer2), R.id.tvName) == "小红" }
        // Command 1 with roomState false is a leave.
        other.send(1, """{"roomId":"room-1","roomState":false,"commandId":1,"userId":102}""")
        // The emptied seat loses both its name view and its video view.
        waitFor { seat(R.id.mContainer2).findViewById<View>(R.id.tvName) == null }
        assertNull(find<SurfaceView>(seat(R.id.mContainer2)))
        other.close()
    }

    @Test
    fun rewardsToAllCountEveryStudentAndGoToTheStandUpSeat() {
        val (teacher, other) = enterWithTeacherAndClassmate()
        val views = seat(R.id.mContainer2).childCount
        // rewardUserId 0 targets every student, and imageView appears while the shared reward
        // animation runs.
        teacher.send(3, """{"rewardUserId":0,"rewardType":1}""")
        waitFor { room.findViewById<View>(R.id.imageView) != null }
        // Once the animation's time has passed, each seat counts 1 and seat 2 is back to its
        // earlier child count.
        idle(5600)
        assertEquals("1", text(seat(R.id.mContainer1), R.id.tvNum))
        assertEquals("1", text(seat(R.id.mContainer2), R.id.tvNum))
        assertEquals(views, seat(R.id.mContainer2).childCount)

        // The classmate now stands, so the stand-up seat shows 102's name.
        teacher.send(4, """{"operateToUserId":102,"operateType":3,"operateState":true}""")
        waitFor { seat(R.id.mContainerStandup).visibility == View.VISIBLE }
        assertEquals("小红", text(seat(R.id.mContainerStandup), R.id.tvName))
        // A reward to the standing 102 adds to the 1 from the reward to all, giving 2 on the
        // stand-up seat.
        teacher.send(3, """{"rewardUserId":102,"rewardType":1}""")
        waitFor { seat(R.id.mContainerStandup).findViewById<View>(R.id.tvNum) != null && room.findViewById<View>(R.id.imageView1) != null }
        idle(4600)
        assertEquals("2", text(seat(R.id.mContainerStandup), R.id.tvNum))

        // A type-2 reward to the seated 101 shows up on seat 1.
        teacher.send(3, """{"rewardUserId":101,"rewardType":2}""")
        waitFor { seat(R.id.mContainer1).findViewById<View>(R.id.ivReward).visibility == View.VISIBLE }
        teacher.close()
        other.close()
    }

    @Test
    fun operateForOneAndForAllStudents() {
        val (teacher, other) = enterWithTeacherAndClassmate()
        // operateType 1 with state false mutes only 101's microphone: the main audio button and
        // seat 1's small button become activated, and seat 2's does not.
        teacher.send(4, """{"operateToUserId":101,"operateType":1,"operateState":false}""")
        waitFor { engine.isLocalAudioMuted }
        assertTrue(room.findViewById<View>(R.id.btnAudio).isActivated)
        assertTrue(seat(R.id.mContainer1).findViewById<View>(R.id.btnSmallAudio).isActivated)
        assertFalse(seat(R.id.mContainer2).findViewById<View>(R.id.btnSmallAudio).isActivated)

        // operateToUserId 0 with type 2 turns every camera off, so no seat keeps a video view.
        teacher.send(4, """{"operateToUserId":0,"operateType":2,"operateState":false}""")
        waitFor { engine.isLocalVideoMuted }
        assertTrue(room.findViewById<View>(R.id.btnVideo).isActivated)
        assertNull(find<SurfaceView>(seat(R.id.mContainer1)))
        assertNull(find<SurfaceView>(seat(R.id.mContainer2)))
        teacher.close()
        other.close()
    }

    @Test
    fun standUpAndSitDown() {
        val teacher = RoomClient(1, "room-1")
        enterAndJoin()
        waitFor { text(seat(R.id.mContainerCenter), R.id.tvName) == "王老师" }
        teacher.send(4, """{"operateToUserId":101,"operateType":3,"operateState":true}""")
        waitFor { seat(R.id.mContainerStandup).visibility == View.VISIBLE }
        // The local video moves to the stand-up seat while the teacher's seat stays visible.
        assertTrue(seat(R.id.mContainerStandup).getChildAt(0) is SurfaceView)
        // Standing raises the encoder width to 640. Sitting back sets it to 180 and returns the
        // video to seat 1.
        assertEquals(640, engine.videoEncoderConfiguration.dimensions.width)
        assertEquals(View.VISIBLE, seat(R.id.mContainerCenter).visibility)
        teacher.send(4, """{"operateToUserId":101,"operateType":3,"operateState":false}""")
        waitFor { seat(R.id.mContainerStandup).visibility == View.GONE }
        assertEquals(180, engine.videoEncoderConfiguration.dimensions.width)
        assertTrue(seat(R.id.mContainer1).getChildAt(0) is SurfaceView)
        teacher.close()
    }

    @Test
    fun rankingShownAndHidden() {
        val teacher = RoomClient(1, "room-1")
        enterAndJoin()
        // Type 5 carries the ranking rows: one row per entry, in the order sent, with the ranking
        // number shown in tvRankNum.
        teacher.send(5, """{"type":5,"data":[{"ranking":1,"rewardCount":3,"userId":101,"userName":"小明"},{"ranking":4,"rewardCount":1,"userId":102,"userName":"小红"}]}""")
        waitFor { rankPopup()?.isShowing == true }
        val rows = rankPopup()!!.contentView.findViewById<android.view.ViewGroup>(R.id.rankContainer)
        assertEquals(2, rows.childCount)
        assertEquals("小明", text(rows.getChildAt(0), R.id.tvName))
        assertEquals("4", text(rows.getChildAt(1), R.id.tvRankNum))
        // An empty list hides the popup.
        teacher.send(5, """{"type":5,"data":[]}""")
        waitFor { rankPopup()?.isShowing == false }
        teacher.close()
    }

    @Test
    fun gameOnOpensTheGamePageAndOffClosesIt() {
        val teacher = RoomClient(1, "room-1")
        enterAndJoin()
        // Type 1 with gameState true opens the game page with this game id and the course id,
        // which is 11 for this course.
        teacher.send(5, """{"type":1,"gameId":7,"gameState":true}""")
        waitFor { shadowOf(room).peekNextStartedActivity() != null }
        val game = shadowOf(room).nextStartedActivity.getParcelableExtra("webViewGame", Game::class.java)!!
        assertEquals(7, game.gameId)
        assertEquals("11", game.courseId)
        // Subscribed before the off frame is sent, since the bus keeps no past events; test()
        // records what arrives.
        val finish = RxBus.getDefault().toObservable(RxBusEvent::class.java).filter { it.commandName == "ws_game_finish" }.test()
        teacher.send(5, """{"type":1,"gameId":7,"gameState":false}""")
        waitFor { finish.values().isNotEmpty() }
        teacher.close()
    }

    @Test
    fun threeFailedHeartbeatSendsRefresh() {
        enterAndJoin()
        val before = engine
        // With the server stopped, heartbeats fail, and the activity rebuilds the engine, which
        // the identity check detects.
        server.shutdown()
        waitFor {
            // Each pass advances the clock 3 s so heartbeat timing can run out without real
            // waiting.
            idle(3000)
            engine !== before
        }
        // A new server on the same port lets the rebuilt engine rejoin room-1.
        server = startServer()
        waitFor {
            idle(3000)
            engine.channel == "room-1"
        }
    }

    @Test
    fun threeMismatchedEchoesRefresh() {
        enterAndJoin()
        val before = engine
        repeat(3) {
            // Three command-2 echoes with clientTime 1 are posted straight on the bus as if
            // received, without the server taking part.
            RxBus.getDefault().post(RxBusEvent("handleMessage", """{"commandId":2,"userId":101,"status":true,"body":"{\"clientTime\":1}"}"""))
        }
        // After three mismatches the room shows the loading dialog, and the engine is already
        // replaced when it appears.
        waitFor { dialogTexts().contains("正在加载") }
        assertNotSame(before, engine)
    }

    @Test
    fun refreshMicCameraAndLeave() {
        val teacher = RoomClient(1, "room-1")
        enterAndJoin()
        val before = engine
        // The refresh button replaces the engine synchronously. The new engine then rejoins
        // room-1, and seat 1 regains its video.
        room.findViewById<View>(R.id.btnRefresh).performClick()
        assertNotSame(before, engine)
        waitFor { engine.channel == "room-1" && find<SurfaceView>(seat(R.id.mContainer1)) != null }

        // Muting takes effect on the engine at once. The teacher then receives two command-4
        // frames, type 1 audio then type 2 video, both aimed at 101 with state false.
        room.findViewById<View>(R.id.btnAudio).performClick()
        assertTrue(engine.isLocalAudioMuted)
        room.findViewById<View>(R.id.btnVideo).performClick()
        assertTrue(engine.isLocalVideoMuted)
        waitFor { teacher.bodies(4).size == 2 && engine.isLocalAudioMuted && engine.isLocalVideoMuted }
        assertEquals(listOf(1, 2), teacher.bodies(4).map { it.getInt("operateType") })
        assertTrue(teacher.bodies(4).all { it.getInt("operateToUserId") == 101 && !it.getBoolean("operateState") })

        // Back first asks for confirmation, and only the confirm button finishes the room.
        room.onBackPressed()
        assertTrue(dialogTexts().contains("确定要退出教室？网络不稳定时可退出重进。"))
        latestDialog()!!.findViewById<Button>(R.id.confirm).performClick()
        assertTrue(room.isFinishing)
        controller.destroy()
        // Destroying the room makes it leave. optBoolean defaults to true, so only a frame that
        // explicitly carries false counts, and the engine drops the channel.
        waitFor { teacher.bodies(1).any { it.optBoolean("roomState", true).not() && it.getInt("userId") == 101 } }
        assertNull(engine.channel)
        teacher.close()
    }

    @Test
    fun anUnknownRoomShowsTheExitDialog() {
        // Joins through joinClassRoom with a schedule for room-9, which the server does not know
        // as a room.
        enter { ClassRoomActivity.joinClassRoom(it, ClassSchedule(9, "", 19, "", "", 0, "room-9", 0, 0, false)) }
        waitFor { dialogTexts().contains("退出教室") }
        // The exit dialog says the classroom does not exist, and confirming it finishes the room.
        assertTrue(dialogTexts().contains("教室不存在"))
        latestDialog()!!.findViewById<Button>(R.id.confirm).performClick()
        assertTrue(room.isFinishing)
    }
}
