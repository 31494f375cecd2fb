/*
 * Runs page scripts on a web view and is built to be posted to it. Kind 0 first passes the
 * document's HTML to window.java_obj.getSource and then calls boluojia with the inner-page result
 * from ToastUtils. Any other kind makes only the boluojia call. The two kinds log through
 * JsResultCallback.BROWSER_JS and SessionCookieCallback.BROWSER_TEST_JS, respectively.
 */
package app.browser;

import app.helper.ToastUtils;
import com.calsavia.blj.BrowserActivity;
import com.calsavia.blj.BrowserTestActivity;
import com.calsavia.blj.commom.common.browser.MyWebView;

public final class WebViewScriptRunnable implements Runnable {
    public final int kind;
    public final MyWebView webView;

    public WebViewScriptRunnable(MyWebView webView, int i) {
        this.kind = i;
        this.webView = webView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                MyWebView this_run = this.webView;
                int i = BrowserActivity.DEFAULT_FLAG;
                
                // The html element's inner markup is wrapped in head tags before it is passed;
                // with no callback given, the return value is ignored.
                this_run.evaluateJavascript("javascript:window.java_obj.getSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');", null);
                
                // The result text is escaped before it goes inside single quotes, so quotes and
                // line breaks in it cannot break the script.
                this_run.evaluateJavascript("javascript:boluojia('" + escapeJsString(ToastUtils.defaultInstance.buildInnerPageResult()) + "')", JsResultCallback.BROWSER_JS);
                return;
            default:
                MyWebView this_run2 = this.webView;
                int i2 = BrowserTestActivity.DEFAULT_FLAG;
                String outPut = "javascript:boluojia('" + escapeJsString(ToastUtils.defaultInstance.buildInnerPageResult()) + "')";

                this_run2.evaluateJavascript(outPut, SessionCookieCallback.BROWSER_TEST_JS);

                return;
        }
    }

    /**
     * In one pass, escapes backslash, single quote, CR, LF, U+2028 and U+2029; null becomes the
     * text null.
     */
    private static String escapeJsString(String s) {
        if (s == null) {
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
