/*
 * Checks SplashActivity's consent flow without the test server. It covers the consent dialog on
 * first open, the first-open flag read through SPUtil, and the delayed start of LoginActivity.
 * Robolectric's main looper runs delayed work only when the test idles it forward, so idleFor(1
 * second) stands in for the wait.
 */
package com.pelbevia.luoboclass.ui

import android.os.Looper
import android.widget.Button
import com.pelbevia.luoboclass.R
import com.pelbevia.luoboclass.dialogTexts
import com.pelbevia.luoboclass.latestDialog
import com.pelbevia.luoboclass.utils.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun firstOpenAsksConsentThenOpensLoginAfterOneSecondAndRemembers() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(dialogTexts().contains("用户协议与隐私权限"))
        latestDialog()!!.findViewById<Button>(R.id.confirm).performClick()
        assertFalse(SPUtil.isFirstOpen(splash))
        // Nothing has started right after consent. The start of LoginActivity is still pending on
        // the looper.
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)

        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The latest dialog may still belong to the first splash, so the check counts only a
        // dialog owned by the second one.
        assertNull(latestDialog()?.takeIf { it.ownerActivity == again })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(LoginActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun disagreeClosesTheAppAndAsksAgainNextTime() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Declining finishes the splash but keeps the first-open flag. After a second of idling,
        // no activity has been started.
        latestDialog()!!.findViewById<Button>(R.id.cancel).performClick()
        assertTrue(splash.isFinishing)
        assertTrue(SPUtil.isFirstOpen(splash))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
