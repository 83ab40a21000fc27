/*
 * Login screen. It calls setUsernfo on the view model, watches the Boolean stream returned by
 * login() and, when it reports true, opens the home screen and closes itself. It also renders the
 * agreement and privacy links as in-app clickable text.
 */
package com.pelbevia.luoboclass.ui

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.pelbevia.luoboclass.R
import com.pelbevia.luoboclass.base.BaseActivity
import com.pelbevia.luoboclass.databinding.ActivityLoginBinding
import com.pelbevia.luoboclass.ui.webview.WebViewActivity
import com.pelbevia.luoboclass.viewmodel.LoginViewModel

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initData() {
        binding.viewModel = mViewModel
        mViewModel.setUsernfo()
        mViewModel.login().observe(this, {
            loginSuccess(it)
        })
        setPrivacy()
    }

    private fun setPrivacy() {
        val text = String.format(
            "<a href='%s'>用户协议</a> | <a href='%s'>隐私政策</a>",
            "https://host.example/user-agreement.html", "https://host.example/privacy.html"
        )

        // Turns the anchor markup into text carrying one URLSpan per link.
        val sp = Html.fromHtml(text)
        // Without a movement method, taps on spans in the TextView do not reach their onClick.
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        // 将链接替换为在应用内网页中打开的可点击文字
        if (sp is SpannableStringBuilder) {
            val urls = sp.getSpans(0, sp.length, URLSpan::class.java)
            for (span in urls) {
                val start = sp.getSpanStart(span)
                val end = sp.getSpanEnd(span)
                val url = span.url
                // Removing the URLSpan stops its default click from opening the link with a view
                // intent, leaving only the in-app handler.
                sp.removeSpan(span)
                sp.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (url != null) {
                            WebViewActivity.actionStart(this@LoginActivity, url)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = resources.getColor(R.color.colorLink) //这里设置字体颜色
                        ds.isUnderlineText = true //这里设置显示下划线
                    }
                }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        binding.tvPrivacy.text = sp
    }

    /**
     * A false result leaves the user on this screen.
     */
    private fun loginSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            readyGo(HomeActivity::class.java)
            // Finishing means back from the home screen does not return to login.
            finish()
        }
    }
}
