// Stand-in for the Alibaba Cloud push SDK (com.aliyun.ams:alicloud-android-push): gives the one push service of the process.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public final class PushServiceFactory {
    private static final CloudPushService SERVICE = new CloudPushService();

    private PushServiceFactory() {
    }

    /** Sets the push SDK up for the app of {@code context}; the service's register() follows. */
    public static void init(Context context) {
        SERVICE.init(context);
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
