// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: global web view settings.
package com.just.agentweb;

import android.webkit.WebView;

public class AgentWebConfig {
    /** Lets a desktop debugger inspect the app's web pages. */
    public static void debug() {
        WebView.setWebContentsDebuggingEnabled(true);
    }
}
