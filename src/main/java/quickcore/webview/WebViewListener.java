package quickcore.webview;

import android.webkit.WebView;

/**
 * Callbacks of WebViewFragment's page.
 */
public interface WebViewListener {

    interface TitleListener {
        void onLoadTitle(String title);
    }

    /**
     * Told of every link the page opens; the link still loads in place.
     */
    interface InterceptListener {
        void interceptUrl(String url);
    }

    interface ProgressListener {
        void onProgressChanged(WebView view, int newProgress);
    }
}
