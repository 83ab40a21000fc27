package com.pelbevia.luoboclass

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelbevia.luoboclass.adapter.ClassScheduleAdapter
import com.google.gson.Gson
import com.pelbevia.luoboclass.bean.UserInfo
import com.pelbevia.luoboclass.ui.HomeActivity
import com.pelbevia.luoboclass.utils.UserUtil
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stub.server.PORT
import stub.server.StandInServer
import java.io.File

/** Starts the stand-in server of stubs/server on the port that the app's settings name. */
fun startServer(): StandInServer = StandInServer(File("stubs/server")).also { it.start(PORT) }

/** Runs the main looper until condition holds, while network answers arrive on other threads. */
fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Saves a user as a login would. */
fun logIn(userId: Int, nickName: String, type: Int = 2) {
    UserUtil.setUserInfo(Gson().fromJson("""{"userId":$userId,"nickName":"$nickName","type":$type}""", UserInfo::class.java))
}

/** The texts of the shown views under view, in order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

fun dialogTexts(): List<String> = latestDialog()?.window?.decorView?.let { texts(it) } ?: emptyList()

/**
 * Starts the stand-in server before each test and stops it after, first closing the activities
 * opened with open(), as the app's RxBus outlives a test.
 */
abstract class ServerTest {
    lateinit var server: StandInServer
    private val opened = mutableListOf<ActivityController<*>>()

    fun <T : Activity> open(controller: ActivityController<T>): ActivityController<T> = controller.also { opened += it }

    @org.junit.Before
    fun startStandIn() {
        server = startServer()
    }

    fun closeOpened() {
        opened.reversed().filterNot { it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        opened.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @org.junit.After
    fun stopStandIn() {
        closeOpened()
        server.shutdown()
    }
}

/** The first view of type T under view. */
inline fun <reified T : View> find(view: View): T? = all(view).firstNotNullOfOrNull { it as? T }

/** view and every view under it. */
fun all(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

/** The join button of the schedule named courseName on Home, scrolled into view. */
fun joinButton(home: HomeActivity, courseName: String): Button {
    val list = home.findViewById<RecyclerView>(R.id.rvClassSchedule)
    val adapter = list.adapter as ClassScheduleAdapter
    waitFor { adapter.data.any { it.courseName == courseName } }
    val position = adapter.data.indexOfFirst { it.courseName == courseName }
    list.scrollToPosition(position)
    waitFor { list.findViewHolderForAdapterPosition(position) != null }
    return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.btnJoin)
}
