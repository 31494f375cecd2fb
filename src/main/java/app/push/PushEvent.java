/*
 * Holds one push event and serialises it to a JSON string. Both constructors stamp messageType
 * 4096 and the current time; the one-argument form also records the app package and the
 * "push_register" event id, while the no-arg form leaves the string fields null for callers to
 * fill in before toJson().
 */
package app.push;

import android.text.TextUtils;

import org.json.JSONObject;

import app.util.LogUtil;

public final class PushEvent {

    public int messageType = 4096;
    public String eventId;
    public String appPackage;
    public long eventTime;
    public String globalId;
    public String taskId;
    public String property;

    public PushEvent(String str) {
        this.messageType = 4096;
        this.eventTime = System.currentTimeMillis();
        this.appPackage = str;
        this.globalId = null;
        this.taskId = null;
        this.eventId = "push_register";
        this.property = null;
    }

    /**
     * Keys "messageType", "eventID", "appPackage" and "eventTime" are always attempted; putOpt
     * skips a null value, so a no-arg event gives only the type and time unless its fields are
     * set.
     */
    public final String toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt("messageType", Integer.valueOf(this.messageType));
            jSONObject.putOpt("eventID", this.eventId);
            jSONObject.putOpt("appPackage", this.appPackage);
            jSONObject.putOpt("eventTime", Long.valueOf(this.eventTime));
            // The three optional ids are written only when non-null and non-empty, so "" and null
            // both leave the key out.
            if (!TextUtils.isEmpty(this.globalId)) {
                jSONObject.putOpt("globalID", this.globalId);
            }
            if (!TextUtils.isEmpty(this.taskId)) {
                jSONObject.putOpt("taskID", this.taskId);
            }
            if (!TextUtils.isEmpty(this.property)) {
                jSONObject.putOpt("property", this.property);
            }
        } catch (Exception e) {
            // On failure the error is logged and the JSON built so far is still returned, never an
            // exception.
            LogUtil.d("PushEvent", e.getLocalizedMessage());
        }
        return jSONObject.toString();
    }

    public PushEvent() {
        this.messageType = 4096;
        this.eventTime = System.currentTimeMillis();
    }
}
