/*
 * Receives the results of evaluateJavascript calls and logs them, with one shared constant
 * instance per kind. The kind decides how the value is cast. Kind 3 expects a Boolean from a
 * cookie removal, and every other kind expects a String.
 */
package app.browser;

import app.util.LogUtil;
import android.webkit.ValueCallback;

import com.calsavia.blj.BrowserActivity;
import com.calsavia.blj.BrowserTestActivity;

public final class JsResultCallback implements ValueCallback {
    public static final JsResultCallback BROWSER_JS = new JsResultCallback(0);
    public static final JsResultCallback BROWSER_TEST_JS = new JsResultCallback(1);
    public static final JsResultCallback DIALOG_JS = new JsResultCallback(2);
    public static final JsResultCallback REMOVE_ALL_COOKIES = new JsResultCallback(3);
    public static final JsResultCallback PAGE_JS = new JsResultCallback(4);
    public static final JsResultCallback DEFAULT_JS = new JsResultCallback(5);
    /**
     * Set at construction; values outside 0 to 5 fall into the default branch.
     */
    public final int kind;

    public JsResultCallback(int i) {
        this.kind = i;
    }

    @Override
    public final void onReceiveValue(Object value) {
        switch (kind) {
        case 0: {
            String str = (String) value;
            int i = BrowserActivity.DEFAULT_FLAG;
            LogUtil.d((String) "ST--->网页注入js", str);
            return;
        }
        case 1: {
            String str = (String) value;
            int i = BrowserTestActivity.DEFAULT_FLAG;
            LogUtil.d((String) "ST--->网页注入js", str);
            return;
        }
        case 2: {
            String str = (String) value;
            LogUtil.d((String) "ST--->网页注入js", str);
            return;
        }
        case 3:
            // The value is cast to Boolean, so this instance fits only callbacks that deliver a
            // Boolean, such as a cookie removal.
            LogUtil.d((String) "ST--->移除AllCookies", (Boolean) value);
            return;
        case 4:
            LogUtil.d((String) "ST--->网页注入js", (String) value);
            return;
        default:
            String str = (String) value;
            LogUtil.d((String) "ST--->网页注入js", str);
            return;
        }
    }
}
