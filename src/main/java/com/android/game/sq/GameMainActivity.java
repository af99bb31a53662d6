/*
 * Hosts the H5 game in a full-screen WebView and bridges it to SDKHelper in both directions. The
 * page calls the methods exposed under the AndroidSDK name, and these forward to SDKHelper.
 * SDKHelper reports results through onCallback, which calls the page's onSdkResult function.
 * Results are dropped until the page has called init. Each lifecycle, back-press, activity-result
 * and new-intent override here also forwards to SDKHelper.
 */
package com.android.game.sq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class GameMainActivity extends Activity implements SDKHelper.ISDKListener {

    private WebView webView;
    private String gameUrl = "https://h5game.example/quick/index.html";
    /**
     * Set by the page's init call on the JavaScript bridge thread and read by onCallback; once
     * true it is never reset.
     */
    private boolean isOnload = false;
    private RelativeLayout lo_root;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        lo_root = findViewById(R.id.lo_root);

        // The listener is registered before SDKHelper.onCreate starts SDK initialisation, so the
        // init result already has this activity as its target.
        SDKHelper.getInstance().setSDKListener(this);
        SDKHelper.getInstance().onCreate(this);

        initWebView();
    }

    private void initWebView() {
        webView = new WebView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        lo_root.addView(webView);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        webView.loadUrl(gameUrl);
        webView.addJavascriptInterface(this, "AndroidSDK");
    }

    @Override
    public void onCallback(int opcode, final String json) {
        // Results are only forwarded once the page has called init()
        if (!isOnload) {
            return;
        }
        // loadUrl must run on the WebView's UI thread, and results can arrive from other threads
        // (login and initSuccess are reached from bridge calls), so the call is posted. The JSON
        // text is spliced in unquoted, so for {"opcode":1,"code":0} the page runs
        // onSdkResult({"opcode":1,"code":0}) and receives an object rather than a string.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:onSdkResult(" + json + ")");
            }
        });
    }

    @JavascriptInterface
    public void init() {
        isOnload = true;
        if (SDKHelper.getInstance().isInit) {
            SDKHelper.getInstance().initSuccess();
        }
    }

    @JavascriptInterface
    public void login(){
        SDKHelper.getInstance().login();
    }

    @JavascriptInterface
    public void logout(){
        SDKHelper.getInstance().logout();
    }

    @JavascriptInterface
    public void pay(final String json) {
        SDKHelper.getInstance().pay(json);
    }

    @JavascriptInterface
    public void submitData(final String json) {
        SDKHelper.getInstance().submitData(json);
    }

    @Override
    public void onBackPressed() {
        SDKHelper.getInstance().onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKHelper.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKHelper.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKHelper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKHelper.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKHelper.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKHelper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKHelper.getInstance().onNewIntent(intent);
    }
}
