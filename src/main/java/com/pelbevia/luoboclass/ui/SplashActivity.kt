/*
 * On first launch, shows a consent dialog that cannot be dismissed by back or outside touch, and
 * its agreement links open in the in-app web view. Agreeing continues and records that the first
 * launch is done; declining closes the app screen. Later launches skip the dialog. Both paths
 * reach actionStart, which opens login after a one-second delay through the shared handler, and
 * onDestroy clears that handler.
 */
package com.pelbevia.luoboclass.ui

import android.os.Handler
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.pelbevia.luoboclass.R
import com.pelbevia.luoboclass.base.BaseActivity
import com.pelbevia.luoboclass.databinding.ActivitySpashBinding
import com.pelbevia.luoboclass.ui.webview.WebViewActivity
import com.pelbevia.luoboclass.utils.SPUtil
import com.pelbevia.luoboclass.view.CustomDialog
import com.pelbevia.luoboclass.viewmodel.NoViewModel

class SplashActivity : BaseActivity<NoViewModel, ActivitySpashBinding>() {
    /**
     * It is created while the activity is constructed on the main thread, so the delayed Runnable
     * also runs on the main thread.
     */
    private val handler = Handler()

    override fun getLayoutId(): Int {
        return R.layout.activity_spash;
    }

    override fun initData() {
        if (SPUtil.isFirstOpen(this)) {
            val tv = AppCompatTextView(this)
            // The two %s placeholders are filled in order, the first with the user-agreement link
            // and the second with the privacy link.
            var htmlStr = String.format(
                "　　感谢您选择萝卜长高课APP。我们非常重视您的个人信息和隐私保护，为了更好的保障您的个人权益，在您使用产品前，请务必审慎阅读<a href='%s'>《用户协议》</a>和<a href='%s'>《隐私政策》</a>内的所有条款。<br/>　　您点击\"同意\"即表示您已经阅读完毕并同意以上协议的全部内容。",
                "https://legal.example/user-agreement.html",
                "https://legal.example/privacy.html"
            )
            // fromHtml turns each a tag into a URLSpan, which by default would open the link
            // outside the app.
            var spannedHtml = Html.fromHtml(htmlStr)
            // Without LinkMovementMethod the spans never receive taps.
            tv.movementMethod = LinkMovementMethod.getInstance()
            // Replace the HTML links so they open in the in-app web view
            if (spannedHtml is SpannableStringBuilder) {
                val spans = spannedHtml.getSpans(
                    0, spannedHtml.length,
                    URLSpan::class.java
                )
                // The start and end are read before removeSpan, because once the span is removed
                // its positions can no longer be looked up.
                for (span in spans) {
                    val start = spannedHtml.getSpanStart(span)
                    val end = spannedHtml.getSpanEnd(span)
                    // A fresh val per iteration, so each ClickableSpan opens its own link rather
                    // than the last one.
                    var url = span.url
                    spannedHtml.removeSpan(span)
                    spannedHtml.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            if (url != null)
                                WebViewActivity.actionStart(this@SplashActivity, url!!)
                        }

                        // super applies the default link styling first, then the colour is
                        // replaced with colorLink and the underline is kept.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = resources.getColor(R.color.colorLink)
                            ds.isUnderlineText = true
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            tv.text = spannedHtml
            val dialog = CustomDialog(this)
                .setTitle("用户协议与隐私权限")
                .setView(tv)
            // This forces an explicit choice between the two buttons.
            dialog.setCancelable(false)
            dialog.setCancelButton(
                "不同意",
                object : CustomDialog.OnCancelClickListener {
                    override fun doCancel() {
                        dialog.dismiss()
                        finish()
                    }
                })
                .setConfirmButton(
                    "同意并继续",
                    object : CustomDialog.OnConfirmClickListener {
                        // The first-open flag is cleared only on agree. Declining leaves it set,
                        // so the dialog shows again on the next launch.
                        override fun doConfirm() {
                            dialog.dismiss()
                            actionStart()
                            SPUtil.setIsFirstOpen(this@SplashActivity, false)
                        }

                    })
            dialog.show()
        } else {
            actionStart()
        }
    }

    /**
     * After 1000 ms it opens LoginActivity and finishes this screen, so pressing back from login
     * does not return to the splash.
     */
    private fun actionStart() {
        handler.postDelayed(object : Runnable {
            override fun run() {
                readyGo(LoginActivity::class.java)
                finish()
            }
        }, 1000)
    }

    override fun onDestroy() {
        // Leaving during the delay (back) doesn't open Login afterwards.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
