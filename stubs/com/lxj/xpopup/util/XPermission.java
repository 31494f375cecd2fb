// Stand-in for XPopup (com.lxj.xpopup): the answer to a permission request.
package com.lxj.xpopup.util;

public final class XPermission {

    private XPermission() {
    }

    public interface SimpleCallback {
        void onGranted();

        default void onDenied() {
        }
    }
}
