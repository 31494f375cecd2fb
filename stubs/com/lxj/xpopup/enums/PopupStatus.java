// Stand-in for XPopup (com.lxj.xpopup): the state a popup view is in.
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Show,
    Dismiss
}
