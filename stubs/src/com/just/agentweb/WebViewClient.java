// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: the web view client base
// of AgentWeb's pages; it keeps android.webkit's behaviour.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
