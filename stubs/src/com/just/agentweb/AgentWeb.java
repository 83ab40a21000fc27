// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: builds an
// android.webkit.WebView with a progress indicator inside a given parent, loads a URL, calls the
// page's JavaScript functions and passes the page's life cycle on.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    private final FrameLayout mParentLayout;
    private final WebView mWebView;

    private AgentWeb(AgentBuilder builder) {
        Activity activity = builder.activity;
        mWebView = new WebView(activity);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(builder.webViewClient);
        WebChromeClient chromeClient = builder.webChromeClient;
        mParentLayout = new FrameLayout(activity);
        mParentLayout.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        if (builder.indicatorColor != null) {
            ProgressBar indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
            mParentLayout.addView(indicator, new FrameLayout.LayoutParams(-1, 8));
            chromeClient.indicator = indicator;
        }
        mWebView.setWebChromeClient(chromeClient);
        builder.parent.addView(mParentLayout, builder.layoutParams);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public AgentWebSettings getAgentWebSettings() {
        return () -> mWebView.getSettings();
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return (method, params) -> {
            StringBuilder js = new StringBuilder(method).append('(');
            for (int i = 0; i < params.length; i++) {
                js.append(i == 0 ? "'" : ",'")
                        .append(params[i].replace("\\", "\\\\").replace("'", "\\'")).append('\'');
            }
            mWebView.evaluateJavascript(js.append(')').toString(), null);
        };
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public FrameLayout getWebParentLayout() {
                return mParentLayout;
            }

            @Override
            public WebView getWebView() {
                return mWebView;
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onPause() {
                mWebView.onPause();
            }

            @Override
            public void onResume() {
                mWebView.onResume();
            }

            @Override
            public void onDestroy() {
                ((ViewGroup) mParentLayout.getParent()).removeView(mParentLayout);
                mWebView.destroy();
            }
        };
    }

    public void clearWebCache() {
        mWebView.clearCache(true);
    }

    public interface AgentWebSettings {
        WebSettings getWebSettings();
    }

    public interface JsAccessEntrace {
        /** Calls the page's function method with the params as string arguments. */
        void quickCallJs(String method, String... params);
    }

    public interface WebCreator {
        FrameLayout getWebParentLayout();

        WebView getWebView();
    }

    public interface WebLifeCycle {
        void onPause();

        void onResume();

        void onDestroy();
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private Integer indicatorColor;
        private WebChromeClient webChromeClient = new WebChromeClient();
        private WebViewClient webViewClient = new WebViewClient();

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color) {
            indicatorColor = color;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        /**
         * Both steps only return this builder here, and the web view is built and attached in go,
         * whereas AgentWeb builds it when createAgentWeb is called.
         */
        public AgentBuilder createAgentWeb() {
            return this;
        }

        public AgentBuilder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            AgentWeb agentWeb = new AgentWeb(this);
            agentWeb.mWebView.loadUrl(url);
            return agentWeb;
        }
    }
}
