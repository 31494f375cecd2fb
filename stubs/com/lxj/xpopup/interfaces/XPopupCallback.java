// Stand-in for XPopup (com.lxj.xpopup): listener for a popup's life (set as popupInfo.xPopupCallback); every
// method has an empty default, so an implementation overrides only what it needs.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {

    /** After onCreate(), once per creation. */
    default void onCreated(BasePopupView popupView) {
    }

    /** Before every show. */
    default void beforeShow(BasePopupView popupView) {
    }

    /** After every show. */
    default void onShow(BasePopupView popupView) {
    }

    /** Before the popup is taken away. */
    default void beforeDismiss(BasePopupView popupView) {
    }

    /** After the popup was taken away. */
    default void onDismiss(BasePopupView popupView) {
    }

    /** Back pressed while showing; true when handled here (the popup then stays). */
    default boolean onBackPressed(BasePopupView popupView) {
        return false;
    }
}
