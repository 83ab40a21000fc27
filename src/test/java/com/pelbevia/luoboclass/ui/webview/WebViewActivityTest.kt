/*
 * Checks that WebViewActivity loads the URL from the "webViewUrl" extra into its WebView, forbids
 * mixed content, and finishes when the back icon is clicked.
 */
package com.pelbevia.luoboclass.ui.webview

import android.content.Intent
import android.webkit.WebSettings
import android.webkit.WebView
import com.pelbevia.luoboclass.R
import com.pelbevia.luoboclass.find
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    @Test
    fun loadsTheGivenUrlAndBackCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("webViewUrl", "https://host.example/privacy.html")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = find<WebView>(activity.window.decorView)!!
        assertEquals("https://host.example/privacy.html", shadowOf(webView).lastLoadedUrl)
        // MIXED_CONTENT_NEVER_ALLOW stops a secure page from loading insecure http subresources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.settings.mixedContentMode)
        activity.findViewById<android.view.View>(R.id.ivBack).performClick()
        assertTrue(activity.isFinishing)
    }
}
