/*
 * Keeps the popup view passed in at construction and receives soft-input height changes for it
 * through the keyboard utility's listener interface.
 */
package app.popup;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.KeyboardUtils;

public final class PopupKeyboardListener implements KeyboardUtils.OnSoftInputChangedListener {

    public final BasePopupView popupView;

    public PopupKeyboardListener(BasePopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public void onSoftInputChanged(int height) {
    }


}
