// Stand-in for XPopup (com.lxj.xpopup): the state a popup view is in.
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Show,
    /** From the start of show() until the popup is laid over the activity. */
    Showing,
    Dismiss
}
