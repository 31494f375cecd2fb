// Stand-in for the Alibaba Cloud push SDK (com.aliyun.ams:alicloud-android-push): the broadcast receiver the push service delivers to. The stand-in service sends
// nothing by itself; a broadcast with one of the actions below (and the extras named there)
// reaches the matching callback.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE = "com.alibaba.sdk.android.push.RECEIVE_MESSAGE";
    public static final String ACTION_NOTIFICATION = "com.alibaba.sdk.android.push.RECEIVE_NOTIFICATION";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.sdk.android.push.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.sdk.android.push.NOTIFICATION_REMOVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        String title = stringExtra(intent, "title");
        String summary = stringExtra(intent, "summary");
        switch (action) {
            case ACTION_MESSAGE:
                CPushMessage message = new CPushMessage();
                message.setMessageId(stringExtra(intent, "messageId"));
                message.setTitle(title);
                message.setContent(stringExtra(intent, "content"));
                onMessage(context, message);
                break;
            case ACTION_NOTIFICATION:
                Map<String, String> extraMap = new HashMap<>();
                Bundle extras = intent.getBundleExtra("extraMap");
                if (extras != null) {
                    for (String key : extras.keySet()) {
                        extraMap.put(key, String.valueOf(extras.get(key)));
                    }
                }
                onNotification(context, title, summary, extraMap);
                break;
            case ACTION_NOTIFICATION_OPENED:
                onNotificationOpened(context, title, summary, stringExtra(intent, "extraMap"));
                break;
            case ACTION_NOTIFICATION_REMOVED:
                onNotificationRemoved(context, intent.getStringExtra("messageId"));
                break;
            default:
                break;
        }
    }

    private static String stringExtra(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        return value == null ? "" : value;
    }

    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                            int openType, String openActivity, String openUrl) {
    }

    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    public void onNotificationRemoved(Context context, String messageId) {
    }

    public void onMessage(Context context, CPushMessage message) {
    }
}
