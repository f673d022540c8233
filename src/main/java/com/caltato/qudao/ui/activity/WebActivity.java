package com.caltato.qudao.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.base.BaseActivity;

/**
 * Shows the web page in the "url" extra (agreements from AboutActivity, banner pages from
 * BannerFragment). The title bar takes the page's own title. BannerFragment also passes "code"
 * "0"; nothing here depends on it.
 */
public class WebActivity extends BaseActivity {

    private WebView webView;
    private String url;

    @Override
    public int setLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void initVar() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.webView);
    }

    @Override
    public void initAttr() {
        // Scripts and DOM storage are turned on for pages that need scripts or web storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open inside this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String titles) {
                super.onReceivedTitle(view, titles);
                // Each page that loads replaces the screen title with its own title.
                setTitle(titles);
            }
        });
    }

    @Override
    public void initAction() {
        webView.loadUrl(url);
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any dialog that DialogShow left open whenever this screen comes back to the
        // front.
        DialogDismiss();
    }
}
