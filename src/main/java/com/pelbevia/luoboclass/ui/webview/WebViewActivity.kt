/*
 * Shows a single web page in an AgentWeb view that fills the binding's container, with a back
 * button that closes the screen. Callers start it through actionStart, which puts the URL into the
 * launch intent. initData reads the URL back, builds the web view, starts loading the page and
 * then adjusts its WebSettings. The pause, resume and destroy callbacks are passed to AgentWeb's
 * lifecycle before the superclass runs. They rely on initData having already set the lateinit
 * mAgentWeb.
 */
package com.pelbevia.luoboclass.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.pelbevia.luoboclass.R
import com.pelbevia.luoboclass.base.BaseActivity
import com.pelbevia.luoboclass.databinding.ActivityWebViewBinding
import com.pelbevia.luoboclass.viewmodel.NoViewModel

class WebViewActivity : BaseActivity<NoViewModel, ActivityWebViewBinding>() {
    companion object {
        private const val WEB_URL = "webViewUrl"
        /**
         * Because the extra's key is private, this is the way to supply the URL that initData
         * reads.
         */
        fun actionStart(context: Context, url: String) {
            context.startActivity(Intent(context, WebViewActivity::class.java).also { intent ->
                intent.putExtra(WEB_URL, url)
            })
        }
    }


    private lateinit var mAgentWeb: AgentWeb
    private lateinit var mUrl: String


    override fun getLayoutId(): Int {
        return R.layout.activity_web_view
    }

    override fun initData() {
        mUrl = intent.getStringExtra(WEB_URL)
        mAgentWeb = AgentWeb.with(this) //传入Activity or Fragment
                .setAgentWebParent(binding.container, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ContextCompat.getColor(this, R.color.colorPrimary)) //使用默认进度条
                .createAgentWeb()
                .ready()
                .go(mUrl)
        mAgentWeb.agentWebSettings.webSettings.apply {
            // mixedContentMode exists only from API 21 (Lollipop), so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW //https页面不加载http内容
            }
            useWideViewPort = true              //将图片调整到适合webView的大小
            loadWithOverviewMode = true         // 缩放至屏幕的大小
            allowFileAccessFromFileURLs = true  //允许webview从文件系统加载数据
            javaScriptCanOpenWindowsAutomatically = true //允许js打开窗口

            //支持缩放
            setSupportZoom(true)
        }
        //打开js支持调试
        AgentWebConfig.debug()
        // Finishing leads to onDestroy, which clears the web cache.
        binding.ivBack.setOnClickListener { finish() }
    }

    /**
     * AgentWeb is paused before the activity's own onPause runs, and it is resumed the same way in
     * onResume.
     */
    override fun onPause() {
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }


    /**
     * The cache is cleared while the web view still exists, and only then is the view destroyed.
     */
    override fun onDestroy() {
        mAgentWeb.clearWebCache()
        mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }
}
