/*
 * Message object carrying a callback's command, content, app package and response code; it reports
 * its own type code through messageType.
 */
package app.callback;

import app.push.MessageTypeProvider;

public final class CallBackResult extends MessageTypeProvider {

    // Type code of a callback result message.
    @Override
    public final int messageType() {
        return 4105;
    }

    public int command;
    public String content;
    public String appPackage;
    public int responseCode = -2;

    @Override
    public final String toString() {
        // mRegisterID and mSdkVersion are printed as the literal null because this class has no
        // such fields.
        return "CallBackResult{" +
                ", mRegisterID='" + null + '\'' +
                ", mSdkVersion='" + null + '\'' +
                ", mCommand=" + command + '\'' +
                ", mContent='" + content + '\'' +
                ", mAppPackage=" + appPackage + '\'' +
                ", mResponseCode=" + responseCode +
                '}';
    }

}
