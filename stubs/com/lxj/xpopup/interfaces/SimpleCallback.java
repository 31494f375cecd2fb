// Stand-in for XPopup (com.lxj.xpopup): an XPopupCallback that does nothing until a method is overridden.
package com.lxj.xpopup.interfaces;

public class SimpleCallback implements XPopupCallback {
}
