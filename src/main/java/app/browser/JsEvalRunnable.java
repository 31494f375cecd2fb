/*
 * Calls the page function boluojia with a JSON string and picks, by kind, the callback that logs
 * the script's result. The runnable is built to be posted to the web view and run there. For kind
 * 0, when debugging is enabled in AppConfig, it also loads a browser debug console into the page.
 */
package app.browser;

import android.webkit.WebView;

import app.res.AppConfig;
import com.calsavia.blj.BrowserTestActivity;
import com.calsavia.blj.commom.common.browser.MyWebView;

public final class JsEvalRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 for the browser test page, 1 for the dialog callback, and any
     * other value for the default callback.
     */
    public final int kind;
    public final MyWebView webView;
    public final String jsonStr;

    public JsEvalRunnable(MyWebView webView, String jsonStr, int i) {
        this.kind = i;
        this.webView = webView;
        this.jsonStr = jsonStr;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 0: {
            MyWebView webView = this.webView;
            final WebView this_run = webView;
            String str = jsonStr;
            int i = BrowserTestActivity.DEFAULT_FLAG;
            // The JSON is escaped and placed inside single quotes, so a quote or line break in it
            // cannot end the string literal early.
            this_run.evaluateJavascript("javascript:boluojia('" + escapeJsString(str) + "')",
                    JsResultCallback.BROWSER_TEST_JS);
            if (AppConfig.debugEnabled) {
                // Adds a script element that loads the console library; the next line then creates
                // the console through a javascript: URL.
                this_run.evaluateJavascript(
                        "javascript:var newscript = document.createElement(\"script\");newscript.src=\"https://unpkg.com/vconsole@latest/dist/vconsole.min.js\";document.head.appendChild(newscript);",
                        SessionCookieCallback.BROWSER_TEST_JS_DEBUG);
                this_run.loadUrl("javascript:(function() { new VConsole(); })()");
            }
            return;
        }
        case 1: {
            MyWebView webView2 = this.webView;
            MyWebView this_run3 = webView2;
            String str = jsonStr;
            this_run3.evaluateJavascript("javascript:boluojia('" + escapeJsString(str) + "')",
                    JsResultCallback.DIALOG_JS);
            return;
        }
        default:
            MyWebView webView3 = this.webView;
            String str = jsonStr;
            webView3.evaluateJavascript("javascript:boluojia('" + escapeJsString(str) + "')",
                    JsResultCallback.DEFAULT_JS);
            return;
        }
    }

    /**
     * Escapes one character at a time in a single pass, so added backslashes are never escaped
     * again; for example, it's becomes it\'s. U+2028 and U+2029 are escaped because JavaScript
     * also counts them as line terminators.
     */
    private static String escapeJsString(String s) {
        if (s == null) {
            // A null input becomes the text null, which reaches the page as the quoted string
            // 'null'.
            return "null";
        }
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '\'') {
                sb.append("\\'");
            } else if (c == '\n') {
                sb.append("\\n");
            } else if (c == '\r') {
                sb.append("\\r");
            } else if (c == 0x2028) {
                sb.append("\\u2028");
            } else if (c == 0x2029) {
                sb.append("\\u2029");
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
