package app.view.listeners;

import android.widget.CompoundButton;

/**
 * Keeps a compound button's checked state tied to its selected state.
 */
public final class CheckRevertListener implements CompoundButton.OnCheckedChangeListener {
    public static final CheckRevertListener INSTANCE=new CheckRevertListener();
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A user toggle is always undone. setChecked re-enters this listener at most once, and
        // that second call finds the state already equal and stops.
        buttonView.setChecked(buttonView.isSelected());
    }
}
