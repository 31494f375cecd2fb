// Stand-in for the Alibaba Cloud push SDK (com.aliyun.ams:alicloud-android-push): the push service. Aliases are kept in memory for this process; every call reports
// its result through the callback on the main thread. Once the app has called PushServiceFactory.init
// and register, the service's side (played by the start command and the tests) delivers messages and
// notification taps to the app's MessageReceiver as broadcasts, as the real service does.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.Intent;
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
    /** The app given to PushServiceFactory.init, and the app registered since. */
    private volatile Context initialized;
    private volatile Context registered;

    /** Called by PushServiceFactory.init. */
    public void init(Context context) {
        initialized = context.getApplicationContext();
        registered = null;
    }

    /** Registers this device for pushes to the app given to PushServiceFactory.init; reports the device id. */
    public void register(Context context, CommonCallback callback) {
        if (initialized == null || initialized != context.getApplicationContext()) {
            fail(callback, "PushServiceFactory.init was not called");
            return;
        }
        registered = initialized;
        succeed(callback, deviceId);
    }

    /**
     * The service's side: delivers a pass-through message to {@code app}'s MessageReceiver.onMessage.
     * False, and nothing delivered, when that app has not registered.
     */
    public boolean pushMessage(Context app, String messageId, String title, String content) {
        return deliver(app, new Intent(MessageReceiver.ACTION_RECEIVE).putExtra(MessageReceiver.EXTRA_TYPE, MessageReceiver.TYPE_MESSAGE)
                .putExtra("messageId", messageId).putExtra("title", title).putExtra("content", content));
    }

    /** The service's side: the user taps a notification of {@code app}; its MessageReceiver.onNotificationOpened gets {@code extraMap} (JSON text). */
    public boolean openNotification(Context app, String title, String summary, String extraMap) {
        return deliver(app, new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED)
                .putExtra("title", title).putExtra("summary", summary).putExtra("extraMap", extraMap));
    }

    private boolean deliver(Context app, Intent intent) {
        Context target = registered;
        if (target == null || target != app.getApplicationContext()) {
            return false;
        }
        target.sendBroadcast(intent.setPackage(target.getPackageName()));
        return true;
    }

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
