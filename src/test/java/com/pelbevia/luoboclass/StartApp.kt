package com.pelbevia.luoboclass

import android.app.Activity
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app from its manifest's launcher activity in Robolectric and prints what the screen
 * shows. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, intent).setup().get()
        waitFor { true }
        println("Screen: " + activity.javaClass.simpleName)
        println("  " + texts(activity.window.decorView).joinToString(" | ").replace("\n", " "))
        latestDialog()?.let { println("Dialog: " + dialogTexts().joinToString(" | ").replace("\n", " ")) }
    }
}
