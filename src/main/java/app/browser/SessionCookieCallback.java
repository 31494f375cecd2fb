/*
 * Logs values returned to WebView callbacks, with one shared instance per kind. Kind 1 logs under
 * its own tag and is passed for the debug console script in JsEvalRunnable. Kind 3 expects a
 * Boolean from a session cookie removal, and the others expect a String.
 */
package app.browser;

import app.util.LogUtil;
import android.webkit.ValueCallback;

import com.calsavia.blj.BrowserTestActivity;

public final class SessionCookieCallback implements ValueCallback {
    public static final SessionCookieCallback BROWSER_TEST_JS = new SessionCookieCallback(0);
    public static final SessionCookieCallback BROWSER_TEST_JS_DEBUG = new SessionCookieCallback(1);
    public static final SessionCookieCallback DIALOG_JS = new SessionCookieCallback(2);
    public static final SessionCookieCallback REMOVE_SESSION_COOKIES = new SessionCookieCallback(3);
    public static final SessionCookieCallback PAGE_JS = new SessionCookieCallback(4);
    public final int kind;

    public SessionCookieCallback(int i) {
        this.kind = i;
    }

    @Override
    public final void onReceiveValue(Object value) {
        // Kind 4 and any other value share the default branch.
        switch (this.kind) {
        case 0: {
            String str = (String) value;
            int i = BrowserTestActivity.DEFAULT_FLAG;
            LogUtil.d((String) "ST--->网页注入js", str);
            return;
        }
        case 1: {
            String str = (String) value;
            int i = BrowserTestActivity.DEFAULT_FLAG;
            LogUtil.d((String) "ST--->网页注入js11", str);
            return;
        }
        case 2: {
            String str = (String) value;
            LogUtil.d((String) "ST--->网页注入js", str);
            return;
        }
        case 3:
            // Casting to Boolean means this instance fits only callbacks that deliver a Boolean.
            LogUtil.d((String) "ST--->移除SessionCookies", (Boolean) value);
            return;
        default:
            LogUtil.d((String) "ST--->网页注入js", (String) value);
            return;
        }
    }
}
