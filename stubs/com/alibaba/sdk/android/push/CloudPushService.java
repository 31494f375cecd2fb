// Stand-in for the Alibaba Cloud push SDK (com.aliyun.ams:alicloud-android-push): the push service. Aliases are kept in memory for this process; every call reports
// its result through the callback on the main thread.
package com.alibaba.sdk.android.push;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public final class CloudPushService {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> aliases = new LinkedHashSet<>();
    private final String deviceId = UUID.randomUUID().toString().replace("-", "");

    public String getDeviceId() {
        return deviceId;
    }

    public void addAlias(String alias, CommonCallback callback) {
        if (TextUtils.isEmpty(alias)) {
            fail(callback, "alias is empty");
            return;
        }
        synchronized (aliases) {
            aliases.add(alias);
        }
        succeed(callback, alias);
    }

    /** A null alias removes every alias of this device. */
    public void removeAlias(String alias, CommonCallback callback) {
        synchronized (aliases) {
            if (alias == null) {
                aliases.clear();
            } else {
                aliases.remove(alias);
            }
        }
        succeed(callback, alias == null ? "" : alias);
    }

    /** Reports the aliases joined with commas. */
    public void listAliases(CommonCallback callback) {
        String list;
        synchronized (aliases) {
            list = TextUtils.join(",", aliases);
        }
        succeed(callback, list);
    }

    private void succeed(CommonCallback callback, String response) {
        if (callback != null) {
            handler.post(() -> callback.onSuccess(response));
        }
    }

    private void fail(CommonCallback callback, String message) {
        if (callback != null) {
            handler.post(() -> callback.onFailed("-1", message));
        }
    }
}
