package quickcore.webview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A fragment that is just a WebView. The host loads pages through getWebView() once the fragment
 * has its view, and hears of titles, links and progress through the listeners.
 */
public class WebViewFragment extends Fragment {
    private WebView webView;
    private WebViewListener.TitleListener titleListener;
    private WebViewListener.InterceptListener interceptListener;
    private WebViewListener.ProgressListener progressListener;

    public static WebViewFragment newInstance() {
        return new WebViewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (interceptListener != null) {
                    interceptListener.interceptUrl(url);
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The hosts show their error layout on this title.
                if (titleListener != null) {
                    titleListener.onLoadTitle("网页无法打开");
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (titleListener != null) {
                    titleListener.onLoadTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressListener != null) {
                    progressListener.onProgressChanged(view, newProgress);
                }
            }
        });
        return webView;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    public WebView getWebView() {
        return webView;
    }

    public void setTitleListener(WebViewListener.TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    public void setInterceptListener(WebViewListener.InterceptListener interceptListener) {
        this.interceptListener = interceptListener;
    }

    public void setProgressListener(WebViewListener.ProgressListener progressListener) {
        this.progressListener = progressListener;
    }
}
