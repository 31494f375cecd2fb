// Stand-in for the Alibaba Cloud push SDK (com.aliyun.ams:alicloud-android-push): the broadcast receiver the push service delivers to,
// declared in the app's manifest with the actions below. The stand-in service sends a message or a
// notification tap when the phone that plays the service asks it to (CloudPushService.pushMessage,
// openNotification); a broadcast with one of these actions (and the extras named here) reaches the
// matching callback.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    /** A message or a notification arrives; EXTRA_TYPE tells which. */
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";
    public static final String EXTRA_TYPE = "type";
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_NOTIFICATION = "notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        String title = stringExtra(intent, "title");
        String summary = stringExtra(intent, "summary");
        if (ACTION_RECEIVE.equals(action)) {
            action = TYPE_MESSAGE.equals(intent.getStringExtra(EXTRA_TYPE)) ? TYPE_MESSAGE : TYPE_NOTIFICATION;
        }
        switch (action) {
            case TYPE_MESSAGE:
                CPushMessage message = new CPushMessage();
                message.setMessageId(stringExtra(intent, "messageId"));
                message.setTitle(title);
                message.setContent(stringExtra(intent, "content"));
                onMessage(context, message);
                break;
            case TYPE_NOTIFICATION:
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
